/*
 * Maps a language code to the loader for its bundled language file. LoaderMonitor passes the code
 * string to valueOf, so a code must equal a constant name exactly, case included; "CN" or "en"
 * throws IllegalArgumentException.
 */
package com.dratetor.language.loader;

import com.dratetor.language.loader.base.BaseLoader;
import com.dratetor.language.loader.installs.CnLoader;
import com.dratetor.language.loader.installs.JpLoader;
import com.dratetor.language.loader.installs.KrLoader;
import com.dratetor.language.loader.installs.TwLoader;
import com.dratetor.language.loader.installs.UsLoader;

public enum LanguageFactory {

    cn {
        @Override
        public BaseLoader createLoader() {
            return new CnLoader();
        }
    },
    us {
        @Override
        public BaseLoader createLoader() {
            return new UsLoader();
        }
    },
    tw {
        @Override
        public BaseLoader createLoader() {
            return new TwLoader();
        }
    },
    kr {
        @Override
        public BaseLoader createLoader() {
            return new KrLoader();
        }
    },
    jp {
        @Override
        public BaseLoader createLoader() {
            return new JpLoader();
        }
    },

    ;

    /**
     * Each call returns a new loader, so no state is shared between calls.
     */
    public abstract BaseLoader createLoader();

}
