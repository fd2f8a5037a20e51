/*
 * Collects string identifiers for SDK screens, dialogs, dialog button clicks, and login and init
 * events. The screen ids and event strings are non-final statics that can be reassigned at
 * runtime, while the DIALOG_SDK and button constants are final. Several values equal their own
 * field name, so renaming a field leaves recorded data unchanged, whereas changing a literal
 * changes what is recorded and compared.
 */
package com.zaltador.collect.config;

/**
 * 界面常量的配置文件
 */

public class ViewConstants {
    /**
     * Each value here equals its field name; code that matches recorded strings depends on the
     * literal, not on the field.
     */
    public static String bjmgf_sdk_splash_page                              = "bjmgf_sdk_splash_page";
    public static String bjmgf_sdk_naver_login                              = "bjmgf_sdk_naver_login";
    public static String bjmgf_sdk_closeId                                  = "bjmgf_sdk_closeId";
    public static String bjmgf_sdk_account_login_forgetTextViewId           = "bjmgf_sdk_account_login_forgetTextViewId";
    public static String bjmgf_sdk_help                                     = "bjmgf_sdk_help";
    public static String bjmgf_sdk_twitter_login                            = "bjmgf_sdk_twitter_login";

    /**
     * Being static final String constants, these are inlined into the classes that use them when
     * those classes compile, so after a change to a value here the callers must be rebuilt to pick
     * it up.
     */
    public static final String DIALOG_SDK_SHOW_PWD_FOR_FORGET_PWD           = "DIALOG_SDK_SHOW_PWD_FOR_FORGET_PWD";             //游客显示密码()
    public static final String DIALOG_SDK_REGISTER_SUCCESS_SCREEN           = "DIALOG_SDK_REGISTER_SUCCESS_SCREEN";             //游客注册成功()
    public static final String DIALOG_SDK_REGISTER_SCREENSHOT               = "DIALOG_SDK_REGISTER_SCREENSHOT";                 //游客注册截图()
    public static final String DIALOG_SDK_EXIT                              = "DIALOG_SDK_EXIT";                                //退出()
    public static final String DIALOG_SDK_PAYMENT_WARN_LIMIT                = "DIALOG_SDK_PAYMENT_WARN_LIMIT";                  //支付警告限制()
    public static final String DIALOG_SDK_TRYCHANGE                         = "DIALOG_SDK_TRYCHANGE";                           //切换账号()
    public static final String DIALOG_SDK_BIND_PHONE                        = "DIALOG_SDK_BIND_PHONE";                          //绑定手机号(bjmgf_sdk_mobile_bind_alert_lab)
    public static final String DIALOG_SDK_TRYCHANGE_PASSWORD_HINT           = "DIALOG_SDK_TRYCHANGE_PASSWORD_HINT";             //提示密码

    /**
     * Login outcomes follow the form provider_outcome, but the letter case differs within one
     * provider, as in Facebook_success against facebook_cancel, so matches must use each literal
     * exactly.
     */
    public static String sdk_event_google_success                       = "google_success";
    public static String sdk_event_google_failure                       = "google_failure";
    public static String sdk_event_google_cancel                        = "google_cancel";            //谷歌登录取消
    public static String sdk_event_naver_success                        = "naver_success";
    public static String sdk_event_naver_failure                        = "naver_failure";
    public static String sdk_event_naver_cancel                         = "naver_cancel";             //Naver登录取消
    public static String sdk_event_twitter_success                      = "twitter_success";
    public static String sdk_event_twitter_failure                      = "twitter_failure";
    public static String sdk_event_Facebook_success                     = "Facebook_success";
    public static String sdk_event_Facebook_failure                     = "Facebook_failure";
    public static String sdk_event_Facebook_cancel                      = "facebook_cancel";          //Facebook登录取消
    public static String sdk_event_guest_success                        = "guest_success";
    public static String sdk_event_guest_failure                        = "guest_failure";
    public static String sdk_event_applogin_success                     = "applogin_success";
    public static String sdk_event_applogin_failure                     = "applogin_failure";
    /**
     * These two generic outcomes have no provider prefix, unlike the strings above.
     */
    public static String sdk_event_failure                              = "failure";
    public static String sdk_event_success                              = "success";
    /**
     * The module id is the bare word init, while the page ids keep request file names such as
     * init.do and clientConf.json.
     */
    public static String sdk_event_module_id_init                       = "init";
    public static String sdk_event_page_id_init                         = "init.do";
    public static String sdk_event_page_id_getclientconfjson            = "clientConf.json";          //分流请求
    public static String sdk_event_page_id_appcheck                     = "appCheck.do";
    /**
     * RIGHT and LEFT record which of a dialog's two buttons was pressed; both are final like the
     * dialog ids.
     */
    public static final String DIALOG_SDK_BUTTON_CLICK_RIGHT                = "RIGHT";                    //右边按钮点击
    public static final String DIALOG_SDK_BUTTON_CLICK_LEFT                 = "LEFT";                     //左边按钮点击
}
