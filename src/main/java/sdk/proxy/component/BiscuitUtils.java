/*
 * Compresses images in two ways. compressImage hands a file path to the Biscuit library for
 * asynchronous compression at quality 60 and reports through the given listener. bmpToByteArray
 * re-encodes a Bitmap as JPEG in memory, lowering the quality until the bytes fit a size limit.
 */
package sdk.proxy.component;

import android.graphics.Bitmap;
import android.util.Log;

import biscuit.Biscuit;
import biscuit.CompressListener;

import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ProxyPool;

import java.io.ByteArrayOutputStream;

public class BiscuitUtils {
    /**
     * 压缩图片
     * @param imgPath           原图路径
     * @param compressListener  压缩监听器
     */
    public static void compressImage(String imgPath, CompressListener compressListener){
        Debugger.i("compressImage|imgPath|" + imgPath);
        Biscuit.with(ProxyPool.getInstance().getContext())
                .path(imgPath)
                .loggingEnabled(true)
                .quality(60)
                .listener(compressListener)
                .build()
                .asyncCompress();
    }

    /**
     * 将Bitmap转Byte
     * @param bitmap       原图
     * @param needRecycle  是否回收原图
     * @return             字节流
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int value = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, value, output);

        // Integer division makes this loop run while the output is 25 KB (25600 bytes) or more;
        // 25000 bytes gives 24 and stops it. Quality goes 100, 90, … 10; at 0 it encodes once at
        // quality 1 and stops, even if still too large.
        while(output.toByteArray().length / 1024 > 24){
            // Without the reset, the next compress would append to the earlier bytes instead of
            // replacing them.
            output.reset();
            value -= 10;
            Log.i("value","value值" + value);
            if(value <= 0){
                bitmap.compress(Bitmap.CompressFormat.JPEG, 1, output);
                break;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, value, output);
        }
        // Recycling comes only after every encode pass, and the caller must not draw the bitmap
        // afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
