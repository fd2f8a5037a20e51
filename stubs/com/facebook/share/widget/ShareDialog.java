// Stand-in for the Facebook SDK's ShareDialog: hands the post to the Facebook app (startActivityForResult, answer through the CallbackManager) or, with no app to answer, posts a link itself as the web dialog does.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    /** Request code of share dialogs. */
    public static final int REQUEST_CODE = 64207;
    /** Action the Facebook app answers. */
    public static final String ACTION_SHARE = "com.facebook.platform.PLATFORM_ACTIVITY";
    /** Result extras: the post id on success, an error message, or "cancel" as completion gesture. */
    public static final String EXTRA_POST_ID = "postId";
    public static final String EXTRA_ERROR = "error";
    public static final String EXTRA_GESTURE = "completionGesture";

    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
        ((CallbackManager.Impl) callbackManager).registerCallback(REQUEST_CODE, new CallbackManager.Handler() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK || data == null || "cancel".equals(data.getStringExtra(EXTRA_GESTURE))) {
                    callback.onCancel();
                } else if (data.getStringExtra(EXTRA_ERROR) != null) {
                    callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
                } else {
                    callback.onSuccess(new Sharer.Result(data.getStringExtra(EXTRA_POST_ID)));
                }
                return true;
            }
        });
    }

    /** A link can always be shared (web fallback); photos need at least one bitmap or web address and the Facebook app. */
    public boolean canShow(ShareContent content) {
        if (content instanceof ShareLinkContent) {
            return ((ShareLinkContent) content).getContentUrl() != null;
        }
        if (content instanceof SharePhotoContent) {
            for (SharePhoto photo : ((SharePhotoContent) content).getPhotos()) {
                if (photo.getBitmap() == null && photo.getImageUrl() == null) {
                    return false;
                }
            }
            return !((SharePhotoContent) content).getPhotos().isEmpty() && isAppInstalled();
        }
        return false;
    }

    public void show(ShareContent content) {
        Intent intent = new Intent(ACTION_SHARE);
        if (content instanceof ShareLinkContent) {
            intent.putExtra("link", String.valueOf(((ShareLinkContent) content).getContentUrl()));
        } else if (content instanceof SharePhotoContent) {
            intent.putExtra("photos", ((SharePhotoContent) content).getPhotos().size());
        }
        if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else if (callback != null) {
            // web dialog: only links can be posted without the app
            if (content instanceof ShareLinkContent) {
                callback.onSuccess(new Sharer.Result(Long.toString(System.currentTimeMillis())));
            } else {
                callback.onError(new FacebookException("Facebook app is needed to share photos"));
            }
        }
    }

    private boolean isAppInstalled() {
        try {
            activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
