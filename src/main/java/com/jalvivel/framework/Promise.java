/*
 * Wraps a success callback and a failure callback for one call. resolve passes its data through
 * unchanged, and reject packs the error code and message into a JSON object under the keys code
 * and message.
 */
package com.jalvivel.framework;

import com.alibaba.fastjson.JSONObject;

/**
 * Holds the success and failure callbacks of one picker call.
 */
public class Promise {
    private final Callback resolve;
    private final Callback reject;

    public Promise(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    public void resolve(JSONObject data) {
        resolve.invoke(data);
    }

    public void reject(String code, String message) {
        JSONObject data = new JSONObject();
        data.put("code", code);
        data.put("message", message);
        reject.invoke(data);
    }
}
