/*
 * Binds gl_googleplay to the global mediator class name and passes eleven event mappings covering
 * login variants, account binding queries and shop or intent lookups. Each key has a distinct
 * target.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class gl_googleplay_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("gl_googleplay", "sdk.proxy.mediator.BJMGlobalMediator");
    }

    public static void registerEvents(){
        Map<String, String> ms = new HashMap<>();
        // setLanguage is also a key in the android_bjmshare map with the same target name, but the
        // two maps are passed with different plugin keys.
        ms.put("setLanguage", "setLanguage");
        ms.put("doAccountLogin", "accountLogin");
        ms.put("doGoogleLogin", "googleLoginLogin");
        ms.put("doFaceBookAccountLogin", "facebookLogin");
        ms.put("doTryLogin", "tryLogin");
        ms.put("doBindAccount", "bindAccount");
        ms.put("doQueryBindList", "queryBindList");
        ms.put("doQueryLoginType", "queryLoginType");
        ms.put("doGetCountryCodeWithShopID", "getCountryCodeWithShopID");
        ms.put("doGetIntentData", "getIntentData");
        ms.put("doGetAllShopItemsParams", "getAllShopItemsParams");
        PluginFactory.putPluginWithEvents("gl_googleplay", ms);
    }

    public static void registerRelated(){
    }
}
