package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.SmartServiceComponent;

/**
 * 智能客服<br>
 *@description: 智能客服
 *@class: SmartServiceComponent
 */
public class SmartServiceComponentMediator {
    private static SmartServiceComponent component;

    /**
     * The component is created once. Both events open the customer-service page, so they run on
     * the UI thread; event_open_customer_url is the key Cocos2dComponent.setExtend fires again.
     */
    public synchronized static void init() {
        if (component == null){
            component=new SmartServiceComponent();
            ComponentProcess.initComponent(component,0,"android_hwysservice");
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("doStartSmartService;startSmartService;Params;0;1;params;`event_open_customer_url;cocos2dStartSmartService;Params;0;1;params;",component);
        }
    }
}
