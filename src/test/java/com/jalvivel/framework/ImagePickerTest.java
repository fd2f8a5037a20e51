package com.jalvivel.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import bjm.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest {
    private final JSONObject[] outcome = new JSONObject[2];
    private final Promise promise = new Promise(new Callback() {
        @Override
        public void invoke(JSONObject data) {
            outcome[0] = data;
        }
    }, new Callback() {
        @Override
        public void invoke(JSONObject data) {
            outcome[1] = data;
        }
    });

    @Test
    public void asksToReadStorageThenOpensGalleryAndResolvesTheCompressedPath() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject options = new JSONObject();
        options.put("width", 512);
        options.put("height", 512);
        options.put("quality", 90);
        ImagePicker.getInstance().openPicker(activity, options, promise);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        ImagePicker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());

        File picked = new File(activity.getCacheDir(), "gallery.png");
        FileOutputStream out = new FileOutputStream(picked);
        Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ImagePicker.onActivityResult(activity, gallery.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(new File(outcome[0].getString("path")).length() > 0);

        ImagePicker.getInstance().openPicker(activity, options, promise);
        ImagePicker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("E_PERMISSION_MISSING", outcome[1].getString("code"));
    }
}
