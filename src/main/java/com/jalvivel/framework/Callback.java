package com.jalvivel.framework;

import com.alibaba.fastjson.JSONObject;

/**
 * One outcome of a picker call.
 */
public interface Callback {
    void invoke(JSONObject data);
}
