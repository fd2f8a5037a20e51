/*
 * Static wrappers over android.util.Log; String.valueOf turns a null message into "null", and the
 * one-argument forms log under the tag Roundtable.
 */
package sdk.roundtable.util;

import android.util.Log;

/**
 * RT 日志输出
 */
public class LogProxy {
    private static final String TAG = "Roundtable";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
