/*
 * Static pass-throughs to GameProxyUtil for messages between the SDK and the game engine. Each
 * method forwards its arguments unchanged. The two onProxyToGame variants also supply the current
 * activity from RTGlobal, so they depend on RTGlobal holding one.
 */
package sdk.roundtable.util;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.GameProxyUtil;

import sdk.roundtable.base.RTGlobal;

public class GameUtil {
    private static RTGlobal rtGlobal = RTGlobal.INSTANCE;

    public static void callUnity(String paramKey) {
        GameProxyUtil.callUnity(paramKey);
    }

    public static void callUnity(String parm1, String parm2, Object parm3, String parm4) {
        GameProxyUtil.callUnity(parm1, parm2, parm3, parm4);
    }

    public static void callUnity(String parm1, String parm2, String parm3) {
        GameProxyUtil.callUnity(parm1, parm2, parm3);
    }

    public static JSONObject createEvent(String cmdName, Object context) {
        return GameProxyUtil.createEvent(cmdName, context);
    }

    /**
     * Reads the activity from RTGlobal at call time, not when GameUtil is loaded.
     */
    public static void onProxyToGame(String cmd, Object context) {
        GameProxyUtil.onProxyToGame(rtGlobal.getActivity(), cmd, context);
    }

    public static void onProxyToGameOther(String cmd, Object obj) {
        GameProxyUtil.onProxyToGameOther(rtGlobal.getActivity(), cmd, obj);
    }

    public static void onProxyToEngine(String cmd) {
        GameProxyUtil.onProxyToEngine(cmd);
    }

    public static void onProxyToEngine(String cmd, String objectName, Class[] classes, Object... objects) {
        GameProxyUtil.onProxyToEngine(cmd, objectName, classes, objects);
    }

}
