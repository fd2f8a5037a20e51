/*
 * Each constant hands a ShareInfo to one platform's share component, casting the ServiceComponent
 * to that platform's protocol and passing the same ShareCallback for the result. Most constants
 * first check that the platform app is installed, while KaKao checks isAvailableIntent instead. If
 * the check fails, they show a toast and call shareError with the platform type. Facebook and
 * Twitter skip the check. Wechat and HWY report success through extCallBack before starting the
 * share, matching ShareCallback's filter on wx and hwy results. The language selects the localized
 * install message for WhatsApp, Line and KaKao.
 */
package sdk.proxy.component.core;

import android.content.Context;
import android.text.TextUtils;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.share.ShareFacebookProtocol;
import com.dratetor.router.protocol.function.share.ShareHWYProtocol;
import com.dratetor.router.protocol.function.share.ShareKaKaoProtocol;
import com.dratetor.router.protocol.function.share.ShareLineProtocol;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareQQProtocol;
import com.dratetor.router.protocol.function.share.ShareTwitterProtocol;
import com.dratetor.router.protocol.function.share.ShareWeiBoProtocol;
import com.dratetor.router.protocol.function.share.ShareWeiXinProtocol;
import com.dratetor.router.protocol.function.share.ShareWhatsAppProtocol;

import sdk.proxy.component.callback.ShareCallback;
import sdk.proxy.component.consts.ShareConstants;
import sdk.proxy.component.utils.ShareCommonTool;

public enum ShareRouter {

