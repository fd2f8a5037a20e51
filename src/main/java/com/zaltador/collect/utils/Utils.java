/*
 * Gathers device, network and install data for a collection SDK, and keeps the flags and
 * identifiers that must outlast a single launch. init fills static device fields, and
 * getDeviceInfo and getDeviceInfoV2 then copy them into caller-supplied maps under short keys. The
 * first-install, first-start and process-id checks share the static processId, the
 * SharedPreferences file "config", values stored through SpUtil, and a marker file under
 * localFileRoot on external storage. Domain checks start NetPingTask instances that append to the
 * shared sbResult and report through buildAndSendPingResult or trace callbacks into
 * ZaltadorCollect. Remote switch strings are turned into flags on ZaltadorCollect and
 * FoundationCollection.
 */
package com.zaltador.collect.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import bjm.traceroute.TraceInfo;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.ApiConstants;
import com.zaltador.collect.config.LocalEnvConstants;
import com.zaltador.collect.info.impl.ActivateInfo;
import com.zaltador.collect.info.impl.BaseParamsForGameBehaviour;
import com.zaltador.collect.info.impl.CheckDomainResultInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.StartInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.collection.FoundationCollection;
import com.jalvivel.foundation.utils.NetworkUtil;
import com.jalvivel.foundation.utils.PermissionUtils;
import com.jalvivel.foundation.utils.PingUtils;
import com.jalvivel.foundation.utils.SpUtil;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.dratetor.tracepath.TraceRoute;
import com.dratetor.tracepath.TraceRouteManger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 常用工具类
 */
public class Utils {

    private static final String TAG = "Utils";

    /**
     * SharedPreferences key in FILE_NAME for the SDK channel code. writeData stores it, and
     * getNativeData and getNativeData1 read it back as "si".
     */
    public static final String KEY_SDK = "sdkcode";

    /**
     * Key for the app version recorded by writeData. A stored empty value counts as "never
     * recorded", so the first call stores the full set of values.
     */
    private static final String KEY_VERSION = "oldcode";

    private static final String KEY_AD = "adid";

    private static final String KEY_PRODUCT = "productId";

    /**
     * Key for the version that getIsFirstStartupParams compares against. It is kept apart from
     * KEY_VERSION so the two checks can change independently.
     */
    private static final String KEY_GAME_VERSION = "oldgamecode";

    /**
     * The DEVICE_* and PRODUCT_VERSION constants are the short parameter-map keys that
     * getDeviceInfo and getDeviceInfoV2 fill.
     */
    public static final String DEVICE_MAC = "m";

    public static final String DEVICE_IMEI = "i";

    private static final String DEVICE_MODEL = "mm";

    private static final String DEVICE_SYSTEM_VERSION = "ms";

    public static final String DEVICE_SCREEN = "sc";

    private static final String PRODUCT_VERSION = "v";

    private static final String NETWORK_DETAIL = "tt";

    public static final String FILE_NAME = "config";

    /**
     * Version name stored by writeData on first write and by setLastVersion. getLastOrderVersion
     * reads it back.
     */
    private static final String LAST_APP_VERSION = "LAST_APP_VERSION";

    /**
     * SpUtil key that mirrors the process id written into the install marker file.
     * getFirstInstallFileFlag reads it before falling back to the file.
     */
    private static final String FIRST_INSTALL_FLAG = "FIRST_INSTALL_FLAG";

    /**
     * Process id saved once in FILE_NAME by getProcessId. getIsFirstStartupParams returns "1" only
     * in the process whose id matches it.
     */
    private static final String FIRST_PROCESSID = "FIRST_PROCESSID";

    /**
     * SpUtil key holding the unique id. getUniqueId and getUniqueIdForGame share it, so whichever
     * runs first fixes the id for both.
     */
    public static final String LOCAL_UUID = "LOCAL_UUID";

    public static final String LOCAL_GAID_ID = "LOCAL_GAID_ID";

    public static String GAID = "";

    /**
     * The fields from here to version are filled by init. They stay null until init runs, so
     * getDaqMacParams and getDaqImeiParams need getDeviceInfo or getDeviceInfoV2 to have been
     * called first.
     */
    private static String model;

    private static String androidId;

    private static String imei;

    private static String mac;

    private static String screen;

    private static String version;

    /**
     * Set only when init is given an Activity. A non-Activity context updates screen but leaves
     * this field unchanged.
     */
    public static String globalScreen = "";

    /**
     * Set by checkDomain and checkDomainV2 and read later by buildAndSendPingResult from a
     * background task.
     */
    public static Context mContext;

    /**
     * Filled by doGAIDTask, either right away from stored preferences or later from its background
     * task. getUniqueIdForGame reads it before the preference fallback.
     */
    public static String mGAID = "";

    /**
     * Created lazily by setGameBehaviourBaseParams. While it is null, getBaseDataForGameBehaviour
     * leaves out the role and user keys.
     */
    public static BaseParamsForGameBehaviour baseParamsForGameBehaviour;

    public static StartInfo startInfo;

    /**
     * Result buffer that each NetPingTask takes over when it is constructed. checkDomain and
     * checkDomainV2 replace it before creating tasks.
     */
    private static StringBuilder sbResult;


    /**
     * "0" means no id has been assigned in this process yet. getProcessId swaps it for the current
     * time in milliseconds the first time it is called.
     */
    public static String processId = "0";

    /**
     * Evaluated once when the class loads, so localFileRoot below is fixed for the life of the
     * process.
     */
    private static File sdCardDir = Environment.getExternalStorageDirectory(); //获取跟目录

    private static String localFileRoot = sdCardDir + File.separator + "obbedex" + File.separator; // 默认存储路径 跟目录 + obbedex

    private static String localFileName = "daq.obbedex";

    private static String localUUIDFileName = "ids.wt";

    /**
     * checkDomainListSize and countStep work together: buildAndSendPingResult sends its report
     * when countStep reaches checkDomainListSize.
     */
    private static int checkDomainListSize = 0;

    private static String currentSdkVersin = "";

    private static int countStep = 0;


