/*
 * The first init creates one MediaToolComponent and registers it with ComponentProcess and
 * EventMethodProcess; later calls keep that instance.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.MediaToolComponent;

/**
 * 媒体工具模块
 *@description: 媒体工具模块
 *@class: MediaToolComponent
 */
public class MediaToolComponentMediator {
    private static MediaToolComponent component;

    public synchronized static void init() {
        // Because init is synchronized, repeated or parallel calls find component set and skip
        // registration.
        if (component == null){
            component=new MediaToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // The field list is empty, so AutowiredProcess.initAutowired returns immediately, as it
        // also does when component is null.
        AutowiredProcess.initAutowired("",component,"");
    }
}
