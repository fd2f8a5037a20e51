/*
 * Unity's entry point into the SDK. SendToSDKProxy unpacks a {"eventName","eventData"} command and
 * sends it to RoundTable.sendEventMaster, the same call the Cocos side uses. GetSDKValue maps a
 * BRIVADEX key through KEYS and reads the value from RoundTable or, with a second argument, from
 * Proxyer's event handler.
 */
package com.GF.framework;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.launcher.Proxyer;

import java.util.HashMap;
import java.util.Map;

import sdk.roundtable.RoundTable;

/**
 * Unity 一侧的入口: 命令 {"eventName","eventData"} 与 cocos 的 sendEventMaster 同路分发,
 * 取值按 BRIVADEX 的键找到事件名
 */
public class SDKProxyManager {

    /**
     * BRIVADEX 的键 -> 取值事件名; 不在表中的键原样使用
     */
    private static final Map<String, String> KEYS = new HashMap<>();

    static {
        // For example "SDKUid" maps to "uid", while an unlisted key such as "Foo" is used as
        // "Foo".
        KEYS.put("ChannelCode", "channelCode");
        KEYS.put("ChannelVersion", "channelVersion");
        KEYS.put("ProjectId", "projectId");
        KEYS.put("DeviceID", "deviceId");
        KEYS.put("AdCode", "adCode");
        KEYS.put("SystemVersion", "systemVersion");
        KEYS.put("VersionName", "versionName");
        KEYS.put("VersionCode", "versionCode");
        KEYS.put("DeviceModel", "deviceModel");
        KEYS.put("DeviceMac", "deviceMac");
        KEYS.put("BuglyId", "buglyId");
        KEYS.put("FirstReportTime", "firstReportTime");
        KEYS.put("IsEmulator", "isEmulator");
        KEYS.put("SDTotalSize", "sdTotalSize");
        KEYS.put("SDAvailableSize", "sdAvailableSize");
        KEYS.put("SDKUid", "uid");
    }

    /**
     * Throwing here keeps the class static-only; even reflection cannot create an instance.
     */
    private SDKProxyManager() {
        throw new IllegalStateException();
    }

    public static void SendToSDKProxy(String json) {
        JSONObject command = JSON.parseObject(json);
        Object eventData = command.get("eventData");
        // Missing eventData is sent as "", otherwise as its toString, JSON text for a parsed
        // object. {"eventName":"doLogin"} becomes sendEventMaster("", "doLogin"). A missing
        // eventName is passed as null.
        RoundTable.sendEventMaster(eventData == null ? "" : eventData.toString(), command.getString("eventName"));
    }

    public static String GetSDKValue(String key) {
        return RoundTable.getString(eventName(key));
    }

    public static String GetSDKValue(String key, String value) {
        // The two-argument form uses Proxyer.eventHandler with the extra value instead of
        // RoundTable.getString; key mapping is the same.
        return Proxyer.getInstance().eventHandler(eventName(key), value);
    }

    private static String eventName(String key) {
        return KEYS.containsKey(key) ? KEYS.get(key) : key;
    }
}
