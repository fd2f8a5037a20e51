/*
 * Gives the screen's pixel width and height, read from the display metrics of the context's
 * resources.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen size in pixels. */
public class ScreenUtil {

    private final DisplayMetrics metrics;

    private ScreenUtil(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static ScreenUtil instance(Context context) {
        // Each call builds a new instance around the given context's metrics; nothing is cached
        // between calls.
        return new ScreenUtil(context);
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        return metrics.heightPixels;
    }
}
