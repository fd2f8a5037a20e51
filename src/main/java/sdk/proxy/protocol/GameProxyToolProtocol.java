/*
 * Declares the calls proxy code uses to reach the game side. They send raw JSON strings, or an
 * event name with code, object and message. They build fastjson event objects in success, fail and
 * cancel forms, with or without a payload. They also forward events to the game, invoke an engine
 * method by class name with matching parameter types and arguments, and call a named Lua function
 * with JSON.
 */
package sdk.proxy.protocol;

import com.alibaba.fastjson.JSONObject;

public interface GameProxyToolProtocol {

    void callUnity(String jsonString);

    void callAPCGUnity(String jsonString);

    void callUnity(String eventName, String code, Object obj, String msg);

    void callUnity(String gameObject, String event, String msg);

    JSONObject createEvent(String eventName, Object eventData);

    JSONObject createEventWithSuccess(String eventName, Object obj, String msg);

    JSONObject createEventWithSuccess(String eventName, String msg);

    JSONObject createEventWithFail(String eventName, Object obj, String msg);

    JSONObject createEventWithFail(String eventName, String msg);

    JSONObject createEventWithCancel(String eventName, Object obj, String msg);

    JSONObject createEventWithCancel(String eventName, String msg);

    void onProxyToGame(String event, Object params);

    void onProxyToGameSafe(String event, Object params);

    void onProxyToGameOther(String event, Object value);

    void onProxyToEngine(String method);

    void onProxyToEngine(String targetClassName, String method, Class[] paramsType, Object... args);

    void callLuaFunction(String functionName, String jsonString);
}
