/*
 * Keeps the activity that Google sign-in and Play queries use, and passes it to
 * GoogleLoginPlusUtil; the lifecycle methods keep that helper pointed at the current activity and
 * clear it on destroy. queryGoogleShopInfoBySkuList fetches product details on a new thread, then
 * parses each detail string as JSON and returns them as one JSON array on the main thread.
 */
package com.obbedex.google.app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obbedex.google.ui.impl.GooglePayUtils;
import com.obbedex.google.utils.GoogleLoginPlusUtil;
import com.obbedex.google.utils.google.GoogleShopInfoCallback;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Google sign-in and Play store queries for the global SDK. */
public class GoogleHelpSDK {

    private static final GoogleHelpSDK instance = new GoogleHelpSDK();

    /**
     * Set by initGoogleLogin and cleared by onDestroy; a shop query made before init or after
     * destroy passes null to getSkuDetails.
     */
    private Activity activity;

    public static GoogleHelpSDK getInstance() {
        return instance;
    }

    public void initGoogleLogin(Activity activity) {
        this.activity = activity;
        GoogleLoginPlusUtil.getInstance().init(activity);
    }

    public void onStart(Context context) {
        // Other kinds of context leave the sign-in helper's activity unchanged.
        if (context instanceof Activity) {
            GoogleLoginPlusUtil.getInstance().init((Activity) context);
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        activity = null;
        // After this, signIn fails with "google login not initialized" until an activity is set
        // again.
        GoogleLoginPlusUtil.getInstance().init(null);
    }

    /** The Play store details of skus (of itemType), as a JSON array, on the main thread. */
    public void queryGoogleShopInfoBySkuList(final String[] skus, final String itemType, final GoogleShopInfoCallback callback) {
        // Bound to the main looper, so the result reaches the main thread whatever thread called
        // this.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking lookup kept off the caller's thread; skus is copied into a new list.
                final List<String> details = GooglePayUtils.getInstance().getSkuDetails(activity, itemType, new ArrayList<String>(Arrays.asList(skus)));
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Null or empty details become error "-1"; for example, skus {"a","b"}
                        // gives "no product details for [a, b]".
                        if (details == null || details.isEmpty()) {
                            callback.onError("-1", "no product details for " + Arrays.toString(skus));
                            return;
                        }
                        List<Object> list = new ArrayList<Object>();
                        for (String d : details) {
                            // Each detail is parsed back into an object, so the output is an array
                            // of objects and not an array of quoted strings.
                            list.add(JSON.parse(d));
                        }
                        callback.onSuccess(JSON.toJSONString(list));
                    }
                });
            }
        }).start();
    }
}
