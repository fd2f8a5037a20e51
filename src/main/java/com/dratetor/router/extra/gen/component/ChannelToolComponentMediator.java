/*
 * On the first init, makes one ChannelToolComponent and registers it with ComponentProcess and
 * EventMethodProcess, then keeps it.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ChannelToolComponent;

/**
 * 渠道信息工具模块
 *@description: 渠道信息工具模块
 *@class: ChannelToolComponent
 */
public class ChannelToolComponentMediator {
    private static ChannelToolComponent component;

    public synchronized static void init() {
        // Because init is synchronized, the component is created and registered only once, however
        // many threads call it.
        if (component == null){
            component=new ChannelToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // The field list is empty, so AutowiredProcess.initAutowired returns straight away, just
        // as it does when component is still null.
        AutowiredProcess.initAutowired("",component,"");
    }
}
