/*
 * Builds a one-shot runtime permission request. with sets the context and callback, code and
 * permissions fill in the request, and request asks only for what is missing. handleResult then
 * turns the platform's answer into exactly one of three callback calls. The request code ties
 * request and result together, so results carrying any other code are ignored.
 */
package com.dratetor.sdkpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.dratetor.sdkpermission.util.EasyPermissionUtil;

import java.util.List;

/**
 * Requests runtime permissions for an Activity and reports the outcome to one callback.
 * Results come back through handleResult, called from the Activity's onRequestPermissionsResult.
 */
public class EasyPermission {
    private final Context mContext;
    private final PermissionResultCallBack mCallBack;
    private int mRequestCode;
    /**
     * Empty by default, so calling request before permissions finds nothing denied and calls
     * onBasicPermissionSuccess straight away.
     */
    private String[] mPermissions = new String[0];

    private EasyPermission(Context context, PermissionResultCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    public static EasyPermission with(Context context, PermissionResultCallBack callBack) {
        return new EasyPermission(context, callBack);
    }

    /**
     * Must match the code the Activity later passes to handleResult; it defaults to 0.
     */
    public EasyPermission code(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public EasyPermission permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /**
     * Permissions already granted are not asked again; when none is missing the callback succeeds at once.
     */
    public void request() {
        List<String> denied = EasyPermissionUtil.findDeniedPermissions(mContext, mPermissions);
        if (denied.isEmpty()) {
            mCallBack.onBasicPermissionSuccess();
            return;
        }
        // Casts mContext to Activity, so when something is missing the context given to with must
        // be an Activity, or a ClassCastException is thrown.
        ActivityCompat.requestPermissions((Activity) mContext, denied.toArray(new String[0]), mRequestCode);
    }

    public void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode) {
            return;
        }
        // An empty grantResults array never counts as granted and, with no rationale found, ends
        // in onBasicPermissionFailed.
        boolean granted = grantResults.length > 0;
        boolean rational = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // One denied permission that may still show a rationale is enough. For two denials
                // with rationale false and true, the result is
                // onBasicPermissionFailedNeedRational.
                rational |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        // Checked in order: all granted, then rationale, then plain failure.
        if (granted) {
            mCallBack.onBasicPermissionSuccess();
        } else if (rational) {
            mCallBack.onBasicPermissionFailedNeedRational();
        } else {
            mCallBack.onBasicPermissionFailed();
        }
    }
}
