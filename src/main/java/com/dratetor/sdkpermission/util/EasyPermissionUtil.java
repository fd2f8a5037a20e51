/*
 * Filters permissions down to those the app does not hold, using
 * ActivityCompat.checkSelfPermission; EasyPermission.request relies on it.
 */
package com.dratetor.sdkpermission.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissionUtil {
    /**
     * @return the given permissions this app does not hold, in the given order
     */
    public static List<String> findDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Any result other than PERMISSION_GRANTED counts as denied; a permission listed twice
            // in the input appears twice in the output.
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
