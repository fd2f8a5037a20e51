/*
 * Loader for the jp code; its file is jp.lang.
 */
package com.dratetor.language.loader.installs;

import com.dratetor.language.loader.base.BaseLoader;

public class JpLoader extends BaseLoader {
    @Override
    protected String fileName() {
        return "jp.lang";
    }
}
