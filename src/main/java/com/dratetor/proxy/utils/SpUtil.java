package com.dratetor.proxy.utils;

import android.content.Context;

/**
 * Strings kept in the package-named preferences file that sdk.proxy.core.SpUtil uses too.
 */
public class SpUtil {

    /**
     * A key never written reads as "".
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
