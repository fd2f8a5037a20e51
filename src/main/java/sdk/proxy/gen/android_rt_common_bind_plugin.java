/*
 * Binds the android_rt_common key to a mediator class name. It hands PluginFactory one map of nine
 * event-to-target pairs: a statistic event, four permission queries, a Gaid lookup and three more
 * values.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class android_rt_common_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("android_rt_common", "sdk.proxy.mediator.BJMRTMediator");
    }

    public static void registerEvents(){
        Map<String, String> ms = new HashMap<>();
        ms.put("event_statistic", "eventStatistic");

        //permission
        ms.put("doCheckRequisitePermissions", "checkRequisitePermissions");
        // These do-prefixed checks target names without the game prefix, unlike the same keys in
        // the android_permission map.
        ms.put("doCheckPermissions", "checkPermissions");
        ms.put("HasRequisiteSelfPermissions", "gameHasRequisiteSelfPermissions");
        ms.put("HasSelfPermissions", "gameHasSelfPermissions");
        ms.put("Gaid", "getGaid");

        // Gaid, GameArea, PackageName and Resolution each map to a get or set target rather than
        // to a game-prefixed one.
        ms.put("GameArea", "setGameArea");
        ms.put("PackageName", "getPackageName");
        ms.put("Resolution", "getResolution");

        PluginFactory.putPluginWithEvents("android_rt_common", ms);
    }

    public static void registerRelated(){
    }
}
