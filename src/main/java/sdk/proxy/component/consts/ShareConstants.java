/*
 * Holds string codes used by the share component: the collection code for a successful share, the
 * content-type codes stored as a ShareEventInfo share type, and the Android package names that
 * ShareRouter checks before handing a share to a platform app.
 */
package sdk.proxy.component.consts;

public class ShareConstants {

    /**
     * 分享事件保存
     */
    public static final String SHARE_CONST_CLICK = "1";
    /**
     * ShareCallback.shareCbToGameWithCollect sets this as the em field of the collection record.
     */
    public static final String SHARE_CONST_SHARE_SUCCESS = "4";

    public static final String SHARE_EVENT = "share_click";

    /**
     * 分享图片类型是0,1,2，0表示文字,1表示图片,2表示链接
     */
    public static final String SHARE_TYPE_TEXT = "0";
    /**
     * ShareCocos2dHelper picks IMAGE when the game gives no link URL and LINK when it gives one.
     */
    public static final String SHARE_TYPE_IMAGE = "1";
    public static final String SHARE_TYPE_LINK = "2";

    /**
     * apk包名
     */
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    /**
     * The WeChat name serves both the Wechat and WechatZone routes, and the QQ name serves both QQ
     * and QQZone.
     */
    public static final String PACKAGE_NAME_WECHAT = "com.tencent.mm";
    public static final String PACKAGE_NAME_SINA = "com.sina.weibo";
    public static final String PACKAGE_NAME_HWY = "com.GF.platform";
    public static final String PACKAGE_NAME_FB = "com.facebook.katana";
    public static final String PACKAGE_NAME_TW = "com.twitter.android";
    public static final String PACKAGE_NAME_WHATSAPP = "com.whatsapp";
    public static final String PACKAGE_NAME_LINE = "jp.naver.line.android";

}
