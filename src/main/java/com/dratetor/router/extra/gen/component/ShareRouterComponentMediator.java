/*
 * Lazily creates one ShareRouterComponent, registers its interceptor and share entries, and wires
 * eight protocol fields to share components registered by name.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ShareRouterComponent;

/**
 * 分享处理
 *@description: 分享处理
 *@class: ShareRouterComponent
 */
public class ShareRouterComponentMediator {
    /**
     * Assigned once, by the first init call.
     */
    private static ShareRouterComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new ShareRouterComponent();
            ComponentProcess.initComponent(component,0,"android_bjmshare");
            // Registered under "android_bjmshare" with the description "share-router".
            ComponentProcess.adjustComponent(component,"default","share-router");
            // The language entries and the interceptors read the raw data before the event (before_)
            // and run at once (0;3): a "1" from an interceptor ends the event there. The share entries use 0;1.
            EventMethodProcess.initEvent("before_setLanguage;setLanguage;String;0;3;params;设置语言`before_event_setLanguage;setLanguage;String;0;3;params;设置语言`event_share;cocos2dShare;Params;0;1;params;分享事件`doShare;ycDoShare;Params;0;1;params;分享事件`doSystemShare;ycDoSystemShare;Params;0;1;params;分享事件`doKakaoShare;ycDoKakaoShare;Params;0;1;params;分享事件`before_faceBookShare;beforeFaceBookShare;String;0;3;data;分享事件`before_twitterShare;beforeTwitterShare;String;0;3;data;分享事件`before_event_set_extend;beforeEventSetExtend;String;0;3;data;分享扩展事件",component);
        }
    }

    public synchronized static void initAutowired(){
        // The first string names each of eight fields twice, and the third gives a
        // ServiceComponent class plus a name for each field in the same order, so wxShareProtocol
        // pairs with share_weixin and lineShareProtocol with share_line. share_weixin,
        // share_facebook, share_twitter and share_whatsapp are the names used by the share
        // mediators in this package.
        AutowiredProcess.initAutowired("wxShareProtocol;wxShareProtocol;qqShareProtocol;qqShareProtocol;wbShareProtocol;wbShareProtocol;hwyShareProtocol;hwyShareProtocol;facebookProtocol;facebookProtocol;twitterProtocol;twitterProtocol;whatsAppProtocol;whatsAppProtocol;lineShareProtocol;lineShareProtocol;",component,"com.dratetor.router.component.ServiceComponent;share_weixin;com.dratetor.router.component.ServiceComponent;share_qq;com.dratetor.router.component.ServiceComponent;share_sina;com.dratetor.router.component.ServiceComponent;share_hwy;com.dratetor.router.component.ServiceComponent;share_facebook;com.dratetor.router.component.ServiceComponent;share_twitter;com.dratetor.router.component.ServiceComponent;share_whatsapp;com.dratetor.router.component.ServiceComponent;share_line;");
    }
}
