/*
 * Answers whether the app holds every given permission, returning false at the first one that is
 * not granted.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Runtime permission checks. */
public class PermissionUtils {

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Reached also when no permission is passed, so an empty list counts as granted.
        return true;
    }
}
