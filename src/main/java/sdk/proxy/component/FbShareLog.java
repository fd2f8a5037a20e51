/*
 * Writes Facebook share trace lines through Debugger, prefixed with a fixed tag.
 */
package sdk.proxy.component;

import com.dratetor.router.internal.Debugger;

public class FbShareLog {
    public static final String TAG = "share--->facebook|";

    public static void i(String content) {
        Debugger.i("%s%s", TAG, content);
    }
}
