/*
 * Shrinks a bitmap by re-encoding it as JPEG at falling quality until the encoded bytes fit a size
 * limit. compressImage hands back a bitmap decoded from the final JPEG, while bmpToByteArray hands
 * back the JPEG bytes themselves. The two methods share no state.
 */
package sdk.proxy.mediator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ImageUtils
{
	public static Bitmap compressImage(Bitmap image)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 90;
		int maxKB = 90;
		// Starts at quality 100, then re-encodes at 90, 89, 88 and so on, one step per pass, until
		// the data is at most 90 KB or quality 0 has been tried.
		while (baos.toByteArray().length / 1024 > maxKB && options >= 0)
		{
			// 循环判断如果压缩后图片是否大于规定kb,大于继续压缩
			Log.i("微信压缩图片", "size " + baos.toByteArray().length / 1024);
			baos.reset(); // 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options--;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
		return bitmap;
	}


	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle)
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();

		int QUALITY = 100;
		int MAX_SIZE = 24;
		bmp.compress(Bitmap.CompressFormat.JPEG, QUALITY, output);

		// Quality steps through 100, 90, 80 … 10. When it would reach 0, the image is encoded once
		// more at quality 1 and the loop stops, so the result can still exceed the limit. Integer
		// division means anything under 25600 bytes passes, e.g. 25599 / 1024 = 24.
		while (output.toByteArray().length / 1024 > MAX_SIZE) {
			output.reset();
			QUALITY -= 10;
			Log.i("value", "value值" + QUALITY);
			if (QUALITY <= 0) {
				bmp.compress(Bitmap.CompressFormat.JPEG, 1, output);
				break;
			}
			bmp.compress(Bitmap.CompressFormat.JPEG, QUALITY, output);
		}

		// Recycling happens only after all encoding, since the JPEG bytes already sit in output.
		// When needRecycle is true, the caller must not use bmp afterwards.
		if (needRecycle) {
			bmp.recycle();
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
