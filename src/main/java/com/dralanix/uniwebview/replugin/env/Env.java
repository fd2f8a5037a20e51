/*
 * Holds a log tag and a debug flag, plus a private helper that, on Android 4.4 (API 19) and later,
 * toggles WebView remote debugging by calling the static WebView method through reflection.
 */
package com.dralanix.uniwebview.replugin.env;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class Env {

    public static final String TAG = "webview_demo" ;

    public static final boolean DEBUG = true ;
    /**
     * 通过反射开启 WebView 远程调试
     */
    private static void setWebContentsDebuggingEnabled(boolean isDebug) {
        // 4.4才开始支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> clazz = WebView.class;
                Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
                // The receiver is null because the looked-up method is static.
                method.invoke(null, isDebug);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
