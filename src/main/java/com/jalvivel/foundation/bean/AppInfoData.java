/*
 * Holds configuration in static fields shared across the whole process. Setters overwrite, getters
 * return the last value set or the default, and nothing here resets them. Five ids are public and
 * can also be written directly without their setters.
 */
package com.jalvivel.foundation.bean;

import com.jalvivel.foundation.config.NetWorkEnvConstants;

/**
 * App-wide settings of the global SDK: what initSdk and BaseSdkTools.initParams hand in, and what
 * the SDK learns on the way (uuid, Google connectivity, advertising ids).
 */
public class AppInfoData {

    public static String appId;
    public static String appKey;
    public static String platformId;
    public static String gameVersion;
    /**
     * Written by setAppSecret; there is no getter, so readers use the field itself.
     */
    public static String APP_SECRET;

    /**
     * The private fields below are reached only through the static accessors. Those with a setter
     * but no getter, such as productId, can be written but not read from outside.
     */
    private static String productId;
    private static String channel;
    /**
     * 0 until setScreenOrientation is called.
     */
    private static int screenOrientation;
    private static String version;
    /**
     * null until setUuid is called.
     */
    private static String uuid;
    /**
     * Non-null from the start, so getLanguage never returns null unless setLanguage(null) is
     * called.
     */
    private static String language = "";
    private static String googleServerClientId;
    private static String googlePayKey;
    private static String twitterConsumerKey;
    private static String twitterConsumerSecret;
    private static String appsFlyerId;
    private static String googleAdvertisingId;
    /**
     * false until setConnectGoogle(true) is called.
     */
    private static boolean connectGoogle;
    /**
     * No setter exists, so getNetWorkEnvConstants always returns this default.
     */
    private static NetWorkEnvConstants netWorkEnvConstants = NetWorkEnvConstants.HTTPS;

    public static void setProductId(String id) { productId = id; }
    public static void setPlatformId(String id) { platformId = id; }
    public static void setGameVersion(String v) { gameVersion = v; }
    public static void setChannel(String c) { channel = c; }
    public static String getChannel() { return channel; }
    public static void setAppSecret(String secret) { APP_SECRET = secret; }
    public static void setScreenOrientation(int orientation) { screenOrientation = orientation; }
    public static void setVersion(String v) { version = v; }
    public static String getVersion() { return version; }
    /**
     * Reads the same field as getVersion, so setVersion changes both results.
     */
    public static String getSdkVersion() { return version; }
    public static void setAppId(String id) { appId = id; }
    public static String getAppId() { return appId; }
    public static void setAppKey(String key) { appKey = key; }
    public static String getAppKey() { return appKey; }
    public static void setUuid(String id) { uuid = id; }
    public static String getUuid() { return uuid; }
    public static void setLanguage(String l) { language = l; }
    public static String getLanguage() { return language; }
    public static void setGoogleServerClientId(String id) { googleServerClientId = id; }
    public static String getGoogleServerClientId() { return googleServerClientId; }
    public static void setGooglePayKey(String key) { googlePayKey = key; }
    public static String getGooglePayKey() { return googlePayKey; }
    public static void setTwitterConsumerKey(String key) { twitterConsumerKey = key; }
    public static String getTwitterConsumerKey() { return twitterConsumerKey; }
    public static void setTwitterConsumerSecret(String secret) { twitterConsumerSecret = secret; }
    public static String getTwitterConsumerSecret() { return twitterConsumerSecret; }
    public static void setAppsFlyerId(String id) { appsFlyerId = id; }
    public static String getAppsFlyerId() { return appsFlyerId; }
    public static void setGoogleAdvertisingId(String id) { googleAdvertisingId = id; }
    public static void setConnectGoogle(boolean connected) { connectGoogle = connected; }
    public static boolean isConnectGoogle() { return connectGoogle; }
    public static NetWorkEnvConstants getNetWorkEnvConstants() { return netWorkEnvConstants; }
}
