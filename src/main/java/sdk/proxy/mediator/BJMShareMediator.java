/*
 * Offers a share sheet to the game and routes the chosen target to per-platform share plugins.
 * initApplication looks each plugin up through FTMediator; init or setLanguage then fills
 * shareList with one item per present plugin and rebuilds shareDialog from it. share stages the
 * image as a local file, fills a missing title and url from the app id, shows the dialog and, on a
 * click, usually checks that the target app is installed before handing the ShareInfo to its
 * plugin with this object as listener. The listener callbacks report code 100 or 101 to the game
 * through GameProxyUtil and delete the staged image.
 */
package sdk.proxy.mediator;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ReflectUtil;

import gf.roundtable.util.FTMediator;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import sdk.protocol.ICollectProtocol;
import sdk.protocol.IShareProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.CollectInfo;
import sdk.protocol.model.Params;
import sdk.protocol.model.ShareInfo;
import sdk.protocol.share.IShareFacebookProtocol;
import sdk.protocol.share.IShareHWYProtocol;
import sdk.protocol.share.IShareLineProtocol;
import sdk.protocol.share.IShareListener;
import sdk.protocol.share.IShareQQProtocol;
import sdk.protocol.share.IShareTwitterProtocol;
import sdk.protocol.share.IShareWBProtocol;
import sdk.protocol.share.IShareWXProtocol;
import sdk.protocol.share.IShareWhatsAppProtocol;
import sdk.protocol.share.SharePlatformType;
import sdk.protocol.share.ShareType;
import sdk.proxy.mediator.share.ShareDialog;
import sdk.proxy.mediator.share.ShareItem;
import sdk.proxy.mediator.share.ShareItemFactory;

public class BJMShareMediator extends RTPlugin implements IShareProtocol, IShareListener {
    private final static String TAG = BJMShareMediator.class.getSimpleName();
    private final static String SHARE_EVENT = "share_click";
    /**
     * Package names passed to isApkInstalled before dispatching; when the target app is missing
     * the user gets a toast instead of a share.
     */
    private final static String PACKAGE_NAME_WECHAT = "com.tencent.mm";
    private final static String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    private final static String PACKAGE_NAME_SINA = "com.sina.weibo";
    private final static String PACKAGE_NAME_HWY = "com.GF.platform";
    private final static String PACKAGE_NAME_LINE = "jp.naver.line.android";

    private final static String PACKAGE_NAME_FB = "com.facebook.katana";
    private final static String PACKAGE_NAME_TW = "com.twitter.android";
    private final static String PACKAGE_NAME_WHATSAPP = "com.whatsapp";

    /**
     * Items shown by shareDialog, in display order; rebuilt by init and setLanguage and handed to
     * a new dialog each time.
     */
    private List<ShareItem> shareList = new ArrayList<>();
    /**
     * Region code from setLanguage; while it is us, tw or cn, init leaves the list alone so the
     * regional list is not replaced by the default one.
     */
    private String language = "";

    /**
     * Plugins looked up in initApplication; a null field means no implementation was found, and
     * that platform gets no item in shareList.
     */
    private IShareWXProtocol wxSharePlugin;
    private IShareQQProtocol qqSharePlugin;
    private IShareWBProtocol wbSharePlugin;
    private IShareHWYProtocol hwySharePlugin;

    private IShareTwitterProtocol twitterPlugin;
    private IShareFacebookProtocol facebookPlugin;
    private IShareWhatsAppProtocol whatsAppPlugin;
    private IShareLineProtocol lineSharePlugin;

    /**
     * Recreated on every list change and null until init or setLanguage has run; share expects it
     * to be set.
     */
    private ShareDialog shareDialog;

    @Override
    public void initApplication(Params params) {
        // Must run before init or setLanguage, since they test these fields to pick list items.
        wxSharePlugin = FTMediator.getInstance().navigation(IShareWXProtocol.class);
        qqSharePlugin = FTMediator.getInstance().navigation(IShareQQProtocol.class);
        wbSharePlugin = FTMediator.getInstance().navigation(IShareWBProtocol.class);
        hwySharePlugin = FTMediator.getInstance().navigation(IShareHWYProtocol.class);

        facebookPlugin = FTMediator.getInstance().navigation(IShareFacebookProtocol.class);
        twitterPlugin = FTMediator.getInstance().navigation(IShareTwitterProtocol.class);
        whatsAppPlugin = FTMediator.getInstance().navigation(IShareWhatsAppProtocol.class);

        lineSharePlugin = FTMediator.getInstance().navigation(IShareLineProtocol.class);
    }

