/*
 * Builds one ApcgComponent on the first init and registers it with ComponentProcess and
 * EventMethodProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.ApcgComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * apcg 模块
 *@description: apcg 模块
 *@class: ApcgComponent
 */
public class ApcgComponentMediator {
    private static ApcgComponent component;

    public synchronized static void init() {
        // The null check runs under the class lock, so repeated or concurrent init calls register
        // the component only once.
        if (component == null){
            component=new ApcgComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // The field list is empty, so AutowiredProcess.initAutowired returns at once, as it does
        // while component is still null.
        AutowiredProcess.initAutowired("",component,"");
    }
}
