/*
 * Lazily creates one SplashComponent and registers it with no names and four splash entries; there
 * is no adjustComponent or initAutowired step.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.SplashComponent;

/**
 * 闪屏控制
 *@description: 闪屏控制
 *@class: SplashComponent
 */
public class SplashComponentMediator {
    /**
     * Assigned once, by the first init call.
     */
    private static SplashComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new SplashComponent();
            ComponentProcess.initComponent(component,0);
            // Two event_ names and two do names map to show and close methods; all four use 0;1
            // and stop there.
            EventMethodProcess.initEvent("event_start_splash;cocos2dShowSplash;;0;1`event_close_splash;cocos2dCloseSplash;;0;1`doSplash;u3dShowSplash;;0;1`doCloseSplash;u3dCloseSplash;;0;1",component);
        }
    }
}
