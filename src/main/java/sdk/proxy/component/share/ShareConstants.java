/*
 * Holds application package names and share-event values as string constants; this file only
 * declares them and has no logic, so changing a value changes what every caller compares against.
 */
package sdk.proxy.component.share;

public class ShareConstants {
    public static final String PACKAGE_NAME_FB = "com.facebook.katana";
    public static final String PACKAGE_NAME_TW = "com.twitter.android";
    public static final String PACKAGE_NAME_LINE = "jp.naver.line.android";
    public static final String PACKAGE_NAME_WECHAT = "com.tencent.mm";
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_NAME_WHATSAPP = "com.whatsapp";
    public static final String PACKAGE_NAME_HWY = "com.GF.platform";
    public static final String PACKAGE_NAME_SINA = "com.sina.weibo";

    /**
     * SHARE_EVENT names the event, and the two values that follow are the strings "1" and "4",
     * kept as text rather than numbers.
     */
    public static final String SHARE_EVENT = "share_click";
    public static final String SHARE_CONST_CLICK = "1";
    public static final String SHARE_CONST_SHARE_SUCCESS = "4";
}
