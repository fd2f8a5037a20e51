/*
 * Maps a share platform type to a ShareItem that pairs the type with its string and drawable
 * resource ids. Callers pass one enum value to create and get back a new item, or null.
 */
package sdk.proxy.component.share;

import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.brivadex.share.R;

public class ShareItemFactory {

    /**
     * Builds a fresh ShareItem on each call and caches nothing, so two calls with the same type
     * return distinct objects.
     */
    public static ShareItem create(SharePlatformType type) {
        ShareItem ret = null;
        // A null type throws NullPointerException here, because switching on an enum reads its
        // ordinal.
        switch (type) {
            case wx:
                ret = new ShareItem(SharePlatformType.wx, R.string.wx, R.drawable.hwy_share_wx);
                break;
            case wx_f:
                ret = new ShareItem(SharePlatformType.wx_f, R.string.wx_f, R.drawable.hwy_share_wx_f);
                break;
            case qq:
                ret = new ShareItem(SharePlatformType.qq, R.string.qq, R.drawable.hwy_share_qq);
                break;
            case qq_f:
                ret = new ShareItem(SharePlatformType.qq_f, R.string.qq_f, R.drawable.hwy_share_qq_f);
                break;
            case wb:
                ret = new ShareItem(SharePlatformType.wb, R.string.wb, R.drawable.hwy_share_wb);
                break;
            case wb_f:
                // wb_f uses the wb drawable, so both entries show the same icon and differ only in
                // their text.
                ret = new ShareItem(SharePlatformType.wb_f, R.string.wb_f, R.drawable.hwy_share_wb);
                break;
            case hwy:
                ret = new ShareItem(SharePlatformType.hwy, R.string.hwy, R.drawable.hwy_share);
                break;
            case facebook:
                ret = new ShareItem(SharePlatformType.facebook, R.string.facebook, R.drawable.hwy_share_fb);
                break;
            case twitter:
                ret = new ShareItem(SharePlatformType.twitter, R.string.twitter, R.drawable.hwy_share_tw);
                break;
            case whatsapp:
                ret = new ShareItem(SharePlatformType.whatsapp, R.string.whatsapp, R.drawable.hwy_share_whatsapp);
                break;
            case line:
                ret = new ShareItem(SharePlatformType.line, R.string.line, R.drawable.hwy_share_line);
                break;
        }
        // Any enum value without a case leaves ret null, so callers must check the result for
        // null.
        return ret;
    }
}
