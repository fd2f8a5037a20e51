// Stand-in for the Biscuit image-compression library: re-encodes the image as JPEG at the given quality into <cache>/biscuit_cache on a worker thread and answers on the main thread.
package biscuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class Biscuit {
    private final Context context;
    private final String path;
    private final boolean logging;
    private final int quality;
    private final CompressListener listener;

    private Biscuit(Builder b) {
        context = b.context;
        path = b.path;
        logging = b.logging;
        quality = b.quality;
        listener = b.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void asyncCompress() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String out;
                final String error;
                String o = null;
                String e = null;
                try {
                    Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
                    if (bitmap == null) {
                        e = "can not decode " + path;
                    } else {
                        File dir = new File(context.getCacheDir(), "biscuit_cache");
                        dir.mkdirs();
                        File file = new File(dir, System.currentTimeMillis() + ".jpg");
                        FileOutputStream fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                        fos.close();
                        o = file.getPath();
                    }
                } catch (Exception ex) {
                    e = String.valueOf(ex.getMessage());
                }
                out = o;
                error = e;
                if (logging) {
                    Log.d("Biscuit", path + " -> " + (out != null ? out : error));
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (out != null) {
                            listener.onSuccess(out);
                        } else {
                            listener.onError(new CompressException(error, path));
                        }
                    }
                });
            }
        }).start();
    }

    public static class Builder {
        private final Context context;
        private String path;
        private boolean logging;
        private int quality = 66;
        private CompressListener listener;

        Builder(Context context) {
            this.context = context;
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
