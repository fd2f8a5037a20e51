/*
 * Wraps Twitter Kit sign-in and image sharing in one lazily created shared instance whose fields
 * hold the keys, the sign-in results and the host activity. initTwitter has to run first: it keeps
 * the activity, falls back to AppInfoData for an empty key or secret, initializes Twitter and
 * creates the auth client. Until that client exists, twitterLogin, onActivityResult and
 * exitTwitter only log. share shows a progress dialog, signs in when there is no active session,
 * then either downloads a URL image on a worker thread or copies a local file. Both routes write a
 * full copy under external storage and a downsampled JPEG beside it, then open the tweet composer
 * with the JPEG.
 */
package com.twitter.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.utils.DialogUtil;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TwitterLoginUtil {
    private static final String TAG = "TwitterLoginUtil";

    /**
     * Set once by getInstance and then returned to every caller, so all the mutable fields below
     * are shared by whoever uses the utility.
     */
    private static TwitterLoginUtil twitterPlusUtil = null;
    /**
     * Stays null until initTwitter gets a non-empty key and secret; authClinetCheck tests it to
     * decide whether login, result forwarding and sign-out do anything.
     */
    private TwitterAuthClient twitterAuthClient = null;
    /**
     * Start as empty strings, not null, so the isEmpty checks in the getters and in the login
     * callback work before any sign-in.
     */
    private String twitterToken = "";
    private String twitterSecret = "";
    /**
     * Set by initTwitter and used for the dialogs, cookie clearing, the composer and posting
     * failures to the UI thread; share signs in with this activity, not one passed by the caller.
     */
    private Activity mActivity = null;
    /**
     * Filled only by a successful authorize; when the SDK reports a null id, userId keeps its
     * earlier value, which is empty on the first sign-in.
     */
    private String userName = "";
    private String userId = "";
    /**
     * Set by setTwitterParams; initTwitter replaces an empty value with the one from AppInfoData.
     */
    private String consumerKey = "";
    private String consumerSecret = "";
    /**
     * Path of the latest full-size copy written by a share, read back right away to build the
     * downsampled file.
     */
    private String outputFileName = "";

    /**
     * Only takes effect if called before initTwitter, where non-empty values win over AppInfoData.
     */
    public void setTwitterParams(String consumerKey,String consumerSecret){
        Log.d(TAG,"setTwitterParams:"+consumerKey);
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner one stops two threads
     * that both passed it from creating two instances.
     */
    public static TwitterLoginUtil getInstance() {
        if (twitterPlusUtil == null) {
            synchronized (TwitterLoginUtil.class) {
                if (twitterPlusUtil == null) {
                    twitterPlusUtil = new TwitterLoginUtil();
                }
            }
        }
        return twitterPlusUtil;
    }

    /**
     * 初始化推特对象
     * @param activity
     * @param appId
     * @param appKey
     */

    public void initTwitter(Activity activity, String appId, String appKey){
        // The activity is kept even when the keys below turn out empty, so share can still show
        // its dialog.
        mActivity = activity;
        if(TextUtils.isEmpty(consumerKey)){
            Log.d(TAG,"consumerKey is null:"+ AppInfoData.getTwitterConsumerKey());
            consumerKey = AppInfoData.getTwitterConsumerKey();
        }else{
            Log.d(TAG,"consumerKey:"+consumerKey);
        }
        if(TextUtils.isEmpty(consumerSecret)){
            consumerSecret = AppInfoData.getTwitterConsumerSecret();
        }
        Log.d(TAG,"consumerKey = "+consumerKey);
        // With either value empty, Twitter is not initialized and twitterAuthClient keeps its
        // previous value, which is null on a first call.
        if(!TextUtils.isEmpty(consumerKey) && !TextUtils.isEmpty(consumerSecret)){
            TwitterAuthConfig authConfig =  new TwitterAuthConfig(consumerKey, consumerSecret);
            TwitterConfig twitterConfig = new TwitterConfig.Builder(activity)
                    .logger(new DefaultLogger(Log.DEBUG))//enable logging when app is in debug mode
                    .twitterAuthConfig(authConfig)//pass the created app Consumer KEY and Secret also called API Key and Secret
                    .debug(true)//enable debug mode
                    .build();
            Twitter.initialize(twitterConfig);
            Log.d(TAG,"init twitter success");
            twitterAuthClient = new TwitterAuthClient();
        }else{
            Log.d(TAG,"twitter params is null");
        }
    }
    /**
     * 登录入口，开发者在需要的位置调用。如个人中心。
     * @param activity activity对象
     * @param twitterCallBackListener 回调。登录成功，失败，userName，token等参数在登录成功后返回。
     *
     * */

    public void twitterLogin(Activity activity, final TwitterCallBackListener twitterCallBackListener){
        // Without an auth client the method returns and neither listener method is called.
        if(authClinetCheck()){
            // authorize starts the sign-in flow; its result reaches this callback only when the
            // host activity passes its own onActivityResult to this class's onActivityResult.
            twitterAuthClient.authorize(activity, new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                    TwitterAuthToken authToken = result.data.getAuthToken();
                    userName = result.data.getUserName();
                    Long userLongId = result.data.getUserId();
                    if(userLongId != null){
                        userId = String.valueOf(userLongId);
                    }
                    twitterToken = authToken.token;
                    twitterSecret = authToken.secret;
                    Log.d("twitter","login success username ="+userName+"userid="+userLongId);
                    // loginSuccess fires only when all four values are non-empty; for example, an
                    // empty user name just logs, and the listener hears nothing.
                    if(!userName.isEmpty() && !userId.isEmpty() && !twitterToken.isEmpty() && !twitterSecret.isEmpty()){
                        twitterCallBackListener.loginSuccess(userId,userName,twitterToken,twitterSecret);
                    }else{
                        Log.d(TAG,"please check all every params is not empty!");
                    }
                }

                @Override
                public void failure(TwitterException e) {
                    // Passes the SDK's message through; the listener is the only signal of
                    // failure.
                    twitterCallBackListener.loginError(e.getMessage());
                    Log.d(TAG,"twitter login fail the fail message is "+e.getMessage());
                }
            });
        }
    }

    /**
     * 后续的avticity返回
     * @param requestCode 请求码
     * @param responseCode 响应码
     * @param data intent  data
     * */
    public void onActivityResult(int requestCode, int responseCode, Intent data){
        // Must be called from the host activity's onActivityResult, otherwise the authorize
        // callback in twitterLogin does not run.
        if(authClinetCheck()){
            twitterAuthClient.onActivityResult( requestCode,  responseCode,  data);
            Log.d(TAG,"onActivityResult");
        }
    }

    /**
     * twitter的注销，开发者在观测游戏是否退出时调用
     * */
    public void exitTwitter(){
        if(authClinetCheck()){
            if(mActivity != null){
                // Cookies are removed between startSync and stopSync, then sync writes the change
                // out, so WebView cookies from the earlier sign-in are cleared.
                CookieSyncManager cookieSyncMngr=CookieSyncManager.createInstance(mActivity);
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
                // Clearing the active session makes the next share go through twitterLogin again;
                // the stored token, secret and user fields are not reset, so the getters still
                // return the last values.
                TwitterCore.getInstance().getSessionManager().clearActiveSession();
            }else{
                Log.d(TAG,"mActivity is null");
            }
        }
    }
    /**
     * 获取登录时token
     * @return  String 当前登录token
     * */
    public String getTwitterToken() {
        if (twitterToken.isEmpty()) {
            Log.d(TAG, "twitterToken is null");
            return "";
        } else {
            return twitterToken;
        }
    }
    /**
     * 获取登录时secret
     * @return  String 当前登录secret
     * */
    public String getTwitterSecret() {
        if (twitterSecret.isEmpty()) {
            Log.d(TAG, "twitterSecret is null");
            return "";
        } else {
            return twitterSecret;
        }
    }

    /**
     * Shared guard for the public sign-in methods; it logs and returns false while initTwitter has
     * not created a client.
     */
    private boolean authClinetCheck(){
        if(twitterAuthClient == null){
            Log.d(TAG,"twitterAuthClient is null");
            return false;
        }else{
            return true;
        }
    }


    /**
     * 分享接口
     * @param sharePath 分享图片的网址或本地路径。
     * @param shareCallBackListener 回调。分享成功，失败，content等参数在成功后返回。
     * */

    private ShareCallBackListener shareCallBackListener;
    /**
     * The progress dialog shown here is dismissed in shareTwitterApi, in loginError, or when the
     * share fails, which also calls shareError. With no active session, the share runs only after
     * a successful login, inside its callback.
     */
    public void share(String sharePath, ShareCallBackListener shareCallBackListener) {
        // Kept in a field so shareFailed can report errors from either route; a later share
        // replaces it.
        this.shareCallBackListener = shareCallBackListener;
        // Dismissed later by shareTwitterApi, by shareFailed, or by the login error callback
        // below.
        DialogUtil.showProgressDialog(mActivity);
        TwitterSession twitterSession = TwitterCore.getInstance().getSessionManager().getActiveSession();
        if (twitterSession == null) {
            twitterLogin(mActivity, new TwitterCallBackListener() {
                @Override
                public void loginSuccess(String userId, String userName, String token, String secret) {
                    // Patterns.WEB_URL picks the route: an https address to a .jpg is downloaded,
                    // and anything that does not match is treated as a file path.
                    if (Patterns.WEB_URL.matcher(sharePath).matches()) {
                        downloadImage(sharePath);
                    } else {
                        shareByImageFileDirectory(sharePath);
                    }
                }
                @Override
                public void loginError(String s) {
                    Log.d("twitter","twitter login error ");
                    DialogUtil.dismissProgressDialog();
                }
            });
        } else {
            if (Patterns.WEB_URL.matcher(sharePath).matches()) {
                downloadImage(sharePath);
                Log.d("twitter","twitter url ");
            } else {
                shareByImageFileDirectory(sharePath);
                Log.d("twitter","twitter file path ");
            }
        }
        // Logged after the branch; on the URL route the download is still running on its thread,
        // and on the login route nothing has started yet.
        Log.d(TAG, "shareUrl=" + sharePath);
    }

    private void downloadImage(final String pictureUrl) {
        // Runs the network read off the UI thread, where Android rejects network access;
        // storageImageToSdCard and shareTwitterApi then run on this worker thread too.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(pictureUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    //设置超时间为6秒
                    connection.setConnectTimeout(6 * 1000);
                    // The connect timeout is 6 seconds; no read timeout is set.
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    InputStream inputStream = connection.getInputStream();
                    try {
                        Log.d(TAG, "inputStream =" + inputStream);
                        // decodeStream gives null for data it cannot decode. Storage then writes
                        // an empty file, the second decode returns null and compressBitmapToFile
                        // returns false. The resulting IOException lands in the catch below and
                        // ends in shareFailed.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        storageImageToSdCard(bitmap);
                        Log.d(TAG, "bitmap " + bitmap);
                    } finally {
                        // Closes the stream and disconnects even when decoding or storage throws;
                        // the exception still reaches the outer catch.
                        inputStream.close();
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failure is posted to the UI thread because shareFailed dismisses the dialog
                    // and calls the listener.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shareFailed();
                        }
                    });
                }
            }
        }).start();
    }

    private void storageImageToSdCard(Bitmap outputBitmap) throws IOException {
        Log.d(TAG, "bitmap1=" + outputBitmap);
        // Same folder under the external storage root as the local-file route; the mkdirs result
        // is not checked, so a failure shows up as FileNotFoundException below.
        String fileOutputPathString = Environment.getExternalStorageDirectory()+ File.separator+"twitter_share_picture";
        Log.d("ff","fff="+fileOutputPathString);
        File fileOutputPath = new File(fileOutputPathString);
        if (!fileOutputPath.exists()) {
            fileOutputPath.mkdirs();
        }
        outputFileName = fileOutputPathString + File.separator + System.currentTimeMillis() + ".png";
        try {
            FileOutputStream fos = new FileOutputStream(outputFileName);
            if (null != outputBitmap) {
                // Written at quality 100 so the file reread below keeps the downloaded detail; a
                // null bitmap leaves the file empty.
                outputBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        // The compress suffix keeps this name apart from the full copy even when both timestamps
        // fall in the same millisecond.
        String compressFileName = fileOutputPathString + File.separator + System.currentTimeMillis() + "compress" + ".png";
        // Decodes the full copy with a sample size chosen against a 600 by 600 target; the result
        // may be null.
        Bitmap bitmap = decodeFixedSizeForResource(
                outputFileName,
                600,
                600);
        if (!compressBitmapToFile(bitmap, compressFileName)) {
            throw new IOException("compress failed");
        }
        shareTwitterApi(compressFileName);
    }
    /**
     * Returns the listener from the latest share call, or null before any.
     */
    public ShareCallBackListener getShareCallBackListener(){
        return this.shareCallBackListener;
    }
    private void shareByImageFileDirectory(String shareImageFilePath) {

        File initialFile = new File(shareImageFilePath);
        // Builds a copy name in the source's folder from a timestamp plus the source extension:
        // with the clock at 12345, /sdcard/pics/cat.jpg becomes /sdcard/pics/12345.jpg. A path
        // with no dot makes the second substring throw outside the try below, so the exception
        // leaves this method.
        String shareImageFilePathTemp = shareImageFilePath.substring(0, shareImageFilePath.lastIndexOf("/") + 1) + System.currentTimeMillis() + shareImageFilePath.substring(shareImageFilePath.lastIndexOf("."), shareImageFilePath.length());
        File randomNameFile = new File(shareImageFilePathTemp);
        // copyFile only logs its errors, so the existence check below is what turns a copy that
        // created no file into shareFailed.
        copyFile(initialFile, randomNameFile);
        File shareImageFile = new File(shareImageFilePathTemp);
        Log.i("BJMShare", "new share image path : " + shareImageFilePathTemp);
        if (!shareImageFile.exists()) {
            Log.i("BJMShare", "new share image path is not exists ");
            shareFailed();
            return;
        }

        try {
            String fileOutputPathString = Environment.getExternalStorageDirectory()+ File.separator+"twitter_share_picture";
            Log.d("tag","fileOutputPathString ="+fileOutputPathString);
            File fileOutputPath = new File(fileOutputPathString);
            if (!fileOutputPath.exists()) {
                fileOutputPath.mkdirs();
            }
            // A second full copy in the shared folder, followed by the same decode, compress and
            // composer steps as the download route.
            outputFileName = fileOutputPathString + File.separator + System.currentTimeMillis() + ".png";
            File outputFile = new File(outputFileName);
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }

            FileInputStream fileInputStream = new FileInputStream(shareImageFile);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                try {
                    byte[] fileByte = new byte[fileInputStream.available()];
                    fileInputStream.read(fileByte);
                    fileOutputStream.write(fileByte);
                } finally {
                    fileOutputStream.close();
                }
            } finally {
                fileInputStream.close();
            }
            String compressFileName = fileOutputPathString + File.separator + System.currentTimeMillis() + "compress" + ".png";
            Bitmap bitmap = decodeFixedSizeForResource(
                    outputFileName,
                    600,
                    600);
            if (!compressBitmapToFile(bitmap, compressFileName)) {
                throw new IOException("compress failed");
            }
            shareTwitterApi(compressFileName);
        } catch (Exception e) {
            e.printStackTrace();
            shareFailed();
        }
    }

    /**
     * Dismisses the dialog before the callback; with no listener stored, only the dialog is
     * closed.
     */
    private void shareFailed() {
        DialogUtil.dismissProgressDialog();
        if (shareCallBackListener != null) {
            shareCallBackListener.shareError();
        }
    }

    /**
     * Copies in 1 KB chunks, writing readCount bytes each time so the last short chunk is not
     * padded; errors are printed and not reported to the caller.
     */
    private void copyFile(File sourceFile, File destFile) {
        try {
            FileInputStream fileInputStream = new FileInputStream(sourceFile);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(destFile);
                try {
                    byte fileCacheByte[] = new byte[1024];
                    int readCount = 0;
                    while ((readCount = fileInputStream.read(fileCacheByte)) != -1) {
                        fileOutputStream.write(fileCacheByte, 0, readCount);
                    }
                } finally {
                    fileOutputStream.close();
                }
            } finally {
                fileInputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareTwitterApi(String shareFileName) {
        // The dialog is dismissed first, so it closes whether or not a session is found.
        DialogUtil.dismissProgressDialog();
        // The session is read again because the share may have waited for sign-in; a missing one
        // shows a toast and does not call the share listener.
        TwitterSession session = (TwitterSession) TwitterCore.getInstance().getSessionManager().getActiveSession();
        Log.d(TAG, "twitter login session is " + session);
        if (session != null) {
            final Intent intent = new ComposerActivity.Builder(mActivity)
                    .session(session)
                    .image(Uri.fromFile(new File(shareFileName)))
                    .createIntent();
            mActivity.startActivity(intent);
        } else {
            Toast.makeText(mActivity, "session 失效，请重新登录！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Raises the sample size one step at a time until either divided side drops below its target.
     * For 2000 by 1500 against 600 by 600, 2 gives 1000 by 750 and 3 gives 666 by 500; the height
     * is now under 600, so 3 is returned. A 700 by 300 image passes the outer test but fails the
     * loop test at once and keeps 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // Despite the names, these hold the full size divided by the current sample, starting
            // at the full size.
            int halfHeight = height ;
            int halfWidth = width;

            // 计算压缩比例，逐步增大inSampleSize直到宽或高小于要求
            while (halfHeight >= reqHeight
                    && halfWidth >= reqWidth) {
                inSampleSize++;
                halfHeight = height / inSampleSize;
                halfWidth = width / inSampleSize;
            }
        }
        return inSampleSize;
    }

    private static Bitmap decodeFixedSizeForResource(String srcPath,
                                                    int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the bounds into outWidth and outHeight without allocating
        // pixels; the second decodes with the chosen sample size and returns null if the file
        // cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(srcPath, options);
    }

    /**
     * 压缩bitmap->file,然后回收bitmap
     * @param bitmap
     * @param filePath
     * @return boolean true/false
     */
    private static final boolean compressBitmapToFile(Bitmap bitmap, String filePath) {
        // Writes a quality-80 JPEG and reports false on any Throwable, such as a null bitmap; the
        // bitmap is recycled in every case, so callers must not use it afterwards.
        boolean result = true;
        try {
            FileOutputStream out = new FileOutputStream(filePath);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG,80,out);
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
            result = false;
            e.printStackTrace();
        } catch (Throwable e) {
            // 其他异常（如bitmap为空）不向外抛出
            result = false;
        } finally {
            bitmapRecycle(bitmap);
        }
        return result;
    }

    /**
     * bitmap回收
     * @return
     */
    private static final boolean bitmapRecycle(Bitmap bitmap) {
        //如果不为空,并且没有recycle过
        if ((null != bitmap) && (!bitmap.isRecycled())) {
            // Guarded by the null and isRecycled checks, so a second call on the same bitmap just
            // returns false; compressBitmapToFile ignores the result.
            bitmap.recycle();
            return true;
        }
        return false;
    }

}
