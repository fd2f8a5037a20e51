/*
 * Dispatches Android application and activity lifecycle callbacks, game progress events and
 * channel events from one lazily created singleton to the registered components. Nearly every
 * dispatch method builds a Flow over either all service components from ComponentPool or the
 * single channel component from Util. It filters them first by the predicate held in ProxyPool and
 * then by mDefaultPredicate, and for most activity, game and channel events maps each one to a
 * FlowTaskNode that picks its thread. Last, it subscribes a consumer built for that specific
 * event. Context, shared fields and the basic event listener live in ProxyPool, so callers
 * elsewhere reach the same state through this class.
 */
package com.dratetor.router.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.Flow;
import com.dratetor.event.function.Function;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.node.FlowTaskNode;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.consumer.ActivityLifecycleConsumer;
import com.dratetor.router.consumer.ApplicationLifecycleConsumer;
import com.dratetor.router.consumer.ChannelComponentLifecycleConsumer;
import com.dratetor.router.consumer.ComponentLifecycleConsumer;
import com.dratetor.router.consumer.InstallGlobalConsumer;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.listener.CheckVersionListener;
import com.dratetor.router.listener.ComponentBasicEventListener;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.service.ServiceLoader;
import com.dratetor.router.utils.Params;

import java.util.Map;

/**
 * <p>
 * 组件执行辅助视图
 * </p>
 */
public class Proxyer {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to every thread that reads a non-null reference.
     */
    private static volatile Proxyer instance;

    /**
     * The four consumer factories are created once per singleton and reused; each dispatch method
     * calls one of their newXxx methods to obtain the subscriber for that event and its arguments.
     */
    private ActivityLifecycleConsumer activityLifecycle = new ActivityLifecycleConsumer();
    private ApplicationLifecycleConsumer applicationLifecycle = new ApplicationLifecycleConsumer();
    private ComponentLifecycleConsumer componentLifecycle = new ComponentLifecycleConsumer();
    private ChannelComponentLifecycleConsumer channelComponentLifecycle = new ChannelComponentLifecycleConsumer();

    /**
     * Second filter in every dispatch chain: only components whose group equals "default" pass.
     * equals is called on getGroup(), so a component returning a null group would throw
     * NullPointerException here instead of being skipped.
     */
    private Predicate mDefaultPredicate = new Predicate<BaseComponent>() {
        @Override
        public boolean apply(BaseComponent component) {
            return component.getGroup().equals("default");
        }
    };
    /**
     * Chooses the thread each component's task runs on. A ChannelServiceComponent gets
     * ThreadToken.UI, and any other ServiceComponent gets ThreadToken.DEFAULT. So with a pool of
     * one channel component and two plain services, one UI node and two DEFAULT nodes flow on to
     * the consumer.
     */
    private Function<ServiceComponent, FlowTaskNode> componentFlowMap = new Function<ServiceComponent, FlowTaskNode>() {
        @Override
        public FlowTaskNode apply(ServiceComponent component) {
            if (component instanceof ChannelServiceComponent) {
                return new FlowTaskNode<>(component, ThreadToken.UI);
            } else {
                return new FlowTaskNode<>(component, ThreadToken.DEFAULT);
            }
        }
    };

    /**
     * First unsynchronized check avoids taking the lock once the instance exists; the second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static Proxyer getInstance() {
        if (instance == null) {
            synchronized (Proxyer.class) {
                if (instance == null) {
                    instance = new Proxyer();
                }
            }
        }
        return instance;
    }

    /********************************************* 事件监听  ********************************************/
    /**
     * 通用生命周期事件监听访问器
     *
     * @param listener
     */
    public void setComponentBasicEventListener(ComponentBasicEventListener listener) {
        // The listener is stored in ProxyPool rather than here, so it is shared with any other
        // code that reads it from that pool.
        ProxyPool.getInstance().setComponentBasicEventListener(listener);
    }

    /********************************************* app life start  ********************************************/
    public void attachBaseContext(Application application, Context context) {
        // Subscribed before the component dispatch below so that global installation with the
        // application and base context is requested ahead of any component receiving
        // attachBaseContext; Flow.just() with no items still drives the subscriber.
        Flow.just().subscribe(new InstallGlobalConsumer(application, context));
        // Application lifecycle dispatches skip the componentFlowMap step, so the consumer
        // receives the filtered components themselves rather than FlowTaskNode wrappers, and no UI
        // or DEFAULT thread choice is made here.
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .subscribe(applicationLifecycle.newAttachBaseContext(context));
    }

