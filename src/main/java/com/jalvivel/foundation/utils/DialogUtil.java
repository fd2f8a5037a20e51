/*
 * Keeps at most one progress dialog in a static field. Showing a new one first dismisses the
 * previous one, and dismissing clears the field.
 */
package com.jalvivel.foundation.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** The one SDK-wide progress dialog shown while a request runs. */
public class DialogUtil {

    /**
     * Static, so it outlives any one screen and keeps its Context until it is dismissed.
     */
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            // show can throw when the context cannot host a window; clearing the field makes the
            // next dismiss a no-op.
            progressDialog = null;
        }
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
            progressDialog = null;
        }
    }
}
