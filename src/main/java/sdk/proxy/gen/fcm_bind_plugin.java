/*
 * Binds the fcm key to the same FCM mediator class string as android_push_fcm and registers no
 * events and no related plugins.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class fcm_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("fcm", "sdk.proxy.mediator.BJMFcmMediator");
    }

    public static void registerEvents(){
        HashMap<String, String> ms = new HashMap<>();

        PluginFactory.putPluginWithEvents("fcm", ms);
    }

    public static void registerRelated(){
    }
}
