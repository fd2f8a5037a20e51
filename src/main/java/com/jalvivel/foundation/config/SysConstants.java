/*
 * Shared constants: string keys whose values mostly repeat their own names, suffixes added to
 * passport names for each login type, URL scheme prefixes, and numeric limits for polling, file
 * types and image output. Nothing here holds state, and every member is a compile-time constant,
 * so callers get the values inlined and must be recompiled after a change.
 */
package com.jalvivel.foundation.config;

public class SysConstants {
    public static final String ACCOUNT_DESTORY_FLAG = "ACCOUNT_DESTORY_FLAG";
    public static final int BJMGF_Screen_Orientation_Landscape = 0;
    public static final int BJMGF_Screen_Orientation_Portrait = 1;
    public static final String CDN_JSON_FILE_NAME = "BJGMSDK_CDN_JSON";
    public static final String CURRENT_API_BIND_PHONE_NUM = "CURRENT_API_BIND_PHONE_NUM";
    public static final String CURRENT_USERA_TOKEN = "CURRENT_USERA_TOKEN";
    public static final String CURRENT_USER_EMAILANDPHONE_INFO_HEADER = "CURRENT_USER_EMAILANDPHONE_INFO_HEADER";
    public static final String CURRENT_USER_EMAIL_BIND_HEADER = "CURRENT_USER_EMAIL_BIND_HEADER";
    public static final String CURR_PASSPORT_IS_EXPIRED = "CURR_PASSPORT_IS_EXPIRED";
    public static final String DELIVERED_SMS_ACTION = "delivered_sms_action";
    public static final String EMAIL_BIND_STATUS = "EMAIL_BIND_STATUS";
    public static final int ERROR_CODE_SUCCESS = 0;
    public static final int FILE_SAVE_TYPE_AUDIO = 20;
    public static final int FILE_SAVE_TYPE_IMAGE = 19;
    public static final String Facebook_LOGIN_PASSPORT_POSTFIX = "@fb";
    public static final String GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES = "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES";
    public static final String GHOST_CHANGE_AUTH_USER_NAME = "GHOST_CHANGE_AUTH_USER_NAME";
    public static final String Google_LOGIN_PASSPORT_POSTFIX = "@gg";
    public static final int JPG_QUALITY = 80;
    public static final String MODIFY_PASSWORD_USER_NAME = "MODIFY_PASSWORD_USER_NAME";
    public static final String NAVER_LOGIN_PASSPORT_POSTFIX = "@nv";
    public static final String SENT_SMS_ACTION = "sent_sms_action";
    public static final int SIZE_MAX = 800;
    /**
     * TASK_POLLING_MAX_TIME divided by TASK_POLLING_PERIOD_TIME is 60000 / 1000 = 60, the same
     * number as TASK_LIFE_CYCLE, and changing one without the others breaks that match.
     */
    public static final int TASK_LIFE_CYCLE = 60;
    public static final int TASK_POLLING_DELAY_TIME = 0;
    public static final int TASK_POLLING_MAX_TIME = 60000;
    public static final int TASK_POLLING_PERIOD_TIME = 1000;
    public static final String TRY_CHANGE_FLAG = "try_change_flag";
    public static final String TRY_CHANGE_NAME_AND_PWD = "try_change_nap";
    public static final String TRY_LOGIN_PASSPORT_POSTFIX = "@t";
    public static final String TWITTER_LOGIN_PASSPORT_POSTFIX = "@wt";
    public static final String netHeadForHttp = "http://";
    public static final String netHeadForHttps = "https://";
}
