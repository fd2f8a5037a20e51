package com.dratetor.proxy.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Static JSON reading: putJson keeps one current JSON text (object or array) that the getters read.
 * Every getter answers "" where the value is absent.
 */
public class JsonUtil {

    private static Object sJson;

    public static void putJson(String json) {
        try {
            sJson = JSON.parse(json);
        } catch (Exception e) {
            LogUtil.d("not a json : " + json);
            sJson = null;
        }
    }

    /**
     * Element index of the current array, as text.
     */
    public static String getIndex(int index) {
        if (sJson instanceof JSONArray && index >= 0 && index < ((JSONArray) sJson).size()) {
            return text(((JSONArray) sJson).getString(index));
        }
        return "";
    }

    public static String getString(String key) {
        return sJson instanceof JSONObject ? text(((JSONObject) sJson).getString(key)) : "";
    }

    /**
     * The value of key read as a whole number, as text ("" when it is absent or no number).
     */
    public static String getInt(String key) {
        try {
            Integer value = sJson instanceof JSONObject ? ((JSONObject) sJson).getInteger(key) : null;
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getValue(String json, String key) {
        try {
            JSONObject object = JSON.parseObject(json);
            return object == null ? "" : text(object.getString(key));
        } catch (Exception e) {
            LogUtil.d("not a json object : " + json);
            return "";
        }
    }

    public static JSONObject getJSONObject(Map<String, String> map) {
        JSONObject object = new JSONObject();
        if (map != null) {
            object.putAll(map);
        }
        return object;
    }

    public static String getJsonString(Map<String, String> map) {
        return getJSONObject(map).toString();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
