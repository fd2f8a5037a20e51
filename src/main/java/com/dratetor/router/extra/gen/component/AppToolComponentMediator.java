/*
 * Creates one AppToolComponent on the first init and hands it to ComponentProcess and
 * EventMethodProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.AppToolComponent;

/**
 * 应用信息工具模块
 *@description: 应用信息工具模块
 *@class: AppToolComponent
 */
public class AppToolComponentMediator {
    private static AppToolComponent component;

    public synchronized static void init() {
        // The check runs inside the synchronized method, so a second or concurrent init leaves the
        // first component in place.
        if (component == null){
            component=new AppToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // With an empty field list, or before init has set component,
        // AutowiredProcess.initAutowired returns without doing anything.
        AutowiredProcess.initAutowired("",component,"");
    }
}
