package com.jalvivel.framework;

import bjm.fastjson.JSONObject;

/**
 * One outcome of a picker call.
 */
public interface Callback {
    void invoke(JSONObject data);
}
