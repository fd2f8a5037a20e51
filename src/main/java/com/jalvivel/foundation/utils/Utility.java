/*
 * Static device helpers: a double-click guard that keeps the time of the previous click in a
 * static field shared by all callers, plus lookups of the version name, the network state and
 * build fields.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;

/** Device and click helpers. */
public class Utility {

    private static long lastClickTime;

    /** True for a second click within 500 ms of the last one. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // The very first call (lastClickTime 0) is never fast; clicks at 1000 and 1400 ms give
        // true, at 1000 and 1600 ms false. Every call moves the mark, fast or not.
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static String getVersionName(Context context) {
        try {
            // Any lookup failure gives an empty string instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
    }
}
