package com.dratetor.proxy.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /**
     * The display size as "width*height" in pixels, e.g. "1080*1920"; "" without an activity.
     */
    public static String getScreen(Activity activity) {
        if (activity == null) {
            return "";
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * True when the activity is in landscape.
     */
    public static boolean screenOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
