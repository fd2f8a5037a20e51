package com.obbedex.http.callback;

import okhttp3.Call;

/**
 * Result of a model request handed to its presenter; requestCode tells which request answered.
 */
public interface BaseResultCallbackListener {

    void onSuccess(Object result, int requestCode, String url);

    void onError(Call call, String errorCode, Exception e, int requestCode, String url);
}
