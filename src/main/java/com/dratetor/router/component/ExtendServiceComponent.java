/*
 * Turns every lifecycle callback this component receives into an integer event pushed onto one
 * shared BehaviorFlow, so a subclass can attach behaviour to a single event through
 * bindLifecyleEvent instead of overriding each callback. The Application callbacks use codes 0-5,
 * the Activity callbacks 100-111, and the component and channel callbacks 200-210. Every
 * Application and Activity callback, and init, sdkLoginFinish, enterGame, levelChange and
 * createRole, first runs the ServiceComponent version through super and then emits its code. The
 * account-register, logout and zhifuFinish callbacks emit without a super call. The class also
 * hands subclasses the ToolHelper tool protocols.
 */
package com.dratetor.router.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.dratetor.event.function.Predicate;
import com.dratetor.router.event.BehaviorFlow;
import com.dratetor.router.event.function.Action;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.protocol.ChannelExtendProtocol;
import com.dratetor.router.utils.Params;

import sdk.proxy.protocol.AppToolProtocol;
import sdk.proxy.protocol.DiskToolProtocol;
import sdk.proxy.protocol.FileToolProtocol;
import sdk.proxy.protocol.GameProxyToolProtocol;
import sdk.proxy.protocol.IoToolProtocol;
import sdk.proxy.protocol.MediaToolProtocol;
import sdk.proxy.protocol.ProjectToolProtocol;
import sdk.proxy.protocol.ReflectToolProtocol;
import sdk.proxy.protocol.SPToolProtocol;
import sdk.proxy.protocol.ScreenToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;
import sdk.proxy.protocol.TimeToolProtocol;

/**
 * 拓展服务的组件
 */
public class ExtendServiceComponent extends ServiceComponent implements ChannelExtendProtocol {

    /**
     * 各生命周期回调以事件编号推送到此流, 供 {@link #bindLifecyleEvent(int, Action)} 订阅
     * (0-5 Application, 100-111 Activity, 200-210 组件/渠道)
     */
    protected BehaviorFlow behaviorFlow = BehaviorFlow.createDefault("");

    @Override
    public void onCreate(Activity activity, Params params) {
        // ServiceComponent's onCreate has an empty body, so pushing 100 is the only visible effect
        // here; the same holds for every super call in this class.
        super.onCreate(activity, params);
        behaviorFlow.onNext(100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        behaviorFlow.onNext(101);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        behaviorFlow.onNext(102);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        behaviorFlow.onNext(103);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        behaviorFlow.onNext(104);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        behaviorFlow.onNext(105);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        behaviorFlow.onNext(106);
    }

    @Override
    public void onPause() {
        super.onPause();
        behaviorFlow.onNext(107);
    }

    @Override
    public void onStart() {
        super.onStart();
        behaviorFlow.onNext(108);
    }

    @Override
    public void onStop() {
        super.onStop();
        behaviorFlow.onNext(109);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        behaviorFlow.onNext(110);
    }

    @Override
    public void onResume() {
        super.onResume();
        behaviorFlow.onNext(111);
    }

    @Override
    public void initApplication(Params params) {
        super.initApplication(params);
        behaviorFlow.onNext(0);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        behaviorFlow.onNext(1);
    }

    @Override
    public void onApplicationConfigurationChanged(Configuration newConfig) {
        super.onApplicationConfigurationChanged(newConfig);
        behaviorFlow.onNext(2);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        behaviorFlow.onNext(3);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        behaviorFlow.onNext(4);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        behaviorFlow.onNext(5);
    }

    @Override
    public void init(Params params) {
        super.init(params);
        // Component codes are not assigned in method order: login is 201, enterGame 205,
        // levelChange 206, createRole 207, logout 208, register 209 and zhifuFinish 210.
        behaviorFlow.onNext(200);
    }

    @Override
    public void sdkLoginFinish(ChannelInfo channelInfo) {
        super.sdkLoginFinish(channelInfo);
        behaviorFlow.onNext(201);
    }

    @Override
    public void enterGame(Params params) {
        super.enterGame(params);
        behaviorFlow.onNext(205);
    }

    @Override
    public void levelChange(Params params) {
        super.levelChange(params);
        behaviorFlow.onNext(206);
    }

    @Override
    public void createRole(Params params) {
        super.createRole(params);
        behaviorFlow.onNext(207);
    }

    @Override
    public void sdkAccountRegister(ChannelInfo channelInfo) {
        // No super call is made here, and the same is true of sdkLogoutFinish and zhifuFinish;
        // these three only emit their codes.
        behaviorFlow.onNext(209);
    }

    @Override
    public void sdkLogoutFinish() {
        behaviorFlow.onNext(208);
    }

    @Override
    public void zhifuFinish(PurchaseInfo purchaseInfo) {
        behaviorFlow.onNext(210);
    }

    /**
     * Registers the action with the flow under a predicate that matches one event code, and
     * returns this so several bindings can be chained. For example, bindLifecyleEvent(111,
     * a).bindLifecyleEvent(107, b) links a to onResume and b to onPause. When an action runs
     * depends on BehaviorFlow.relevance.
     */
    protected ExtendServiceComponent bindLifecyleEvent(final int lifecycleEvent, Action action) {
        behaviorFlow.relevance(new Predicate<Integer>() {
            @Override
            public boolean apply(Integer behavior) {
                // The comparison uses equals because behavior is a boxed Integer. With ==, codes
                // above 127, such as 205, are usually separate objects outside the Integer cache,
                // so the match would fail.
                return behavior.equals(lifecycleEvent);
            }
        }, action);
        return this;
    }

    /**
     * Each tool accessor below calls the matching static ToolHelper method on every call; nothing
     * is cached in this component.
     */
    protected StringToolProtocol stringTool() {
        return ToolHelper.stringTool();
    }

    protected TimeToolProtocol timeTool() {
        return ToolHelper.timeTool();
    }

    protected SPToolProtocol spTool() {
        return ToolHelper.spTool();
    }

    protected ScreenToolProtocol screenTool() {
        return ToolHelper.screenTool();
    }

    protected ReflectToolProtocol reflectTool() {
        return ToolHelper.reflectTool();
    }

    protected MediaToolProtocol mediaTool() {
        return ToolHelper.mediaTool();
    }

    protected IoToolProtocol ioTool() {
        return ToolHelper.ioTool();
    }

    protected GameProxyToolProtocol gameProxyTool() {
        return ToolHelper.gameProxyTool();
    }

    protected FileToolProtocol fileTool() {
        return ToolHelper.fileTool();
    }

    protected DiskToolProtocol diskTool() {
        return ToolHelper.diskTool();
    }

    protected AppToolProtocol appTool() {
        return ToolHelper.appTool();
    }

    protected ProjectToolProtocol projectTool() {
        return ToolHelper.projectTool();
    }
}