    /**
     * Fills the static device fields from the context. IMEI is read only in the DOMESTIC
     * environment and the Android ID only outside OVERSEAS. A SecurityException or other failure
     * while reading IMEI or MAC is caught and logged, and the later steps still run.
     */
    @SuppressLint("NewApi")
    private static void init(Context context) {
        // A null context returns with every field left as before, so later reads may still see
        // null.
        if (null == context) {
            return;
        }

        try {
            if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.DOMESTIC) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiMgr.getConnectionInfo();
            mac = MacUtils.getMac();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DisplayMetrics dm = new DisplayMetrics();
        // Both branches produce "width*height", for example "1080*1920". Only the Activity branch
        // copies it into globalScreen.
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);// 取得屏幕宽度，高度
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            screen = screenWidth + "*" + screenHeight;
            globalScreen = screen;
            LogProxy.d(TAG, "into windowManager.getDefaultDisplay");
        } else {
            WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
            windowManager.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            screen = screenWidth + "*" + screenHeight;
            LogProxy.d(TAG, "into windowManager getSystemService");
        }
        // An empty IMEI falls back to the MAC read above, and a null IMEI becomes "". In
        // environments where IMEI is not read at all, it therefore ends up as "" unless an earlier
        // call set it.
        if (imei != null) {
            if (imei.isEmpty()) {
                imei = mac;
            }
        } else {
            imei = "";
        }
        version = android.os.Build.VERSION.RELEASE;
        model = Build.MODEL;
        if (ZaltadorCollect.getInstance().getLocalEnvConstants() != LocalEnvConstants.OVERSEAS) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Each null becomes "" here, so map values built from these fields are never null after
        // init.
        mac = getString(mac);
        imei = getString(imei);
        model = getString(model);
        version = getString(version);
        androidId = getString(androidId);

        Log.i("通用参数", "Mac:" + mac + " " + "imei:" + imei + "androidId:" + androidId + "model:" + model + " version:" + version);

    }

    /**
     * 判断是否有网络连接
     *
     * @param context
     *
     * @return
     */
    private static boolean isNetworkAvailable(Context context) {
        // Returns true only when there is an active network and the platform reports it as
        // available. A null context or no active network gives false.
        if (null == context) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context

                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (null != info) {
            Log.i(TAG, "\u7f51\u7edc\u8fde\u63a5\u72b6\u6001\u05f4\u032c:" + info.isAvailable());
            return info.isAvailable();
        }
        return false;

    }

    /**
     * 判断WIFI是否有效
     *
     * @param context
     *
     * @return
     */
    public static boolean isWifiAvailable(Context context) {
        // Checks the Wi-Fi network entry rather than the active network, so it can report true
        // while mobile data is the active connection.
        if (null == context) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (null != info) {
            Log.i(TAG, "WIFI\u8fde\u63a5\u72b6\u6001\u032c:" + info.isAvailable());
            return info.isAvailable();
        }
        return false;

    }

    /**
     * 获取手机的移动网络制式
     *
     * @param context
     *
     * @return
     */
    private static String getMobileNetTypeName(Context context) {
        // Maps the mobile subtype to a short label and returns a fallback string for unmapped
        // subtypes or when mobile is not available.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info.isAvailable()) {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return "CDMA";
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return "EDGE";
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return "EVD0_0";
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return "EVDO_A";
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return "GPRS";
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return "HADPA";
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return "HSPA";
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return "HSUPA";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return "UMTS";
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "IDEN";
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return "EVDO_B";
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return "EHRPD";
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "HSPAP";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "LTE";
                // Subtype 7 has no named case above, so it is matched by its number and labelled
                // "1xRTT".
                case 7:
                    return "1xRTT";
                default:
                    return "unknow";
            }
        } else {
            return "unkonw";
        }

    }

    /**
     * Wi-Fi takes priority: if any network is available and Wi-Fi is available, the result is
     * "WIFI" even when mobile data is up.
     */
    private static String getNetType(Context context) {
        if (isNetworkAvailable(context)) {
            return isWifiAvailable(context) ? "WIFI" : getMobileNetTypeName(context);
        } else {
            return "unknow";
        }
    }

    /**
     * Returns "" when the package lookup throws or when the manifest gives no versionName, so
     * callers never get null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {

            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName == null ? "" : versionName;
    }

    /**
     * 启动和在线SP数据保存和对比
     *
     * @param context
     * @param aInfo
     *
     * @return true: 写文件 false: 不写文件
     */
    @SuppressLint("CommitPrefEdits")
    public static boolean writeData(Context context, ActivateInfo aInfo) {
        // Returns true when something was written: the first call stores every value, and later
        // calls write only when the app version differs. A later version change updates
        // KEY_VERSION alone, so the ad id, product id and SDK code keep their first values.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        if (sp.getString(KEY_VERSION, "").equals("")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(KEY_VERSION, aInfo.getAppVersion());
            editor.putString(KEY_AD, aInfo.getAdvertisementId());
            editor.putString(KEY_PRODUCT, aInfo.getProductId());
            editor.putString(KEY_SDK, aInfo.getSdkChannelCode());
            editor.putString(LAST_APP_VERSION, getAppVersionName(context));
            editor.commit();
            return true;
        } else {
            // Same version as stored: nothing is written and the result is false. For example,
            // stored "1.2" and incoming "1.2" gives false, and incoming "1.3" overwrites and gives
            // true.
            if (sp.getString(KEY_VERSION, "").equals(aInfo.getAppVersion())) {
                return false;
            } else {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(KEY_VERSION, aInfo.getAppVersion());
                editor.commit();
                return true;
            }
        }
    }

    /**
     * 校验是否是首次启动
     *
     * @param context
     *
     * @return true: 是首次启动 false: 不是首次启动
     */
    @SuppressLint("CommitPrefEdits")
    public static boolean isFirstStart(Context context) {
        // Returns true on the first call and on the first call after the version name changes. If
        // the version name is empty, the stored value stays "", so every call takes the first
        // branch and returns true.
        String versionflag = Utils.getAppVersionName(context);
        LogProxy.d(TAG, "appversion flag:" + versionflag);
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        if (sp.getString("APPVERSION_FLAG", "").equals("")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("APPVERSION_FLAG",
                    Utils.getAppVersionName(context));
            editor.commit();
            return true;
        } else {
            if (sp.getString("APPVERSION_FLAG", "").equals(versionflag)) {
                return false;
            } else {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("APPVERSION_FLAG", versionflag);
                editor.commit();
                return true;
            }
        }
    }

    /**
     * Returns the stored previous version, or "" when it equals the current one. For example,
     * stored "1.0" with current "1.1" gives "1.0", and a repeat call before setLastVersion still
     * gives "1.0".
     */
    public static String getLastOrderVersion(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        String lastVersion = sp.getString(LAST_APP_VERSION, "");
        LogProxy.d(TAG, "lastversion :" + lastVersion);
        if (lastVersion.equals(getAppVersionName(context))) {
            return "";
        }
        return lastVersion;
    }

    /**
     * Records the current version as the last one, so getLastOrderVersion returns "" until the
     * version changes again.
     */
    public static void setLastVersion(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(LAST_APP_VERSION, getAppVersionName(context));
        editor.commit();
    }

    /**
     * Chooses the value sent under DEVICE_MAC by priority: IMEI first, then Android ID, then MAC,
     * and "" if all three are empty.
     */
    public static String getDaqMacParams() {
        String macstr = "";
        if (!TextUtils.isEmpty(imei)) {
            macstr = imei;
        } else if (!TextUtils.isEmpty(androidId)) {
            macstr = androidId;
        } else if (!TextUtils.isEmpty(mac)) {
            macstr = mac;
        }
        LogProxy.d(TAG, "last mac result=" + macstr);
        return macstr;

    }

    /**
     * Chooses the value sent under DEVICE_IMEI: the MAC, unless it is empty or equals the fixed
     * value 02:00:00:00:00:00, in which case IMEI is used.
     */
    public static String getDaqImeiParams() {
        String lastImeiStr = mac;
        if (!TextUtils.isEmpty(lastImeiStr)) {
            // lastImeiStr is mac at this point and was checked as non-empty, so mac.equals cannot
            // meet a null here.
            if (mac.equals("02:00:00:00:00:00")) {
                lastImeiStr = imei;
            }

        } else {
            lastImeiStr = imei;
        }
        return lastImeiStr;
    }

    /**
     * Runs init on every call, so the values reflect the device at call time. The same map is
     * filled and returned, and existing entries under these keys are overwritten.
     */
    public static Map<String, String> getDeviceInfo(Context context, Map<String, String> params) {
        init(context);
        params.put(DEVICE_MAC, getDaqMacParams());
        params.put(DEVICE_IMEI, getDaqImeiParams());
        params.put(DEVICE_MODEL, model);
        params.put(DEVICE_SYSTEM_VERSION, version);
        params.put(DEVICE_SCREEN, screen);
        params.put(NETWORK_DETAIL, getNetType(context));
        params.put(PRODUCT_VERSION, getAppVersionName(context));
        return params;

    }

    /**
     * Same as getDeviceInfo except that the network type goes under "nt" instead of
     * NETWORK_DETAIL.
     */
    public static Map<String, String> getDeviceInfoV2(Context context, Map<String, String> params) {
        init(context);
        params.put(DEVICE_MAC, getDaqMacParams());
        params.put(DEVICE_IMEI, getDaqImeiParams());
        params.put(DEVICE_MODEL, model);
        params.put(DEVICE_SYSTEM_VERSION, version);
        params.put(DEVICE_SCREEN, screen);
        params.put("nt", getNetType(context));
        params.put(PRODUCT_VERSION, getAppVersionName(context));
        return params;

    }

    /**
     * Copies the values stored by writeData into the map. Keys with nothing stored are filled with
     * "".
     */
    public static Map<String, String> getNativeData(Context context, Map<String, String> params) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        params.put("ad", sp.getString(KEY_AD, ""));
        params.put("th", sp.getString(KEY_VERSION, ""));
        params.put("a", sp.getString(KEY_PRODUCT, ""));
        params.put("si", sp.getString(KEY_SDK, ""));
        return params;
    }

    /**
     * Fills only the keys that are missing or empty in params, leaving values supplied by the
     * caller in place. Unlike getNativeData it does not add "th". A null context leaves the map
     * unchanged.
     */
    public static Map<String, String> getNativeData1(Context context, Map<String, String> params) {
        if (null == context) {
            return params;
        }
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        if (null == sp) {
            return params;
        }
        if (TextUtils.isEmpty(params.get("ad"))) {
            params.put("ad", sp.getString(KEY_AD, ""));
        }
        if (TextUtils.isEmpty(params.get("a"))) {
            params.put("a", sp.getString(KEY_PRODUCT, ""));
        }
        if (TextUtils.isEmpty(params.get("si"))) {
            params.put("si", sp.getString(KEY_SDK, ""));
        }
        return params;
    }


    /**
     * "fs" and "fst" read processId as it stands before getProcessId runs for "pi" on the next
     * line. Moving these puts changes what the first-install and first-start checks compare
     * against.
     */
    public static Map<String, String> getBaseDataForGameBehaviour(Context context, Map<String, String> params) {
        try {
            params.put("t", String.valueOf(System.currentTimeMillis()));
            params.put("fs", getIsFirstInstallParams(context));
            // The ternary leaves the version name unchanged, since getAppVersionName already
            // returns "" rather than null. The version name is fetched twice.
            params.put("fst", getIsFirstStartupParams(context, TextUtils.isEmpty(Utils.getAppVersionName(context)) ? "" : Utils.getAppVersionName(context)));
            params.put("pi", getProcessId(context));
            // The role fields are added only after setGameBehaviourBaseParams has been called, and
            // each null value becomes "". Any exception is caught, so the keys already put are
            // returned as they are.
            if (baseParamsForGameBehaviour != null) {
                params.put("sv", baseParamsForGameBehaviour.getSdkVersion() != null ? baseParamsForGameBehaviour.getSdkVersion() : "");
                params.put("p", baseParamsForGameBehaviour.getUserId() != null ? baseParamsForGameBehaviour.getUserId() : "");
                params.put("s", baseParamsForGameBehaviour.getServerId() != null ? baseParamsForGameBehaviour.getServerId() : "");
                params.put("r", baseParamsForGameBehaviour.getRoleId() != null ? baseParamsForGameBehaviour.getRoleId() : "");
                params.put("rl", baseParamsForGameBehaviour.getRoleLevel() != null ? baseParamsForGameBehaviour.getRoleLevel() : "");
                params.put("vo", baseParamsForGameBehaviour.getRoleVocation() != null ? baseParamsForGameBehaviour.getRoleVocation() : "");
                params.put("ui", baseParamsForGameBehaviour.getUnionId() != null ? baseParamsForGameBehaviour.getUnionId() : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 设置游戏行为采集基础参数
     *
     * @param sdkVersion
     * @param userId
     * @param serverId
     * @param roleId
     * @param roleLevel
     * @param roleVocation
     * @param unionId
     */
    public static void setGameBehaviourBaseParams(String sdkVersion, String userId, String serverId, String roleId, String roleLevel, String roleVocation, String unionId) {
        // Overwrites every field, including with nulls. getBaseDataForGameBehaviour turns those
        // nulls into "" when it reads them.
        LogProxy.d(TAG, "set gamebehaviour paramssdkversion:" + sdkVersion + ",userId:" + userId + ",serverId:" + serverId +
                ",roleId:" + roleId + ",roleLevel:" + roleLevel + ",roleVo:" + roleVocation + ",unionid:" + unionId);
        if (baseParamsForGameBehaviour == null) {
            baseParamsForGameBehaviour = new BaseParamsForGameBehaviour();
        }
        baseParamsForGameBehaviour.setSdkVersion(sdkVersion);
        baseParamsForGameBehaviour.setServerId(serverId);
        baseParamsForGameBehaviour.setUserId(userId);
        baseParamsForGameBehaviour.setRoleId(roleId);
        baseParamsForGameBehaviour.setRoleLevel(roleLevel);
        baseParamsForGameBehaviour.setRoleVocation(roleVocation);
        baseParamsForGameBehaviour.setUnionId(unionId);
    }

    /**
     * 置换revalue数据格式
     *
     * @param str
     *
     * @return
     */
    public static String replaceRquestStrProyHeader(String str) {
        // Removes the character at index 4. For example, "abcdXefg" becomes "abcdefg". An empty or
        // null input returns null, and a string of four or fewer characters makes deleteCharAt
        // throw.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        StringBuilder newStr = new StringBuilder(str);
        newStr = newStr.deleteCharAt(4);
        return newStr.toString();
    }

    /**
     * 是否首次启动，进程之内只计算一次记为1
     *
     * @param context
     *
     * @return
     */
    public static String getIsFirstStartupParams(Context context, String version) {
        // Returns "1" or "". The first call with nothing stored returns "1" and records the
        // version. After that, the result is "1" only in the process whose id matches
        // FIRST_PROCESSID. A version change updates the stored version but does not reset
        // FIRST_PROCESSID.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        String isFirstStr = "";
        if (sp.getString(KEY_GAME_VERSION, "").equals("")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(KEY_GAME_VERSION, version);
            editor.commit();
            isFirstStr = "1";
        } else {
            // Same version: no write. The answer depends only on whether this process is the one
            // recorded by getProcessId. For example, processId "500" with stored FIRST_PROCESSID
            // "500" gives "1", and any other id gives "".
            if (sp.getString(KEY_GAME_VERSION, "").equals(version)) {
                if (processId.equals(sp.getString(FIRST_PROCESSID, ""))) {
                    isFirstStr = "1";
                } else {
                    isFirstStr = "";
                }
            } else {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(KEY_GAME_VERSION, version);
                editor.commit();
                if (processId.equals(sp.getString(FIRST_PROCESSID, ""))) {
                    isFirstStr = "1";
                } else {
                    isFirstStr = "";
                }
            }
        }
        return isFirstStr;
    }

    /**
     * 是否首次安装
     *
     * @param context
     *
     * @return
     */
    public static String getIsFirstInstallParams(Context context) {
        // Turns the boolean into the "1" or "" form used in the parameter maps.
        return getIsFirstInstall(context) ? "1" : "";
    }

    /**
     * Returns false when external storage is not mounted or when anything throws. Otherwise the
     * check is true only when the marker written by writeFile holds this process's id, or when
     * neither the marker file nor the SpUtil flag exists yet.
     */
    public static boolean getIsFirstInstall(Context context) {
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // A file at the older location, directly under the storage root, is moved to
                // localFileRoot/<package>/daq.obbedex before its flag is checked.
                File oldFile = new File(sdCardDir, Utils.getCurrentAppPackageName(context) + ".obbedex");
                if (oldFile.exists()) {
                    File newFile = new File(localFileRoot + Utils.getCurrentAppPackageName(context));
                    if (!newFile.exists()) {
                        newFile.mkdirs();
                    }
                    File movedFile = new File(newFile, localFileName);
                    // The result of renameTo is not checked. getFirstInstallFileFlag reads the
                    // SpUtil flag first, so the rename result matters only when that flag is
                    // empty.
                    oldFile.renameTo(movedFile);
                    return getFirstInstallFileFlag(context, movedFile);
                } else {
                    File mFile = new File(localFileRoot + Utils.getCurrentAppPackageName(context), localFileName);
                    if (mFile.exists()) {
                        return getFirstInstallFileFlag(context, mFile);
                    } else {
                        // No file and no stored flag: treated as a first install.
                        if (TextUtils.isEmpty(SpUtil.getStringValue(context, FIRST_INSTALL_FLAG, ""))) {
                            return true;
                        } else {//获取SP里面存
                            // The file is absent here, so getFirstInstallFileFlag answers from the
                            // non-empty SpUtil flag without reading the file.
                            return getFirstInstallFileFlag(context, mFile);
                        }
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Boolean form of getIsFirstStartupParams for the current version name. Only the exact string
     * "1" counts as true.
     */
    public static boolean getIsFirstStartUp(Context context) {
        String result = Utils.getIsFirstStartupParams(context, Utils.getAppVersionName(context));
        if (TextUtils.isEmpty(result)) {
            return false;
        } else {
            if (result.equals("1")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Compares the saved install process id with the current processId. The SpUtil copy wins over
     * the file, and getFlagByFile gives "" for a missing file. Only the process that called
     * writeFile matches, since every later process gets a new time-based id.
     */
    public static boolean getFirstInstallFileFlag(Context context, File file) {
        String lastProcessID = SpUtil.getStringValue(context, FIRST_INSTALL_FLAG, "");
        if (TextUtils.isEmpty(lastProcessID)) {
            lastProcessID = getFlagByFile(file);
        }
        LogProxy.d(TAG, "local file processId:" + lastProcessID);
        if (processId.equals(lastProcessID)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks this process as the installing one by writing its id to both the marker file and the
     * SpUtil flag.
     */
    public static void setFirstInstallFlag(Context context) {
        writeFile(context);
    }

    /**
     * Does nothing when external storage is not mounted, and then the SpUtil flag is not set
     * either. Any failure while writing is logged and swallowed.
     */
    public static void writeFile(Context context) {
        Log.d(TAG, "start write file");
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File file = new File(localFileRoot + Utils.getCurrentAppPackageName(context));
                if (!file.exists()) {
                    file.mkdirs();
                }
                File initFile = new File(localFileRoot + Utils.getCurrentAppPackageName(context), localFileName);
                FileOutputStream fos = new FileOutputStream(initFile);
                // getProcessId runs before the file below is opened. Because the file does not
                // exist when getProcessId checks, it leaves the file and FIRST_PROCESSID untouched
                // on a fresh install, and this method writes the id instead.
                String content = getProcessId(context);
                SpUtil.setStringValue(context, FIRST_INSTALL_FLAG, content);
                fos.write(content.getBytes());
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns "" for a null context or a failed lookup. The per-package paths then fall back to
     * localFileRoot itself.
     */
    public static String getCurrentAppPackageName(Context context) {
        String packageName = "";
        try {
            if (context != null)
                packageName = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * 获取当前进程id(一次启动记录一个)
     *
     * @return
     */
    public static String getProcessId(Context context) {
        // Runs once per process, on the first call. The id is the current time in milliseconds, so
        // a second call in the same process returns the same string.
        if (processId.equals("0")) {
            processId = String.valueOf(System.currentTimeMillis());
            // The marker file and FIRST_PROCESSID are updated only if the file already exists. An
            // empty file is given this id, and FIRST_PROCESSID is written only once ever, while it
            // is still empty.
            File file = new File(localFileRoot + Utils.getCurrentAppPackageName(context), localFileName);
            if (file.exists()) {
                if (getFlagByFile(file).equals("")) {
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        fos.write(processId.getBytes());
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                        Context.MODE_PRIVATE);
                if (sp.getString(FIRST_PROCESSID, "").equals("")) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString(FIRST_PROCESSID, processId);
                    editor.commit();
                }
            }
        }
        return processId;

    }

    /**
     * Reads the whole file as one string with line breaks dropped, so "12\n34" gives "1234". A
     * missing or unreadable file gives "" or whatever was read before the error.
     */
    public static String getFlagByFile(File file) {
        String content = "";
        try {
            InputStream in = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null)
                content += line;
            in.close();
            return content;
        } catch (FileNotFoundException e) {
            LogProxy.d(TAG, "The File doesn't not exist.");
        } catch (IOException e) {
            LogProxy.d(TAG, e.getMessage());
        }
        return content;
    }

    /**
     * Registers a JVM shutdown hook that asks UpLoadUtils to close its log. Each call adds another
     * hook.
     */
    public static void monitorExit() {
        try {
            Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
                @Override
                public void run() {
                    LogProxy.d(TAG, "exit in");
                    UpLoadUtils.getInstance().closeXLog();

                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * GameStartInfo to map
     *
     * @param context
     * @param gameStartInfo
     *
     * @return
     */
    public static Map<String, String> gameStartInfoToMap(Context context, GameStartInfo gameStartInfo) {
        // Returns null for null input. Otherwise it builds a fresh map with event type "4" and the
        // event id, error code and extra parameters.
        if (gameStartInfo == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("et", "4");
        params.put("ep", gameStartInfo.getEventId());
        params.put("ae", gameStartInfo.getErrorCode());
        params.put("epa", gameStartInfo.getExtraParams());

        return params;
    }

    /**
     * exception to map
     *
     * @param context
     * @param networkInfo
     *
     * @return
     */
    public static Map<String, String> exceptionInfoToMap(Context context, NetWorkErrorInfo networkInfo) {
        // Returns null for null input. Otherwise it builds a fresh map with event type "sdk03" and
        // the request type, URL, error code, message and extra parameters.
        if (networkInfo == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("et", "sdk03");
        params.put("at", networkInfo.getAskType());
        params.put("au", networkInfo.getAskUrl());
        params.put("ae", networkInfo.getErrorCode());
        params.put("ei", networkInfo.getErrorMsg());
        params.put("epa", networkInfo.getExtraParams());
        return params;
    }


    /**
     * Returns only the locale's country code, for example "US". The language and display names are
     * only logged.
     */
    public static String getLocalCountry(Context context) {
        String countryStr = context.getResources().getConfiguration().locale.getCountry();
        String languageStr = context.getResources().getConfiguration().locale.getLanguage();
        LogProxy.d(TAG, "country:" + countryStr + "language:" + languageStr);
        String countryNameStr = context.getResources().getConfiguration().locale.getDisplayCountry();
        String languageNameStr = context.getResources().getConfiguration().locale.getDisplayLanguage();
        LogProxy.d(TAG, "countrydis:" + countryNameStr + "languagedis:" + languageNameStr);
        return countryStr;
    }

    /**
     * Returns "iso%26operator", for example "us%2612345", in the DOMESTIC environment. It returns
     * "" when both parts are empty, when the environment differs, or when a TelephonyManager call
     * throws.
     */
    public static String getSimCardCourtryCodeAndWorkCode(Context context) {
        if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.DOMESTIC) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.getSimCountryIso();
                LogProxy.d(TAG, "countrycode:" + telephonyManager.getSimCountryIso() + ",network operator:" + telephonyManager.getSimOperator() + ",network name:" + telephonyManager.getSimOperatorName() + ",network serialnum:" + telephonyManager.getSimSerialNumber());
                if (telephonyManager.getSimCountryIso().isEmpty() && telephonyManager.getSimOperator().isEmpty()) {
                    return "";
                }
                return telephonyManager.getSimCountryIso() + "%26" + telephonyManager.getSimOperator();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Reads the whole hosts file in one read sized by available(). Any failure gives "".
     */
    public static String getLocalHosts(Context context) {
        String result = "";
        try {
            File file = new File("/system/etc/hosts");
            FileInputStream fis = new FileInputStream(file);
            byte[] buff = new byte[fis.available()];
            fis.read(buff);
            String s = new String(buff);
            LogProxy.d(TAG, "local hosts:" + s);
            result = s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the first non-loopback IPv4 address found across all interfaces, or "" when none
     * exists or enumeration fails.
     */
    private static String getLocalIP4Address(Context mContext) {// 获取本机IP4地址
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr
                            .nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The mobile address is taken first and the Wi-Fi address replaces it when Wi-Fi is connected
     * or connecting. The result is null when neither network is up.
     */
    public static String getIPAddress(Context context) {
        String ipAddress = null;

        NetworkInfo.State mobile = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        NetworkInfo.State wifi = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (mobile == NetworkInfo.State.CONNECTED
                || mobile == NetworkInfo.State.CONNECTING) {// 移动网络
            ipAddress = Utils.getLocalIP4Address(context);
        }
        if (wifi == NetworkInfo.State.CONNECTED
                || wifi == NetworkInfo.State.CONNECTING) {// Wi-Fi
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // If Wi-Fi is reported connected or connecting while the manager says it is disabled,
            // the code turns Wi-Fi on before reading the connection info.
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ip = wifiInfo.getIpAddress();
            ipAddress = (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "."
                    + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
        }
        LogProxy.d(TAG, "ipaddress:" + ipAddress);
        return ipAddress;
    }

    /**
     * Runs only when flag is "1" and domain is non-empty. Each comma-separated domain gets its own
     * NetPingTask, started with two parameters so that each one calls buildAndSendPingResult.
     */
    public static void checkDomain(Context context, String flag, String domain, String currentSdkVersion) {
        // Stored for buildAndSendPingResult, which has no context parameter and runs later on a
        // background thread.
        mContext = context;
        if (!TextUtils.isEmpty(flag) && !TextUtils.isEmpty(domain) && flag.equals("1")) {
            // String.split drops trailing empty parts, so "a.com,b.com," gives two domains and
            // checkDomainListSize becomes 2.
            String[] domainList = domain.split(",");
            if (domainList.length > 0) {
                checkDomainListSize = domainList.length;
                currentSdkVersin = currentSdkVersion;
                // The counter is reset for each batch so that the report fires after exactly this
                // batch's count of completed pings.
                countStep = 0;
                // One buffer for the batch: the last task reports every domain's result.
                sbResult = new StringBuilder();
                // AsyncTask.execute runs tasks one at a time on the platform's default serial
                // executor, so the shared buffer and countStep are updated in order.
                for (int i = 0; i < domainList.length; i++) {
                    NetPingTask netPingTask = new NetPingTask();
                    netPingTask.execute(new String[]{domainList[i], String.valueOf(domainList.length)});
                }
            }
        }
    }

    /**
     * Like checkDomain, but each task gets a third parameter, so it skips buildAndSendPingResult.
     * Each domain also gets a traceroute whose result is reported per domain through
     * collectDomainInfo.
     */
    public static void checkDomainV2(Context context, String flag, String domain, String currentSdkVersion) {
        mContext = context;
        if (!TextUtils.isEmpty(flag) && !TextUtils.isEmpty(domain) && flag.equals("1")) {
            String[] domainList = domain.split(",");
            if (domainList.length > 0) {
                checkDomainListSize = domainList.length;
                currentSdkVersin = currentSdkVersion;
                // checkDomainListSize and currentSdkVersin are set here, but countStep is not
                // reset, because the V2 tasks never call buildAndSendPingResult.
                for (int i = 0; i < domainList.length; i++) {
                    // Each domain's ping writes to its own buffer, which its trace result reads.
                    final StringBuilder domainResult = new StringBuilder();
                    // This must come before the NetPingTask is created on the next line, because
                    // the task copies Utils.sbResult into its own field when it is constructed.
                    sbResult = domainResult;
                    NetPingTask netPingTask = new NetPingTask();
                    netPingTask.execute(new String[]{domainList[i], String.valueOf(domainList.length), "V2"});
                    // The listener keeps its own domainResult, so each trace result is matched
                    // with its own domain's ping output no matter when it ends.
                    TraceRouteManger.getInstance().startTracepath(context, domainList[i], new TraceRoute.TracepathListener() {
                        @Override
                        public void end(List<TraceInfo> trace) {
                            try {
                                LogProxy.d(TAG, "router info:" + JSON.toJSONString(trace));
                                CheckDomainResultInfo info = buildDomainInfo(trace);
                                String[] netInfoCollects = domainResult.toString().split("%26");
                                if (netInfoCollects == null && netInfoCollects.length <= 0) {

                                } else {
                                    info.setDomain(netInfoCollects[0]);
                                    info.setDomainIP(netInfoCollects.length > 1 ? netInfoCollects[1] : "");
                                    // The delay is set only when all three parts are present. Two
                                    // parts fill the domain and IP slots only.
                                    info.setDelayTime(netInfoCollects.length == 3 ? netInfoCollects[2] : "");
                                    info.setSdkVersion(AppInfoData.getVersion());
                                }
                                ZaltadorCollect.getInstance().collectDomainInfo(context, info);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * pingList holds the exit code at index 0 and the ping output at index 1. A "0" code takes the
     * first ping time and cuts it at the decimal point: "23.4" becomes "23.4ms" and then "23ms".
     */
    private static String getPingTimeStr(List<String> pingList) {
        String timeStr = "";
        if (pingList.get(0).equals(String.valueOf(0))) {
            List<String> timeList = PingUtils.getPingTime(pingList.get(1));
            timeStr = timeList.get(0) + "ms";
            if (timeStr.indexOf(".") > -1) {
                timeStr = timeStr.substring(0, timeStr.indexOf(".")) + "ms";
            }
        } else {
            // Non-zero code: uses the first failure time parsed from the output, or "" when there
            // is no output.
            if (!pingList.get(1).isEmpty()) {
                List<String> timeList = PingUtils.getPingFaildTime(pingList.get(1));
                timeStr = timeList.get(0);
            } else {
                timeStr = "";
            }
        }
        return timeStr;
    }


    /**
     * Called by each two-parameter NetPingTask with the shared buffer so far. The report fires
     * only on the call that brings countStep to checkDomainListSize, and it carries every domain's
     * result plus this device's IP, SIM and signal data.
     */
    public static void buildAndSendPingResult(String pingInfo) {
        // Incremented before the empty check so that an empty result still counts toward the batch
        // size.
        countStep++;
        if (pingInfo.isEmpty()) {
            return;
        }
        String errorinfo = pingInfo.substring(0, pingInfo.lastIndexOf("%26"));
        LogProxy.d(TAG, "last errorinfo: " + errorinfo);
        StringBuilder sb = new StringBuilder();
        try {
            // Each part is fetched once for the check and again for the append. A failing part is
            // skipped and the others are still added.
            if (!getIPAddress(mContext).isEmpty()) {
                sb.append(Utils.getIPAddress(mContext));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!getSimCardCourtryCodeAndWorkCode(mContext).isEmpty()) {
                sb.append("%26" + Utils.getSimCardCourtryCodeAndWorkCode(mContext));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!NetworkUtil.getMobileDbm(mContext).isEmpty()) {
                sb.append("%26" + NetworkUtil.getMobileDbm(mContext));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogProxy.d(TAG, "last url:" + sb);
        // Only the last task of the batch reports, and the counter is reset so a later batch
        // starts from 0.
        if (countStep == checkDomainListSize) {
            countStep = 0;
            // The report needs an Activity. A context that is neither an Activity nor a
            // ContextWrapper sends nothing.
            if (mContext instanceof Activity) {
                ZaltadorCollect.getInstance().collectNetWorkError((Activity) mContext, new NetWorkErrorInfo("6", sb.toString(), "", currentSdkVersin, "", errorinfo.toString()));
            } else if (mContext instanceof ContextWrapper) {
                ZaltadorCollect.getInstance().collectNetWorkError((Activity) ((ContextWrapper) mContext).getBaseContext(), new NetWorkErrorInfo("6", sb.toString(), "", currentSdkVersin, "", errorinfo.toString()));
            }
        }

    }

    /**
     * Sets the flag to true only when currentAppId exactly equals one of the comma-separated ids,
     * and to false otherwise. An empty list leaves the flag unchanged. For example, "a,b" with "b"
     * sets false on "a" and then true on "b".
     */
    public static void isOpenBehaviourCollect(String appIds, String currentAppId) {
        if (TextUtils.isEmpty(appIds)) {
            return;
        }
        LogProxy.d(TAG, "rule list:" + appIds + ",currentAppid:" + currentAppId);
        String[] names = appIds.split(",");
        for (int i = 0; i < names.length; i++) {
            if (!names[i].equals(currentAppId)) {
                ZaltadorCollect.getInstance().isOpenGameBehaviour = false;
            } else {
                ZaltadorCollect.getInstance().isOpenGameBehaviour = true;
                break;
            }
        }
    }

    /**
     * Splits the comma-separated rule string into a list, keeping order and duplicates, and hands
     * it to UpLoadUtils. An empty string changes nothing.
     */
    public static void getXlogCreateTaskRule(String typeRule) {
        if (TextUtils.isEmpty(typeRule)) {
            return;
        }
        String[] types = typeRule.split(",");
        List<String> ruleList = new ArrayList<String>();
        for (int i = 0; i < types.length; i++) {
            ruleList.add(types[i]);
        }
        LogProxy.d(TAG, "xlog task rule:" + JSON.toJSONString(ruleList));
        UpLoadUtils.getInstance().settingTaskRule(ruleList);
    }

    /**
     * Same list-membership rule as isOpenBehaviourCollect, applied to isOpenGameStart.
     */
    public static void isOpenGameStartCollect(String appIds, String currentAppId) {
        if (TextUtils.isEmpty(appIds)) {
            return;
        }
        LogProxy.d(TAG, "Appid list:" + appIds + ",currentAppid:" + currentAppId);
        String[] names = appIds.split(",");
        for (int i = 0; i < names.length; i++) {
            if (!names[i].equals(currentAppId)) {
                ZaltadorCollect.getInstance().isOpenGameStart = false;
            } else {
                ZaltadorCollect.getInstance().isOpenGameStart = true;
                break;
            }
        }
    }


    /**
     * Same list-membership rule as isOpenBehaviourCollect, applied to isOpenGameDownload.
     */
    public static void isOpenGameDownloadCollect(String appIds, String currentAppId) {
        if (TextUtils.isEmpty(appIds)) {
            return;
        }
        LogProxy.d(TAG, "Appid list:" + appIds + ",currentAppid:" + currentAppId);
        String[] names = appIds.split(",");
        for (int i = 0; i < names.length; i++) {
            if (!names[i].equals(currentAppId)) {
                ZaltadorCollect.getInstance().isOpenGameDownload = false;
            } else {
                ZaltadorCollect.getInstance().isOpenGameDownload = true;
                break;
            }
        }
    }

    /**
     * 是否打开xlog主开关
     *
     * @param openFlag
     */
    public static void isOpenMainXlogSwitch(String openFlag) {
        LogProxy.d(TAG, "mainxlog switch:" + openFlag);
        // This can only switch the flag off, for an empty string or "0". Any other value leaves
        // the current setting, so it never turns the switch back on.
        if (TextUtils.isEmpty(openFlag) || openFlag.equals("0")) {
            ZaltadorCollect.getInstance().isOpenMainXlogSwitch = false;
        }
    }

    /**
     * 是否打开initapi中行为采集开关
     *
     * @param openFlag
     */
    public static void isOpenBehaviourSwitchForInitApi(String openFlag) {
        // Switch-off only, like isOpenMainXlogSwitch: empty or "0" clears the flag, and other
        // values leave it as it was.
        LogProxy.d(TAG, "openBehaviourSwitchForInitApi switch:" + openFlag);
        if (TextUtils.isEmpty(openFlag) || openFlag.equals("0")) {
            ZaltadorCollect.getInstance().isOpenBehaviourSwitchForInitApi = false;
        }
    }

    /**
     * Applied only while the main switch is on. The init-api switch forces "1". Otherwise the
     * list-membership rule decides between "1" and "0", and an empty list leaves the setting
     * unchanged.
     */
    public static void isOpenSdkBehaviourSwitch(String appIds, String currentAppId) {

        LogProxy.d(TAG, "openSdkBehaviourSwitch:" + appIds);
        if (ZaltadorCollect.getInstance().isOpenMainXlogSwitch) {
            if (ZaltadorCollect.getInstance().isOpenBehaviourSwitchForInitApi) {
                FoundationCollection.getInstance().setIsOpenSdkBehaviourCollect("1");
            } else {
                if (TextUtils.isEmpty(appIds)) {
                    return;
                }
                String[] names = appIds.split(",");
                for (int i = 0; i < names.length; i++) {
                    if (!names[i].equals(currentAppId)) {
                        FoundationCollection.getInstance().setIsOpenSdkBehaviourCollect("0");
                    } else {
                        FoundationCollection.getInstance().setIsOpenSdkBehaviourCollect("1");
                        break;
                    }
                }
            }
        }
    }


    /**
     * Exact, case-sensitive match of className against the comma-separated page list held by
     * ZaltadorCollect.
     */
    public static boolean isOpenSdkViewEvent(Context context, String className) {
        String layoutPages = ZaltadorCollect.getInstance().sdkSelfEventPages;
        LogProxy.d(TAG, "layoutPages:" + layoutPages);
        String[] lpStrs = layoutPages.split(",");
        for (int i = 0; i < lpStrs.length; i++) {
            if (className.equals(lpStrs[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive match of apiName against the comma-separated API list held by
     * ZaltadorCollect.
     */
    public static boolean isOpenSdkNetworkInterface(Context context, String apiName) {
        String interfaceRules = ZaltadorCollect.getInstance().sdkSelfEventRequestApies;
        LogProxy.d(TAG, "interfaceRules:" + interfaceRules);
        String[] rules = interfaceRules.split(",");
        for (int i = 0; i < rules.length; i++) {
            if (apiName.equals(rules[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * With storage read permission, the id is looked up in SpUtil, then in the shared file, and
     * otherwise a random UUID is made. The chosen id is written back to whichever store lacked it,
     * so both hold the same value. Without permission, only SpUtil is used.
     */
    public static String getUniqueId(Context context) {
        String uniqueStr = "";
        if (PermissionUtils.hasSelfPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            uniqueStr = SpUtil.getStringValue(context, LOCAL_UUID, "");
            if (TextUtils.isEmpty(uniqueStr)) {
                uniqueStr = getUniqueIdFromSdCardFile(context);
                if (TextUtils.isEmpty(uniqueStr)) {
                    uniqueStr = UUID.randomUUID().toString();
                    SpUtil.setStringValue(context, LOCAL_UUID, uniqueStr);
                    // A new id goes to both stores so that a later SpUtil loss can be recovered
                    // from the file.
                    writeUniqueIdToSdCardFile(context, uniqueStr);
                } else {
                    SpUtil.setStringValue(context, LOCAL_UUID, uniqueStr);
                }
            } else {
                writeUniqueIdToSdCardFile(context, uniqueStr);
            }
        } else {
            // Without permission the file is neither read nor written, so an id made here may
            // differ from one already in the file.
            uniqueStr = SpUtil.getStringValue(context, LOCAL_UUID, "");
            if (TextUtils.isEmpty(uniqueStr)) {
                uniqueStr = UUID.randomUUID().toString();
                SpUtil.setStringValue(context, LOCAL_UUID, uniqueStr);
            }
        }
        LogProxy.d(TAG, "current uniqueId is:" + uniqueStr);
        return uniqueStr;
    }

    /**
     * Same storage flow as getUniqueId, but a new id prefers the in-memory GAID, then the GAID
     * preference fallback, then an id from AppInfoData, and only then a random UUID.
     */
    public static String getUniqueIdForGame(Context context) {
        String uniqueStr = "";
        if (PermissionUtils.hasSelfPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            uniqueStr = SpUtil.getStringValue(context, LOCAL_UUID, "");

            if (TextUtils.isEmpty(uniqueStr)) {

                uniqueStr = getUniqueIdFromSdCardFile(context);
                if (TextUtils.isEmpty(uniqueStr)) {
                    String gpsUniId;
                    // mGAID may still be empty if the doGAIDTask background fetch has not
                    // finished, in which case the preference fallback is read.
                    if (TextUtils.isEmpty(mGAID)) {
                        gpsUniId = SpUtil.getStringValue(context, "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES", "");
                    } else {
                        gpsUniId = mGAID;
                    }
                    LogProxy.d(TAG, "uniqueId GAID:" + gpsUniId);
                    if (TextUtils.isEmpty(gpsUniId)) {
                        String afUniId = AppInfoData.getAppsFlyerId();
                        if (TextUtils.isEmpty(afUniId)) {
                            uniqueStr = UUID.randomUUID().toString();
                        } else {
                            uniqueStr = afUniId;
                        }
                    } else {
                        uniqueStr = gpsUniId;
                    }

                    SpUtil.setStringValue(context, LOCAL_UUID, uniqueStr);
                    writeUniqueIdToSdCardFile(context, uniqueStr);
                } else {
                    SpUtil.setStringValue(context, LOCAL_UUID, uniqueStr);
                }
            } else {
                writeUniqueIdToSdCardFile(context, uniqueStr);
            }
        } else {
            // Without read permission only SpUtil is consulted, and the new id is not written to
            // the shared file.
            uniqueStr = SpUtil.getStringValue(context, LOCAL_UUID, "");
            if (TextUtils.isEmpty(uniqueStr)) {
                String gpsUniId;
                if (TextUtils.isEmpty(mGAID)) {
                    gpsUniId = SpUtil.getStringValue(context, "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES", "");
                } else {
                    gpsUniId = mGAID;
                }

                LogProxy.d(TAG, "uniqueId GAID:" + gpsUniId);
                if (TextUtils.isEmpty(gpsUniId)) {
                    String afUniId = AppInfoData.getAppsFlyerId();
                    if (TextUtils.isEmpty(afUniId)) {
                        uniqueStr = UUID.randomUUID().toString();
                    } else {
                        uniqueStr = afUniId;
                    }
                } else {
                    uniqueStr = gpsUniId;
                }
                SpUtil.setStringValue(context, LOCAL_UUID, uniqueStr);
            }
        }


        LogProxy.d(TAG, "current uniqueId For Game is:" + uniqueStr);
        return uniqueStr;
    }


    /**
     * Copies a stored id out to the shared file. It does nothing when SpUtil holds no id.
     */
    public static void getUniqueIdInSPToSdCardFile(Context context) {
        String uniqueStr = SpUtil.getStringValue(context, LOCAL_UUID, "");
        if (!TextUtils.isEmpty(uniqueStr)) {
            LogProxy.d(TAG, "get uniqueId from SP:" + uniqueStr);
            writeUniqueIdToSdCardFile(context, uniqueStr);
        }
    }

    /**
     * Copies the file's id into SpUtil, overwriting any id already there. An empty or missing file
     * leaves SpUtil unchanged.
     */
    public static void setUniqueIdFromSdCardToSp(Context context) {
        LogProxy.d(TAG, "  uniqueId   from sdcard to  Sp");
        String uniqueStr = getUniqueIdFromSdCardFile(context);
        if (!TextUtils.isEmpty(uniqueStr)) {
            LogProxy.d(TAG, "get uniqueId from sdcard:" + uniqueStr);
            SpUtil.setStringValue(context, LOCAL_UUID, uniqueStr);
        }
    }

    /**
     * The id file sits directly under localFileRoot and not in a package folder, so every app
     * using the same root reads the same id. A missing file gives "".
     */
    public static String getUniqueIdFromSdCardFile(Context context) {
        File uniqueFile = new File(localFileRoot, localUUIDFileName);
        String uniqueIdStr = "";
        if (uniqueFile.exists()) {
            uniqueIdStr = getFlagByFile(uniqueFile);
        }
        return uniqueIdStr;
    }

    /**
     * Replaces the file's content with uid. Nothing is written when external storage is not
     * mounted, and write failures are logged only.
     */
    public static void writeUniqueIdToSdCardFile(Context context, String uid) {
        Log.d(TAG, "start uniqueId to sd file,uniqueId:" + uid);
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File file = new File(localFileRoot);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File initFile = new File(localFileRoot, localUUIDFileName);
                FileOutputStream fos = new FileOutputStream(initFile);
                String content = uid;
                fos.write(content.getBytes());
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the stored GAID and returns "" until doGAIDTask has stored one.
     */
    public static String getGAID(Context context) {
        String gaidStr = SpUtil.getStringValue(context, LOCAL_GAID_ID, "");
        LogProxy.d(TAG, "current gaid is:" + gaidStr);
        return gaidStr;
    }

    /**
     * With a stored GAID, mGAID is set right away. Otherwise a background task fetches it, and
     * only a non-empty result is stored. The log at the end runs before that task finishes, so it
     * can print an older value.
     */
    public static void doGAIDTask(Context context) {
        String gaid = SpUtil.getStringValue(context, LOCAL_GAID_ID, "");
        if (TextUtils.isEmpty(gaid)) {
            new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... params) {
                    String gaid = "";
                    try {
                        gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                        mGAID = gaid;
                        if (!TextUtils.isEmpty(mGAID)) {
                            SpUtil.setStringValue(context, LOCAL_GAID_ID, mGAID);
                        } else {
                            mGAID = SpUtil.getStringValue(context, "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES", "");
                        }
                        LogProxy.d(TAG, "gaid  =" + gaid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return gaid;
                }

                @Override
                protected void onPostExecute(String result) {

                }
            }.execute("");
        } else {
            mGAID = gaid;
        }
        LogProxy.d(TAG, "current gaid is:" + mGAID);
    }


    /**
     * Pings one domain (params[0]) and appends "domain%26dns%26time" to the buffer captured when
     * the task was made. With exactly two params it also appends a trailing separator and reports
     * through buildAndSendPingResult.
     */
    public static class NetPingTask extends AsyncTask<String, String, String> {

        /**
         * The buffer current when the task was made: the batch's (checkDomain) or the domain's
         * (checkDomainV2).
         */
        private final StringBuilder sbResult = Utils.sbResult;

        @Override
        protected String doInBackground(String... params) {
            try {
                // Any exception here, including a short pingList, skips the append, so that domain
                // adds nothing to the buffer and does not count toward countStep.
                List<String> pingList = NetworkUtil.pingDomain(params[0]);
                LogProxy.d(TAG, "ping list:" + pingList.get(0) + "," + pingList.get(1));
                // The result is built as "domain%26dns%26time". The DNS and time parts are left
                // out when empty, and the whole piece is appended to this task's sbResult.
                StringBuilder sb = new StringBuilder(params[0]);
                if (!PingUtils.getDomainDNS(String.valueOf(pingList.get(1))).isEmpty()) {
                    sb.append("%26" + PingUtils.getDomainDNS(String.valueOf(pingList.get(1))));
                }
                if (!getPingTimeStr(pingList).isEmpty()) {
                    sb.append("%26" + getPingTimeStr(pingList));
                }
                sbResult.append(sb);
                LogProxy.d(TAG, "info:" + sbResult.toString());
                // Two params means a checkDomain batch, and the separator keeps domains apart in
                // the shared buffer. The V2 third parameter skips this, so each V2 buffer holds a
                // single domain.
                if (params.length == 2) {
                    sbResult.append("%26");
                    LogProxy.d(TAG, "info:" + sbResult.toString());
                    buildAndSendPingResult(sbResult.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sbResult.toString();
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    public static CheckDomainResultInfo buildDomainInfo(List<TraceInfo> traceInfo) {
        CheckDomainResultInfo collect = new CheckDomainResultInfo();
        StringBuilder ips = new StringBuilder("");
        StringBuilder times = new StringBuilder("");
        for (int k = 0; k < traceInfo.size(); k++) {
            // Only the first hop is written without a leading separator. Every later hop takes the
            // else branch.
            if (k == 0 || k == traceInfo.size()) {
                ips.append(traceInfo.get(k).getIp());
                times.append(traceInfo.get(k).getTime());
            } else {
                ips.append("%26" + traceInfo.get(k).getIp());
                times.append("%26" + traceInfo.get(k).getTime());
            }
        }
        LogProxy.d(TAG, "tracert ips:" + ips.toString() + ",tracert times:" + times.toString());
        collect.setTracertIps(ips.toString());
        collect.setTracertTimes(times.toString());


        return collect;
    }


    /**
     * 不同渠道的域名
     *
     * @param urlPath
     *
     * @return
     */
    public static String getBaseRootHost(String urlPath) {
        LogProxy.d(TAG, "collect url:" + urlPath);
        String result = "";
        boolean isBehtaviourUrl = false;
        // These four exact paths count as behaviour uploads. Any other path uses the base
        // collection domains.
        if (urlPath.equals("_st.gif") || urlPath.equals("_dp.gif") || urlPath.equals("_b.gif") || urlPath.equals("_e.gif")) {
            isBehtaviourUrl = true;
        } else {
            isBehtaviourUrl = false;
        }

        // The environment picks between the overseas and mainland domain for the chosen upload
        // kind.
        boolean isOverSea = (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS);

        if (isBehtaviourUrl) {
            if (isOverSea) {
                result = ApiConstants.Behaviour_Collect_Root_Domain_Oversea;
            } else {
                result = ApiConstants.Behaviour_Collect_Root_Domain_Mainland;
            }
        } else {
            if (isOverSea) {
                result = ApiConstants.Base_Collect_Root_Domain_Oversea;
            } else {
                result = ApiConstants.Base_Collect_Root_Domain_Mainland;
            }
        }


        // With no channel set, the environment-based domain stands.
        if (TextUtils.isEmpty(AppInfoData.getChannel())) {
            return result;
        }
        String channel = AppInfoData.getChannel();
        int i = -1;
        // The hash switch only pre-filters. i becomes 0 only when the channel also equals
        // "tw_googleplay", and that replaces the domain with the matching HONGKONG_MACAU_TAIWAN
        // constant for the same upload kind.
        switch (channel.hashCode()) {
            case -1940042711:
                if (channel.equals("tw_googleplay")) {
                    i = 0;
                }
                break;
        }
        switch (i) {
            case 0:
                if (isBehtaviourUrl) {
                    result = ApiConstants.Behaviour_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN;
                } else {
                    result = ApiConstants.Base_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN;
                }
                break;
        }


        return result;

    }

    /**
     * Turns null into "" so that values built from device fields are never null.
     */
    public static String getString(String data) {
        return data == null ? "" : data;
    }


}
