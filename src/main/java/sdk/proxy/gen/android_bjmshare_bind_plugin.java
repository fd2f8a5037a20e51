/*
 * Registers the android_bjmshare plugin key with its mediator class name and an event-name table,
 * both handed to PluginFactory.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class android_bjmshare_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("android_bjmshare", "sdk.proxy.mediator.BJMShareMediator");
    }

    public static void registerEvents(){
        Map<String, String> ms = new HashMap<>();
        ms.put("setLanguage", "setLanguage");
        // event_share, doShare and doSystemShare are distinct keys that all resolve to share, so
        // the map holds four entries with three sharing one target.
        ms.put("event_share", "share");
        ms.put("doShare", "share");
        ms.put("doSystemShare", "share");
        PluginFactory.putPluginWithEvents("android_bjmshare", ms);
    }

    public static void registerRelated(){
    }
}
