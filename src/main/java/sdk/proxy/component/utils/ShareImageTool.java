/*
 * Produces a local image file for sharing and reports its path through a Callback. doGetImage
 * chooses the source: the app icon named in meta-data, an http(s) URL downloaded on a background
 * thread, or a local file path. Each source is copied into a new timestamp-named file in the app's
 * external Pictures directory by writeImage. The singleton keeps the Context from the last
 * doGetImage call. getImageFromLocal and getImageFromRemote read that Context, so they need
 * doGetImage to have run first.
 */
package sdk.proxy.component.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.helper.ToolHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class ShareImageTool {

    /**
     * Shared across all callers of the singleton and replaced on each doGetImage call; a remote
     * download in progress reads whatever value is current when it builds its output path.
     */
    private Context context;

    public interface Callback {
        /**
         * 成功回调
         *
         * @param outFileName
         */
        void onGetImageSuccess(String outFileName);

        /**
         * 失败回调
         */
        void onGetImageFail(String msg);
    }

    public static ShareImageTool getInstance() {
        return SingleHolder.instance;
    }

    private static class SingleHolder {
        private static ShareImageTool instance = new ShareImageTool();
    }

    public void doGetImage(Context context, String fileName, Callback callback) {

        this.context = context;

        //创建应用专属的图片文件夹
        File bjmRootPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (bjmRootPath != null) {
            bjmRootPath.mkdirs();
        }

        if (ToolHelper.stringTool().isEmpty(fileName)) {
            this.getImageFromDefault(context, callback);
        } else {
            if (fileName.contains("https://") || fileName.contains("http://")) {
                this.getImageFromRemote(fileName, callback);
            } else {
                this.getImageFromLocal(fileName, callback);
            }
        }
    }

    /**
     * 读取本地默认图片
     *
     * @param context
     * @param callback
     */
    private void getImageFromDefault(Context context, Callback callback) {

        try {

            // Meta-data value, then a drawable id found by reflection, then a raw resource stream;
            // only Resources.NotFoundException is caught here.
            String bjmIconName = ToolHelper.appTool().getMetaData("bjm_icon_name");

            int id = ToolHelper.reflectTool().getDrawableId(bjmIconName);
            InputStream input = context.getResources().openRawResource(id);

            File bjmRootPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Files are named by the current time in milliseconds, so two calls within the same
            // millisecond target the same file.
            File outFile = new File(bjmRootPath + File.separator + System.currentTimeMillis() + ".png");
            this.writeImage(input, String.valueOf(outFile), callback);


        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            callback.onGetImageFail("Resources.NotFoundException");
        }

    }

    /**
     * 读取SD卡图片
     *
     * @param fileUrl
     * @param callback
     */
    public void getImageFromLocal(String fileUrl, Callback callback) {

        try {

            // Failures on this path call the callback directly on the caller's thread, while
            // writeImage results arrive on the UI thread.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                File inputFile = new File(fileUrl);
                ShareLog.i("getImageFromLocal|input file|" + inputFile);

                // The stream is handed to writeImage, which closes it.
                InputStream input = new FileInputStream(inputFile);

                File bjmRootPath = this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File outFile = new File(bjmRootPath + File.separator + System.currentTimeMillis() + ".png");
                ShareLog.i("getImageFromLocal|output file|" + outFile);

                this.writeImage(input, String.valueOf(outFile), callback);


            } else {
                ShareLog.i("getImageFromLocal|sdcard not mount!!!");
                callback.onGetImageFail("sdcard not mount!!!");
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            callback.onGetImageFail("FileNotFoundException");
        }

    }

    /**
     * 读取网络图片
     *
     * @param fileUrl
     * @param callback
     */
    public void getImageFromRemote(final String fileUrl, final Callback callback) {

        // Network access and decoding run with ThreadToken.BACKGROUND; every result from this path
        // is posted back through callbackOnMainThread.
        ThreadExecutors.run(new ExecRunnable() {
            @Override
            public void execute() {
                try {

                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                        URL inputFile = new URL(fileUrl);
                        InputStream urlStream = inputFile.openStream();
                        Bitmap bitmap;
                        try {
                            // The URL stream is closed whether or not decoding succeeds; a null
                            // bitmap means the data could not be decoded and is reported as a
                            // failure.
                            bitmap = BitmapFactory.decodeStream(urlStream);
                        } finally {
                            urlStream.close();
                        }
                        ShareLog.i("getImageFromRemote|input file|" + inputFile);
                        if (bitmap == null) {
                            callbackOnMainThread(false, null, callback);
                            return;
                        }

                        File bjmRootPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        File outFile = new File(bjmRootPath + File.separator + System.currentTimeMillis() + ".png");

                        ShareLog.i("getImageFromRemote|output file|" + outFile);
                        // Called on the background thread, so the file write also happens off the
                        // UI thread.
                        writeImage(bitmap, String.valueOf(outFile), callback);

                    } else {
                        ShareLog.i("getImageFromRemote|sdcard not mount!!!");
                        callbackOnMainThread(false, null, callback);
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    callbackOnMainThread(false, null, callback);
                } catch (IOException e) {
                    e.printStackTrace();
                    callbackOnMainThread(false, null, callback);
                }
            }
        }, ThreadToken.BACKGROUND);

    }

    /**
     * 将 Bitmap 或输入流写入文件
     *
     * @param obj
     * @param outFileName
     */
    private void writeImage(Object obj, String outFileName, Callback callback) {

        FileOutputStream fos = null;

        try {

            // Creates the file if missing; FileOutputStream then truncates any existing content.
            File file = new File(outFileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            fos = new FileOutputStream(file);

            if (obj instanceof Bitmap) {
                ((Bitmap) obj).compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } else if (obj instanceof InputStream) {
                InputStream inputStream = (InputStream) obj;
                // available() sets the chunk size but never below 1: a stream reporting 4096 is
                // copied in 4096-byte chunks, one reporting 0 a byte at a time.
                byte[] buffer = new byte[Math.max(inputStream.available(), 1)];
                int lenght = 0;
                while ((lenght = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, lenght);
                }
                inputStream.close();
            }

            // Success is posted only after the whole copy finishes; any exception above posts a
            // failure instead.
            callbackOnMainThread(true, outFileName, callback);

        } catch (Exception e) {
            e.printStackTrace();
            callbackOnMainThread(false, null, callback);
        } finally {
            // Closes the input stream again for the InputStream case, including when the copy
            // threw before its own close.
            if (obj instanceof InputStream) {
                try {
                    ((InputStream) obj).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 回调通过UI线程回调
     *
     * @param isSucc
     * @param outFileName
     */
    private void callbackOnMainThread(final boolean isSucc, final String outFileName, final Callback callback) {
        // Posts the result with ThreadToken.UI. Every failure reaches the callback with the same
        // fixed message, whatever its cause.
        ThreadExecutors.run(new ExecRunnable() {
            @Override
            public void execute() {
                if (isSucc) {
                    callback.onGetImageSuccess(outFileName);
                } else {
                    callback.onGetImageFail("读写文件失败");
                }
            }
        }, ThreadToken.UI);
    }
}
