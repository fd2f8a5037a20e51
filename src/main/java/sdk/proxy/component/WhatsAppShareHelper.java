/*
 * Sends a ShareInfo to WhatsApp through an ACTION_SEND intent that only the com.whatsapp package
 * may receive. share checks its inputs, builds the shared intent and picks the text, image or URL
 * branch from the share type. Each branch adds its payload and MIME type, starts the intent from
 * the ProxyPool context and reports the result to the listener. One instance is shared through the
 * Holder class.
 */
package sdk.proxy.component;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareType;

import java.io.File;

public class WhatsAppShareHelper {
    /**
     * The instance is created when Holder is first loaded, so the first call builds it without
     * explicit locking.
     */
    public static WhatsAppShareHelper getInstance() {
        return Holder.instance;
    }

    public void share(ShareInfo shareInfo, ShareListener shareListener) {

        // Null input only logs; neither listener method runs, so the caller gets no callback.
        if (shareInfo == null || shareListener == null) {
            Debugger.i("shareInfo == null || shareListener == null");
            return;
        }
        Debugger.i(shareInfo.toString());

        // Action, target package and flags are set once here, so each branch only adds its payload
        // and MIME type.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setPackage("com.whatsapp");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Share types other than Text, Image and Http start no intent and trigger no callback.
        if (shareInfo.getShareType() == ShareType.Text) {
            shareText(shareIntent, shareInfo, shareListener);

        } else if (shareInfo.getShareType() == ShareType.Image) {
            shareImage(shareIntent, shareInfo, shareListener);

        } else if (shareInfo.getShareType() == ShareType.Http) {
            shareHtml(shareIntent, shareInfo, shareListener);
        }
    }

    private void shareText(Intent shareIntent, ShareInfo shareInfo, ShareListener shareListener) {
        Debugger.i("WhatsAppShare shareText");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareInfo.getContent());
        shareIntent.setType("text/plain");
        ProxyPool.getInstance().getContext().startActivity(shareIntent);
        // Success is reported as soon as the activity is started; the listener is not told whether
        // anything was actually sent.
        shareListener.shareSuccess(shareInfo, SharePlatformType.whatsapp);
    }

    private void shareImage(Intent shareIntent, ShareInfo shareInfo, ShareListener shareListener) {
        Debugger.i("WhatsAppShare shareImage");
        String filepath = shareInfo.getImagePath();
        File media = new File(filepath);
        // A missing file reports shareError and returns before any intent is started.
        if (!media.exists()) {
            shareListener.shareError(shareInfo, SharePlatformType.whatsapp);
            return;
        }
        Uri photoURI = Uri.fromFile(media);
        Log.i("imagePath = ", filepath);

        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        shareIntent.setType("image/*");

        ProxyPool.getInstance().getContext().startActivity(shareIntent);
        shareListener.shareSuccess(shareInfo, SharePlatformType.whatsapp);
    }

    private void shareHtml(Intent shareIntent, ShareInfo shareInfo, ShareListener shareListener) {
        Debugger.i("WhatsAppShare shareHtml");
        // The URL goes out as plain text, the same way shareText sends content.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareInfo.getUrl());
        shareIntent.setType("text/plain");
        ProxyPool.getInstance().getContext().startActivity(shareIntent);
        shareListener.shareSuccess(shareInfo, SharePlatformType.whatsapp);
    }

    private static class Holder {
        /**
         * Created eagerly, but only when Holder is first touched by getInstance.
         */
        private static WhatsAppShareHelper instance = new WhatsAppShareHelper();
    }
}
