/*
 * Bridges SDK results to the running game engine through reflection, and picks one of two paths by
 * the project's enter type. When the enter type equals the ycProxy value, the callUnity family
 * sends JSON messages to a Unity object and to an extra activity hook. Otherwise those calls do
 * nothing, and the onProxyToGame, onProxyToEngine and callLuaFunction family instead posts work to
 * the Cocos2d-x GL thread and calls a global Lua function. The createEvent builders produce the
 * shared {eventName, eventData{code, obj, msg}} shape that both paths carry. The reflection and
 * string helpers are looked up from ComponentPool on every call rather than cached.
 */
package sdk.proxy.component;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.utils.NotFoundComponentException;

import sdk.proxy.protocol.GameProxyToolProtocol;
import sdk.proxy.protocol.ReflectToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;

public class GameProxyToolComponent extends ServiceComponent implements GameProxyToolProtocol {

    @Override
    public void callUnity(final String jsonString) {
        // Every Unity-bound method returns early unless the enter type is ycProxy, which is the
        // opposite of the guard on the Lua and engine methods, so a given call reaches only one
        // engine bridge.
        if (projectInfo().getEnterType() != projectInfo().getProxyType().ycProxy()) return;
        Debugger.i("call unity msg : " + jsonString);
        // UnitySendMessage receives the fixed target object SDKProxyManager and method
        // OnMsgFromSDKProxy, with the raw JSON as its single string argument.
        reflectTool().invoke("com.unity3d.player.UnityPlayer", "UnitySendMessage",
                new Object[] { "SDKProxyManager", "OnMsgFromSDKProxy", jsonString });
        // APCG的一些特殊处理
        callAPCGUnity(jsonString);
    }

    @Override
    public void callAPCGUnity(String jsonString) {
        // The string is parsed as a JSON object, and its eventName and eventData fields are passed
        // on as strings, so {"eventName":"a","eventData":{"code":"100"}} gives the hook "a" and
        // {"code":"100"}.
        JSONObject jsonObject = JSON.parseObject(jsonString);
        reflectTool().invoke("com.GF.apcgcncn.MainActivity", "proxyToGame", new Object[] { jsonObject.getString("eventName"), jsonObject.getString("eventData") });
    }

    @Override
    public void callUnity(final String eventName, final String code, final Object obj, final String msg) {
        if (projectInfo().getEnterType() != projectInfo().getProxyType().ycProxy()) return;

        // Wraps the three fields into eventData and delegates to the single-string callUnity,
        // which checks the enter type again and logs the message again, so it appears twice in the
        // log.
        JSONObject eventData = new JSONObject();
        eventData.put("code", code);
        eventData.put("obj", obj);
        eventData.put("msg", msg);
        JSONObject jsonObject = createEvent(eventName, eventData);

        Debugger.i("call unity msg : " + jsonObject.toString());
        callUnity(jsonObject.toString());
    }

    @Override
    public void callUnity(final String gameObject, final String event, final String msg) {
        if (projectInfo().getEnterType() != projectInfo().getProxyType().ycProxy()) return;
        // Unlike the JSON variants, this overload lets the caller choose the Unity object and
        // method, and it does not call the extra activity hook.
        Debugger.i(String.format("call unity gameObject : %s event : %s msg : %s", gameObject, event, msg));
        reflectTool().invoke("com.unity3d.player.UnityPlayer", "UnitySendMessage", new Object[] { gameObject, event, msg });
    }

    @Override
    public JSONObject createEvent(final String eventName, final Object eventData) {
        // Builds the envelope that every other builder returns; eventData is stored as given, so a
        // JSONObject stays nested rather than being turned into a string.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", eventName);
        jsonObject.put("eventData", eventData);

        return jsonObject;
    }

    @Override
    public JSONObject createEventWithSuccess(final String eventName, Object obj, String msg) {
        // A null obj is replaced by an empty JSONObject and msg is kept as passed; only a non-null
        // obj makes an empty msg become "". For example, (e, null, null) gives code "100", obj {}
        // and a null msg.
        if (obj == null) {
            obj = new JSONObject();
        } else {
            if (stringTool().isEmpty(msg)) {
                msg = "";
            }
        }

        JSONObject eventData = new JSONObject();
        // Success builders write code "100", fail builders "101" and cancel builders "102"; the
        // overloads without obj always send an empty JSONObject as obj.
        eventData.put("code", "100");
        eventData.put("obj", obj);
        eventData.put("msg", msg);
        return createEvent(eventName, eventData);
    }

    @Override
    public JSONObject createEventWithSuccess(final String eventName, String msg) {
        // Here msg is normalized whatever the caller passes, unlike the three-argument overload.
        if (stringTool().isEmpty(msg)) {
            msg = "";
        }

        JSONObject eventData = new JSONObject();
        eventData.put("code", "100");
        eventData.put("obj", new JSONObject());
        eventData.put("msg", msg);
        return createEvent(eventName, eventData);
    }

    @Override
    public JSONObject createEventWithFail(final String eventName, Object obj, String msg) {
        // Same null handling as the success builder; only the code differs.
        if (obj == null) {
            obj = new JSONObject();
        } else {
            if (stringTool().isEmpty(msg)) {
                msg = "";
            }
        }

        JSONObject eventData = new JSONObject();
        eventData.put("code", "101");
        eventData.put("obj", obj);
        eventData.put("msg", msg);
        return createEvent(eventName, eventData);
    }

    @Override
    public JSONObject createEventWithFail(final String eventName, String msg) {
        if (stringTool().isEmpty(msg)) {
            msg = "";
        }

        JSONObject eventData = new JSONObject();
        eventData.put("code", "101");
        eventData.put("obj", new JSONObject());
        eventData.put("msg", msg);
        return createEvent(eventName, eventData);
    }

