package com.jalvivel.foundation.tools;

import android.content.Context;
import android.text.TextUtils;

import com.dratetor.sdkpermission.EasyPermission;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Session state of the global SDK: the current account, whether it is online, the settings the
 * host hands in (initParams) and the guest key.
 */
public class BaseSdkTools {

    private static final BaseSdkTools instance = new BaseSdkTools();

    public boolean isCurrUserStatusOnLine;
    public boolean isOpenAppCheckUpdate;
    public int accountListItemPosition;

    private PassPort currentPassPort;
    private EasyPermission permission;
    private int serverEnv;
    private boolean getFirstRequestSuccess;
    private final Map<String, String> params = new HashMap<String, String>();

    public static BaseSdkTools getInstance() {
        return instance;
    }

    /**
     * Takes the channel settings (sdk.xml params): appId, appKey, googlePayKey,
     * googleServerClientId, twitterConsumerKey, twitterConsumerSecret, language, and the hosts
     * BaseDomainUtility reads (sdkDomain, cdnDomain), googleCheckHost (SdkUtils).
     */
    public void initParams(Map<String, ?> maps) {
        if (maps == null) {
            return;
        }
        for (Map.Entry<String, ?> e : maps.entrySet()) {
            params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        if (params.containsKey("appId")) AppInfoData.setAppId(params.get("appId"));
        if (params.containsKey("appKey")) AppInfoData.setAppKey(params.get("appKey"));
        if (params.containsKey("googlePayKey")) AppInfoData.setGooglePayKey(params.get("googlePayKey"));
        if (params.containsKey("googleServerClientId")) AppInfoData.setGoogleServerClientId(params.get("googleServerClientId"));
        if (params.containsKey("twitterConsumerKey")) AppInfoData.setTwitterConsumerKey(params.get("twitterConsumerKey"));
        if (params.containsKey("twitterConsumerSecret")) AppInfoData.setTwitterConsumerSecret(params.get("twitterConsumerSecret"));
        if (params.containsKey("language")) AppInfoData.setLanguage(params.get("language"));
    }

    public String getParam(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public void setPermission(EasyPermission permission) {
        this.permission = permission;
    }

    public EasyPermission getPermission() {
        return permission;
    }

    /** 0 the live servers, 1 the test servers (initSdk's userInner). */
    public void setServerEnv(int serverEnv) {
        this.serverEnv = serverEnv;
    }

    public PassPort getCurrentPassPort() {
        return currentPassPort;
    }

    public void setCurrentPassPort(PassPort passPort) {
        this.currentPassPort = passPort;
    }

    /** Whether the current account's passport carries the given suffix ("@fb", "@gg", ...). */
    public boolean getCurrUserPlatform(Context context, String suffix) {
        return currentPassPort != null && currentPassPort.getPp() != null && currentPassPort.getPp().endsWith(suffix);
    }

    /** "Guest", "Google", "Facebook", "Naver" or "Wish", from the current passport's suffix. */
    public String getCurrentPassportType(Context context) {
        if (getCurrUserPlatform(context, "@t")) return "Guest";
        if (getCurrUserPlatform(context, "@gg")) return "Google";
        if (getCurrUserPlatform(context, "@fb")) return "Facebook";
        if (getCurrUserPlatform(context, "@nv")) return "Naver";
        return "Wish";
    }

    /** The login type code the game is told: 17 guest, 19 Google, 18 Facebook, 5 wish account. */
    public String getCurrentPassportTypeCode(Context context) {
        String type = getCurrentPassportType(context);
        if ("Guest".equals(type)) return "17";
        if ("Google".equals(type)) return "19";
        if ("Facebook".equals(type)) return "18";
        return "5";
    }

    /** Logs the current account out on this device. */
    public void clearSessionInfo(Context context) {
        currentPassPort = null;
        isCurrUserStatusOnLine = false;
        SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
    }

    /** The guest key of this device: made once (from the uuid when known) and kept. */
    public String getNewTryKey(Context context) {
        String tryKey = SpUtil.getStringValue(context, "TRY_KEY", "");
        if (TextUtils.isEmpty(tryKey)) {
            String uuid = SpUtil.getStringValue(context, "uuid", "");
            tryKey = TextUtils.isEmpty(uuid) ? UUID.randomUUID().toString().replace("-", "") : uuid;
            SpUtil.setStringValue(context, "TRY_KEY", tryKey);
        }
        return tryKey;
    }

    /** An account was saved and its token not given up (logout, failed auto login, token expired). */
    public boolean isAutoLogin(Context context) {
        List<PassPort> accounts = AccountSharePUtils.getLocalAccountList(context);
        return accounts != null && !accounts.isEmpty()
                && !TextUtils.isEmpty(SpUtil.getStringValue(context, "CURRENT_USERA_TOKEN", ""));
    }

    public boolean isGetFirstRequestSuccess() {
        return getFirstRequestSuccess;
    }

    public void setGetFirstRequestSuccess(boolean success) {
        this.getFirstRequestSuccess = success;
    }
}
