package com.dratetor.proxy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

public class ApplicationUtil {

    /**
     * Two taps closer than this (ms) count as one fast click.
     */
    private static final long FAST_CLICK_INTERVAL = 1000;

    private static long sLastClickTime;

    public static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Finishes the activity and ends the process.
     */
    public static void exitGame(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * Names of the classes in the app's code under package pkg (none when the code cannot be read).
     */
    public static Iterable<String> getPackageClassNames(Context context, String pkg) {
        List<String> names = new ArrayList<>();
        try {
            DexFile dexFile = new DexFile(context.getPackageCodePath());
            for (Enumeration<String> entries = dexFile.entries(); entries.hasMoreElements(); ) {
                String name = entries.nextElement();
                if (name.startsWith(pkg + ".")) {
                    names.add(name);
                }
            }
            dexFile.close();
        } catch (Exception e) {
            LogUtil.e("read package classes failed : " + e);
        }
        return names;
    }

    /**
     * The text saved by saveProxyInfo under key, "" when none.
     */
    public static String getProxyInfoByKey(Context context, String key) {
        return SpUtil.getString(context, key);
    }

    public static void saveProxyInfo(Context context, String key, String value) {
        SpUtil.setString(context, key, value);
    }

    public static boolean isClassFounded(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * True when the last call that was no fast click is less than FAST_CLICK_INTERVAL ago.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    /**
     * True when json is a JSON object text.
     */
    public static boolean isJson(String json) {
        try {
            return !StringUtil.isEmpty(json) && JSON.parseObject(json) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens the system settings page of this app, where the player grants permissions.
     */
    public static void openPermissionSettingActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Runs task on the main thread: at once when called there, else posted to it.
     */
    public static void runOnMain(Context context, Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public static void showToast(final Context context, final String message) {
        runOnMain(context, new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
