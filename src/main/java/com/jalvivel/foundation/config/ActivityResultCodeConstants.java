/*
 * Integer constants named for login, share, invite and payment flows. Every value differs, so a
 * code that comes back can be matched to exactly one name.
 */
package com.jalvivel.foundation.config;

public class ActivityResultCodeConstants {
    public static final int CODE_FACEBOOK_INVITE = 64213;
    public static final int CODE_FACEBOOK_LOGIN = 64206;
    public static final int CODE_FACEBOOK_SHARE = 64207;
    public static final int CODE_GASH_PAY = 8001;
    public static final int CODE_GOOGLE_LOGIN = 9001;
    public static final int CODE_GOOGLE_PAY = 100000001;
    public static final int CODE_TWITTER_LOGIN = 140;
}
