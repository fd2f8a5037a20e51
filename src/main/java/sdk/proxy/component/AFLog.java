/*
 * Sends debug-level messages to the Android log, always under the fixed tag "AF-Log".
 */
package sdk.proxy.component;

import android.util.Log;

public class AFLog {

    public static void d(String message) {
        Log.d("AF-Log", message);
    }
}
