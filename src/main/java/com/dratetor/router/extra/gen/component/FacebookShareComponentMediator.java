/*
 * Lazily creates one FacebookShareComponent and registers it under the name "share_facebook" with
 * an empty event table.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.FacebookShareComponent;

/**
 * Facebook分享
 *@description: Facebook分享实现
 *@class: FacebookShareComponent
 */
public class FacebookShareComponentMediator {
    private static FacebookShareComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new FacebookShareComponent();
            // ShareRouterComponentMediator wires its facebookProtocol against this same name.
            ComponentProcess.initComponent(component,0,"share_facebook");
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    /**
     * Passes the current component, null until init has run once, with empty wiring strings.
     */
    public synchronized static void initAutowired(){
        AutowiredProcess.initAutowired("",component,"");
    }
}
