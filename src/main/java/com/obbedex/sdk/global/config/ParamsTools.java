/*
 * Builds the form parameter maps that the account requests send. getFoundationParamsMap gathers
 * device, app, session and locale fields plus an MD5 signature into a new HashMap on every call.
 * The Facebook and Google variants start from that map and add their login tokens. Callers reach
 * the class through the lazily created singleton from getInstance and then put their own keys into
 * the returned map.
 */
package com.obbedex.sdk.global.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.tools.PayTools;
import com.jalvivel.foundation.utils.AccountSDFileUtil;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.Utility;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * <p>
 * <br>@explain (SDK中参数的配置工具类)
 */
public class ParamsTools {

    private static final String TAG = ParamsTools.class.getSimpleName();
    private static ParamsTools paramsTools;
    // 支付方式的管理
    private PayTools payTools = null;

    /**
     * Synchronized so that concurrent first calls cannot create two instances; every later call
     * returns the same object.
     */
    public static synchronized ParamsTools getInstance() {
        if (paramsTools == null) {
            paramsTools = new ParamsTools();
        }
        return paramsTools;
    }

    private RechargeOrderDetail rechargeOrderDetail;

    /**
     * 配置公共请求参数
     */
    public Map<String, String> getFoundationParamsMap(Context context) {
        // A new map per call, so keys a caller adds never leak into another request, and vtime and
        // sign are recomputed each time.
        Map<String, String> map = new HashMap<>();
        String vtime = String.valueOf(System.currentTimeMillis());
        String uuid = AccountSDFileUtil.getInstance().dealSDKInfo(context, "uuid");
        // The uuid entry is left out only when the stored value is the empty string.
        if (!"".equals(uuid)) {
            map.put("uuid", uuid);
        }
        // The token comes from the current passport when one exists; without a passport the
        // request carries no token key.
        if (BaseSdkTools.getInstance().getCurrentPassPort() != null) {
            map.put("token", BaseSdkTools.getInstance().getCurrentPassPort().getToken());
        }
        if (AppInfoData.appId != null) {
            map.put("appid", AppInfoData.appId);
        }
        if (AppInfoData.platformId != null) {
            map.put("platformid", AppInfoData.platformId);
        }
        map.put("vtime", vtime);
        map.put("version", Utility.getVersionName(context));
        map.put("local",AppInfoData.getLanguage());
        // Must run after uuid, appid and vtime are put, because it reads uuid back from the map.
        // With appId 100, vtime 123 and no uuid, it hashes "100123" followed by appKey and
        // APP_SECRET; with uuid u1, the same string is prefixed with u1.
        map.put("sign", StringUtility.md5(StringUtility.isEmpty(map.get("uuid")) ? AppInfoData.appId + vtime + AppInfoData.appKey + AppInfoData.APP_SECRET : map.get("uuid") + AppInfoData.appId + vtime + AppInfoData.appKey + AppInfoData.APP_SECRET));
        map.put("mac", Utils.getUniqueId(context));
        map.put("device", Utils.getUniqueIdForGame(context));
        map.put("model", android.os.Build.MODEL);
        // Joins the zone's short standard-time name (daylight flag false) and its ID with a colon.
        map.put("timezone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) + ":" + TimeZone.getDefault().getID());
        map.put("language", context.getResources().getConfiguration().locale.getLanguage());
        map.put("networkInfo", Utils.getSimCardCourtryCodeAndWorkCode(context));
        map.put("channel", AppInfoData.getChannel());
        return map;

    }

    /**
     * 配置facebook登陆参数
     */
    public Map<String, String> getFacebookParamsMap(Context context, String accessToken) {
        Map<String, String> map = getFoundationParamsMap(context);
        map.put("accessToken", accessToken);
        // bl is set to 1 only when a server id is already known; otherwise the key is absent.
        if(!TextUtils.isEmpty(AppGameInfo.getInstance().getServerId())){
            map.put("bl", "1");
        }
        return map;

    }

    /**
     * 配置google登陆参数
     */
    public Map<String, String> getGoogleParamsMap(Context context, String idToken, String clientId) {
        Map<String, String> map = getFoundationParamsMap(context);
        map.put("id_token", idToken);
        map.put("client_id", clientId);
        if(!TextUtils.isEmpty(AppGameInfo.getInstance().getServerId())){
            map.put("bl", "1");
        }
        return map;

    }

}
