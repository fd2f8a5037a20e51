/*
 * Adds a lifecycle event stream to the channel component: each overridden application, activity,
 * game and account callback runs the parent's behaviour, then pushes a fixed integer code into
 * behaviorFlow. Subclasses tie an action to one code with bindLifecyleEvent. Codes fall into
 * ranges: 0 to 5 application, 100 to 111 activity, 200 to 207 game and SDK steps with gaps, 300 to
 * 303 account and payment. Short accessors expose ToolHelper's shared tools to subclasses.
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
import com.dratetor.router.model.ZhifuInfo;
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

public class ExtendChannelComponent extends ChannelServiceComponent {

    @Override
    public void onCreate(Activity activity, Params params) {
        super.onCreate(activity, params);
        // The code is emitted after super returns, so a bound action sees the parent's work done;
        // if super throws, no code is emitted.
        behaviorFlow.onNext(100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity callbacks use 100 to 111 in the order declared here; a new callback needs an
        // unused code because bindings match on the number alone.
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
        // Only code 104 is emitted; request code, permissions and grant results do not reach
        // bindings.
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
        // Application callbacks use 0 to 5, so 0 here means initApplication, not an unset value.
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
        // The trim level is not passed on, so actions bound to 5 cannot tell levels apart.
        behaviorFlow.onNext(5);
    }

    @Override
    public void init(Params params) {
        super.init(params);
        // Game and SDK steps use 200, 201 and 205 to 207; 202 to 204 are not emitted in this
        // class.
        behaviorFlow.onNext(200);
    }

    @Override
    public void sdkLoginFinish(ChannelInfo info) {
        super.sdkLoginFinish(info);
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
    public void login() {
        super.login();
        // Account and payment use 300 to 303; super.login does nothing in ChannelServiceComponent,
        // so by default only the code reaches bindings.
        behaviorFlow.onNext(300);
    }

    @Override
    public void logout() {
        super.logout();
        behaviorFlow.onNext(301);
    }

    @Override
    public void zhifu(ZhifuInfo zhifuInfo) {
        super.zhifu(zhifuInfo);
        behaviorFlow.onNext(302);
    }

    @Override
    public void exitGame() {
        super.exitGame();
        // super.exitGame has already notified the basic event listener when 303 is emitted.
        behaviorFlow.onNext(303);
    }

    /**
     * One flow per instance, created with it; it carries every integer code emitted by the
     * overrides above.
     */
    protected BehaviorFlow behaviorFlow = BehaviorFlow.createDefault("");

    /**
     * Pairs the action with a predicate for one code, for example 100 for onCreate, and returns
     * this so several bindings can be chained in one expression.
     */
    protected ExtendChannelComponent bindLifecyleEvent(
            final int lifecycleEvent, Action action) {
        behaviorFlow.relevance(new Predicate<Integer>() {
            @Override
            public boolean apply(Integer value) {
                // equals compares the boxed values by number; == on two Integers compares identity
                // and can fail for values outside the small cached range, such as 300.
                return value.equals(lifecycleEvent);
            }
        }, action);
        return this;
    }

    protected StringToolProtocol stringTool() {
        // Each accessor asks ToolHelper at call time; nothing is cached in this class.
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
