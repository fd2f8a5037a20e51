/*
 * Maps a share platform to a ShareItem that holds the platform, a title string resource and an
 * icon drawable. The adapter calls it for each grid cell it draws or clicks. There are twelve
 * cases; any other platform value yields null. A null argument makes the switch throw
 * NullPointerException.
 */
package sdk.proxy.component.ui;

import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.brivadex.share.R;

import sdk.proxy.component.model.ShareItem;

public class ShareItemFactory {

    public static ShareItem create(SharePlatformType platform) {

        // Stays null when the switch reaches default.
        ShareItem shareItem = null;

        switch (platform) {

            case wx:
                shareItem = new ShareItem(SharePlatformType.wx, R.string.wx, R.drawable.hwy_share_wx);
                break;

            case wx_f:
                shareItem = new ShareItem(SharePlatformType.wx_f, R.string.wx_f, R.drawable.hwy_share_wx_f);
                break;

            case qq:
                shareItem = new ShareItem(SharePlatformType.qq, R.string.qq, R.drawable.hwy_share_qq);
                break;

            case qq_f:
                shareItem = new ShareItem(SharePlatformType.qq_f, R.string.qq_f, R.drawable.hwy_share_qq_f);
                break;

            case wb:
                shareItem = new ShareItem(SharePlatformType.wb, R.string.wb, R.drawable.hwy_share_wb);
                break;

            // wb_f has its own title string but shares the wb icon.
            case wb_f:
                shareItem = new ShareItem(SharePlatformType.wb_f, R.string.wb_f, R.drawable.hwy_share_wb);
                break;

            case hwy:
                shareItem = new ShareItem(SharePlatformType.hwy, R.string.hwy, R.drawable.hwy_share);
                break;

            case facebook:
                shareItem = new ShareItem(SharePlatformType.facebook, R.string.facebook, R.drawable.hwy_share_fb);
                break;

            case twitter:
                shareItem = new ShareItem(SharePlatformType.twitter, R.string.twitter, R.drawable.hwy_share_tw);
                break;

            case whatsapp:
                shareItem = new ShareItem(SharePlatformType.whatsapp, R.string.whatsapp, R.drawable.hwy_share_whatsapp);
                break;

            case line:
                shareItem = new ShareItem(SharePlatformType.line, R.string.line, R.drawable.hwy_share_line);
                break;

            case kakao:
                shareItem = new ShareItem(SharePlatformType.kakao, R.string.kakao, R.drawable.hwy_share_kakao);
                break;

            // Platforms without a case fall through here and make create return null.
            default:
                break;
        }

        return shareItem;
    }
}
