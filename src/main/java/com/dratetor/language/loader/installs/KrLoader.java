package com.dratetor.language.loader.installs;

import com.dratetor.language.loader.base.BaseLoader;

public class KrLoader extends BaseLoader {
    @Override
    protected String fileName() {
        // Must match the asset name under dratetor_proxy_lang and the stored copy.
        return "kr.lang";
    }
}
