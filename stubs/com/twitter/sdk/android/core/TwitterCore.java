/* Stand-in: Twitter Kit (com.twitter.sdk.android.core.TwitterCore): holds the session manager. */
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore instance = new TwitterCore();
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<TwitterSession>();

    /**
     * Works without initialising first, unlike Twitter Kit, which throws.
     */
    public static TwitterCore getInstance() {
        return instance;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
