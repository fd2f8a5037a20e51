package com.dratetor.proxy.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * One JSON object text read once; text that is no JSON object leaves it empty.
 */
public class JsonTool {

    private JSONObject mJson;

    public JsonTool(String json) {
        try {
            mJson = JSON.parseObject(json);
        } catch (Exception e) {
            LogUtil.d("not a json object : " + json);
        }
    }

    public boolean isJson() {
        return mJson != null;
    }

    /**
     * The value as text; "" when the key or the object is absent.
     */
    public String getString(String key) {
        String value = mJson == null ? null : mJson.getString(key);
        return value == null ? "" : value;
    }
}
