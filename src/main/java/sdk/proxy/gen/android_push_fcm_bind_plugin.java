/*
 * Binds android_push_fcm to the FCM mediator class name, which is the same class string the fcm
 * key uses, and registers no events and no related plugin.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class android_push_fcm_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("android_push_fcm", "sdk.proxy.mediator.BJMFcmMediator");
    }

    public static void registerEvents(){
        // No put calls follow, so PluginFactory receives a map of size zero.
        HashMap<String, String> ms = new HashMap<>();

        PluginFactory.putPluginWithEvents("android_push_fcm", ms);
    }

    public static void registerRelated(){
    }
}
