// Stand-in for the AppsFlyer SDK's AppsFlyerLib: keeps the install id and records every tracked event (getTrackedEvents) instead of sending it.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private final List<Map.Entry<String, Map<String, Object>>> trackedEvents = new ArrayList<>();
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private String uninstallToken;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * Empty in this stub; the real SDK turns on its debug logging here.
     */
    public void setDebugLog(boolean debug) {
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        return this;
    }

    /** Counts the launch; the first launch of an install is reported as an organic install. */
    public void startTracking(Application application) {
        if (devKey == null || devKey.isEmpty()) {
            if (conversionListener != null) {
                conversionListener.onInstallConversionFailure("AppsFlyer dev key is missing");
            }
            return;
        }
        SharedPreferences sp = application.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        int launches = sp.getInt("launchCounter", 0) + 1;
        sp.edit().putInt("launchCounter", launches).apply();
        // Always reports an organic install, whereas the real SDK passes on attribution data from
        // its servers.
        if (conversionListener != null) {
            Map<String, String> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", String.valueOf(launches == 1));
            conversionListener.onInstallConversionDataLoaded(data);
        }
    }

    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        trackedEvents.add(new AbstractMap.SimpleEntry<String, Map<String, Object>>(eventName,
                eventValues == null ? null : new HashMap<>(eventValues)));
    }

    /** The id is made once per install: "<first use millis>-<random>". */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = sp.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(new Random().nextLong());
            sp.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public void updateServerUninstallToken(Context context, String token) {
        // Only stored in this stub; the real SDK registers the token for uninstall measurement.
        uninstallToken = token;
    }

    /** Events given to trackEvent, in order (name, values). */
    public synchronized List<Map.Entry<String, Map<String, Object>>> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }
}
