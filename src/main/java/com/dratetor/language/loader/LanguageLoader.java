package com.dratetor.language.loader;

import android.content.Context;

/** The SDK's localised texts: installs a language pack (LoaderMonitor) and reads strings from it. */
public class LanguageLoader {

    private static final LanguageLoader instance = new LanguageLoader();

    public static LanguageLoader getInstance() {
        return instance;
    }

    /** Loads the pack of language: cn, us, tw, kr or jp. */
    public void install(Context context, String language) {
        LoaderMonitor.getInstance().install(context, language);
    }

    /** The text named name in the loaded pack, "" when there is none. */
    public String getString(String name) {
        return LoaderMonitor.getInstance().getString(name);
    }
}
