/*
 * Registers share_twitter with its mediator class name, a single logout event and a link to the
 * android_bjmshare key.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class share_twitter_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("share_twitter", "sdk.proxy.mediator.BJMShareTwitterMediator");
    }

    public static void registerEvents(){
        Map<String, String> ms = new HashMap<>();
        // Among the share_ bindings, this is the only event map that is not empty.
        ms.put("doLogout", "logout");
        PluginFactory.putPluginWithEvents("share_twitter", ms);
    }

    public static void registerRelated(){
        PluginFactory.putRelatedPlugin("android_bjmshare", "share_twitter");
    }
}
