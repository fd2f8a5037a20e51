/*
 * Checks that Compression.compressImage reads an image file, scales it to fit the width and height
 * options, and writes a smaller JPEG at the given quality. With the cropping option set, it writes
 * exactly the requested size. Native graphics mode makes Bitmap and BitmapFactory encode and
 * decode real pixels, so the file sizes and dimensions asserted are those of real images.
 */
package com.jalvivel.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressionTest {

    @Test
    public void writesSmallerScaledAndCroppedJpeg() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A 1200 by 800 source has a 3:2 ratio, so fitting it into 512 by 512 gives 512 wide and
        // 800 × 512 / 1200 = 341.33, which is expected as 341.
        Bitmap source = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        // Random opaque pixels on every fourth row and column make the PNG large and hard to
        // compress, so the JPEG at quality 60 comes out smaller; the fixed seed repeats the same
        // image on every run.
        for (int y = 0; y < 800; y += 4) {
            for (int x = 0; x < 1200; x += 4) {
                source.setPixel(x, y, random.nextInt() | 0xff000000);
            }
        }
        File original = new File(activity.getCacheDir(), "original.png");
        FileOutputStream out = new FileOutputStream(original);
        source.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        JSONObject options = new JSONObject();
        options.put("quality", 60);
        options.put("width", 512);
        options.put("height", 512);
        File scaled = new Compression().compressImage(activity, options, original.getPath());
        // The output must exist with content and be smaller than the PNG it came from.
        assertTrue(scaled.length() > 0 && scaled.length() < original.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding fills only the size and MIME type, without
        // building a bitmap.
        bounds.inJustDecodeBounds = true;
        decodeBounds(scaled, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(512, bounds.outWidth);
        assertEquals(341, bounds.outHeight);

        // With cropping, the output is exactly 512 by 512 instead of keeping the 3:2 ratio.
        options.put("cropping", true);
        decodeBounds(new Compression().compressImage(activity, options, original.getPath()), bounds);
        assertEquals(512, bounds.outWidth);
        assertEquals(512, bounds.outHeight);
    }

    /**
     * Decodes the file through a stream and closes it; with the bounds option set, this fills only
     * the fields of bounds, which the second check reuses and overwrites.
     */
    private static void decodeBounds(File file, BitmapFactory.Options bounds) throws Exception {
        FileInputStream in = new FileInputStream(file);
        BitmapFactory.decodeStream(in, null, bounds);
        in.close();
    }
}
