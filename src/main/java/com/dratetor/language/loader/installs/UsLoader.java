/*
 * Loader for the us code; its file is us.lang.
 */
package com.dratetor.language.loader.installs;

import com.dratetor.language.loader.base.BaseLoader;

public class UsLoader extends BaseLoader {
    @Override
    protected String fileName() {
        return "us.lang";
    }
}
