/*
 * Loader for the tw code; its file is tw.lang.
 */
package com.dratetor.language.loader.installs;

import com.dratetor.language.loader.base.BaseLoader;

public class TwLoader extends BaseLoader {
    @Override
    protected String fileName() {
        return "tw.lang";
    }
}
