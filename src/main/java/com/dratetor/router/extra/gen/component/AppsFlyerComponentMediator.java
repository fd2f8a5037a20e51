/*
 * Creates one AppsFlyerComponent lazily and registers it under two names, a "default" grouping and
 * a single event entry through the router's process classes.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.AppsFlyerComponent;

/**
 * appsFlyer统计事件<br>
 *@description: appsFlyer统计事件
 *@class: AppsFlyerComponent
 */
public class AppsFlyerComponentMediator {
    /**
     * Assigned at most once, by the first init call.
     */
    private static AppsFlyerComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new AppsFlyerComponent();
            ComponentProcess.initComponent(component,0,"appsflyer","appsflyer");
            ComponentProcess.adjustComponent(component,"default","");
            // The table holds one entry whose fields are separated by semicolons.
            EventMethodProcess.initEvent("doAppflyerTrackSelfDefine;gameDoAppflyerTrackSelfDefine;Params;0;3;params;",component);
        }
    }

    /**
     * Passes whatever component holds, which is null before the first init.
     */
    public synchronized static void initAutowired(){
        AutowiredProcess.initAutowired("",component,"");
    }
}
