/*
 * Binds ft_collection to the collection mediator class name and passes PluginFactory ten event
 * mappings. Seven of them route to game-prefixed targets, and three route to set or get targets.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class ft_collection_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("ft_collection", "sdk.proxy.mediator.BJMCollectMediator");
    }

    public static void registerEvents(){
        Map<String, String> ms = new HashMap<>();
        ms.put("reportEventToGam", "gameReportEventToGam");
        ms.put("collectGameStart", "gameCollectGameStart");
        ms.put("collectGameBehaviour", "gameCollectGameBehaviour");
        ms.put("collectGameDownload", "gameCollectGameDownload");
        ms.put("doNetworkError", "gameDoNetworkError");
        ms.put("doPageEvent", "gameCollectEvent");
        // GameRegion and SdkParams are the keys without a do, collect or report prefix, and they
        // map to setGameRegion and getSdkParams.
        ms.put("GameRegion", "setGameRegion");
        ms.put("doGameCollectReportData", "gameCollectReportData");
        ms.put("SdkParams", "getSdkParams");
        // event_set_extend maps to setExtend here, as it does in appsflyer, but to
        // cocos2dStartSmartService in android_hwysservice.
        ms.put("event_set_extend", "setExtend");
        PluginFactory.putPluginWithEvents("ft_collection", ms);
    }

    public static void registerRelated(){
    }
}
