/*
 * Loader for the cn code; its file is cn.lang.
 */
package com.dratetor.language.loader.installs;

import com.dratetor.language.loader.base.BaseLoader;

public class CnLoader extends BaseLoader {
    @Override
    protected String fileName() {
        return "cn.lang";
    }
}
