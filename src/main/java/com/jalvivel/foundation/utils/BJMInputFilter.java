/*
 * Strips every whitespace character from each edit before it reaches the field.
 */
package com.jalvivel.foundation.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Keeps spaces and line breaks out of an account field. */
public class BJMInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                changed = true;
            } else {
                sb.append(c);
            }
        }
        // Returning null tells Android to accept the typed text unchanged; a string replaces it,
        // so a typed "a b" is entered as "ab".
        return changed ? sb.toString() : null;
    }
}
