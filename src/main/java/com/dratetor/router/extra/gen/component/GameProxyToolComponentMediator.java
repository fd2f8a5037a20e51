/*
 * Lazily creates one GameProxyToolComponent and registers it with no names, the "default" group
 * and an empty event table.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.GameProxyToolComponent;

/**
 * 游戏代理工具模块
 *@description: 游戏代理工具模块
 *@class: GameProxyToolComponent
 */
public class GameProxyToolComponentMediator {
    private static GameProxyToolComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new GameProxyToolComponent();
            // Only the 0 argument is given, so no names are passed.
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    /**
     * Passes the current component, null before init, with empty wiring strings.
     */
    public synchronized static void initAutowired(){
        AutowiredProcess.initAutowired("",component,"");
    }
}
