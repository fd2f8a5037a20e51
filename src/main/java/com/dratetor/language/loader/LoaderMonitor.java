/*
 * Holds one active language loader behind a lazily created singleton; lookups delegate to it,
 * logging and returning "" or null until install has run.
 */
package com.dratetor.language.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dratetor.language.loader.base.BaseLoader;
import com.dratetor.proxy.utils.LogUtil;

public class LoaderMonitor {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LoaderMonitor instance;

    public static LoaderMonitor getInstance() {
        if (instance == null) {
            synchronized (LoaderMonitor.class) {
                if (instance == null) {
                    instance = new LoaderMonitor();
                }
            }
        }
        return instance;
    }

    private BaseLoader mLoader;

    /**
     * Replaces any earlier loader; install runs before load because load reads the file path that
     * install sets.
     */
    protected void install(Context context, String language) {
        mLoader = LanguageFactory.valueOf(language).createLoader();
        mLoader.install(context);
        mLoader.load(context,language);
    }

    protected String getString(String name) {
        if (mLoader ==null){
            LogUtil.i("language loader is null");
            return "";
        }
        return mLoader.getString(name);
    }

    protected Drawable getDrawable(String name) {
        if (mLoader ==null){
            LogUtil.i("language loader is null");
            return null;
        }
        return mLoader.getDrawable(name);
    }
}
