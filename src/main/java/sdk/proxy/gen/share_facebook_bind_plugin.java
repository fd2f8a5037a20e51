/*
 * Registers share_facebook with its mediator class name and an empty event map, then links it to
 * the android_bjmshare key through putRelatedPlugin.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class share_facebook_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("share_facebook", "sdk.proxy.mediator.BJMShareFBMediator");
    }

    public static void registerEvents(){
        HashMap<String, String> ms = new HashMap<>();

        PluginFactory.putPluginWithEvents("share_facebook", ms);
    }

    public static void registerRelated(){
        // The android_bjmshare key goes first and this plugin's own key second, the same order
        // used by the other share bindings.
        PluginFactory.putRelatedPlugin("android_bjmshare", "share_facebook");
    }
}
