package com.obbedex.ft_logger;

import android.util.Log;

/**
 * Log facade of the global SDK: writes to logcat only while debug mode is on.
 */
public class LogProxy {

    private static boolean sDebugMode = false;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void d(String tag, String msg) {
        if (sDebugMode) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sDebugMode) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sDebugMode) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
