/*
 * Lazily creates one ForceUpdateComponent and registers it, with no names, in the "default" group
 * with two event entries.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ForceUpdateComponent;

/**
 * 强制更新，在初始化前拦截<br>
 *@description: 强制更新
 *@class: ForceUpdateComponent
 */
public class ForceUpdateComponentMediator {
    private static ForceUpdateComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new ForceUpdateComponent();
            // Unlike most mediators here, no names follow the 0.
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            // Two backtick-separated entries, before_doInit and before_init_plugins_lua, both give
            // interceptInit as their second field.
            EventMethodProcess.initEvent("before_doInit;interceptInit;String;0;3;paramStr;`before_init_plugins_lua;interceptInit;String;0;3;paramStr;",component);
        }
    }

    /**
     * component is null until init has run.
     */
    public synchronized static void initAutowired(){
        AutowiredProcess.initAutowired("",component,"");
    }
}
