/*
 * Process-wide holder for the game's Activity and the latest push token; callers set each value
 * and read it back later, and both stay null until set.
 */
package sdk.proxy.core;

import android.app.Activity;

/**
 * FCM 推送状态: 游戏的 Activity 与最新刷新的推送 token
 */
public class FcmManager {
    private static volatile FcmManager instance;
    private Activity activity;
    private String token;

    public static FcmManager getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // single instance exists.
        if (instance == null) {
            synchronized (FcmManager.class) {
                if (instance == null) {
                    instance = new FcmManager();
                }
            }
        }
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
