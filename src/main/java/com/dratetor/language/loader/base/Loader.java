package com.dratetor.language.loader.base;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A language pack: copied into place (install), opened (load), then read by name. */
public interface Loader {

    void install(Context context);

    void load(Context context, String language);

    String getString(String name);

    Drawable getDrawable(String name);
}
