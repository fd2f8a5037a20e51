/*
 * Checks EasyPermission's request flow. The builder chain with(activity,
 * callback).code(...).permissions(...).request() reports success at once when every listed
 * permission is already granted. Otherwise it asks the activity only for the missing ones.
 * handleResult then maps an answer that carries the matching request code to one of the three
 * callback methods. The shared result field holds whichever callback ran last, so each assertion
 * reads the outcome of the step just before it.
 */
package com.dratetor.sdkpermission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EasyPermissionTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

    private Activity activity;
    private String result;
    /**
     * Each outcome writes its own word into result, and result stays null until some callback
     * runs, which lets a test prove that nothing was reported yet.
     */
    private final PermissionResultCallBack callBack = new PermissionResultCallBack() {
        @Override
        public void onBasicPermissionSuccess() {
            result = "success";
        }

        @Override
        public void onBasicPermissionFailed() {
            result = "failed";
        }

        @Override
        public void onBasicPermissionFailedNeedRational() {
            result = "rational";
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it is live when
        // permissions are requested from it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void grantedPermissionsSucceedWithoutAsking() {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE, PHONE);
        EasyPermission.with(activity, callBack).code(101).permissions(STORAGE, PHONE).request();
        assertEquals("success", result);
        // With both permissions already held, no runtime request was recorded on the activity.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void asksOnlyMissingPermissionsAndReportsTheAnswer() {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        EasyPermission permission = EasyPermission.with(activity, callBack).code(101).permissions(STORAGE, PHONE);
        permission.request();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // STORAGE was granted beforehand, so the request lists only PHONE, under the code passed
        // to code().
        assertArrayEquals(new String[]{PHONE}, asked.requestedPermissions);
        assertEquals(101, asked.requestCode);
        // request() only asks; no callback runs until an answer is passed to handleResult.
        assertNull(result);

        int[] denied = {PackageManager.PERMISSION_DENIED};
        // Request code 7 differs from the 101 the request was made with, so this answer is ignored
        // and result stays null.
        permission.handleResult(activity, 7, new String[]{PHONE}, denied);
        assertNull(result);
        permission.handleResult(activity, 101, new String[]{PHONE}, denied);
        assertEquals("failed", result);
        // Once the rationale flag is set for PHONE, the same denial reports the rational case
        // instead of plain failure.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        permission.handleResult(activity, 101, new String[]{PHONE}, denied);
        assertEquals("rational", result);
        permission.handleResult(activity, 101, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("success", result);
    }
}
