/*
 * Writes debug messages to the Android log under the fixed tag FCMLog.
 */
package sdk.proxy.core;

import android.util.Log;

public class FCMLog {
    public static void d(String log) {
        Log.d("FCMLog", log);
    }
}
