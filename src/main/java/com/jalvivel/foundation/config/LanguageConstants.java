/*
 * String codes keyed by language name. LGE_ENGLISH and LGE_ENGLISH_EN both name English but hold
 * different codes, "us" and "en".
 */
package com.jalvivel.foundation.config;

public class LanguageConstants {
    public static final String LGE_CHINESE = "cn";
    public static final String LGE_ENGLISH = "us";
    public static final String LGE_ENGLISH_EN = "en";
    public static final String LGE_JAPAN = "jp";
    public static final String LGE_KOREAN = "kr";
    public static final String LGE_TW = "tw";
}
