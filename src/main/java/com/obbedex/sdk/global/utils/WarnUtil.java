package com.obbedex.sdk.global.utils;

import android.content.Context;

import com.jalvivel.foundation.utils.SpUtil;

/** The reminder shown to guests to secure their account. */
public class WarnUtil {

    /** The guest became a named account: no more reminders. */
    public static void clearTryWarn(Context context) {
        SpUtil.setStringValue(context, "TRY_WARN", "");
    }
}
