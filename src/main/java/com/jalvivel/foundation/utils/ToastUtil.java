package com.jalvivel.foundation.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Toasts of the SDK's screens. */
public class ToastUtil {

    public static void showMessage(Context context, String message) {
        showMessage(context, message, false);
    }

    /** Shows message, for long when isLong; an empty message shows nothing. */
    public static void showMessage(Context context, String message, boolean isLong) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
