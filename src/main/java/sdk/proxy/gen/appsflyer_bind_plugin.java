/*
 * Binds the appsflyer key to its mediator class name and passes PluginFactory an event map built
 * from six puts on four keys.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class appsflyer_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("appsflyer", "sdk.proxy.mediator.BJMAppsFlyerMediator");
    }

    public static void registerEvents(){
        Map<String, String> ms = new HashMap<>();
        //同名键以后放入的为准
        ms.put("doAppflyerTrackSelfDefine", "u3dSelfEvent");
        ms.put("event_statistic", "cocos2dEvent");
        // This put replaces u3dSelfEvent, so doAppflyerTrackSelfDefine resolves to
        // gameDoAppflyerTrackSelfDefine.
        ms.put("doAppflyerTrackSelfDefine", "gameDoAppflyerTrackSelfDefine");
        ms.put("doAppflyerTrackUpdateEvent", "gameDoAppflyerTrackUpdateEvent");
        ms.put("event_set_extend", "setExtend");
        // This put likewise replaces cocos2dEvent, leaving four entries with event_statistic
        // mapped to cocos2dEventStatistic.
        ms.put("event_statistic", "cocos2dEventStatistic");
        PluginFactory.putPluginWithEvents("appsflyer", ms);
    }

    public static void registerRelated(){
    }
}
