/*
 * Makes one IoToolComponent on the first init and registers it with ComponentProcess and
 * EventMethodProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.IoToolComponent;

/**
 * IO 工具模块
 *@description: IO 工具模块
 *@class: IoToolComponent
 */
public class IoToolComponentMediator {
    private static IoToolComponent component;

    public synchronized static void init() {
        // The check runs under the class lock, so only one component is ever created and
        // registered.
        if (component == null){
            component=new IoToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // AutowiredProcess.initAutowired exits at once for the empty field list, and also for a
        // null component before init.
        AutowiredProcess.initAutowired("",component,"");
    }
}
