/*
 * Lazily creates one TwitterShareComponent, registers it under "share_twitter" in the "default"
 * group, and gives it a single doLogout entry.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.TwitterShareComponent;

/**
 * Twitter Share模块
 *@description: Twitter Share模块
 *@class: TwitterShareComponent
 */
public class TwitterShareComponentMediator {
    private static TwitterShareComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new TwitterShareComponent();
            // ShareRouterComponentMediator pairs twitterProtocol with this name.
            ComponentProcess.initComponent(component,0,"share_twitter");
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("doLogout;logout;;0;3;;",component);
        }
    }

    /**
     * component is null until init has run.
     */
    public synchronized static void initAutowired(){
        AutowiredProcess.initAutowired("",component,"");
    }
}
