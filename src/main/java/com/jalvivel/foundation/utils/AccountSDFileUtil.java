/*
 * Keeps a small string map as one JSON file on external storage. dealSDKInfo falls back to that
 * file when a preference is empty and copies what it finds back into the preferences.
 * compareSPAndSD rewrites the file only when a key's value has changed. Both go through read,
 * which gives an empty map on any failure, so neither needs a null check.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;

/**
 * SDK settings that outlive a reinstall: a JSON map in <SD card>hwy/<package>.ftconfig, mirrored
 * in the preferences (the uuid).
 */
public class AccountSDFileUtil {

    /**
     * The class holds no fields of its own, so one shared instance serves every caller.
     */
    private static final AccountSDFileUtil instance = new AccountSDFileUtil();

    public static AccountSDFileUtil getInstance() {
        return instance;
    }

    /** The value of key: from the preferences, else from the SD card file (then kept in both). */
    public String dealSDKInfo(Context context, String key) {
        String value = SpUtil.getStringValue(context, key, "");
        // An empty preference counts as missing; a value found in the file is written back so the
        // next call is answered from the preferences alone.
        if (TextUtils.isEmpty(value)) {
            String sd = read(context).get(key);
            if (!TextUtils.isEmpty(sd)) {
                SpUtil.setStringValue(context, key, sd);
                value = sd;
            }
        }
        return value;
    }

    /** Makes the SD card copy hold the preference value of key. */
    public void compareSPAndSD(Context context, String key, String value) {
        LinkedHashMap<String, String> map = read(context);
        // Empty values are never written, and a value equal to the file's copy returns at once, so
        // the file is touched only on a real change.
        if (TextUtils.isEmpty(value) || value.equals(map.get(key))) {
            return;
        }
        // The whole map that was read goes back into the file, so keys other than this one are
        // kept.
        map.put(key, value);
        try {
            File file = file(context);
            // Creates the hwy folder on the first write; its result is ignored, and a failure
            // shows up as an exception from FileOutputStream below.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The stream is opened without append, so the old content is replaced by the full
                // map.
                out.write(JSON.toJSONString(map).getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // A write failure is only printed; the preference value is untouched either way.
            e.printStackTrace();
        }
    }

    private File file(Context context) {
        return new File(FileUtil.SDCardRoot + "hwy/" + context.getPackageName() + ".ftconfig");
    }

    private LinkedHashMap<String, String> read(Context context) {
        try {
            File file = file(context);
            if (file.exists()) {
                FileInputStream in = new FileInputStream(file);
                // The buffer is sized to the file's length, so one read is expected to fill it.
                byte[] data = new byte[(int) file.length()];
                int n = in.read(data);
                in.close();
                // Math.max turns a -1 from read into a length of 0, so an empty file parses as
                // empty text rather than throwing on a negative length.
                LinkedHashMap<String, String> map = JSON.parseObject(new String(data, 0, Math.max(n, 0), "UTF-8"),
                        new TypeReference<LinkedHashMap<String, String>>() {
                        });
                // Empty text parses to null, which falls through to the empty map.
                if (map != null) {
                    return map;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing file, unreadable content or an I/O error all give a new mutable map, so
        // callers can look up and put without null checks.
        return new LinkedHashMap<String, String>();
    }
}
