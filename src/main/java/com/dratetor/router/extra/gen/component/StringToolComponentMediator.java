/*
 * Creates a StringToolComponent once and registers it with the component, adjust and event
 * processes using an empty event list. initAutowired reuses that stored instance, so init must be
 * called before it.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.StringToolComponent;

/**
 * 字符串工具模块
 *@description: 字符串工具模块
 *@class: StringToolComponent
 */
public class StringToolComponentMediator {
    private static StringToolComponent component;

    /**
     * The first call does the setup; every later call sees the non-null field and returns at once.
     */
    public synchronized static void init() {
        if (component == null){
            component=new StringToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // Reads the shared field, so it must come after init has filled it.
        AutowiredProcess.initAutowired("",component,"");
    }
}
