package com.obbedex.google.utils;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.utils.SpUtil;

/** Google Play services facts the collect reports carry. */
public class GoogleUtils {

    /** Reads the Google advertising id in the background and keeps it (preference GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES). */
    public static void doGAIDTaskForGooglePlayServices(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                    SpUtil.setStringValue(context, "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES", gaid);
                    AppInfoData.setGoogleAdvertisingId(gaid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
