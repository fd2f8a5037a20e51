/*
 * Lazily creates one FcmComponent, registers it under the two names "android_push_fcm" and "fcm"
 * in the "default" group, and gives it no event entries.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.FcmComponent;

/**
 * fcm推送
 *@description: fcm推送
 *@class: FcmComponent
 */
public class FcmComponentMediator {
    private static FcmComponent component;

    /**
     * The null check together with synchronized keeps registration to the first call only.
     */
    public synchronized static void init() {
        if (component == null){
            component=new FcmComponent();
            ComponentProcess.initComponent(component,0,"android_push_fcm","fcm");
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    /**
     * component is null until init has run.
     */
    public synchronized static void initAutowired(){
        AutowiredProcess.initAutowired("",component,"");
    }
}
