/*
 * Shares to WhatsApp by building an ACTION_SEND intent limited to the com.whatsapp package and
 * starting it from the activity held by RTGlobal. share stores the info and listener in instance
 * fields that the private builders read, then picks a text, image or URL payload by share type.
 * Every chosen path ends in startShareActivity or in an early shareError. Share types other than
 * Text, Image and Http send nothing and call no callback.
 */
package sdk.proxy.mediator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.dratetor.proxy.utils.LogUtil;

import java.io.File;

import sdk.protocol.base.RTGlobal;
import sdk.protocol.model.ShareInfo;
import sdk.protocol.share.IShareListener;
import sdk.protocol.share.SharePlatformType;
import sdk.protocol.share.ShareType;

/**
 *
 * WhatsApp分享辅助类
 */

public class WhatsAppShareHelper {

    private static volatile WhatsAppShareHelper instance;
    private ShareInfo shareInfo;
    private IShareListener shareListener;

    public static WhatsAppShareHelper getInstance() {
        if (instance == null) {
            synchronized (WhatsAppShareHelper.class) {
                if (instance == null) {
                    instance = new WhatsAppShareHelper();
                }
            }
        }
        return instance;
    }

    public void share(ShareInfo shareInfo, IShareListener shareListener) {
        this.shareListener = shareListener;
        this.shareInfo = shareInfo;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Limiting the intent to one package means it fails with ActivityNotFoundException when
        // that app is absent, instead of opening a chooser.
        intent.setPackage("com.whatsapp");

        if (shareInfo.getShareType() == ShareType.Text) {
            shareText(intent);
        } else if (shareInfo.getShareType() == ShareType.Image) {
            shareImage(intent);
        } else if (shareInfo.getShareType() == ShareType.Http) {
            shareHtml(intent);
        }
    }

    // 分享文字
    private void shareText(Intent intent) {
        LogUtil.d("shareText|data text : " + shareInfo.getContent());
        // Sends the content field, whereas the WeChat text share uses the title.
        intent.putExtra(Intent.EXTRA_TEXT, shareInfo.getContent());
        intent.setType("text/plain");

        startShareActivity(intent);
    }

    private void shareImage(Intent intent) {
        String data = shareInfo.getImagePath();
        LogUtil.d("shareImage|data image path : " + data);

        File file = new File(data);
        // A missing file is reported before any activity is started.
        if (!file.exists()) {
            shareListener.shareError(shareInfo, SharePlatformType.whatsapp);
            return;
        }

        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.setType("image/*");

        startShareActivity(intent);
    }

    private void shareHtml(Intent intent) {
        LogUtil.d("shareHtml|data html url : " + shareInfo.getUrl());
        // A link goes out as plain text, just like a text share.
        intent.putExtra(Intent.EXTRA_TEXT, shareInfo.getUrl());
        intent.setType("text/plain");

        startShareActivity(intent);
    }

    private void startShareActivity(Intent intent) {
        try {
            RTGlobal.getInstance().getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            shareListener.shareError(shareInfo, SharePlatformType.whatsapp);
            return;
        }
        // Success means only that the activity started, not that the user completed the share.
        shareListener.shareSuccess(shareInfo, SharePlatformType.whatsapp);
    }

}
