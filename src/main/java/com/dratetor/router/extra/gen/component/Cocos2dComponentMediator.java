/*
 * The first init creates one Cocos2dComponent and registers it, together with the events the
 * component answers, with ComponentProcess and EventMethodProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.Cocos2dComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * cocos2d 事件处理
 *@description: cocos2d 事件处理
 *@class: Cocos2dComponent
 */
public class Cocos2dComponentMediator {
    private static Cocos2dComponent component;

    public synchronized static void init() {
        // The synchronized null check keeps a second init from registering the events twice.
        if (component == null){
            component=new Cocos2dComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            // Three entries are separated by backticks, and each has six ';'-ended fields: the
            // event key (event_statistic, event_set_extend, onCreate), the component method
            // (eventStatistic, setExtend, onCreate), Params, 0, 3 and params.
            EventMethodProcess.initEvent("event_statistic;eventStatistic;Params;0;3;params;`event_set_extend;setExtend;Params;0;3;params;`onCreate;onCreate;Params;0;3;params;",component);
        }
    }

    public synchronized static void initAutowired(){
        // An empty field list, or a component not yet set by init, makes
        // AutowiredProcess.initAutowired return at once.
        AutowiredProcess.initAutowired("",component,"");
    }
}
