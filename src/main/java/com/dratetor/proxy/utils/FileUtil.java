package com.dratetor.proxy.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Closes c when it is not null; a failure to close is only printed.
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the parent folders and an empty file at path when it is absent; an existing file is kept.
     */
    public static File createFile(String path) {
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            LogUtil.e("create file failed : " + path + " " + e);
        }
        return file;
    }

    /**
     * The whole assets file as UTF-8 text; "" when it cannot be read.
     */
    public static String getAssetsFiel(Context context, String name) {
        InputStream is = null;
        try {
            is = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = is.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            LogUtil.e("read assets file failed : " + name + " " + e);
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
