/*
 * Shared string and int keys used across the SDK, with no behaviour beyond one path computed at
 * load time. The groups cover network class labels, Activity lifecycle event names, Android
 * permission names, force-update codes, statistic names, configuration keys, entry types, plugin
 * identifiers, reporting fields and splash scale types. Most values are compile-time constants,
 * which Java inlines into calling classes, so changing one means rebuilding those classes.
 * PIC_CACHE_PATH and Collection.firstReportTime are not constants.
 */
package sdk.roundtable.util;

import android.os.Environment;

import java.io.File;

public final class Constant {

    // 自定义常量 start
    public static final String NETWORK_CLASS_UNKNOWN = "";
    public static final String NETWORK_CLASS_4_G = "4G";
    public static final String NETWORK_CLASS_3_G = "3G";
    public static final String NETWORK_CLASS_2_G = "2G";
    public static final String NETWORK_WIFI = "WIFI";

    /**
     * Each value equals the name of the matching Android Activity callback method.
     */
    public static final String ON_START = "onStart";
    public static final String ON_STOP = "onStop";
    public static final String ON_PAUSE = "onPause";
    public static final String ON_RESUME = "onResume";
    public static final String ON_NEWINTENT = "onNewIntent";
    public static final String ON_RESTART = "onRestart";
    public static final String ON_DESTROY = "onDestroy";
    public static final String ON_ACTIVITY_RESULT = "onActivityResult";
    public static final String ON_REQUEST_PERMISSIONS_RESULT = "onRequestPermissionsResult";
    public static final String ON_BACK_PRESSED = "onBackPressed";
    public static final String ON_CONFIGURATION_CHANGED = "onConfigurationChanged";

    public static final String EXIT_GAME = "onExitGame";    // 退出游戏自定义事件

    /**
     * Full Android manifest permission names, usable as they are in permission checks and
     * requests.
     */
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    /**
     * Evaluated once, when Constant is first initialised, as the external storage root plus the
     * separator plus pic_cache. For example, a root of /storage/emulated/0 gives
     * /storage/emulated/0/pic_cache.
     */
    public static final String PIC_CACHE_PATH = Environment.getExternalStorageDirectory() + File.separator + "pic_cache";

    /**
     * The FORCEUPDATE_* values are digit strings, so compare them with equals rather than as ints.
     * Their numbers do not follow declaration order: APK is 2, while DOWN_APK is 1.
     */
    public static final String IS_FORCEUPDATE = "isForceUpdate";
    public static final String FORCEUPDATE_NONE = "0";
    public static final String FORCEUPDATE_APK = "2";      // 强制更新下载apk
    public static final String FORCEUPDATE_DOWN_APK = "1"; // 强制更新跳转商店下载apk
    public static final String FORCEUPDATE_DOWN_WEB = "3"; // 强制更新跳转浏览器下载apk
    public static final String FORCEUPDATE_WEB = "4";      // 强制更新网页

    public static final String STATISTIC_CREATE_ROLE = "CreateRole";
    public static final String STATISTIC_ENTER_GAME = "EnterGame";
    public static final String STATISTIC_LEVEL = "statistic_level_event";

    public static final String SDK_GAME_ASSETS_TYPE = "gameAssetsType";
    public static final String SDK_GAME_PAY_RATE = "gamePayRate";
    public static final String SDK_GAME_BUGLY_ID = "buglyId";

//拼接SDKV2接口字段start
    // 共用常量
    public static final String SDK_COFFICIAL = "cOfficial";
    // module 区分
    public static final String SDK_XML_PLUGS = "ycPlugins";
    /**
     * A separate key from SDK_XML_PLUGS; the texts differ, ycPlugins against Plugins.
     */
    public static final String SDK_XML_Plugins = "Plugins";

    public static final String SDK_XML_URLSIGN = "sdkParamsUrlSign";

    public static final String SDK_XML_AREA = "sdkParamsArea";

    public static final String SDK_XML_DOMAIN = "sdkParamsDomain";

    public static final String SDK_XML_SERVER_VERSION = "sdkParamsUrlVersion";
// 公共参数字段
    public static final String SDK_XML_APPID = "appId";

    public static final String SDK_XML_APPCODE = "appCode";

    public static final String SDK_XML_APPKEY = "appKey";

    public static final String SDK_XML_CRC_VALUE = "crcValue";

    public static final String SDK_XML_EXTRA_SIGN = "extraSign";

    public static final String SDK_XML_PUBLIC_KEY = "publicKey";

    public static final String SDK_XML_OPERATOR = "Operator";

    public static final String SDK_XML_LANGUAGE_NAME = "languageName";

    public static final String SDK_XML_AD_COLLECTION = "adCollection";

    public static final String SDK_XML_ADCODE = "adCode";

    public static final String SDK_XML_SDK_VERSION = "sdkVersion";

    public static final String SDK_XML_IS_REQUEST_PARAMS = "isRequestParams";

    public static final String SDK_XML_SHARE_FLAG = "gameShare";

    public static final String SDK_XML_SHOW_RETURE_SPLASH = "skipSplash";
    // 拼接SDK接口字段end

    // 自定义常量 end

    public static final int ENTER_NORMAL_TYPE = 0;
    /**
     * Entry type codes run from 0 to 2; ENTER_OTHER_TYPE and ENTER_OTHER are different values
     * despite their similar names.
     */
    public static final int ENTER_OTHER_TYPE = 1;
    public static final int ENTER_OTHER = 2;


    public static final int OBB_CODE = 120;

    /**
     * 插件标识
     */
    public static class PLUGIN {
        /**
         * Plugin identifier strings; REC, OBB and PERMISSION carry an android_ prefix, while the
         * others are bare names.
         */
        public static final String REC = "android_rec";
        public static final String OBB = "android_obb";
        public static final String PERMISSION = "android_permission";
        public static final String APPFLYER = "appsflyer";
        public static final String PARTY = "party";
    }

    /**
     * Reporting constants: two login-type codes stored as digit strings, plus one mutable field.
     */
    public static class Collection {

        public static final String GAME_LOGIN_TYPE = "8";
        public static final String SDK_LOGIN_TYPE = "0";
        /**
         * Not final, so any caller can overwrite it, and the new value is seen process-wide
         * through this static field.
         */
        public static String firstReportTime = "";
    }

    /**
     * SplashType
     */


    public static class TYPE {
        /**
         * Splash scale types as ints: 0 for centred, 1 for fill.
         */
        public static final int SPLASH_CENTER = 0;
        public static final int SPLASH_FILL_XY = 1;
    }

}
