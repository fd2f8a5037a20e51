package com.obbedex.sdk.global.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

public interface IInitSDKModel {

    /** Reads clientConf.json from the main (main true) or the backup CDN; answers with code 37. */
    void getAppCollocation(Context context, boolean main, BaseResultCallbackListener listener);

    /** init.do; answers with code 1. */
    void initSDK(Context context, BaseResultCallbackListener listener);

    /** appCheck.do; answers with code 2. */
    void appCheck(Context context, BaseResultCallbackListener listener);
}
