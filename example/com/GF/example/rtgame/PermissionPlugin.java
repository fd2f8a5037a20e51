/*
 * Permission plugin that treats the camera as the only granted permission. The two-argument and
 * message checks both decide through hasSelfPermissions and report one permission name to the
 * callback. The guide check always succeeds.
 */
package com.GF.example.rtgame;

import sdk.roundtable.base.RTPlugin;
import sdk.roundtable.base.port.function.IRTPermissionPort;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.PermissionGuideEnum;

/** The example game's permission plugin (title android_permission): grants only the camera. */
public class PermissionPlugin extends RTPlugin implements IRTPermissionPort {
    @Override
    public void init(Params params) {
        initSuccess(params);
    }

    @Override
    public boolean hasSelfPermissions(String[] permissions) {
        // Every entry must be the camera permission; any other fails the whole check. An empty
        // array passes.
        for (String permission : permissions) {
            if (!permission.equals("android.permission.CAMERA")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void checkPermission(String showMsg, String[] permissions, IRequestPermissionCallback callback) {
        // showMsg is ignored; the result is the same as the two-argument check.
        checkPermission(permissions, callback);
    }

    @Override
    public void checkPermission(String[] permissions, IRequestPermissionCallback callback) {
        if (hasSelfPermissions(permissions)) {
            // Only the first permission name is reported, success or error alike; an empty array
            // passes the check but then throws ArrayIndexOutOfBoundsException here.
            callback.requestSuccess(permissions[0]);
        } else {
            callback.requestError(permissions[0]);
        }
    }

    @Override
    public void checkPermission(PermissionGuideEnum guide, IRequestPermissionCallback callback) {
        // Any guide succeeds, reported under its enum constant name.
        callback.requestSuccess(guide.name());
    }
}
