/*
 * Makes a single EventManageComponent on the first init and registers it with ComponentProcess and
 * EventMethodProcess; repeat calls reuse it.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.EventManageComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 渠道结果处理
 *@description: 渠道结果处理
 *@class: EventManageComponent
 */
public class EventManageComponentMediator {
    private static EventManageComponent component;

    public synchronized static void init() {
        // Under the class lock, only the first init sees null, so the component is never
        // registered twice.
        if (component == null){
            component=new EventManageComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // AutowiredProcess.initAutowired returns straight away, because no field names are given,
        // or because component is null before init.
        AutowiredProcess.initAutowired("",component,"");
    }
}
