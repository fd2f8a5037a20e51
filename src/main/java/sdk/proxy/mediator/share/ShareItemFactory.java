/*
 * Maps a SharePlatformType to the ShareItem that the share dialog displays, pairing the type with
 * its label string and icon drawable resource. Each call builds a new item. Types without a case
 * return null, and a null type throws NullPointerException when the switch runs on the enum.
 */
package sdk.proxy.mediator.share;

import com.brivadex.share.R;

import sdk.protocol.share.SharePlatformType;

/**
 *
 * 生产ShareItem
 */

public class ShareItemFactory {

    /**
     * Eleven types have a case; callers need to skip null results before passing items to the
     * dialog.
     */
    public static ShareItem create(SharePlatformType type) {
        ShareItem shareItem = null;
        switch (type) {
            case wx:
                shareItem = new ShareItem(SharePlatformType.wx
                        , R.string.wx
                        , R.drawable.hwy_share_wx);
                break;

            case wx_f:
                shareItem = new ShareItem(SharePlatformType.wx_f
                        , R.string.wx_f
                        , R.drawable.hwy_share_wx_f);
                break;

            case qq:
                shareItem = new ShareItem(SharePlatformType.qq
                        , R.string.qq
                        , R.drawable.hwy_share_qq);
                break;

            case qq_f:
                shareItem = new ShareItem(SharePlatformType.qq_f
                        , R.string.qq_f
                        , R.drawable.hwy_share_qq_f);
                break;

            case wb:
                shareItem = new ShareItem(SharePlatformType.wb
                        , R.string.wb
                        , R.drawable.hwy_share_wb);
                break;

            case wb_f:
                // Reuses the same icon as wb, so only the label tells the two apart.
                shareItem = new ShareItem(SharePlatformType.wb_f
                        , R.string.wb_f
                        , R.drawable.hwy_share_wb);
                break;

            case hwy:
                shareItem = new ShareItem(SharePlatformType.hwy
                        , R.string.hwy
                        , R.drawable.hwy_share);
                break;

            case facebook:
                shareItem = new ShareItem(SharePlatformType.facebook
                        , R.string.facebook
                        , R.drawable.hwy_share_fb);
                break;

            case twitter:
                shareItem = new ShareItem(SharePlatformType.twitter
                        , R.string.twitter
                        , R.drawable.hwy_share_tw);
                break;

            case whatsapp:
                shareItem = new ShareItem(SharePlatformType.whatsapp
                        , R.string.whatsapp
                        , R.drawable.hwy_share_whatsapp);
                break;

            case line:
                shareItem = new ShareItem(SharePlatformType.line
                        , R.string.line
                        , R.drawable.hwy_share_line);
                break;

            // Leaves shareItem null for any unlisted type.
            default:
                break;
        }
        return shareItem;
    }

}
