/*
 * Runs ImagesSelectorActivity against a ContentProvider registered under the MediaStore authority.
 * The provider records the selection arguments it is queried with and always answers three image
 * paths. The test starts the activity with a maximum of two images and a minimum size, clicks all
 * three rows from last to first, confirms, and reads the paths returned in the result intent. It
 * relies on the activity's layout: a ListView as the first child of its root view and the confirm
 * Button as the second.
 */
package com.jalvivel.multiple_images_selector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class ImagesSelectorActivityTest {
    /**
     * Filled by Media.query, so the test can check which minimum size the activity put into its
     * query.
     */
    private String[] selectionArgs;

    /** MediaStore's images, of which the selector asks for those at least selectionArgs[0] bytes large. */
    private class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            selectionArgs = args;
            // Each row holds one value, so the rows fit only a one-column projection; MatrixCursor
            // rejects a row whose length differs from the column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/a.jpg"});
            cursor.addRow(new Object[]{"/sdcard/b.jpg"});
            cursor.addRow(new Object[]{"/sdcard/c.jpg"});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void returnsTheCheckedImagesUpToTheMaximum() {
        // Registering Media under the MediaStore authority sends the activity's image query to it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Media());
        // The read permission is granted beforehand, so the activity can query as soon as it is
        // set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesSelectorActivity.class)
                .putExtra("selector_max_image_number", 2)
                .putExtra("selector_min_image_size", 100000);
        ActivityController<ImagesSelectorActivity> controller = Robolectric.buildActivity(ImagesSelectorActivity.class, intent).setup();
        ImagesSelectorActivity activity = controller.get();
        // The minimum size extra of 100000 arrives as the single selection argument, as a string.
        assertArrayEquals(new String[]{"100000"}, selectionArgs);

        // The root is the activity's own layout inside the content frame; its children are read by
        // position below.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(0);
        // Rows are clicked in the order c, b, a; with a maximum of 2, the expected result holds b
        // and c only.
        for (int i = 2; i >= 0; i--) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        ((Button) root.getChildAt(1)).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("[/sdcard/b.jpg, /sdcard/c.jpg]",
                shadowOf(activity).getResultIntent().getStringArrayListExtra("selector_results").toString());
    }
}
