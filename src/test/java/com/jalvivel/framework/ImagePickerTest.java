/*
 * Checks that ImagePicker asks for READ_EXTERNAL_STORAGE before opening a pick. When that
 * permission is denied, the promise is rejected with the code E_PERMISSION_MISSING. The promise is
 * built from two callbacks, and the test reads the second one's data for the rejection.
 */
package com.jalvivel.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The grant, gallery and compression path: SplashPermissionImageJobsTest (doPickPhoto). */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    /**
     * outcome[0] keeps what the first callback received and outcome[1] what the second received;
     * the denial is read from outcome[1].
     */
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
    public void readingStorageDeniedRejectsThePick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker.getInstance().openPicker(activity, new JSONObject(), promise);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        // The static result handler gets back the same code and permission list the activity
        // recorded, with a single denial.
        ImagePicker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("E_PERMISSION_MISSING", outcome[1].getString("code"));
    }
}
