package com.jalvivel.foundation.utils;

import android.content.Context;

import com.jalvivel.foundation.bean.PassPort;
import com.alibaba.fastjson.JSON;

/** Saves, removes and finds one account of the device's account list (AccountSharePUtils). */
public class AccountUtil {

    /** Saves the account as the last logged in. */
    public static void saveAccount(Context context, String key, String json) {
        AccountSharePUtils.put(context, key, json + "," + System.currentTimeMillis());
    }

    public static void remove(Context context, String key) {
        AccountSharePUtils.remove(context, key);
    }

    public static PassPort getPassportByUid(Context context, String uid) {
        String value = AccountSharePUtils.get(context, uid);
        if (value == null) {
            return null;
        }
        int cut = value.lastIndexOf("},");
        return JSON.parseObject(cut >= 0 ? value.substring(0, cut + 1) : value, PassPort.class);
    }
}
