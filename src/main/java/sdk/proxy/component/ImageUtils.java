/*
 * Two helpers shrink a Bitmap by lowering its JPEG quality until the encoded bytes fall under a
 * size limit. One returns a new Bitmap and the other returns the bytes.
 */
package sdk.proxy.component;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * 质量压缩图片，直到小于 90KB
     */
    public static Bitmap compressImage(Bitmap image) {
        //把Bitmap输入压缩输出流，把stream中的字节数组交给ByteArrayInputStream，通过BitmapFactory的decodeStream方法还原成位图。
        ByteArrayOutputStream isBm = new ByteArrayOutputStream();
        int size = 90; //要求图片大小
        image.compress(Bitmap.CompressFormat.JPEG, 100, isBm);//质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
        int sin = 0;
        // Lowers quality by 1 on each pass, starting from 90 and stopping after 0. The size check
        // uses whole KB, so 90.9 KB already passes.
        while (isBm.toByteArray().length / 1024 > size && sin <= 90) { //判断如果图片大于size kb,继续压缩
            Log.i("微信压缩图片", "size " + isBm.toByteArray().length / 1024);
            isBm.reset();//清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 90 - sin, isBm);//按当前质量压缩，把压缩后的数据存放到baos中
            sin += 1;
        }
        // The result is a new bitmap decoded from the last JPEG bytes, even if they are still over
        // the limit after quality 0. The input bitmap is not recycled.
        ByteArrayInputStream isBm2 = new ByteArrayInputStream(isBm.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap2 = BitmapFactory.decodeStream(isBm2, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap2;
    }


    /*
         * 字节数组转换
         */
    public static byte[] bmpToByteArray(final Bitmap bmp,
                                        final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int value=100;
        bmp.compress(Bitmap.CompressFormat.JPEG, value , output);
        // Quality steps down by 10 from 100. When it reaches 0, quality 1 is used for one last
        // pass, so at most 100, 90, down to 10, then 1 are tried. The bytes are returned even if
        // they are still over 24 KB.
        while (output.toByteArray().length/1024 > 24) {
            output.reset();
            value=value-10;
            Log.i("value", "value值"+value);
            //先判断改值再压缩
            if(value<=0){
                bmp.compress(Bitmap.CompressFormat.JPEG, 1, output);
                break;
            }
            bmp.compress(Bitmap.CompressFormat.JPEG, value, output);
        }

        // When needRecycle is true, the caller must not use bmp after this call.
        if (needRecycle) {
            bmp.recycle();
        }// 回收图片所占的内存

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;// 字节数组。。
    }

}
