/*
 * Binds the android_hwysservice key to a smart-service mediator class name and passes
 * PluginFactory a two-entry event map.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class android_hwysservice_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("android_hwysservice", "sdk.proxy.mediator.BJMSmartServiceMediator");
    }

    public static void registerEvents(){
        Map<String, String> ms = new HashMap<>();
        ms.put("doStartSmartService", "startSmartService");
        // event_set_extend is also a key in the appsflyer and ft_collection maps, but each map is
        // passed with its own plugin key.
        ms.put("event_set_extend", "cocos2dStartSmartService");
        PluginFactory.putPluginWithEvents("android_hwysservice", ms);
    }

    public static void registerRelated(){
    }
}
