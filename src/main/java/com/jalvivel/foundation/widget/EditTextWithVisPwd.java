/*
 * Builds a row holding a single-line password field, masked at start, and a button that switches
 * the field's input type between hidden and visible password. Focus requests made on the row are
 * passed to the field.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A password field with a button that shows or hides what was typed. */
public class EditTextWithVisPwd extends LinearLayout {

    private static final int HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private static final int SHOWN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    private final EditText edit;

    public EditTextWithVisPwd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        edit = new EditText(context);
        edit.setSingleLine(true);
        edit.setInputType(HIDDEN);
        addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button eye = new Button(context);
        eye.setText("*");
        addView(eye, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        eye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than HIDDEN counts as shown and flips back to HIDDEN. The cursor
                // is then put after the last character so typing goes on at the end.
                edit.setInputType(edit.getInputType() == HIDDEN ? SHOWN : HIDDEN);
                edit.setSelection(edit.getText().length());
            }
        });
    }

    public String getEditText() {
        // Not trimmed, unlike the account field, so spaces stay part of the password.
        return edit.getText().toString();
    }

    public EditText getEdit() {
        return edit;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Delegating makes a focus request on the row land on the edit field instead of the
        // layout.
        return edit.requestFocus(direction, previouslyFocusedRect);
    }
}
