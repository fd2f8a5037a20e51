/*
 * Holds shared string constants for the SDK, including the result codes for Naver binding and for
 * the trial-account check, which are kept as strings rather than numbers.
 */
package com.obbedex.sdk.global.config;

/**
 * <p>
 * <br>@explain (常量)
 */
public class SysConstant {

    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String LOCAL_ACCOUNT_FILE_EXIST = "LOCAL_ACCOUNT_FILE_EXIST";
    public static final String NAVER_BIND_NOT_GOOGLE_USER = "0";
    public static final String NAVER_BIND_ALREADY = "1";
    public static final String NAVER_BIND_NO_BIND = "2";
    public static final String NAVER_USER_CANCEL = "user_cancel";
    /**
     * 账号没有任何变动，直接登陆游戏
     */
    public static final String TRY_CHECK_NO_MESSAGE = "0";

    /**
     * 账号有改动，提醒改账号有角色：改变了场景
     */
    public static final String TRY_CHECK_HAVE_ROLE ="1";
    /**
     * 账号有改动，提醒改账号没有重要角色，重复性信息。提示游戏自行处理
     */
    public static final String TRY_CHECK_HAVE_CHANGE ="2";
}
