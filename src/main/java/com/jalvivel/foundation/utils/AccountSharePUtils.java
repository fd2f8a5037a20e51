/*
 * Wraps one private preference file holding the saved accounts. put, remove and get act on a
 * single key. getLocalAccountList reads every entry, splits off its trailing timestamp, parses the
 * passport JSON and orders the accounts newest first.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvivel.foundation.bean.PassPort;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The accounts saved on this device: one preference per account, keyed by uid (or passport),
 * valued "<passport json>,<last login millis>".
 */
public class AccountSharePUtils {

    static final String FILE_NAME = "bjmgf_sdk_account_list";

    public static void put(Context context, String key, String value) {
        // commit finishes the disk write before it returns; its boolean result is ignored.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    static void remove(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    static String get(Context context, String key) {
        // Gives null, not "", for an unknown key; AccountUtil.getPassportByUid relies on this to
        // return null.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    /** The saved accounts, the last logged in first; null when there are none. */
    public static List<PassPort> getLocalAccountList(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        final List<Object[]> rows = new ArrayList<Object[]>();
        for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
            String value = String.valueOf(e.getValue());
            // The last "}," is used because the JSON itself may contain "},". For
            // {"uid":"7"},5000, cut is 10, time becomes 5000 and the JSON kept is {"uid":"7"}.
            int cut = value.lastIndexOf("},");
            long time = 0;
            if (cut >= 0) {
                try {
                    // A timestamp that is not a number leaves time at 0, so that account sorts
                    // last.
                    time = Long.parseLong(value.substring(cut + 2).trim());
                } catch (NumberFormatException ignored) {
                }
                // With no "}," the whole value is parsed as JSON, and time stays 0.
                value = value.substring(0, cut + 1);
            }
            PassPort passPort = JSON.parseObject(value, PassPort.class);
            if (passPort != null) {
                rows.add(new Object[]{time, passPort});
            }
        }
        if (rows.isEmpty()) {
            // Returns null rather than an empty list; BaseSdkTools.isAutoLogin checks for both.
            return null;
        }
        Collections.sort(rows, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                // Comparing b before a gives descending order. time was boxed as a Long when the
                // row was built, so the cast holds.
                return Long.compare((Long) b[0], (Long) a[0]);
            }
        });
        List<PassPort> list = new ArrayList<PassPort>();
        for (Object[] row : rows) {
            list.add((PassPort) row[1]);
        }
        return list;
    }
}
