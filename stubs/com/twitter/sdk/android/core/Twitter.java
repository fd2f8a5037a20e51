/* Stand-in: Twitter Kit (com.twitter.sdk.android.core.Twitter): the kit's set-up. */
package com.twitter.sdk.android.core;

public class Twitter {
    static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
