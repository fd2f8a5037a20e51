/*
 * Event builders wrap code, obj and msg through eventData into one envelope. The send methods pass
 * text to the engines through invokeStatic; the Lua sends are first queued by runOnGLThread. Every
 * reflective step catches its own failure and logs it, so a missing engine never throws to the
 * caller.
 */
package com.dratetor.proxy.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Static twin of sdk.proxy.component.GameProxyToolComponent for callers without the component pool:
 * results go to Unity (UnityPlayer.UnitySendMessage), to Cocos2d-x Lua (on the GL thread of the given
 * Cocos2dxActivity) or to the engine helper, by reflection. An engine the game does not hold is skipped
 * with a log line. Events use the envelope {"eventName":..,"eventData":{"code":"100"|"101"|"102","obj":..,"msg":..}}.
 */
public class GameProxyUtil {

    private static final String UNITY_PLAYER = "com.unity3d.player.UnityPlayer";
    private static final String COCOS_ACTIVITY = "org.cocos2dx.lib.Cocos2dxActivity";
    private static final String LUA_BRIDGE = "org.cocos2dx.lib.Cocos2dxLuaJavaBridge";
    private static final String ENGINE_HELPER = "org.zaltador.foundation.BJMFoundationHelpler";

    public static void callUnity(String jsonString) {
        // The default Unity target is the SDKProxyManager object's OnMsgFromSDKProxy method.
        callUnity("SDKProxyManager", "OnMsgFromSDKProxy", jsonString);
    }

    public static void callUnity(String eventName, String code, Object obj, String msg) {
        callUnity(createEvent(eventName, eventData(code, obj, msg)).toString());
    }

    public static void callUnity(String gameObject, String event, String msg) {
        LogUtil.i("BJMEngine", "call unity " + gameObject + "." + event + " : " + msg);
        // getMethod needs the exact parameter types, which here are three Strings.
        invokeStatic(UNITY_PLAYER, "UnitySendMessage", new Class[] { String.class, String.class, String.class },
                gameObject, event, msg);
    }

    public static void callLuaFunction(String functionName, String jsonString) {
        LogUtil.i("BJMEngine", "call lua function " + functionName + " : " + jsonString);
        invokeStatic(LUA_BRIDGE, "callLuaGlobalFunctionWithString", new Class[] { String.class, String.class },
                functionName, jsonString);
    }

    public static JSONObject createEvent(String eventName, Object eventData) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", eventName);
        jsonObject.put("eventData", eventData);
        return jsonObject;
    }

    public static JSONObject createEventWithSuccess(String eventName, Object obj, String msg) {
        // The codes are "100" success, "101" fail and "102" cancel. Overloads without obj get an
        // empty object from eventData.
        return createEvent(eventName, eventData("100", obj, msg));
    }

    public static JSONObject createEventWithSuccess(String eventName, String msg) {
        return createEvent(eventName, eventData("100", null, msg));
    }

    public static JSONObject createEventWithFail(String eventName, Object obj, String msg) {
        return createEvent(eventName, eventData("101", obj, msg));
    }

    public static JSONObject createEventWithFail(String eventName, String msg) {
        return createEvent(eventName, eventData("101", null, msg));
    }

    public static JSONObject createEventWithCancel(String eventName, String msg) {
        return createEvent(eventName, eventData("102", null, msg));
    }

    /**
     * Sends {"event":event,"params":..} to the Lua function OnProxyToGameEvent on the GL thread. An event
     * envelope as params is cut down to its eventData.obj; other params go as they are.
     */
    public static void onProxyToGame(Activity activity, final String event, final Object params) {
        runOnGLThread(activity, new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("event", event);
                Object value = params;
                try {
                    // Example: params
                    // {"eventName":"login","eventData":{"code":"100","obj":{"uid":"7"},"msg":""}}
                    // sends {"uid":"7"}. Text that is not JSON, or has no eventData, throws here
                    // and is sent unchanged.
                    Object obj = JSON.parseObject(String.valueOf(params)).getJSONObject("eventData").get("obj");
                    if (obj != null) {
                        value = obj;
                    }
                } catch (Exception e) {
                    LogUtil.d("onProxyToGame use original params");
                }
                jsonObject.put("params", value);
                callLuaFunction("OnProxyToGameEvent", jsonObject.toString());
            }
        });
    }

    /**
     * Sends {event: value} to the Lua function OnProxyToGameEvent on the GL thread.
     */
    public static void onProxyToGameOther(Activity activity, final String event, final Object value) {
        runOnGLThread(activity, new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(event, value);
                callLuaFunction("OnProxyToGameEvent", jsonObject.toString());
            }
        });
    }

    /**
     * Calls the engine helper's static no-argument method.
     */
    public static void onProxyToEngine(String method) {
        // An empty types array selects the helper method that takes no parameters.
        invokeStatic(ENGINE_HELPER, method, new Class[] {});
    }

    public static void onProxyToEngine(String className, String method, Class[] paramsType, Object... params) {
        invokeStatic(className, method, paramsType, params);
    }

    private static JSONObject eventData(String code, Object obj, String msg) {
        JSONObject eventData = new JSONObject();
        eventData.put("code", code);
        // A null obj becomes {} and a null msg becomes "", so receivers always find both keys.
        eventData.put("obj", obj == null ? new JSONObject() : obj);
        eventData.put("msg", msg == null ? "" : msg);
        return eventData;
    }

    private static void runOnGLThread(Activity activity, Runnable task) {
        try {
            // The method is called on the given activity. If it is not a Cocos2dxActivity, or that
            // class is absent, the exception is logged and the task never runs.
            Class.forName(COCOS_ACTIVITY).getMethod("runOnGLThread", Runnable.class).invoke(activity, task);
        } catch (Exception e) {
            LogUtil.i("BJMEngine", "no cocos activity to run on : " + e);
        }
    }

    private static void invokeStatic(String className, String method, Class[] types, Object... args) {
        try {
            // A null target means a static call. Missing classes or methods, and exceptions thrown
            // inside the target, are caught and logged at info level.
            Class.forName(className).getMethod(method, types).invoke(null, args);
        } catch (Exception e) {
            LogUtil.i("BJMEngine", "not found " + className + "." + method + " : " + e);
        }
    }
}
