/*
 * Singleton that remembers the latest share request and its listener, passes a file path or URL to
 * TwitterLoginUtil with itself as callback, and relays the success, error and cancel callbacks to
 * that listener tagged as twitter. Each share overwrites both fields, so a late callback from an
 * earlier share reports the newer request.
 */
package sdk.proxy.component;

import android.text.TextUtils;

import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareType;
import com.twitter.sdk.ShareCallBackListener;
import com.twitter.sdk.TwitterLoginUtil;

/**
 * Description: twitter分享辅助类
 */
public class TwitterShareHelper implements ShareCallBackListener {
    private static volatile TwitterShareHelper twitterShareHelper;
    // 分享监听
    private ShareListener shareListener;

    private ShareInfo shareInfo;

    public static TwitterShareHelper getInstance() {
        if (twitterShareHelper == null) {
            synchronized (TwitterShareHelper.class) {
                if (twitterShareHelper == null) {
                    twitterShareHelper = new TwitterShareHelper();
                }
            }
        }
        return twitterShareHelper;
    }

    public void share(ShareInfo data, ShareListener listener) {
        this.shareInfo = data;
        shareListener = listener;
        // Only Image and Http are handled; any other type sends nothing and the listener is never
        // called.
        if (data.getShareType() == ShareType.Image) {
            shareImage();
        } else if (data.getShareType() == ShareType.Http) {
            shareHtml();
        }
    }


    private void shareImage() {
        Debugger.d("share picture" + shareInfo.getImagePath());
        TwitterLoginUtil.getInstance().share(shareInfo.getImagePath(), this);
    }


    private void shareHtml() {
        Debugger.d("share html");
        Debugger.d("address of picture:" + shareInfo.toString());
        String imgPath = shareInfo.getImagePath();
        String url = shareInfo.getUrl();
        // An image path wins when present; with an empty image path the page URL is passed
        // instead, so an empty imagePath and a set url send the URL.
        TwitterLoginUtil.getInstance().share(TextUtils.isEmpty(imgPath) ? url : imgPath, this);
    }

    /**
     * These callbacks use the stored listener directly, so share must have run before any of them
     * arrives.
     */
    @Override
    public void shareSuccess() {
        Debugger.d("share success");
        shareListener.shareSuccess(shareInfo, SharePlatformType.twitter);
    }

    @Override
    public void shareError() {
        Debugger.d("share error");
        shareListener.shareError(shareInfo, SharePlatformType.twitter);
    }

    @Override
    public void shareCancel() {
        Debugger.d("share cancel");
        shareListener.shareCancel(shareInfo, SharePlatformType.twitter);
    }


}
