/*
 * Decodes the image file into a bitmap and centre-crops it to the width:height ratio if cropping
 * is requested. It then shrinks the bitmap by the tightest of the width, height and maxEdge
 * bounds, never enlarging it. The result is written as JPEG under a new nanoTime-based name in the
 * cache dir.
 */
package com.jalvivel.framework;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Re-encodes a picked image as JPEG in the activity's cache dir.
 * Options: quality (0-100, default 100), width / height / maxEdge (upper bounds in px, 0 or absent for none),
 * cropping (cut the centre to the width:height ratio first).
 */
public class Compression {

    public File compressImage(Activity activity, JSONObject options, String imagePath) throws IOException {
        Bitmap bitmap;
        FileInputStream in = new FileInputStream(imagePath);
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        // decodeStream gives null for data it cannot decode, and that is turned into an
        // IOException here.
        if (bitmap == null) {
            throw new IOException("Invalid image: " + imagePath);
        }
        int maxWidth = options.getIntValue("width");
        int maxHeight = options.getIntValue("height");
        int maxEdge = options.getIntValue("maxEdge");
        int quality = options.containsKey("quality") ? options.getIntValue("quality") : 100;

        if (options.getBooleanValue("cropping") && maxWidth > 0 && maxHeight > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Integer arithmetic. A 4000x3000 image with width 100 and height 100 gives cropW =
            // min(4000, 3000) = 3000 and cropH = min(3000, 4000) = 3000: a 3000x3000 square
            // starting at x = 500, y = 0.
            int cropW = Math.min(w, h * maxWidth / maxHeight);
            int cropH = Math.min(h, w * maxHeight / maxWidth);
            bitmap = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        }

        // Starting at 1 means each bound can only shrink the image. For a 3000x2000 image, width
        // 1000 gives 0.333 and maxEdge 500 gives 0.1667; the smaller wins, so the output is
        // 500x333.
        float scale = 1f;
        if (maxWidth > 0) {
            scale = Math.min(scale, (float) maxWidth / bitmap.getWidth());
        }
        if (maxHeight > 0) {
            scale = Math.min(scale, (float) maxHeight / bitmap.getHeight());
        }
        if (maxEdge > 0) {
            scale = Math.min(scale, (float) maxEdge / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        }
        if (scale < 1f) {
            // Math.max(1, ...) stops a tiny scale from rounding a side to 0, which
            // createScaledBitmap would reject.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }

        File file = new File(activity.getCacheDir(), "image-" + System.nanoTime() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
        return file;
    }
}