    @Override
    public void init(Params params) {
        // Early return keeps a list chosen earlier by setLanguage; with an empty or unknown
        // language the default list below is built.
        if (!TextUtils.isEmpty(language)
                && ("us".equals(language) || "tw".equals(language) || "cn".equals(language))) {
            return;
        }

        // Default order is qq, qq_f, wx, wx_f, wb, hwy, each group added only when its plugin
        // exists; for example, with only the wx and hwy plugins present the dialog shows wx, wx_f,
        // hwy.
        shareList.clear();
        if (qqSharePlugin != null) {
            shareList.add(ShareItemFactory.create(SharePlatformType.qq));
            shareList.add(ShareItemFactory.create(SharePlatformType.qq_f));
        }
        if (wxSharePlugin != null) {
            shareList.add(ShareItemFactory.create(SharePlatformType.wx));
            shareList.add(ShareItemFactory.create(SharePlatformType.wx_f));
        }
        if (wbSharePlugin != null) {
            shareList.add(ShareItemFactory.create(SharePlatformType.wb));
        }
        if (hwySharePlugin != null) {
            shareList.add(ShareItemFactory.create(SharePlatformType.hwy));
        }
        // The dialog is built from the current list, so it is recreated whenever the list changes.
        shareDialog = new ShareDialog(getActivity(), shareList);
    }

