/*
 * Lazily creates one ShareWeChatComponent and registers it under "share_weixin" in the "share"
 * group with an empty event table.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ShareWeChatComponent;

/**
 * 微信分享
 *@description: 微信分享
 *@class: ShareWeChatComponent
 */
public class ShareWeChatComponentMediator {
    private static ShareWeChatComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new ShareWeChatComponent();
            ComponentProcess.initComponent(component,0,"share_weixin");
            // This is the only mediator here that uses "share" rather than "default".
            ComponentProcess.adjustComponent(component,"share","");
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
