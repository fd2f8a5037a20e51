/*
 * Holds server request paths and config-file URL parts as static string constants, many built by
 * joining a root prefix with an endpoint name. The plain literal and concatenated paths are
 * compile-time constants, so Java copies their values into the classes that use them, and those
 * classes must be recompiled after a change here. The three config host roots and the config
 * suffix are computed once, when the class is initialized.
 */
package com.obbedex.sdk.global.api;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.config.NetWorkEnvConstants;

public class BaseApi {

    /**
     * The trailing slash lets later constants append a bare file name, e.g. BASE_ROOT +
     * "googlebind.do" gives "/gf/pp/sdk/googlebind.do".
     */
    public static final String BASE_ROOT = "/gf/pp/sdk/";

    public static final String BASE_INIT_AND_CHECK_ROOT = "/gf/app/sdk/";
    
    public final static String APP_CHANGE_PSW = "/gf/pp/sdk/changePwd.do";

    public final static String APP_INVITE_QUEST = "/gf/invitesdk/invite.do";

    public final static String APPCHECK = "/gf/app/sdk/appCheck.do";

    public static final String APP_GOOGLEPLAY_PAY_CALLBACK = "/gf/pay/googleplay/callback.do";

    public static final String APP_EMAIL_BIND = "/gf/pp/sdk/emailBind.do";

    public static final String APP_WISH_ACCOUNT_REGISTER = "/gf/pp/sdk/global/reg.do";

    public static final String APP_WISH_ACCOUNT_BIND = "/gf/pp/sdk/global/reg/bind.do";

    public static final String APP_WISH_ACCOUNT_LOGIN = "/gf/pp/sdk/glologin.do";

    public static final String APP_WISH_ACCOUNT_EMAIL_CODE = "/gf/pp/sdk/global/reg/email.do";

    public static final String APP_WISH_ACCOUNT_REGISTER_EMAIL_CODE = "/gf/pp/sdk/global/email.do";

    public static final String APP_FB_FRIEND_LIST = "/gf/pp/sdk/facebookfind.do";

    public static final String GOOGLE_BIND = BASE_ROOT + "googlebind.do";

    public static final String FACEBOOK_BIND = BASE_ROOT + "facebookbind.do";

    public static final String GOOGLE_LOGIN = BASE_ROOT + "googlelogin.do";

    public static final String FACEBOOK_LOGIN = BASE_ROOT + "facebooklogin.do";

    public static final String APP_AUTO_LOGIN = "/gf/pp/sdk/autoLogin.do";

    public static final String APP_TRY_LOGIN = "/gf/pp/sdk/trylogin.do";

    public static final String APP_TRY_CHANGE = "/gf/pp/sdk/trychange.do";

    public static final String INIT = BASE_INIT_AND_CHECK_ROOT + "init.do";

    /**
     * Roots must be declared above the constants built from them, because Java rejects a static
     * initializer that refers by simple name to a field declared later.
     */
    public static final String BASE_PAY_ROOT = "/gf/pay/sdk/";

    public static final String BASE_GLOBAL_ROOT = BASE_ROOT + "global/";

    /**
     * Chained roots: BASE_GLOBAL_ROOT is "/gf/pp/sdk/global/", so this becomes
     * "/gf/pp/sdk/global/reg/".
     */
    public static final String BASE_GLOBAL_REG_ROOT = BASE_GLOBAL_ROOT + "reg/";

    public static final String BASE_GLOBAL_BIND_ROOT = BASE_GLOBAL_ROOT + "bind/";

    public static final String BASE_UPLOAD_ROOT = "/gf/m/upload/";


    public static final String APP_SUBMIT_ORDER = BASE_PAY_ROOT + "mobileorder.do";

    public static final String APP_TWITTER_LOGIN = BASE_ROOT + "twitterlogin.do";

    /**
     * Resolves to the same path as APP_SUBMIT_ORDER, so both names send requests to one endpoint.
     */
    public static final String APP_GASH_RECHARGE = BASE_PAY_ROOT + "mobileorder.do";

    public static final String APP_PLATFORM_LOGIN = BASE_ROOT + "login.do";

    public static final String APP_PLATFORM_LOGOUT = BASE_ROOT + "logout.do";

    public static final String APP_PLATFORM_REGISTER = BASE_ROOT + "register.do";

    public static final String APP_GET_ACCOUNT_INFO = BASE_ROOT + "info.do";

    public static final String APP_ACCOUNT_BIND = "/gf/pp/sdk/global/bind.do";//绑定账号

    public static final String APP_ACCOUNT_BIND_LIST = "/gf/pp/sdk/global/bind/list.do";//获取绑定列表

    /**
     * The scheme is chosen from the network environment setting at class initialization; changing
     * that setting afterwards does not change these three roots.
     */
    public static final String APP_COLLOCATION_INFO_ROOT_TEST = (AppInfoData.getNetWorkEnvConstants() == NetWorkEnvConstants.HTTPS ? "https://" : "http://") + "test.vendor-one.example";

    public static final String APP_COLLOCATION_INFO_ROOT_PRODUCE = (AppInfoData.getNetWorkEnvConstants() == NetWorkEnvConstants.HTTPS ? "https://" : "http://") + "static.vendor-one.example/";

    public static final String APP_COLLOCATION_INFO_ROOT_PRODUCE_BACKUP = (AppInfoData.getNetWorkEnvConstants() == NetWorkEnvConstants.HTTPS ? "https://" : "http://") + "static.vendor-two.example/";

    /**
     * The clock value is read once at class initialization, so the query part stays the same for
     * the whole process and differs between runs.
     */
    public  static final String APP_COLLOCATION_INFO_SUFFIX = "version/HWY_mys_mys/client/sdk_android_us/1/clientConf.json?" + System.currentTimeMillis();

    public static final String APP_EMAIL_BIND_KEY = BASE_ROOT + "emailBindKey.do";

    public final static String APP_EMAIL_FIND_PSW = BASE_ROOT + "emailFindPwd.do";

    public static final String APP_EMAIL_REST_PSW = BASE_ROOT + "emailResetPwd.do";

}
