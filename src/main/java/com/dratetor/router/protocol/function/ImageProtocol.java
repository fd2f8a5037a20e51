/*
 * Declares two picker calls: one takes a JSONObject, the other separate count, quality, crop and
 * callback values.
 */
package com.dratetor.router.protocol.function;

import com.alibaba.fastjson.JSONObject;

public interface ImageProtocol {

    void openPicker(JSONObject params);

    void openMultiPicker(String maxCount, String quality, boolean crop, String callback);
}
