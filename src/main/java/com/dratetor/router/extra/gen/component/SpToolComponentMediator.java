/*
 * Holds one lazily built SpToolComponent and registers it through initComponent, adjustComponent
 * with "default" and initEvent with no events. initAutowired hands the same object to autowiring
 * afterwards, so init must be called first.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.SpToolComponent;

/**
 * SharedPreferences 工具模块
 *@description: SharedPreferences 工具模块
 *@class: SpToolComponent
 */
public class SpToolComponentMediator {
    private static SpToolComponent component;

    /**
     * Because both static methods are synchronized, init and initAutowired never overlap, and
     * repeat calls to init are no-ops.
     */
    public synchronized static void init() {
        if (component == null){
            component=new SpToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // Depends on the field that init sets; it passes null if init has not run.
        AutowiredProcess.initAutowired("",component,"");
    }
}
