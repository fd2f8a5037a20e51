/*
 * Shares an image or a link to Facebook through the Facebook SDK ShareDialog and reports the
 * outcome to a ShareListener. share stores the request and listener in fields, builds the content,
 * and opens a dialog whose callbacks reach this object via a CallbackManager. The host must
 * forward onActivityResult so the CallbackManager can deliver onSuccess, onCancel or onError. Each
 * of these reads the stored info and listener. FbShareLog traces each step.
 */
package sdk.proxy.component;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.share.ShareFacebookProtocol;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareType;

/**
 * Facebook 分享
 */
public class FacebookShareComponent extends ExtendServiceComponent implements ShareFacebookProtocol, FacebookCallback<Sharer.Result> {
    /**
     * Package name looked up to decide whether the Facebook app is installed.
     */
    public static final String FaceBookApkName = "com.facebook.katana";
    /**
     * Both are recreated on each share call, so only the latest dialog's results are delivered.
     */
    private ShareDialog shareDialog;
    private CallbackManager callbackManager;

    /**
     * Set by share and read by the result callbacks, so a newer share replaces the target of any
     * pending callback.
     */
    private ShareListener shareListener;
    private ShareInfo shareInfo;

    @Override
    public void share(ShareInfo shareInfo, ShareListener listener) {
        this.shareInfo = shareInfo;
        this.shareListener = listener;
        ShareContent shareContent = null;
        if (shareInfo.getShareType() == ShareType.Image) {
            shareContent = shareImage(shareInfo);
        } else if (shareInfo.getShareType() == ShareType.Http) {
            shareContent = shareUrl(shareInfo);
        }
        // Null content means either an unsupported share type, which returns with no callback, or
        // an image error already reported by shareImage.
        if (shareContent == null) return;
        FbShareLog.i("share init dialog ...");
        shareDialog = new ShareDialog(getActivity());
        callbackManager = CallbackManager.Factory.create();
        shareDialog.registerCallback(callbackManager, this);
        FbShareLog.i("share init ...");
        // When the dialog cannot show this content, the listener gets shareError and nothing is
        // displayed.
        if (shareDialog.canShow(shareContent)) {
            shareDialog.show(shareContent);
            FbShareLog.i("share begin ...");
        } else {
            shareListener.shareError(this.shareInfo, SharePlatformType.facebook);
            FbShareLog.i("share error");
        }

    }

    private ShareContent shareImage(ShareInfo info) {
        FbShareLog.i("shareImage|info|" + info);
        // Reads the field set by share, which holds the same object as info at this point.
        String imagePath = this.shareInfo.getImagePath();
        // A local image path needs the Facebook app installed; http and https URLs skip that
        // check.
        if (!imagePath.startsWith("http://") && !imagePath.startsWith("https://") && !isFbInstalled()) {
            this.shareListener.shareError(this.shareInfo, SharePlatformType.facebook);
            ToolHelper.appTool().toast("Facebook App Not installed");
            FbShareLog.i("share error|fb app not found");
            return null;
        }

        boolean isWebImage = imagePath.startsWith("http://") || imagePath.startsWith("https://");
        // Local files are decoded into a bitmap while web images are passed by URL, so only one of
        // the two photo sources is set.
        Bitmap image = isWebImage ? null : BitmapFactory.decodeFile(info.getImagePath());
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(image)
                .setImageUrl(isWebImage ? Uri.parse(imagePath) : null)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        return content;
    }

    private ShareContent shareUrl(ShareInfo info) {
        FbShareLog.i("shareUrl|info|" + info);
        // The link content carries only the URL from the share info.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(info.getUrl()))
                .build();
        return content;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null until the first share call, so results arriving before any share are only logged.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        FbShareLog.i("share onActivityResult|requestCode" + requestCode + "|resultCode|" + resultCode);
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        this.shareListener.shareSuccess(this.shareInfo, SharePlatformType.facebook);
        FbShareLog.i("share end success");
    }

    @Override
    public void onCancel() {
        this.shareListener.shareCancel(this.shareInfo, SharePlatformType.facebook);
        FbShareLog.i("share end cancel");
    }

    @Override
    public void onError(FacebookException error) {
        this.shareListener.shareError(this.shareInfo, SharePlatformType.facebook);
        FbShareLog.i("share end error");

    }

    /**
     * Counts as installed when the package manager resolves the package; the version details are
     * only logged.
     */
    private boolean isFbInstalled() {
        boolean ret;
        try {
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(FaceBookApkName, 0);
            long fbVersionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            FbShareLog.i("versionName|" + versionName + "\nfbVersionCode|" + fbVersionCode);
            ret = true;
        } catch (PackageManager.NameNotFoundException e) {
            ret = false;
        }
        return ret;
    }
}
