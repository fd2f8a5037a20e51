/*
 * Binds android_update to the update mediator class name, and both of its event names resolve to
 * the same interceptInit target.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class android_update_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("android_update", "sdk.proxy.mediator.BJMUpdateMediator");
    }

    public static void registerEvents(){
        Map<String, String> ms = new HashMap<>();
        ms.put("doInit", "interceptInit");
        ms.put("init_plugins_lua", "interceptInit");
        // Putting the same two keys again with identical values leaves the map unchanged, so
        // PluginFactory still receives two entries.
        ms.put("doInit", "interceptInit");
        ms.put("init_plugins_lua", "interceptInit");
        PluginFactory.putPluginWithEvents("android_update", ms);
    }

    public static void registerRelated(){
    }
}
