// Stand-in for biscuit.Biscuit (Biscuit image compressor): scales one image to a 1280 px long edge at most and writes it as JPEG in the cache dir, off the main thread.
package biscuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Biscuit {
    private static final int MAX_EDGE = 1280;
    private final Builder builder;

    private Biscuit(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void asyncCompress() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String path = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            builder.listener.onSuccess(path);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            builder.listener.onError(new CompressException(String.valueOf(e.getMessage()), builder.path));
                        }
                    });
                }
            }
        }).start();
    }

    private String compress() throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new Exception("not an image: " + builder.path);
        }
        int edge = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (edge / (options.inSampleSize * 2) >= MAX_EDGE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(options);
        float scale = Math.min(1f, (float) MAX_EDGE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        File out = new File(builder.context.getCacheDir(), "biscuit_" + System.nanoTime() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, builder.quality, stream);
        } finally {
            stream.close();
        }
        if (builder.logging) {
            Log.d("Biscuit", builder.path + " -> " + out + " (" + new File(builder.path).length() + " -> " + out.length() + " bytes)");
        }
        return out.getPath();
    }

    private Bitmap decode(BitmapFactory.Options options) throws Exception {
        FileInputStream in = new FileInputStream(builder.path);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * Only path, logging, quality and listener are kept; Biscuit's own builder also takes settings
     * such as a target directory, while this stub always writes to the app cache dir.
     */
    public static class Builder {
        private final Context context;
        private String path;
        private boolean logging;
        private int quality = 66;
        private CompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder loggingEnabled(boolean logging) {
            this.logging = logging;
            return this;
        }

        public Builder quality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder listener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        public Biscuit build() {
            return new Biscuit(this);
        }
    }
}
