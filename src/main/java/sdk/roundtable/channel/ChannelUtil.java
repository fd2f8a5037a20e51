/*
 * Reads channel data stored inside the installed APK. The APK path comes from
 * ApplicationInfo.sourceDir and is passed to ChannelReader, which returns either a ChannelInfo or
 * a key/value map. A missing path gives null, an empty map or the default channel, depending on
 * the method.
 */
package sdk.roundtable.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import sdk.roundtable.channel.util.ChannelInfo;
import sdk.roundtable.channel.util.ChannelReader;

public final class ChannelUtil {

    private ChannelUtil() {
    }

    /**
     * 获取渠道
     */
    public static String getChannel(Context context) {
        return getChannel(context, "");
    }

    /**
     * 获取渠道
     *
     * @param defaultChannel 没有渠道信息时返回的值
     */
    public static String getChannel(Context context, String defaultChannel) {
        // A null info yields defaultChannel; the one-argument overload passes an empty string as
        // that default.
        ChannelInfo info = getChannelInfo(context);
        if (info == null) {
            return defaultChannel;
        }
        return info.getChannel();
    }

    /**
     * 获取渠道信息
     */
    public static ChannelInfo getChannelInfo(Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return ChannelReader.get(new File(apkPath));
    }

    /**
     * 根据key从APP包中渠道包信息
     *
     * @param context Context
     * @param key     key
     * @return 获取key对应的值
     */
    public static String get(Context context, String key) {
        Map<String, String> info = getChannelInfoMap(context);
        if (info == null) {
            return "";
        }
        // An absent key gives null here, unlike the empty string returned when the map itself is
        // null.
        return info.get(key);
    }

    /**
     * 获取渠道信息
     */
    public static Map<String, String> getChannelInfoMap(Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            return new HashMap<>();
        }
        return ChannelReader.getMap(new File(apkPath));
    }

    /**
     * Any Throwable while reading ApplicationInfo leaves sourceDir null, and a null
     * ApplicationInfo returns an empty string; callers treat both as no path through
     * TextUtils.isEmpty.
     */
    private static String getApkPath(Context context) {
        String sourceDir = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return "";
            }
            sourceDir = appInfo.sourceDir;
        } catch (Throwable ignored) {
        }
        return sourceDir;
    }
}