    @Override
    public JSONObject createEventWithCancel(final String eventName, Object obj, String msg) {
        if (obj == null) {
            obj = new JSONObject();
        } else {
            if (stringTool().isEmpty(msg)) {
                msg = "";
            }
        }

        JSONObject eventData = new JSONObject();
        eventData.put("code", "102");
        eventData.put("obj", obj);
        eventData.put("msg", msg);
        return createEvent(eventName, eventData);
    }

    @Override
    public JSONObject createEventWithCancel(final String eventName, String msg) {
        if (stringTool().isEmpty(msg)) {
            msg = "";
        }

        JSONObject eventData = new JSONObject();
        eventData.put("code", "102");
        eventData.put("obj", new JSONObject());
        eventData.put("msg", msg);
        return createEvent(eventName, eventData);
    }

    @Override
    public void onProxyToGame(final String event, final Object params) {
        // Both public entry points share the private onProxyToGame and differ only in which
        // Cocos2dxActivity scheduling method is named: runOnGLThread here and runOnGLThreadSafe in
        // onProxyToGameSafe.
        onProxyToGame(event, params, "runOnGLThread");
    }

    @Override
    public void onProxyToGameSafe(final String event, final Object params) {
        onProxyToGame(event, params, "runOnGLThreadSafe");
    }

    @Override
    public void onProxyToGameOther(final String event, final Object value) {
        // Runs only outside ycProxy, and sends the value unchanged as {event: value}, without the
        // eventData.obj extraction that onProxyToGame does.
        if (projectInfo().getEnterType() == projectInfo().getProxyType().ycProxy()) return;

        // The Runnable is handed to the activity's GL-thread scheduler so that the Lua call runs
        // on the engine thread; any exception inside it is printed instead of reaching that
        // thread.
        reflectTool().invoke("org.cocos2dx.lib.Cocos2dxActivity", "runOnGLThread", getActivity(), new Class[] { Runnable.class },
                new Object[] { new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject params = new JSONObject();
                            params.put(event, value);
                            callLuaFunction("OnProxyToGameEvent",params.toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } });
    }

    @Override
    public void onProxyToEngine(final String method){
        if (projectInfo().getEnterType() == projectInfo().getProxyType().ycProxy()) return;

        // The method name is looked up on a fixed helper class with an empty parameter type list,
        // so only no-argument methods can be called this way.
        reflectTool().invoke("org.zaltador.foundation.BJMFoundationHelpler", method, new Class[] {});
    }

    @Override
    public void onProxyToEngine(final String targetClassName, final String method, final Class[] paramsType,
                                final Object... params) {
        if (projectInfo().getEnterType() == projectInfo().getProxyType().ycProxy()) return;

        // The general form lets the caller name any class, method and parameter types, under the
        // same non-ycProxy guard.
        reflectTool().invoke(targetClassName, method, paramsType, params);
    }

    @Override
    public void callLuaFunction(final String functionName, final String jsonString) {
        if (projectInfo().getEnterType() == projectInfo().getProxyType().ycProxy()) return;

        // Debugger.i receives a format string plus arguments here, while the other calls pass an
        // already concatenated string.
        Debugger.i("Roundtable call lua function functionName : %s json : %s", functionName, jsonString);
        // The Lua global is reached through a bridge method that takes two strings: the function
        // name and the JSON payload.
        reflectTool().invoke("org.cocos2dx.lib.Cocos2dxLuaJavaBridge", "callLuaGlobalFunctionWithString",
                new Class[] { String.class, String.class }, new Object[] { functionName, jsonString });
    }

    private StringToolProtocol stringTool() {
        StringToolProtocol protocol = null;
        try {
            // A NotFoundComponentException is swallowed and null is returned.
            protocol = ComponentPool.getInstance().getComponent(StringToolProtocol.class);
        } catch (NotFoundComponentException e) {}

        return protocol;
    }

    private ReflectToolProtocol reflectTool() {
        ReflectToolProtocol protocol = null;
        try {
            // Same lookup pattern as stringTool; a missing component gives null.
            protocol = ComponentPool.getInstance().getComponent(ReflectToolProtocol.class);
        } catch (NotFoundComponentException e) {}

        return protocol;
    }

    private void onProxyToGame(final String event, final Object params, final String method) {
        // Same guard as the other Lua-side methods: skipped when the enter type is ycProxy.
        if (projectInfo().getEnterType() == projectInfo().getProxyType().ycProxy()) return;

        reflectTool().invoke("org.cocos2dx.lib.Cocos2dxActivity", method, getActivity(), new Class[] { Runnable.class },
                new Object[] { new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("event", event);
                            // For isYc projects, params is forwarded as it is; otherwise
                            // params.toString() is parsed and only eventData.obj is kept. For
                            // example, params built by createEventWithSuccess("x", {"gold":5}, "")
                            // becomes "params":{"gold":5}.
                            if (projectInfo().isYc()) {
                                jsonObject.put("params", params);
                            } else {
                                try {
                                    Object playerObj = JSON.parseObject(params.toString()).getJSONObject("eventData").get("obj");
                                    // If eventData exists but has no obj, the params key is left
                                    // out entirely; if parsing or lookup throws, as with a
                                    // non-JSON string or a missing eventData, the catch falls back
                                    // to the original params.
                                    if (playerObj != null) {
                                        jsonObject.put("params", playerObj);
                                    }
                                } catch (Exception e) {
                                    Debugger.i("onProxyToGame use original params");
                                    jsonObject.put("params", params);
                                }
                            }
                            // callLuaFunction checks the enter type again before calling
                            // OnProxyToGameEvent on the Lua side.
                            callLuaFunction("OnProxyToGameEvent", jsonObject.toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } });
    }
}
