/*
 * Prefixes each message with TAG and passes it to Debugger.i.
 */
package sdk.proxy.component.utils;

import com.dratetor.router.internal.Debugger;

public class ShareLog {

    public static final String TAG = "share===》";

    public static void i(String msg) {
        Debugger.i(TAG + msg);
    }
}
