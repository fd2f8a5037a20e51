/*
 * Sends text, image and webpage shares to WeChat through an IWXAPI set by init, keeping the latest
 * request, listener and target type in singleton fields that the getters expose. share picks the
 * message kind from the ShareType; image and webpage paths first go through BiscuitUtils
 * compression and are read back as bitmaps before the request is sent. A webpage with a remote
 * thumbnail is downloaded on a background thread to one fixed file on external storage, and the
 * rest continues on the main looper. Errors reach the listener only for a missing API, a failed
 * compression or a failed download.
 */
package sdk.proxy.component;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import biscuit.CompressException;
import biscuit.CompressListener;

import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareType;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/**
 * 微信分享辅助类
 */
public class WXShareHelper {
    private static volatile WXShareHelper instance;
    // wxApp id
    private String appId = "";
    // wxApp secret
    private String appSecret = "";
    //微信sdk
    private IWXAPI wxApi;
    //分享数据
    private ShareInfo shareInfo;
    //分享监听
    private ShareListener shareListener;
    //分享类型
    private SharePlatformType shareType;

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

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
     * Must be called before share; until then wxApi is null and every share fails at once.
     */
    public void init(IWXAPI wxApi, String appId, String appSecret) {
        this.wxApi = wxApi;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public SharePlatformType getShareType() {
        return shareType;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public ShareListener getShareListener() {
        return shareListener;
    }

    /**
     * @param data                数据
     * @param listener            监听
     * @param isShareToTimeLineSex true:分享到朋友圈，否则为微信对话
     */
    public void share(ShareInfo data, ShareListener listener, boolean isShareToTimeLineSex) {
        shareInfo = data;
        shareListener = listener;
        // true targets wx_f and scene 1, false targets wx and scene 0; this type is what every
        // error report carries.
        shareType = isShareToTimeLineSex ? SharePlatformType.wx_f : SharePlatformType.wx;

        if (wxApi == null) {
            listener.shareError(data, shareType);
            return;
        }

        // Image_Text sends only an image, and only when an image path is present; the chain below
        // matches none of its cases, so an empty path sends nothing and calls no listener.
        if (data.getShareType() == ShareType.Image_Text) {
            Debugger.d("当前分享方式为图文分享,由于微信不支持图文分享,默认采用图片分享");
            if (!TextUtils.isEmpty(data.getImagePath())) {
                shareImage(shareInfo, isShareToTimeLineSex);
            }
        }
        // Any other type also sends nothing and leaves the listener uncalled.
        if (data.getShareType() == ShareType.Text) {
            shareText(data, isShareToTimeLineSex);
        } else if (data.getShareType() == ShareType.Image) {
            shareImage(data, isShareToTimeLineSex);
        } else if (data.getShareType() == ShareType.Http) {
            shareHtml(data, isShareToTimeLineSex);
        }
    }


    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    private void shareText(ShareInfo data, boolean isShareToTimeLineSex) {
        WXTextObject textObject = new WXTextObject();
        // Empty content falls back to the title for both text and description, so empty content
        // and title Hi send Hi in each field.
        if (!TextUtils.isEmpty(data.getContent())) {
            textObject.text = data.getContent();
        } else {
            textObject.text = data.getTitle();
        }

        WXMediaMessage mMessage = new WXMediaMessage();
        mMessage.mediaObject = textObject;
        mMessage.title = data.getTitle();
        if (!TextUtils.isEmpty(data.getContent())) {
            mMessage.description = data.getContent();
        } else {
            mMessage.description = data.getTitle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = mMessage;
        req.scene = getScene(isShareToTimeLineSex);
        wxApi.sendReq(req);
    }

    private void shareImage(final ShareInfo data, final boolean share2Moments) {
        Debugger.d("data image url : " + data.getImagePath());
        BiscuitUtils.compressImage(data.getImagePath(), new CompressListener() {
            @Override
            public void onSuccess(String path) {
                Bitmap bitmap = readBitmap(path);
                // An unreadable compressed file is only logged; the listener hears nothing for
                // this share.
                if (bitmap == null) {
                    Debugger.d("图片读取异常");
                    return;
                }

                WXImageObject imageObject = new WXImageObject(bitmap);
                WXMediaMessage wxMediaMessage = new WXMediaMessage();
                wxMediaMessage.mediaObject = imageObject;

                // The thumbnail is the image scaled to half in each dimension, so 800 by 600 gives
                // 400 by 300.
                wxMediaMessage.thumbData = BiscuitUtils.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true), true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = wxMediaMessage;
                req.scene = getScene(share2Moments);
                wxApi.sendReq(req);
            }

            @Override
            public void onError(CompressException e) {
                // Errors report the stored fields, so a newer share started before compression
                // ends is the one reported.
                shareListener.shareError(shareInfo, shareType);
            }
        });
    }

    private void shareHtml(final ShareInfo data, final boolean share2Moments) {
        Debugger.d("获取网页分享缩略图地址" + data.getImagePath());
        // Decided before the thread starts, so the worker and the main-thread step agree on
        // whether a download happened.
        final boolean imageType = getImageType(data);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (imageType) {
                    downloadPicture(data.getImagePath());
                }

                // The download runs off the main thread; the request is built back on the
                // context's main looper.
                Handler handler = new Handler(ProxyPool.getInstance().getContext().getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed download deletes the fixed file, so its absence here means the
                        // remote thumbnail could not be fetched.
                        if (imageType && !new File(Environment.getExternalStorageDirectory().getPath() + "/hwypictures/bjmHtml.png").exists()) {
                            shareListener.shareError(shareInfo, shareType);
                            return;
                        }
                        // The same file path serves every webpage share, so each download replaces
                        // the last.
                        BiscuitUtils.compressImage(imageType ? Environment.getExternalStorageDirectory().getPath() + "/hwypictures/bjmHtml.png" : data.getImagePath(), new CompressListener() {
                            @Override
                            public void onSuccess(String path) {
                                Debugger.d("微信开始正式分享网页");

                                Bitmap bitmap = readBitmap(path);
                                if (bitmap == null) {
                                    Debugger.d("图片读取异常");
                                    return;
                                }
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = data.getUrl();
                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = webpage;
                                msg.title = data.getTitle();
                                msg.description = data.getContent();
                                // Unlike image shares, the compressed bitmap is used as the
                                // thumbnail at full size.
                                msg.thumbData = BiscuitUtils.bmpToByteArray(bitmap, true);
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.message = msg;
                                req.transaction = buildTransaction("webpage");
                                req.scene = getScene(share2Moments);
                                wxApi.sendReq(req);
                            }

                            @Override
                            public void onError(CompressException e) {
                                shareListener.shareError(shareInfo, shareType);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * 创建分享事务
     */
    private String buildTransaction(final String type) {
        // Joins the type and the current time in milliseconds, so img becomes img followed by the
        // count; a null type gives the count alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();

    }

    // 判断图片地址是否为网络地址
    private boolean getImageType(ShareInfo data) {
        if (TextUtils.isEmpty(data.getImagePath())) {
            return false;
        }
        if (data.getImagePath().contains("http://")) {
            return true;
        } else if (data.getImagePath().contains("https://")) {
            return true;
        } else {
            return false;
        }
    }

    private Bitmap readBitmap(String path) {
        File file = new File(path);
        if (file.exists()) {
            Debugger.d("file path : " + file.getPath());
            // decodeFile returns null for data it cannot decode, which callers treat like a
            // missing file.
            return BitmapFactory.decodeFile(file.getPath());
        }
        Debugger.d("图片不存在");
        return null;
    }

    /**
     * The whole body is held in memory, then written in one go. The hwypictures directory is
     * created if missing. Any failure is logged and the fixed file is removed.
     */
    private void downloadPicture(String url) {
        Debugger.d("开始下载图片");
        String path = Environment.getExternalStorageDirectory().getPath() + "/hwypictures/bjmHtml.png";
        DataInputStream in = null;
        FileOutputStream fos = null;
        try {
            URL destionUrl = new URL(url);
            in = new DataInputStream(destionUrl.openStream());
            // The file is opened only after the connection succeeds, yet the catch deletes the
            // path on any failure, which also removes a previous download; the loop below stops
            // when read returns 0 or -1.
            new File(path).getParentFile().mkdirs();
            fos = new FileOutputStream(new File(path));
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int n = 0;
            byte[] buf = new byte[1024];
            while ((n = in.read(buf)) > 0) {
                output.write(buf, 0, n);
            }
            fos.write(output.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            new File(path).delete();
        } finally {
            // Each stream is closed in its own try, so a failure closing one still closes the
            // other.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int getScene(boolean isInTimeline) {
        // Pairs with share: true gives 1 for wx_f, false gives 0 for wx.
        return isInTimeline ? 1 : 0;
    }

}
