/*
 * Builds one ScreenToolComponent on the first init, then registers it for components, the default
 * adjustment and events. initAutowired later passes the same stored instance on, so init has to
 * come first.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ScreenToolComponent;

/**
 * 屏幕工具模块
 *@description: 屏幕工具模块
 *@class: ScreenToolComponent
 */
public class ScreenToolComponentMediator {
    private static ScreenToolComponent component;

    /**
     * The null check runs under the class lock, so concurrent first calls create only one
     * component.
     */
    public synchronized static void init() {
        if (component == null){
            component=new ScreenToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // Uses the stored field, so the field is null here unless init has already run.
        AutowiredProcess.initAutowired("",component,"");
    }
}