    /**
     * Same filter chain as attachBaseContext; the pool is read on each call, so components added
     * to ComponentPool after startup are included in later events.
     */
    public void applicationOnCreate() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .subscribe(applicationLifecycle.newOnCreate());
    }

    public void applicationOnConfigurationChanged(Configuration newConfig) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .subscribe(applicationLifecycle.newOnConfigurationChanged(newConfig));
    }

    public void onLowMemory() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .subscribe(applicationLifecycle.newOnLowMemory());
    }

    public void onTerminate() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .subscribe(applicationLifecycle.newOnTerminate());
    }

    /**
     * The trim level is passed unchanged into the consumer factory, which builds the subscriber
     * carrying it to each component.
     */
    public void onTrimMemory(int level) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .subscribe(applicationLifecycle.newOnTrimMemory(level));
    }
    /********************************************* app life end  ********************************************/


    /********************************************* activity life start  ********************************************/
    public void onCreate(Activity activity) {
        // Activity lifecycle dispatches map through componentFlowMap, so channel components are
        // wrapped for the UI thread and the rest for the default thread before the consumer runs
        // them.
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(activityLifecycle.newOnCreate(activity));
    }

    /**
     * requestCode, resultCode and the Intent are captured in the consumer as given; a null Intent
     * is forwarded as null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(activityLifecycle.newOnActivityResult(requestCode, resultCode, data));
    }

    public void onNewIntent(Intent intent) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(activityLifecycle.newOnNewIntent(intent));
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(activityLifecycle.newOnConfigurationChanged(newConfig));
    }

    /**
     * The permissions and grantResults arrays are handed to the consumer as the same references
     * received here.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(activityLifecycle.newOnRequestPermissionsResult(requestCode, permissions, grantResults));
    }

    /**
     * onDestroy takes no Activity argument, unlike onCreate, so the consumer works only with the
     * components and whatever they already hold.
     */
    public void onDestroy() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(activityLifecycle.newOnDestroy());
    }

    public void onBackPressed() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(activityLifecycle.newOnBackPressed());
    }

    public void onPause() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(activityLifecycle.newOnPause());
    }

    public void onStart() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(activityLifecycle.newOnStart());
    }


    public void onStop() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(activityLifecycle.newOnStop());
    }

    public void onRestart() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(activityLifecycle.newOnRestart());
    }

    public void onResume() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(activityLifecycle.newOnResume());
    }
    /********************************************* activity life end  ********************************************/


    /********************************************* lifecycle events     ********************************************/

    public void init(Map<String, Object> params) {
        // Initializes every pooled service component that passes both filters, each with the same
        // params map.
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(componentLifecycle.newInit(params));
    }

    /**
     * Initializes only the given component. It still goes through both filters, so a component
     * outside the "default" group or rejected by the ProxyPool predicate is dropped without
     * notice.
     */
    public void init(BaseComponent component, Map<String, Object> params) {
        Flow.just(component)
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(componentLifecycle.newInit(params));
    }

    /**
     * Login completion is fanned out to all pooled components, not only the channel component, so
     * service components can react to the channel login result.
     */
    public void sdkLoginFinish(ChannelInfo info) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(componentLifecycle.newSdkLoginFinish(info));
    }

    /**
     * enterGame, levelChange and createRole share this pattern and differ only in the consumer
     * factory method that receives gameParams.
     */
    public void enterGame(Params gameParams) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(componentLifecycle.newEnterGame(gameParams));
    }

    public void levelChange(Params gameParams) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(componentLifecycle.newLevelChange(gameParams));
    }

    public void createRole(Params gameParams) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(componentLifecycle.newCreateRole(gameParams));
    }

    /********************************************* channel events start    ********************************************/

    public void login() {
        // Channel actions target only the component returned by Util.getChannelComponent, yet
        // still pass the two filters, so a channel component not in the "default" group receives
        // no login.
        Flow.just(Util.getChannelComponent())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(channelComponentLifecycle.newLogin());
    }

    public void logout() {
        Flow.just(Util.getChannelComponent())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(channelComponentLifecycle.newLogout());

    }

    /**
     * The payment details in info reach only the channel component, wrapped as a UI-thread
     * FlowTaskNode by componentFlowMap.
     */
    public void zhifu(ZhifuInfo info) {
        Flow.just(Util.getChannelComponent())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(channelComponentLifecycle.newZhifu(info));
    }

    public void exitGame() {
        Flow.just(Util.getChannelComponent())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(channelComponentLifecycle.newExitGame());
    }

    /**
     * Request-parameter hooks go to all pooled components and skip the mapping step, letting each
     * filtered component receive the params map directly.
     */
    public void loginRequestParams(Map<String, String> params) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .subscribe(channelComponentLifecycle.newLoginRequestParams(params));
    }

    public void zhifuRequestParams(Map<String, String> params) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .subscribe(channelComponentLifecycle.newZhifuRequestParams(params));
    }

    /**
     * initSuccessParams and loginSuccessParams hand the fastjson JSONObject to every filtered
     * component through the channel consumer.
     */
    public void initSuccessParams(JSONObject params) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .subscribe(channelComponentLifecycle.newInitSuccessParams(params));
    }

    public void loginSuccessParams(JSONObject params) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .subscribe(channelComponentLifecycle.newLoginSuccessParams(params));
    }


    /**
     * The listener is passed to the channel component's consumer, which is where any result is
     * delivered; this method returns nothing itself.
     */
    public void getUpdateDownloadUrl(CheckVersionListener listener) {
        Flow.just(Util.getChannelComponent())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(mDefaultPredicate)
                .map(componentFlowMap)
                .subscribe(channelComponentLifecycle.newGetUpdateDownloadUrl(listener));
    }

    /********************************************* channel events end    ********************************************/

    /********************************************* 通用服务架构设置  *******************************************/
    public void saveGameInfo(String params) {
        // Bypasses the component flow and calls the project tool from ToolHelper directly with the
        // raw string.
        ToolHelper.projectTool().saveGameInfo(params);
    }

    /********************************************* 临时处理的接口 start  ********************************************/
    public void setContext(Context context) {
        // The context is kept in ProxyPool, which getContext and getActivity read back.
        ProxyPool.getInstance().setContext(context);
    }

    public Context getContext() {
        return ProxyPool.getInstance().getContext();
    }

    public Activity getActivity() {
        // Casts the stored context, so it throws ClassCastException when setContext was given a
        // non-Activity context such as the Application.
        return (Activity) getContext();
    }

    public Resources getResources() {
        // getResources, getTheme and getSystemService all delegate to the channel component rather
        // than to the stored context.
        return Util.getChannelComponent().getResources();
    }

    public void putField(String key, Object value) {
        ProxyPool.getInstance().putField(key, value);
    }

    public <T> T getField(Class<T> clazz, String key) {
        // Delegates to the three-argument form with null as the default value.
        return getField(clazz, key, null);
    }

    public <T> T getField(Class<T> clazz, String key, T def) {
        // Reads a typed value stored earlier by putField; def is what the pool returns when it has
        // no usable value for key.
        return ProxyPool.getInstance().getField(clazz, key, def);
    }

    public Resources.Theme getTheme() {
        return Util.getChannelComponent().getTheme();
    }

    public Object getSystemService(String key) {
        return Util.getChannelComponent().getSystemService(key);
    }

    public String getAdCode() {
        // The code and identifier getters below ask the channel component on every call rather
        // than caching the answer here.
        return Util.getChannelComponent().adCode();
    }

    public String getImei() {
        return Util.getChannelComponent().getImei();
    }

    public String getExt(ZhifuInfo info) {
        return Util.getChannelComponent().ext(info);
    }

    public String getOmCode() {
        return Util.getChannelComponent().omCode();
    }

    public boolean isInit() {
        // isInit and isLogin report the channel component's own state, not anything tracked in
        // this class.
        return Util.getChannelComponent().isInit();
    }

    public boolean isLogin() {
        return Util.getChannelComponent().isLogin();
    }

    /********************************************* 临时处理的接口 end    ********************************************/
    public String eventHandler(String eventName) {
        // Forwards a null data argument to ServiceLoader and returns the result as its toString()
        // string; a null result would throw NullPointerException at that call.
        return ServiceLoader.eventHandler(eventName, null).toString();
    }

    public String eventHandler(String eventName, String data) {
        return ServiceLoader.eventHandler(eventName, data).toString();
    }

    public String eventHandler(String eventName, Params data) {
        // Same as the other overloads but passes Params, letting ServiceLoader choose its handling
        // by the data's type.
        return ServiceLoader.eventHandler(eventName, data).toString();
    }
}
