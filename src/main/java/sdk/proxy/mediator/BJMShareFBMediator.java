/*
 * Shares images and links to Facebook through ShareDialog and passes each outcome to the
 * IShareListener given to share. Calls must follow this order: init creates the CallbackManager,
 * onCreate builds the dialog and registers resultCallback with that manager, and onActivityResult
 * must be forwarded so the manager can deliver the dialog's result. share stores the info and
 * listener in fields that the callback reads, so a newer share call replaces the targets that a
 * pending result reports to. Local image files are shared as photo content, while remote image
 * paths and Http shares are shared as links.
 */
package sdk.proxy.mediator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.dratetor.proxy.utils.LogUtil;

import java.io.File;

import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.Params;
import sdk.protocol.model.ShareInfo;
import sdk.protocol.share.IShareFacebookProtocol;
import sdk.protocol.share.IShareListener;
import sdk.protocol.share.SharePlatformType;
import sdk.protocol.share.ShareType;

public class BJMShareFBMediator extends RTPlugin implements IShareFacebookProtocol {
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private ShareInfo shareInfo;
    private IShareListener shareListener;

    /**
     * Reports to the listener and info stored by the most recent share call.
     */
    private FacebookCallback<Sharer.Result> resultCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            shareListener.shareSuccess(shareInfo, SharePlatformType.facebook);
        }

        @Override
        public void onCancel() {
            shareListener.shareCancel(shareInfo, SharePlatformType.facebook);
        }

        @Override
        public void onError(FacebookException error) {
            shareListener.shareError(shareInfo, SharePlatformType.facebook);
        }
    };

    @Override
    public void init(Params params) {
        // Must run before onCreate, because registerCallback uses this manager.
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void onCreate(Activity activity) {
        try {
            // The dialog is built on the plugin's getActivity(), not the activity parameter; if
            // construction fails, the error is logged and shareDialog stays null.
            shareDialog = new ShareDialog(getActivity());
            shareDialog.registerCallback(callbackManager, resultCallback);
        } catch (Exception e) {
            LogUtil.i("onCreate: " + e.toString());
        }
    }

    @Override
    public void share(ShareInfo shareInfo, IShareListener shareListener) {
        this.shareInfo = shareInfo;
        this.shareListener = shareListener;
        // Share types other than Image and Http do nothing, and the listener is never called.
        if (shareInfo.getShareType() == ShareType.Image) {
            shareImage(shareInfo);
        } else if (shareInfo.getShareType() == ShareType.Http) {
            shareHtml(shareInfo);
        }
    }

    private void shareImage(ShareInfo shareInfo) {
        LogUtil.i("shareImage: " + shareInfo.getImagePath());
        String imagePath = shareInfo.getImagePath();
        if (isLocalFile(imagePath)) {
            File imageFile = new File(imagePath);
            if (!imageFile.exists()) {
                shareListener.shareError(shareInfo, SharePlatformType.facebook);
                return;
            }
            // If the dialog cannot show photo content, the listener is told of an error.
            if (ShareDialog.canShow(SharePhotoContent.class)) {
                SharePhoto fbPhoto = new SharePhoto.Builder()
                        .setImageUrl(Uri.fromFile(imageFile))
                        .build();
                SharePhotoContent fbSharePhotoContent = new SharePhotoContent.Builder()
                        .addPhoto(fbPhoto).build();
                shareDialog.show(fbSharePhotoContent);
            } else {
                shareListener.shareError(shareInfo, SharePlatformType.facebook);
            }
        } else {
            // A remote image is shared as a link, with the title as the quote.
            shareLink(imagePath, shareInfo.getTitle());
        }
    }

    private void shareHtml(ShareInfo shareInfo) {
        LogUtil.i("shareHtml: " + shareInfo.getUrl());
        shareLink(shareInfo.getUrl(), shareInfo.getTitle());
    }

    private void shareLink(String url, String title) {
        LogUtil.i("lin url: " + url);
        // When link content cannot be shown, nothing happens and the listener is not called.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .setQuote(title)
                    .build();
            shareDialog.show(linkContent);
        }
    }

    private boolean isLocalFile(String imagePath) {
        // Checks whether the marker appears anywhere in the path, not only as a prefix.
        return !imagePath.contains("http://") && !imagePath.contains("https://");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the manager created in init; the dialog's result reaches resultCallback only
        // through this call.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
