/*
 * Binds android_splash to the splash mediator class name and maps a show and a close event for
 * cocos2d targets and another pair for u3d targets.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class android_splash_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("android_splash", "sdk.proxy.mediator.BJMSplashMediator");
    }

    public static void registerEvents(){
        Map<String, String> ms = new HashMap<>();
        ms.put("event_start_splash", "cocos2dShowSplash");
        ms.put("event_close_splash", "cocos2dCloseSplash");
        // The do-prefixed names route to u3d targets while the event_ names route to cocos2d
        // targets, so all four stay separate keys.
        ms.put("doSplash", "u3dShowSplash");
        ms.put("doCloseSplash", "u3dCloseSplash");
        PluginFactory.putPluginWithEvents("android_splash", ms);
    }

    public static void registerRelated(){
    }
}
