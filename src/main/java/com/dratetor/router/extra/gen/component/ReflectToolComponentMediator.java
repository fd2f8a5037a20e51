/*
 * Creates a single ReflectToolComponent the first time init runs and registers it with the
 * component, adjust and event processes. It later hands that same instance to autowiring, so init
 * must run before initAutowired.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ReflectToolComponent;

/**
 * 反射工具模块
 *@description: 反射工具模块
 *@class: ReflectToolComponent
 */
public class ReflectToolComponentMediator {
    private static ReflectToolComponent component;

    /**
     * Later calls find the field set and do nothing. The class lock keeps two threads from each
     * building a component.
     */
    public synchronized static void init() {
        if (component == null){
            component=new ReflectToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // Passes the field as it stands, so this relies on init having set it first.
        AutowiredProcess.initAutowired("",component,"");
    }
}
