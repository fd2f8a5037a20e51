/*
 * Registers share_wechat with its mediator class name and an empty event map, and links it to the
 * android_bjmshare key.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class share_wechat_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("share_wechat", "sdk.proxy.mediator.BJMShareWeChatMediator");
    }

    public static void registerEvents(){
        HashMap<String, String> ms = new HashMap<>();

        PluginFactory.putPluginWithEvents("share_wechat", ms);
    }

    public static void registerRelated(){
        // The android_bjmshare key comes first and this plugin's own key second, matching the
        // facebook, twitter and whatsapp bindings.
        PluginFactory.putRelatedPlugin("android_bjmshare", "share_wechat");
    }
}
