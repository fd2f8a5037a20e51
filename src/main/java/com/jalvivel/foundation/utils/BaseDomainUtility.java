package com.jalvivel.foundation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The hosts and switches of the global SDK. They come from the client configuration (the CDN's
 * clientConf.json, kept in the preference BJGMSDK_CDN_JSON) and, before it is read, from the
 * channel settings (BaseSdkTools.initParams: sdkDomain, cdnDomain).
 */
public class BaseDomainUtility {

    private static final BaseDomainUtility instance = new BaseDomainUtility();

    public static BaseDomainUtility getInstance() {
        return instance;
    }

    private String conf(Context context, String key) {
        try {
            String json = SpUtil.getStringValue(context, "BJGMSDK_CDN_JSON", "");
            if (!TextUtils.isEmpty(json)) {
                Map<String, Object> map = JSON.parseObject(json, Map.class);
                Object value = map == null ? null : map.get(key);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The account server's root (no trailing "/"). */
    public String getServiceSDKDomain(Context context) {
        String domain = conf(context, "sdkDomain");
        return TextUtils.isEmpty(domain) ? BaseSdkTools.getInstance().getParam("sdkDomain") : domain;
    }

    /** Where clientConf.json is read from when the channel settings name a CDN; else the given root. */
    public String getCdnRoot(String defaultRoot) {
        String cdn = BaseSdkTools.getInstance().getParam("cdnDomain");
        return TextUtils.isEmpty(cdn) ? defaultRoot : cdn;
    }

    /** The Facebook read permissions to ask for at login. */
    public List<String> getFacebookPermission(Context context) {
        String permissions = conf(context, "facebookPermission");
        if (TextUtils.isEmpty(permissions)) {
            permissions = "public_profile";
        }
        return new ArrayList<String>(Arrays.asList(permissions.split(",")));
    }

    /** "1" when the collect library should check the domains below. */
    public String getIsOpenCheckDomain(Context context) {
        return conf(context, "isOpenCheckDomain");
    }

    /** The domains to check, comma-separated. */
    public String getCheckDomainList(Context context) {
        return conf(context, "checkDomainList");
    }
}
