/*
 * Builds its layout in code: a multi-choice list of image file paths above a confirm button. The
 * paths come from a MediaStore query that runs once read permission is held, either at once or
 * after the permission answer arrives. A click listener unchecks any item that would push the
 * checked count past the maximum. The confirm button collects the checked positions in list order
 * and returns them to the caller. The button label is looked up by a resource name prefixed with
 * ImagePicker's language.
 */
package com.jalvivel.multiple_images_selector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvivel.framework.ImagePicker;

import java.util.ArrayList;

/**
 * Lists the device's images (newest first) for multiple choice and returns the chosen paths.
 * Extras: selector_max_image_number (default 9), selector_min_image_size in bytes (default 0).
 * Result: selector_results, the chosen paths.
 */
public class ImagesSelectorActivity extends Activity {
    /**
     * Matched only in onRequestPermissionsResult; answers with any other request code are ignored.
     */
    private static final int REQUEST_READ_PERMISSION = 1;
    /**
     * The adapter shows this list directly, so rows appear by adding to it and then notifying the
     * adapter.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private int maxNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; 9 applies when the caller gives no limit.
        maxNumber = getIntent().getIntExtra("selector_max_image_number", 9);

        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, images);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No more than maxNumber images can be checked.
                if (listView.isItemChecked(position) && listView.getCheckedItemCount() > maxNumber) {
                    listView.setItemChecked(position, false);
                }
            }
        });

        Button confirm = new Button(this);
        // With language "en" the name looked up is en_selector_confirm. When no such string exists
        // the id is 0 and the system OK label is used instead.
        int label = getResources().getIdentifier(ImagePicker.getLanguage() + "_selector_confirm", "string", getPackageName());
        confirm.setText(label != 0 ? label : android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> results = new ArrayList<>();
                // Positions map one to one onto images; get(i) is false for any position never
                // checked.
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < images.size(); i++) {
                    if (checked.get(i)) {
                        results.add(images.get(i));
                    }
                }
                // A result is set even when nothing is checked, and then it carries an empty list.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("selector_results", results));
                finish();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Without the permission the list stays empty until the answer arrives; a refusal leaves
        // it empty.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_READ_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    private void loadImages() {
        int minSize = getIntent().getIntExtra("selector_min_image_size", 0);
        // Only the DATA column, the file path, is selected. Rows are filtered to SIZE >= minSize
        // and ordered newest first; a minimum of 1024 skips files under 1 KB.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.SIZE + " >= ?", new String[]{String.valueOf(minSize)},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query can return null, and the list then stays empty.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        // Runs after all rows are added so the list redraws with them at once.
        adapter.notifyDataSetChanged();
    }
}