    Wechat {
        @Override
        public void router(Context context, ShareInfo info, ServiceComponent component, ShareCallback callback) {
            if (ShareCommonTool.getInstance().isApkInstalled(context, ShareConstants.PACKAGE_NAME_WECHAT)) {
                // Success is reported and collected before shareFriends runs; the outcome coming
                // back from shareFriends is then dropped by ShareCallback's wx filter.
                callback.extCallBack(info, SharePlatformType.wx);
                ((ShareWeiXinProtocol) component).shareFriends(info, callback);
            } else {
                ToolHelper.appTool().toast("未安装微信");
                callback.shareError(info, SharePlatformType.wx);
            }
        }
    },
    WechatZone {
        @Override
        public void router(Context context, ShareInfo info, ServiceComponent component, ShareCallback callback) {
            // Unlike Wechat, there is no extCallBack here; the result comes back from shareMoments
            // through the callback.
            if (ShareCommonTool.getInstance().isApkInstalled(context, ShareConstants.PACKAGE_NAME_WECHAT)) {
                ((ShareWeiXinProtocol) component).shareMoments(info, callback);

            } else {
                ToolHelper.appTool().toast("未安装微信");
                // Moments reports as wx_f, which ShareCallback does not filter, so this error
                // reaches the game as code 101.
                callback.shareError(info, SharePlatformType.wx_f);
            }
        }
    },
    QQ {
        @Override
        public void router(Context context, ShareInfo info, ServiceComponent component, ShareCallback callback) {
            // QQ and QQZone share one package check but call shareFriends and shareZone
            // respectively, and report qq and qq_f respectively.
            if (ShareCommonTool.getInstance().isApkInstalled(context, ShareConstants.PACKAGE_NAME_QQ)) {
                ((ShareQQProtocol) component).shareFriends(info, callback);
            } else {
                ToolHelper.appTool().toast("未安装QQ");
                callback.shareError(info, SharePlatformType.qq);
            }
        }
    },
    QQZone {
        @Override
        public void router(Context context, ShareInfo info, ServiceComponent component, ShareCallback callback) {
            if (ShareCommonTool.getInstance().isApkInstalled(context, ShareConstants.PACKAGE_NAME_QQ)) {
                ((ShareQQProtocol) component).shareZone(info, callback);
            } else {
                ToolHelper.appTool().toast("未安装QQ");
                callback.shareError(info, SharePlatformType.qq_f);
            }
        }
    },
    SinaWb {
        @Override
        public void router(Context context, ShareInfo info, ServiceComponent component, ShareCallback callback) {
            if (ShareCommonTool.getInstance().isApkInstalled(context, ShareConstants.PACKAGE_NAME_SINA)) {
                ((ShareWeiBoProtocol) component).share(info, callback);

            } else {
                ToolHelper.appTool().toast("未安装微博");
                callback.shareError(info, SharePlatformType.wb);
            }
        }
    },
    HWY {
        @Override
        public void router(Context context, ShareInfo info, ServiceComponent component, ShareCallback callback) {
            if (ShareCommonTool.getInstance().isApkInstalled(context, ShareConstants.PACKAGE_NAME_HWY)) {
                // Same order as Wechat: success goes to the game first, and hwy results from the
                // component are later filtered out.
                callback.extCallBack(info, SharePlatformType.hwy);
                ((ShareHWYProtocol) component).share(info, callback);
            } else {
                ToolHelper.appTool().toast("未安装示例平台客户端");
                callback.shareError(info, SharePlatformType.hwy);
            }
        }
    },
    Facebook {
        // There is no install check, so the Facebook component receives the share whether or not
        // the app is present.
        @Override
        public void router(Context context, ShareInfo info, ServiceComponent component, ShareCallback callback) {
            ((ShareFacebookProtocol) component).share(info, callback);
        }
    },
    Twitter {
        @Override
        public void router(Context context, ShareInfo info, ServiceComponent component, ShareCallback callback) {
            ((ShareTwitterProtocol) component).share(info, callback);
        }
    },
    WhatsApp {
        @Override
        public void router(Context context, ShareInfo info, ServiceComponent component, ShareCallback callback) {
            if (ShareCommonTool.getInstance().isApkInstalled(context, ShareConstants.PACKAGE_NAME_WHATSAPP)) {
                ((ShareWhatsAppProtocol) component).share(info, callback);
            } else {
                // The resource name is the language prefix plus a fixed suffix, for example
                // "cn_share_whatsapp_install_error" when no language is set. getStringId turns
                // that name into the id that getString reads.
                String errorMessage = context.getString(ToolHelper.reflectTool().getStringId(getLanguage().concat("_share_whatsapp_install_error")));
                ToolHelper.appTool().toast(errorMessage);
                callback.shareError(info, SharePlatformType.whatsapp);
            }
        }
    },
    Line {
        @Override
        public void router(Context context, ShareInfo info, ServiceComponent component, ShareCallback callback) {
            if (ShareCommonTool.getInstance().isApkInstalled(context, ShareConstants.PACKAGE_NAME_LINE)) {
                ((ShareLineProtocol) component).share(info, callback);
            } else {
                String errorMessage = context.getString(ToolHelper.reflectTool().getStringId(getLanguage().concat("_share_line_install_error")));
                ToolHelper.appTool().toast(errorMessage);
                callback.shareError(info, SharePlatformType.line);
            }
        }
    },
    KaKao {
        @Override
        public void router(Context context, ShareInfo info, ServiceComponent component, ShareCallback callback) {
            // KaKao checks isAvailableIntent(context) rather than a package name.
            if (ShareCommonTool.getInstance().isAvailableIntent(context)) {
                ((ShareKaKaoProtocol) component).share(info, callback);
            } else {
                String errorMessage = context.getString(ToolHelper.reflectTool().getStringId(getLanguage().concat("_share_kakao_install_error")));
                ToolHelper.appTool().toast(errorMessage);
                callback.shareError(info, SharePlatformType.kakao);
            }
        }
    };

    private String language;

    public String getLanguage() {
        // A null or empty language falls back to "cn", which becomes the prefix of the
        // install-error resource names.
        return TextUtils.isEmpty(language) ? "cn" : language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Implementations cast component to their own protocol, so passing a component of another type
     * throws ClassCastException.
     */
    public abstract void router(Context context, ShareInfo info, ServiceComponent component, ShareCallback callback);


}
