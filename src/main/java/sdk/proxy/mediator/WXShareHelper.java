/*
 * Sends WeChat share requests through an IWXAPI handed in by init, from one process-wide instance
 * returned by getInstance. share records the current ShareInfo, listener and target platform in
 * fields that other code can read back through the getters. It then dispatches on share type to a
 * text, image or webpage builder, and each builder wraps a WXMediaMessage in a SendMessageToWX.Req
 * and passes it to sendReq. Webpage shares run on a background thread that may first download a
 * remote thumbnail to a fixed file on external storage, then post to the activity's main looper to
 * decode the thumbnail and send. init must run before share, and this class calls the listener
 * only for errors, never for success.
 */
package sdk.proxy.mediator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.dratetor.proxy.utils.LogUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import sdk.protocol.base.RTGlobal;
import sdk.protocol.model.ShareInfo;
import sdk.protocol.share.IShareListener;
import sdk.protocol.share.SharePlatformType;
import sdk.protocol.share.ShareType;

/**
 *
 * 微信分享辅助类
 */

public class WXShareHelper {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile WXShareHelper instance;
    private IWXAPI wxApi;
    /**
     * Overwritten on every share call, so they describe only the most recent share.
     */
    private IShareListener shareListener;
    private ShareInfo shareInfo;

    private SharePlatformType shareType;
    private String appId = "";
    private String appSecret = "";

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * The unsynchronized first check skips locking once the instance exists, and the second check
     * inside the lock stops two threads from both creating one.
     */
    public static WXShareHelper getInstance() {
        if (instance == null) {
            synchronized (WXShareHelper.class) {
                if (instance == null) {
                    instance = new WXShareHelper();
                }
            }
        }
        return instance;
    }

