/*
 * Copies a local image file into a hwypictures folder on external storage under a new timestamp
 * name and reports the copy's path through a ShareUtils.GetImageCallback. getPicFromCache rejects
 * paths under /data/user/0/ and passes any other path to readPicFromSdCard, which does the copy
 * through writePicFile. All of the work and the callback run synchronously on the caller's thread.
 * A failure during the copy reaches the callback as onGetImageFail and is not thrown to the
 * caller.
 */
package sdk.proxy.component.share;

import android.content.Context;
import android.os.Environment;

import com.dratetor.router.internal.Debugger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本地图片转化类
 */
public class SharePicFromLocal {

    /**
     * Private, so the shared instance from getInstance is the only one.
     */
    private SharePicFromLocal() {

    }

    /**
     * 单例
     *
     * @return
     */
    public static SharePicFromLocal getInstance()
    {
        // SingleHolder is loaded on the first getInstance call, so the instance is built lazily,
        // and class initialization creates it only once even with concurrent callers.
        return SingleHolder.instance;
    }

    private static class SingleHolder
    {
        private static SharePicFromLocal instance = new SharePicFromLocal();
    }

    /**
     * 获取截图
     */
    public void getPicFromCache(final Context context, final String strPicUrl, final ShareUtils.GetImageCallback picCb)
    {
        // This is a substring test, not a prefix test. Any path containing /data/user/0/ fails at
        // once without touching the file, and strPicUrl must not be null.
        if(strPicUrl.contains("/data/user/0/"))
        {
            Debugger.i("doShare|SD card 读写权限获取失败");
            picCb.onGetImageFail("SD card 读写权限获取失败");
        }
        else
        {
            Debugger.i("doShare|SD card 读写权限获取成功");
            readPicFromSdCard(strPicUrl, picCb);
        }
    }

    /**
     * 找到真正路径，本地Cache没有，只能进行读写sdcard
     * @param strPicUrl
     * @param picCb
     */
    private void readPicFromSdCard(String strPicUrl, ShareUtils.GetImageCallback picCb)
    {
        try
        {
            // If storage is not mounted, the callback gets onGetImageFail and nothing is written.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {
                File sd = Environment.getExternalStorageDirectory();

                File inPicFile = new File(strPicUrl);
                Debugger.i("doShare|inPicFile|" + inPicFile);

                String strSdPath = String.valueOf(sd);
                // Output goes to <external storage>/hwypictures, and the folder is created if it
                // does not exist.
                File outPicFolder = new File(strSdPath + File.separator + "hwypictures");
                Debugger.i("doShare|outPicFolder|" + outPicFolder);
                if(!outPicFolder.isDirectory())
                {
                    outPicFolder.mkdirs();
                }

                // The file name is the current time in milliseconds, so two copies made in the
                // same millisecond target the same file.
                String strOutPicName = String.valueOf(System.currentTimeMillis());
                File outPicFile = new File(outPicFolder + File.separator + strOutPicName + ".png");
                Debugger.i("doShare|outPicFile|" + outPicFile);

                writePicFile(inPicFile, outPicFile);

                Debugger.i("doShare|图片分享地址|" + outPicFile);

                picCb.onGetImageSuccess(String.valueOf(outPicFile));
            }
            else
            {
                Debugger.i("sdcard not mount!!!");
                picCb.onGetImageFail("sdcard not mount!!!");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any exception ends here with a fixed message, and the stack trace goes only to
            // stderr. If onGetImageSuccess itself throws, that exception also lands here, so
            // onGetImageFail follows a success call.
            picCb.onGetImageFail("readPicFromSdCard error!!!");
        }
    }

    /**
     * 图片读写操作
     * @param inFile
     * @param outFile
     * @throws IOException
     */
    private void writePicFile(File inFile, File outFile) throws IOException
    {
        // The nested try/finally blocks close fout before fin, and fin is still closed if opening
        // fout throws.
        FileInputStream fin = new FileInputStream(inFile);
        try
        {
            FileOutputStream fout = new FileOutputStream(outFile);
            try
            {
                //新建一个byte（size为fin的可读字节数）数组
                byte[] buffer = new byte[fin.available()];

                fin.read(buffer);
                fout.write(buffer);
            }
            finally
            {
                //关闭
                fout.close();
            }
        }
        finally
        {
            fin.close();
        }
    }

}
