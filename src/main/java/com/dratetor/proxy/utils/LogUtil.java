package com.dratetor.proxy.utils;

import android.util.Log;

/**
 * Plain logcat output for the proxy families; callers without a tag log under TAG.
 */
public class LogUtil {

    public static final String TAG = "ProxyUtils";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
