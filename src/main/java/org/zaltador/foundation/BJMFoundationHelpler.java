package org.zaltador.foundation;

import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * The Cocos2d-x engine side of the SDK: the SDK reaches these by name (GameProxyToolProtocol
 * onProxyToEngine) and they hand the result on to the game's Lua OnProxyToGameEvent as
 * {"event": method, "params": value}.
 */
public class BJMFoundationHelpler {

    public static void onSdkSplashFinished() {
        toGame("onSdkSplashFinished", "");
    }

    public static void onCheckPermissionResult(boolean result) {
        toGame("onCheckPermissionResult", result);
    }

    private static void toGame(String event, Object params) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("event", event);
        jsonObject.put("params", params);
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("OnProxyToGameEvent", jsonObject.toString());
    }
}
