/*
 * On the first init, keeps a single TimeToolComponent, registers it as a component, adjusts it to
 * "default" and passes it to initEvent with an empty string. initAutowired forwards the same
 * object, which means init must run first.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.TimeToolComponent;

/**
 * 时间工具模块
 *@description: 时间工具模块
 *@class: TimeToolComponent
 */
public class TimeToolComponentMediator {
    private static TimeToolComponent component;

    /**
     * Synchronizing on the class makes the check-then-create atomic, so only one component is
     * built.
     */
    public synchronized static void init() {
        if (component == null){
            component=new TimeToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // Passes the field that init sets; before init that field is still null.
        AutowiredProcess.initAutowired("",component,"");
    }
}
