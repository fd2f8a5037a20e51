/*
 * Builds a horizontal row in code: a single-line edit field that takes all spare width, with a
 * clear button after it. A text watcher shows the button only while the field holds text. Tapping
 * the button empties the field, and that change hides the button again through the same watcher.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** An account field: an edit line with a button that clears it while it holds text. */
public class ClearEditTextAccHint extends LinearLayout {

    private final EditText edit;

    public ClearEditTextAccHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        edit = new EditText(context);
        edit.setSingleLine(true);
        // Width 0 with weight 1 lets the field fill whatever space the button leaves.
        addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        final Button clear = new Button(context);
        clear.setText("x");
        // Hidden at start because the field starts empty; afterTextChanged keeps the two in step
        // from then on.
        clear.setVisibility(GONE);
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText("");
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    public void setEditText(String text) {
        edit.setText(text);
    }

    public String getEditText() {
        // Trimmed, so a value of only spaces comes back empty, while the button still shows for it
        // because the watcher counts the raw length.
        return edit.getText().toString().trim();
    }

    public EditText getEdit() {
        return edit;
    }
}
