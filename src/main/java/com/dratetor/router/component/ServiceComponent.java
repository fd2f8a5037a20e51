/*
 * Default component that implements the Application, Activity and component lifecycle protocols
 * with empty bodies. Subclasses such as ExtendServiceComponent override only the callbacks they
 * need. It also gives accessors to shared state kept in the ProxyPool and ComponentPool
 * singletons. It has no fields, so each accessor reads its singleton at call time and reflects
 * whatever was stored there last.
 */
package com.dratetor.router.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.model.AccountInfo;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.model.RoleInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.lifecycle.ActivityLifecycleProtocol;
import com.dratetor.router.protocol.lifecycle.ApplicationLifecycleProtocol;
import com.dratetor.router.protocol.lifecycle.ComponentLifecycleProtocol;
import com.dratetor.router.utils.Params;

import java.util.Map;

/**
 * 默认服务性组件
 */
public class ServiceComponent extends BaseComponent implements ApplicationLifecycleProtocol, ActivityLifecycleProtocol,
        ComponentLifecycleProtocol {

    /**
     * 获取渠道基础信息
     *
     * @return {@link AccountInfo}
     */
    public AccountInfo accountInfo() {
        // Goes through the channel component in ComponentPool, so it depends on that component
        // being available.
        return ComponentPool.getInstance().getChannelComponent().getAccountInfo();
    }

    /**
     * 获取角色信息
     *
     * @return {@link RoleInfo}
     */
    public RoleInfo roleInfo() {
        return ProxyPool.getInstance().getRoleInfo();
    }

    /**
     * 获取当前游戏基础信息
     *
     * @return {@link ProjectInfo}
     */
    public ProjectInfo projectInfo() {
        return ProxyPool.getInstance().getProjectInfo();
    }

    /**
     * 获取{@link ProxyPool} 实例
     *
     * @return {@link ProxyPool}
     */
    public ProxyPool proxyPool() {
        // Exposes the pool itself, for data that the accessors here do not cover.
        return ProxyPool.getInstance();
    }


    /**
     * 获取Context
     *
     * @return Context
     */
    public Context getContext() {
        return ProxyPool.getInstance().getContext();
    }

    /**
     * 获取当前Activity
     *
     * @return Activity
     */
    public Activity getActivity() {
        // Returns null when the pooled context is not an Activity, so callers must check the
        // result before using it.
        if (ProxyPool.getInstance().getContext() instanceof Activity) {
            return (Activity) ProxyPool.getInstance().getContext();
        }
        return null;
    }

    /**
     * 获取当前Application
     *
     * @return Application
     */
    public Application getApplication() {
        return ProxyPool.getInstance().getApplication();
    }

    /**
     * 获取资源文件上下文中的string
     *
     * @param key key
     * @return value
     */
    public String getString(String key) {
        // Both getString overloads forward to ProxyPool; what a missing key returns is decided
        // there.
        return ProxyPool.getInstance().getString(key);
    }

    /**
     * 获取资源文件上下文中的string
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @return value
     */
    public String getString(String key, String defaultValue) {
        return ProxyPool.getInstance().getString(key, defaultValue);
    }

    /**
     * These four hooks receive the init, login-request, login-success and zhifu request
     * parameters. The base versions do nothing with them.
     */
    @Override
    public void initSuccessParams(JSONObject initParams) {

    }

    @Override
    public void loginRequestParams(Map<String, String> loginParams) {

    }

    @Override
    public void loginSuccessParams(JSONObject parsedObject) {

    }

    @Override
    public void zhifuRequestParams(Map<String, String> payParams) {

    }

    /**
     * This class keeps the Activity callbacks empty, so a subclass that calls super, as
     * ExtendServiceComponent does, gets no behaviour from here.
     */
    @Override
    public void onCreate(Activity activity, Params params) {


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    /**
     * These Application callbacks are empty as well and exist only to satisfy
     * ApplicationLifecycleProtocol.
     */
    @Override
    public void initApplication(Params params) {

    }

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onApplicationConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    /**
     * The component callbacks init, sdkLoginFinish, enterGame, levelChange and createRole are
     * empty defaults for ComponentLifecycleProtocol.
     */
    @Override
    public void init(Params params) {

    }

    @Override
    public void sdkLoginFinish(ChannelInfo channelInfo) {

    }

    @Override
    public void enterGame(Params params) {

    }

    @Override
    public void levelChange(Params params) {

    }

    @Override
    public void createRole(Params params) {

    }
}
