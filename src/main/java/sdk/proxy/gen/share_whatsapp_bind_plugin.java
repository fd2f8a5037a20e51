/*
 * Registers share_whatsapp with its mediator class name and an empty event map, and links it to
 * the android_bjmshare key.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class share_whatsapp_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("share_whatsapp", "sdk.proxy.mediator.BJMShareWhatsAppMediator");
    }

    public static void registerEvents(){
        HashMap<String, String> ms = new HashMap<>();

        PluginFactory.putPluginWithEvents("share_whatsapp", ms);
    }

    public static void registerRelated(){
        // As in the other share bindings, the shared android_bjmshare key is passed first and
        // share_whatsapp second.
        PluginFactory.putRelatedPlugin("android_bjmshare", "share_whatsapp");
    }
}