    /**
     * No argument is checked, and a null api makes every later share fail at once through the
     * listener.
     */
    public void init(IWXAPI api, String appId, String appSecret) {
        this.wxApi = api;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public SharePlatformType getShareType() {
        return shareType;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public IShareListener getShareListener() {
        return shareListener;
    }

    /**
     * 微信分享
     *
     * @param shareInfo   具体分享数据
     * @param isFriend    是否分享到朋友圈
     */
    public void share(final ShareInfo shareInfo, IShareListener shareListener, final boolean isFriend) {
        this.shareInfo = shareInfo;
        this.shareListener = shareListener;
        // The same flag later chooses the WeChat scene in getScene, so wx_f pairs with the
        // timeline and wx with a chat session.
        this.shareType = isFriend ? SharePlatformType.wx_f : SharePlatformType.wx;

        // Reported through the listener argument, which has already been stored, so
        // getShareListener returns it even on this path.
        if (wxApi == null) {
            shareListener.shareError(shareInfo, shareType);
            return;
        }

        // Image_Text matches none of the branches below, so it sends an image only when a path is
        // set; with an empty path nothing is sent and the listener is not called.
        if (shareInfo.getShareType() == ShareType.Image_Text) {
            LogUtil.d("当前分享方式为图文分享,由于微信不支持图文分享,默认采用图片分享");
            if (!TextUtils.isEmpty(shareInfo.getImagePath())) {
                shareImage(shareInfo, isFriend);
            }
        }

        // Any other share type falls through every branch and sends nothing.
        if (shareInfo.getShareType() == ShareType.Text) {
            shareText(shareInfo, isFriend);
        } else if (shareInfo.getShareType() == ShareType.Image) {
            shareImage(shareInfo, isFriend);
        } else if (shareInfo.getShareType() == ShareType.Http) {
            shareHtml(shareInfo, isFriend);
        }
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    // 分享文字
    private void shareText(ShareInfo shareInfo, boolean isFriend) {
        WXTextObject textObj = new WXTextObject();
        // Both the text object and the description take the title, not the content.
        textObj.text = shareInfo.getTitle();

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = shareInfo.getTitle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = getScene(isFriend);
        wxApi.sendReq(req);
    }

    // 分享图片
    private void shareImage(ShareInfo shareInfo, boolean isFriend) {
        LogUtil.d("data image url : " + shareInfo.getImagePath());
        Bitmap bmp = readBitmap(shareInfo.getImagePath());
        // An unreadable image ends the share silently, and the listener is not told.
        if (bmp == null) {
            LogUtil.d("图片读取异常");
            return;
        }

        Bitmap compressImage = ImageUtils.compressImage(bmp);
        WXImageObject imgObj = new WXImageObject(compressImage);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is half the compressed bitmap's size in each dimension with integer
        // division, so 800x600 becomes 400x300.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(compressImage, compressImage.getWidth() / 2, compressImage.getHeight() / 2, true);
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = getScene(isFriend);
        wxApi.sendReq(req);
    }

    // 分享链接网址
    private void shareHtml(final ShareInfo data, final boolean share2Moments) {
        LogUtil.d("获取网页分享缩略图地址" + data.getImagePath());
        // True only for a non-empty path containing an http or https scheme, which means the
        // thumbnail must be downloaded first.
        final boolean imageType = getImageType(data);
        // Copied into locals so that a later share call that replaces the fields cannot change
        // which listener or platform this delayed send reports to.
        final IShareListener listener = shareListener;
        final SharePlatformType platform = shareType;
        Thread downloadTask = new Thread(new Runnable() {
            @Override
            public void run() {
                if (imageType) {
                    downloadPicture(data.getImagePath());
                }

                // Decoding and sendReq run on the main thread of the activity held by RTGlobal,
                // after the download has finished on this worker thread.
                new Handler(RTGlobal.getInstance().getActivity().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d("微信开始正式分享网页");
                        Bitmap bmp = null;
                        if (imageType) {
                            // This is the file downloadPicture writes; a failed download deletes
                            // it, so the read returns null and the listener gets shareError.
                            bmp = readBitmap(Environment.getExternalStorageDirectory().getPath() + "/hwypictures/bjmHtml.png");
                        } else {
                            bmp = readBitmap(data.getImagePath());
                        }

                        if (bmp == null) {
                            LogUtil.d("图片读取异常");
                            listener.shareError(data, platform);
                            return;
                        }

                        // Here the bitmap is halved before compression, the reverse of the order
                        // in shareImage.
                        Bitmap thumb = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
                        Bitmap compressImage = ImageUtils.compressImage(thumb);

                        WXWebpageObject webpageObject = new WXWebpageObject();
                        webpageObject.webpageUrl = data.getUrl();
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = webpageObject;
                        msg.title = data.getTitle();
                        msg.description = data.getContent();
                        msg.thumbData = ImageUtils.bmpToByteArray(compressImage, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        req.transaction = buildTransaction("webpage");
                        req.scene = getScene(share2Moments);
                        wxApi.sendReq(req);
                    }
                });
            }
        });
        downloadTask.start();
    }

    private String buildTransaction(String type) {
        // Appends the current time in milliseconds to the prefix, so "text" at time 12345 gives
        // "text12345"; a null prefix yields the bare time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private int getScene(boolean isFriend) {
        return isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    private boolean getImageType(ShareInfo data) {
        boolean isHttp = false;
        if (TextUtils.isEmpty(data.getImagePath())) {
            return false;
        }
        // The check uses contains, not a prefix test, so a scheme anywhere in the path counts as
        // remote.
        if (data.getImagePath().contains("http://") || data.getImagePath().contains("https://")) {
            isHttp = true;
        }
        return isHttp;
    }

    // 读取SD卡图片
    private Bitmap readBitmap(String path) {
        // Returns null for a null path, a missing file, or a file that BitmapFactory cannot
        // decode, and callers treat every null the same way.
        if (path == null) {
            LogUtil.d("图片不存在");
            return null;
        }
        File imgFile = new File(path);
        Bitmap bitmap = null;
        if (imgFile.exists()) {
            LogUtil.d("file path : " + imgFile.getPath());
            bitmap = BitmapFactory.decodeFile(imgFile.getPath());
        } else {
            LogUtil.d("图片不存在");
        }

        return bitmap;
    }

    //下载分享图片
    private void downloadPicture(String path) {
        LogUtil.d("开始下载图片");
        URL url = null;
        DataInputStream dataInputStream = null;
        FileOutputStream fileOutputStream = null;
        // A single fixed target, so each download overwrites the previous thumbnail.
        String dirpath = Environment.getExternalStorageDirectory().getPath() + "/hwypictures/bjmHtml.png";
        File f = new File(dirpath);
        try {
            url = new URL(path);
            dataInputStream = new DataInputStream(url.openStream());

            // Creates the folder under external storage if it is missing, before the output stream
            // opens the file.
            f.getParentFile().mkdirs();

            fileOutputStream = new FileOutputStream(f);
            // The whole image is buffered in memory and written to the file in one call once the
            // stream is drained.
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int length;

            // read returns -1 at end of stream, which stops the loop.
            while ((length = dataInputStream.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            fileOutputStream.write(output.toByteArray());
            dataInputStream.close();
            fileOutputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partial or stale file so that the later readBitmap cannot pick it up.
            f.delete();
        } finally {
            // Runs on every path, so streams left open when an exception skips the explicit closes
            // still get closed.
            closeQuietly(dataInputStream);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Accepts null, since either stream may never have been opened when URL parsing or openStream
     * fails.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
