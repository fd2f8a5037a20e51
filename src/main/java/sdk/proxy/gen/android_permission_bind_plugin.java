/*
 * Binds the android_permission key to the permission mediator class name and gives PluginFactory
 * three event mappings, each with a game-prefixed target.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class android_permission_bind_plugin {
    public static void registerPlugin() {
        PluginFactory.putPluginWithTitle("android_permission", "sdk.proxy.mediator.BJMPermissionMediator");
    }

    public static void registerEvents() {
        Map<String, String> ms = new HashMap<>();
        // The two check events also appear as keys in the android_rt_common map, where their
        // targets differ; each map is passed with its own plugin key.
        ms.put("doCheckRequisitePermissions", "gameCheckRequisitePermissions");
        ms.put("doCheckPermissions", "gameCheckPermission");
        ms.put("doOpenPermissionSetting", "gameOpenPermissionSettingActivity");
        PluginFactory.putPluginWithEvents("android_permission", ms);
    }

    public static void registerRelated() {
    }
}