    /**
     * Replaces shareList with a regional set: tw gives facebook, twitter, wx; us gives facebook,
     * twitter, whatsapp; cn gives hwy, wx, wx_f, qq, qq_f, wb, each only if its plugin exists. Any
     * other code keeps the previous list but still rebuilds the dialog.
     */
    public void setLanguage(Params params) {
        language = params.getString("language");
        LogUtil.i(String.format("share plugin current language is : %s ", language));
        switch (language) {
            case "tw":
                shareList.clear();
                if (facebookPlugin != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.facebook));
                }
                if (twitterPlugin != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.twitter));
                }
                if (wxSharePlugin != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.wx));
                }
                break;
            case "us":
                shareList.clear();
                if (facebookPlugin != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.facebook));
                }
                if (twitterPlugin != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.twitter));
                }
                if (whatsAppPlugin != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.whatsapp));
                }
                break;
            case "cn":
                shareList.clear();
                if (hwySharePlugin != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.hwy));
                }
                if (wxSharePlugin != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.wx));
                    shareList.add(ShareItemFactory.create(SharePlatformType.wx_f));
                }
                if (qqSharePlugin != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.qq));
                    shareList.add(ShareItemFactory.create(SharePlatformType.qq_f));
                }
                if (wbSharePlugin != null) {
                    shareList.add(ShareItemFactory.create(SharePlatformType.wb));
                }
                break;
            default:
                break;
        }
        shareDialog = new ShareDialog(getActivity(), shareList);
    }

    /**
     * Builds a ShareInfo from game params, where a field may be looked up under several key names
     * (the image under share_image_path, imgUrl or imagePath), then runs the typed share below.
     */
    public void share(Params params) {
        ShareInfo info = new ShareInfo();
        String title = params.getString("share_title", "title");
        String content = params.getString("share_content", "msg");
        String image = params.getString("share_image_path", "imgUrl", "imagePath");
        String imageName = params.getString("share_name");
        String secret = params.getString("share_secret");
        String url = params.getString("share_url", "url");
        String key = params.getString("share_key");
        String wxFlag = params.getString("share_wxflag");
        info.setTitle(title);
        info.setContent(content);
        info.setImagePath(image);
        info.setName(imageName);
        info.setSecret(secret);
        info.setUrl(url);
        info.setKey(key);
        info.setWxFlag(wxFlag);
        // The event name is echoed back in each result sent to the game, so the game can match
        // replies to this request.
        info.setEventName(params.getString("game2proxy_event_name"));

        share(info);
    }

    /**
     * Stages the image first because the dialog is shown only from the saveImage callback; when a
     * download or local copy fails that callback never runs and nothing is shown.
     */
    @Override
    public void share(final ShareInfo shareInfoFromGame) {
        LogUtil.i("share|shareInfoFromGame|" + shareInfoFromGame.toString());
        // Title and url are captured before staging so that the defaults below apply only to what
        // the game itself left empty.
        final String currentShareTitle = shareInfoFromGame.getTitle();
        final String currentShareImagePath = shareInfoFromGame.getImagePath();
        final String currentShareUrl = shareInfoFromGame.getUrl();

        saveImage(currentShareImagePath, new PicCacheCallback() {
            @Override
            public void callback(String imagePath) {
                // Image type when the url is null, empty, only whitespace, or equal to one fixed
                // default; anything else is shared as a link. Example: url "  " gives
                // ShareType.Image, and since it is not empty the default url below is not filled
                // in.
                if (TextUtils.isEmpty(currentShareUrl) || TextUtils.isEmpty(currentShareUrl.trim())
                        || "http://game-b.example/".equals(currentShareUrl)) {
                    shareInfoFromGame.setShareType(ShareType.Image);
                } else {
                    shareInfoFromGame.setShareType(ShareType.Http);
                }

                // The app id selects a fallback title and url per game, with a generic pair for
                // unknown ids; they are used only for fields the game left empty.
                String projectId = projectInfo().getAppId();
                String url, title;
                switch (projectId) {
                    case "18": {    // 熹妃传
                        title = "熹妃传";
                        url = "http://game-c.example/";
                        break;
                    }
                    case "30": {    // 熹妃Q传
                        title = "熹妃Q传";
                        url = "http://game-a.example/";
                        break;
                    }
                    case "25": {    // 破军天下
                        title = "破军天下";
                        url = "http://game-d.example/";
                        break;
                    }
                    case "26": {    // 京门风月
                        title = "京门风月";
                        url = "http://game-b.example/";
                        break;
                    }
                    case "34": {    // 帝王雄心
                        title = "帝王雄心";
                        url = "http://game-e.example/";
                        break;
                    }
                    case "29": {    // 幻宠大陆
                        title = "幻宠大陆";
                        url = "http://game-f.example/";
                        break;
                    }
                    default: {
                        title = "游戏平台";
                        url = "http://portal.example/";
                        break;
                    }
                }
                if (TextUtils.isEmpty(currentShareUrl)) {
                    shareInfoFromGame.setUrl(url);
                }
                if (TextUtils.isEmpty(currentShareTitle)) {
                    shareInfoFromGame.setTitle(title);
                }
                // From here on the ShareInfo points at the staged copy, which the listener
                // callbacks delete once the share ends.
                shareInfoFromGame.setImagePath(imagePath);

                shareDialog.show();
                shareDialog.setItemClickListener(new ShareDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(SharePlatformType type) {
                        // Every click first records the chosen channel through shareSuccess with
                        // isSelectChannel true, which only reports shareChooseChannel to the
                        // collect plugin and sends nothing to the game.
                        shareDialog.dismiss();
                        shareSuccess(true, shareInfoFromGame, type, true);
                        switch (type) {
                            // wx is reported to the game as a success here, before the plugin
                            // runs, because the listener callbacks ignore wx results;
                            // isChooseChannel true keeps the staged image on disk.
                            case wx:
                                if (!isApkInstalled(getContext(), PACKAGE_NAME_WECHAT)) {
                                    Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                shareSuccess(true, shareInfoFromGame, type, false);
                                wxSharePlugin.shareFriends(shareInfoFromGame, BJMShareMediator.this);
                                break;
                            // For wx_f, qq, qq_f and wb, success reaches the game only through the
                            // listener callbacks once the plugin finishes.
                            case wx_f:
                                if (!isApkInstalled(getContext(), PACKAGE_NAME_WECHAT)) {
                                    Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                wxSharePlugin.shareMoments(shareInfoFromGame, BJMShareMediator.this);
                                break;
                            case qq:
                                // qq and qq_f share one install check; friends and Zone go through
                                // different plugin methods.
                                if (!isApkInstalled(getContext(), PACKAGE_NAME_QQ)) {
                                    Toast.makeText(getContext(), "未安装QQ", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                qqSharePlugin.shareFriends(shareInfoFromGame, BJMShareMediator.this);
                                break;
                            case qq_f:
                                if (!isApkInstalled(getContext(), PACKAGE_NAME_QQ)) {
                                    Toast.makeText(getContext(), "未安装QQ", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                qqSharePlugin.shareZone(shareInfoFromGame, BJMShareMediator.this);
                                break;
                            case wb:
                                if (!isApkInstalled(getContext(), PACKAGE_NAME_SINA)) {
                                    Toast.makeText(getContext(), "未安装微博", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                wbSharePlugin.share(shareInfoFromGame, BJMShareMediator.this);
                                break;
                            // hwy has no install gate: the plugin is called either way, but
                            // success is reported to the game here only when the app is installed,
                            // since listener callbacks ignore hwy.
                            case hwy:
                                if (isApkInstalled(getContext(), PACKAGE_NAME_HWY)) {
                                    shareSuccess(true, shareInfoFromGame, type, false);
                                }
                                hwySharePlugin.share(shareInfoFromGame, BJMShareMediator.this);
                                break;
                            // facebook and twitter are dispatched without an install check.
                            case facebook:
                                facebookPlugin.share(shareInfoFromGame, BJMShareMediator.this);
                                break;
                            case twitter:
                                twitterPlugin.share(shareInfoFromGame, BJMShareMediator.this);
                                break;
                            case whatsapp:
                                if (!isApkInstalled(getContext(), PACKAGE_NAME_WHATSAPP)) {
                                    // The toast text comes from a string resource named with the
                                    // language prefix; for example, language name en looks up
                                    // en_share_whatsapp_install_error.
                                    String installError = getContext().getString(ReflectUtil.getStringId(getContext(), projectInfo().getLanguageName() + "_share_whatsapp_install_error"));
                                    Toast.makeText(getContext(), installError, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                whatsAppPlugin.share(shareInfoFromGame, BJMShareMediator.this);
                                break;
                            case line:
                                if (!isApkInstalled(getContext(), PACKAGE_NAME_LINE)) {
                                    String installError = getContext().getString(ReflectUtil.getStringId(getContext(), projectInfo().getLanguageName() + "_share_line_install_error"));
                                    Toast.makeText(getContext(), installError, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                lineSharePlugin.share(shareInfoFromGame, BJMShareMediator.this);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Records a share event. isSelectChannel true only logs the channel choice; otherwise the game
     * receives code 100 under its event name, the event_blog_result proxy event fires and
     * collect.shareSuccess is sent. isChooseChannel false, the listener path, also deletes the
     * staged image, while the click-time calls pass true so the file stays. Any exception is
     * printed and swallowed.
     */
    private void shareSuccess(boolean isChooseChannel, ShareInfo shareInfoFromGame, SharePlatformType type, boolean isSelectChannel) {
        LogUtil.i(TAG, "share shareSuccess: " + type);
        try {
            // The collect plugin may be absent, so both uses below are null-checked.
            ICollectProtocol collect = FTMediator.getInstance()
                    .navigation(ICollectProtocol.class);
            CollectInfo collectInfo = new CollectInfo();
            collectInfo.setEventType(SHARE_EVENT);
            // Event content is the platform value, so the collected event tells which target was
            // picked.
            collectInfo.setContent(type.getValue());

            if (!isSelectChannel) {
                if (!isChooseChannel) {
                    deleteOutputImage(shareInfoFromGame.getImagePath());
                }
                // Result payload is code 100 with an empty obj and msg, wrapped by createEvent
                // under the game's event name.
                JSONObject sharesuccess = new JSONObject();
                sharesuccess.put("code", "100");
                sharesuccess.put("obj", new JSONObject());
                sharesuccess.put("msg", "");
                GameProxyUtil.callUnity(GameProxyUtil
                        .createEvent(shareInfoFromGame.getEventName(), sharesuccess).toString());
                GameProxyUtil.onProxyToGame(getActivity(), "event_blog_result", "PT_UM");
                if (collect != null) {
                    collect.shareSuccess(collectInfo);
                }
            } else {
                if (collect != null) {
                    collect.shareChooseChannel(collectInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * wx and hwy are skipped because their success was already sent at click time in share;
     * reporting them here would tell the game twice.
     */
    @Override
    public void shareSuccess(ShareInfo shareInfoFromGame, SharePlatformType type) {
        if (type != SharePlatformType.wx && type != SharePlatformType.hwy) {
            shareSuccess(false, shareInfoFromGame, type, false);
        }
    }

    /**
     * Sends code 101 and event_share_failed to the game, except for wx and hwy, whose outcome the
     * game already got as a success; the staged image is deleted for every type.
     */
    @Override
    public void shareError(ShareInfo shareInfoFromGame, SharePlatformType type) {
        LogUtil.i(TAG, "share shareError: " + type);
        if (type != SharePlatformType.wx && type != SharePlatformType.hwy) {
            JSONObject sharesuccess = new JSONObject();
            sharesuccess.put("code", "101");
            sharesuccess.put("obj", new JSONObject());
            sharesuccess.put("msg", "");
            GameProxyUtil.callUnity(GameProxyUtil.createEvent(shareInfoFromGame.getEventName(), sharesuccess)
                    .toString());
            GameProxyUtil.onProxyToGame(getActivity(), "event_share_failed", "");
        }
        deleteOutputImage(shareInfoFromGame.getImagePath());
    }

    /**
     * Same as shareError but fires event_blog_result_fail, so the game can tell a cancel from a
     * failure despite the shared code 101.
     */
    @Override
    public void shareCancel(ShareInfo shareInfoFromGame, SharePlatformType type) {
        LogUtil.i(TAG, "share shareCancel: " + type);
        if (type != SharePlatformType.wx && type != SharePlatformType.hwy) {
            JSONObject sharesuccess = new JSONObject();
            sharesuccess.put("code", "101");
            sharesuccess.put("obj", new JSONObject());
            sharesuccess.put("msg", "");
            GameProxyUtil.callUnity(GameProxyUtil.createEvent(shareInfoFromGame.getEventName(), sharesuccess)
                    .toString());
            GameProxyUtil.onProxyToGame(getActivity(), "event_blog_result_fail", "");
        }
        deleteOutputImage(shareInfoFromGame.getImagePath());
    }

    /**
     * Lets an open dialog re-lay itself out after rotation; a closed or never-built dialog is left
     * alone.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.onScreenChange();
        }
    }

    /**
     * Receives the local path of the staged image; in the download case it is delivered on the
     * main thread, otherwise on the calling thread.
     */
    public interface PicCacheCallback {
        void callback(String imagePath);
    }

    private void saveImage(String sharePath, PicCacheCallback callback) {
        if (TextUtils.isEmpty(sharePath)) { // 为空时从assets资源获取icon
            sharePath = copyAssetAndWrite(AppUtil.getMetaData(mGlobal.getContext(), "bjm_icon_name") + ".png");
            // The callback runs at once here and receives null if the asset copy failed.
            callback.callback(sharePath);
        } else if (sharePath.contains("https://") || sharePath.contains("http://")) { // 为网络路径
            downloadPicture(sharePath, callback);
        } else { // 传入的是本地地址
            cachePicture(sharePath, callback);
        }
    }

    /***
     * 下载图片
     *
     * @param address
     * @param callback
     */
    private void downloadPicture(final String address, PicCacheCallback callback) {
        // The download runs off the main thread, since Android forbids network I/O there; the
        // callback is posted back to the main looper because it shows the dialog.
        LogUtil.d("开始下载图片");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 下载文件
                    URL url = new URL(address);
                    DataInputStream dataInputStream = new DataInputStream(url.openStream());
                    // Every download writes the same fixed file under hwypictures on external
                    // storage, so a new share overwrites the previous image.
                    String picturesPath = Environment.getExternalStorageDirectory().getPath() + "/hwypictures/" + "bjmImage" + ".png";
                    new File(picturesPath).getParentFile().mkdirs();
                    FileOutputStream fileOutputStream = new FileOutputStream(new File(picturesPath));
                    // The whole image is buffered in memory before the single write to the file.
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = dataInputStream.read(buffer)) > 0) {
                        output.write(buffer, 0, length);
                    }
                    fileOutputStream.write(output.toByteArray());
                    dataInputStream.close();
                    fileOutputStream.close();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(picturesPath);
                        }
                    });
                } catch (Exception e) {
                    // On failure only the trace is printed; the callback never runs, so no dialog
                    // appears for this share.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Makes a timestamped copy next to the source, copies that into hwypictures, then removes the
     * first copy. The callback is called only when both copies were made.
     */
    private void cachePicture(String imagePath, PicCacheCallback callback) {
        try {
            File file = new File(imagePath);
            // Example: /sdcard/game/shot.jpg is first copied to /sdcard/game/<millis>.jpg. A path
            // without a dot makes lastIndexOf return -1 and the substring throw, which lands in
            // the outer catch with no callback.
            String path = imagePath.substring(0, imagePath.lastIndexOf("/") + 1) +
                    System.currentTimeMillis() + imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
            copyFile(file, new File(path));
            File newFile = new File(path);
            LogUtil.i("BJMShare", "new share image path : " + path);
            if (!newFile.exists()) {
                return;
            }
            // The second copy is always named with the current millis and .png, whatever the
            // source extension.
            FileInputStream fosfrom = new FileInputStream(newFile);
            String s;
            FileOutputStream fosto = null;
            try {
                String storage = Environment.getExternalStorageDirectory() + File.separator + "hwypictures";
                File dir = new File(storage);
                if (!dir.isDirectory()) {
                    dir.mkdirs();
                }
                s = storage + File.separator + System.currentTimeMillis() + ".png";
                File file2 = new File(s);
                if (!file2.exists()) {
                    file2.createNewFile();
                }
                fosto = new FileOutputStream(file2);
                // The buffer is sized by available() and filled with one read.
                byte[] bt = new byte[fosfrom.available()];
                fosfrom.read(bt);
                fosto.write(bt);
            } finally {
                fosfrom.close();
                if (fosto != null) {
                    fosto.close();
                }
                // The intermediate timestamped copy is removed in finally, so it is gone even when
                // writing the second copy fails.
                newFile.delete();
            }
            LogUtil.i("图片分享 地址" + s);
            callback.callback(s);
        } catch (Exception e) {
            LogUtil.i(TAG, "saveImage: " + e.toString());
        }
    }

    /**
     * Streams in 1 KB chunks; errors are printed rather than thrown, so callers must check
     * afterwards that the target exists, as cachePicture does.
     */
    private void copyFile(File oldPath, File newPath) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            int byteread; // 读取的字节数
            in = new FileInputStream(oldPath);
            out = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            while ((byteread = in.read(buffer)) != -1) {
                out.write(buffer, 0, byteread);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes a staged image if present; errors are printed, not thrown.
     */
    private void deleteOutputImage(String fileName) {
        File file = new File(fileName);
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据包名判断某app是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    private boolean isApkInstalled(Context context, String packageName) {
        // NameNotFoundException means the package is absent. Packages removed with their data kept
        // are not matched.
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Copies an asset into the app cache dir and returns its absolute path, or null on an I/O
     * error or when the file cannot be created.
     */
    private String copyAssetAndWrite(String fileName) {
        try {
            File cacheDir = getContext().getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File outFile = new File(cacheDir, fileName);
            if (!outFile.exists()) {
                boolean res = outFile.createNewFile();
                if (!res) {
                    return null;
                }
            } else {
                // A cached copy larger than 10 bytes is reused as is; a smaller one is overwritten
                // from the asset.
                if (outFile.length() > 10) {
                    return new File(getContext().getCacheDir(), fileName).getAbsolutePath();
                }
            }
            InputStream is = getContext().getAssets().open(fileName);
            FileOutputStream fos = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int byteCount;
            // Copies in 1 KB chunks until the end of the stream.
            while ((byteCount = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            is.close();
            fos.close();

            return new File(getContext().getCacheDir(), fileName).getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
