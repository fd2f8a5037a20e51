/*
 * Runs gallery picks through one shared instance that holds the activity, options and promise of
 * the call in progress. openPicker requests storage read permission if it is not yet granted, then
 * opens a chooser. The host's forwarded permission and activity results carry the flow on from
 * there. A picked image is copied into the cache dir and compressed by Compression. The promise is
 * then resolved with the new file's path, or rejected with an error code. The promise is cleared
 * before it is settled, so a later stray result finds nothing pending and is dropped.
 */
package com.jalvivel.framework;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one image from the gallery, then compresses (and, with "cropping", crops) it through Compression.
 * The host activity forwards onActivityResult and onRequestPermissionsResult here.
 */
public class ImagePicker {
    /**
     * The static handlers act only on these request codes and ignore results with any other code.
     */
    private static final int REQUEST_PICK_IMAGE = 61110;
    private static final int REQUEST_READ_PERMISSION = 61111;
    private static final ImagePicker instance = new ImagePicker();
    //界面语言, 多图选择界面按它取文字
    private static String language = "";

    private Activity activity;
    private JSONObject options;
    private Promise promise;

    public static ImagePicker getInstance() {
        return instance;
    }

    public static void setLanguage(String lang) {
        language = lang;
    }

    public static String getLanguage() {
        return language;
    }

    public void openPicker(Activity activity, JSONObject options, Promise promise) {
        this.activity = activity;
        this.options = options;
        // A second call before the first finishes overwrites these fields, so only the latest
        // promise gets settled.
        this.promise = promise;
        // The picked file is read back from storage, so reading it must be allowed first.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_PERMISSION);
            return;
        }
        startGallery();
    }

    private void startGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The result comes back to the activity, which has to forward it to onActivityResult
        // below.
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_IMAGE);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A null promise means no pick is pending or it was already settled, so the answer is
        // dropped.
        if (requestCode != REQUEST_READ_PERMISSION || instance.promise == null) {
            return;
        }
        // Only the first entry is checked because a single permission was asked for; an empty
        // array, as from an interrupted request, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            instance.startGallery();
        } else {
            instance.finish("E_PERMISSION_MISSING", "Required permission missing");
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE || instance.promise == null) {
            return;
        }
        // A back press, a failed chooser and a result without a uri all reject as cancelled.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            instance.finish("E_PICKER_CANCELLED", "User cancelled image selection");
            return;
        }
        try {
            // Copied to a cache file first because Compression opens its input by file path, and
            // the content uri is not one.
            File picked = copyToCache(activity, data.getData());
            File file = new Compression().compressImage(activity, instance.options, picked.getPath());
            // Only the temporary copy is removed; the compressed file stays in the cache for the
            // caller.
            picked.delete();
            JSONObject result = new JSONObject();
            result.put("path", file.getPath());
            // Cleared before resolving so that a callback which starts a new pick does not have
            // its new promise wiped afterwards.
            Promise promise = instance.promise;
            instance.promise = null;
            promise.resolve(result);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null".
            instance.finish("E_NO_IMAGE_DATA_FOUND", String.valueOf(e.getMessage()));
        }
    }

    private void finish(String code, String message) {
        Promise promise = this.promise;
        this.promise = null;
        // Requires a pending promise; both callers check for one before calling.
        promise.reject(code, message);
    }

    private static File copyToCache(Activity activity, Uri uri) throws Exception {
        // nanoTime keeps the names of successive copies apart.
        File file = new File(activity.getCacheDir(), "picked-" + System.nanoTime());
        InputStream in = activity.getContentResolver().openInputStream(uri);
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (Exception e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB blocks until read reports no more bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }
}
