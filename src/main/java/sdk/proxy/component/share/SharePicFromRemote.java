/*
 * Downloads an image from a URL on a new background thread, saves it to a fixed file in the
 * hwypictures folder on external storage, and reports that file's path through a
 * ShareUtils.GetImageCallback. getPicFromUrl returns at once.
 */
package sdk.proxy.component.share;

import android.os.Environment;

import com.dratetor.router.internal.Debugger;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/**
 * 网络图片转化
 */
public class SharePicFromRemote {

    /**
     * Private, so the shared instance from getInstance is the only one.
     */
    private SharePicFromRemote() {

    }

    /**
     * 单例
     *
     * @return
     */
    public static SharePicFromRemote getInstance() {
        // The holder class delays creating the instance until the first getInstance call.
        return SingleHolder.instance;
    }

    private static class SingleHolder {
        private static SharePicFromRemote instance = new SharePicFromRemote();
    }

    /**
     * 获取网络图片
     * @param strPicUrl
     * @param picCb
     */
    public void getPicFromUrl(final String strPicUrl, final ShareUtils.GetImageCallback picCb)
    {
        // Downloads on a new thread, so the callback runs on that worker thread, not the caller's.
        // A failed download or write calls onGetImageFail.
        Runnable runnable=new Runnable()
        {
            @Override
            public void run()
            {
                Debugger.d("开始下载图片");
                DataInputStream dis = null;
                FileOutputStream fos = null;
                try
                {
                    // A malformed URL or a failed connection throws here and ends in
                    // onGetImageFail.
                    URL url = new URL(strPicUrl);

                    dis = new DataInputStream(url.openStream());

                    // Every download overwrites the same bjmImage.png. hwypictures is created
                    // here if it does not exist yet.
                    String bjmPicUrl = Environment.getExternalStorageDirectory().getPath() + "/hwypictures/bjmImage.png";
                    new File(bjmPicUrl).getParentFile().mkdirs();
                    fos = new FileOutputStream(new File(bjmPicUrl));

                    // The whole response is gathered in memory in 1024-byte reads and then written
                    // to the file in one call, so memory use grows with the image size.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int length;

                    // read returns -1 at the end of the stream. The > 0 test stops the loop there
                    // and also on a read of 0 bytes.
                    while((length = dis.read(buffer)) > 0)
                    {
                        baos.write(buffer, 0, length);
                    }
                    fos.write(baos.toByteArray());

                    // Closing here, before the callback, releases both handles by the time the
                    // receiver opens bjmImage.png.
                    dis.close();
                    fos.close();

                    picCb.onGetImageSuccess(bjmPicUrl);

                    Debugger.d("下载图片完毕");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // If onGetImageSuccess itself throws, control also reaches this line, so a
                    // single download can report both success and failure.
                    picCb.onGetImageFail("getPicFromUrl error!!!");
                }
                finally
                {
                    // These closes run on every path. After a success they repeat closes already
                    // done above, and on the error path they release whatever was opened before
                    // the failure.
                    try
                    {
                        if (dis != null) dis.close();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        if (fos != null) fos.close();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        };
        new Thread(runnable).start();
    }

}
