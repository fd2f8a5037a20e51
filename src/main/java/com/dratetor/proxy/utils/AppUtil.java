/*
 * Static wrappers over Android services and Build fields. Most calls catch their own failures and
 * answer "" or 0 instead of throwing, and null texts from ProxyUtil are turned into "" by text().
 * Network type, process name, meta-data and target SDK are read from system managers. Emulator
 * detection combines Build fields with the network operator name.
 */
package com.dratetor.proxy.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.telephony.TelephonyManager;

import sdk.proxy.ProxyUtil;

/**
 * App, device and network facts read from Android; an answer that cannot be read is "".
 */
public class AppUtil {

    public static String getAppVersionCode(Context context) {
        // ProxyUtil gives a number, which is returned as decimal text.
        return String.valueOf(ProxyUtil.getVersionCode(context));
    }

    public static String getAppVersionName(Context context) {
        try {
            // versionName may be absent from the manifest, which yields null here; that is
            // reported as "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            LogUtil.e("get version name failed : " + e);
            return "";
        }
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "MOBILE" (another mobile kind), or "NONE" without a connection.
     */
    public static String getCurNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, so the answer is
        // "NONE".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Wi-Fi is checked first because the subtype switch below only sorts mobile radio kinds.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Example: NETWORK_TYPE_LTE gives "4G", HSPAP gives "3G", EDGE gives "2G", and any subtype
        // not listed, such as NETWORK_TYPE_UNKNOWN, gives "MOBILE".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "MOBILE";
        }
    }

    public static String getCurProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, so it is checked before the loop; the entry
        // whose pid matches this process gives the name.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // No matching entry, or no ActivityManager, yields "".
        return "";
    }

    public static String getCurrentAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The telephony device id, or ANDROID_ID where there is none or it may not be read.
     */
    public static String getDeviceImei(Context context) {
        return text(ProxyUtil.getIMEI(context));
    }

    public static String getMac(Context context) {
        return text(ProxyUtil.getMac(context));
    }

    /**
     * The application's meta-data value for key as text ("" when absent).
     */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares none. Any value is turned into text, so
            // an integer entry 123 comes back as "123".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            LogUtil.e("get meta-data failed : " + key + " " + e);
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getNumber(Context context) {
        return text(ProxyUtil.getNumber(context));
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * The running application's target SDK, found without a Context; 0 before an application runs.
     */
    public static int getTargetSdkVersion() {
        try {
            // ActivityThread.currentApplication is a hidden static method reached by reflection.
            // It returns null before an Application exists, and that case gives 0.
            Context application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application == null ? 0 : getTargetSdkVersion(application);
        } catch (Exception e) {
            LogUtil.e("get target sdk failed : " + e);
            return 0;
        }
    }

    /**
     * Returns true if any one of the Build checks matches, or if the network operator name is
     * "android" in any case.
     */
    public static boolean isEmulator(Context context) {
        String operator = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A telephony failure is ignored and leaves operator as "", so only the Build checks
            // decide.
            operator = tm == null ? "" : tm.getNetworkOperatorName();
        } catch (Exception ignored) {
        }
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT) || "android".equalsIgnoreCase(operator);
    }

    /**
     * Maps null to "" so public getters never return null from ProxyUtil.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
