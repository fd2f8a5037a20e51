/*
 * Static facade over JsonUtil; every method forwards its argument and returns JsonUtil's result
 * unchanged.
 */
package sdk.roundtable.util;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.JsonUtil;

import java.util.Map;

public class JsonModel {
    public static void putJson(String data) {
        JsonUtil.putJson(data);
    }

    public static String getIndex(int index) {
        return JsonUtil.getIndex(index);
    }

    public static String getString(String data) {
        return JsonUtil.getString(data);
    }

    /**
     * Returns a String, just as JsonUtil.getInt does, not an int.
     */
    public static String getInt(String data) {
        return JsonUtil.getInt(data);
    }

    public static JSONObject getJSONObject(Map<String, String> signParams) {
        return JsonUtil.getJSONObject(signParams);
    }

    public static String getJsonString(Map<String, String> signParams) {
        return JsonUtil.getJsonString(signParams);
    }

}
