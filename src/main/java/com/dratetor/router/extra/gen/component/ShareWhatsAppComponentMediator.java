/*
 * Lazily creates one ShareWhatsAppComponent, registers it under "share_whatsapp" in the "default"
 * group, and gives it no event entries.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ShareWhatsAppComponent;

/**
 * WhatsApp分享
 *@description: WhatsApp分享实现
 *@class: ShareWhatsAppComponent
 */
public class ShareWhatsAppComponentMediator {
    private static ShareWhatsAppComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new ShareWhatsAppComponent();
            // ShareRouterComponentMediator pairs whatsAppProtocol with this name.
            ComponentProcess.initComponent(component,0,"share_whatsapp");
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
