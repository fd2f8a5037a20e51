/*
 * Picks the SDK text language, either the value stored in AppInfoData by setLanguage or the device
 * locale as "language_country", maps it to one of five pack names and installs that pack through
 * LanguageLoader. onResume loads only while nothing has been loaded yet, while setLanguage and
 * onConfigurationChanged reload every time.
 */
package com.obbedex.sdk.language;

import android.content.Context;
import android.text.TextUtils;

import com.dratetor.language.loader.LanguageLoader;
import com.jalvivel.foundation.bean.AppInfoData;

import java.util.Locale;

/**
 * The language of the SDK's texts: the one the game sets (setLanguage), else the device's. It
 * loads the matching language pack (cn, tw, kr, jp, us) into LanguageLoader.
 */
public class LanguageHelper {

    private static final LanguageHelper instance = new LanguageHelper();

    /**
     * Name of the last installed pack; null until the first load, which is the case onResume
     * checks for.
     */
    private String loaded;

    public static LanguageHelper getInstance() {
        return instance;
    }

    public void setLanguage(Context context, String language) {
        AppInfoData.setLanguage(language);
        load(context);
    }

    public void onResume(Context context) {
        if (loaded == null) {
            load(context);
        }
    }

    public void onConfigurationChanged(Context context) {
        load(context);
    }

    private void load(Context context) {
        String language = AppInfoData.getLanguage();
        if (TextUtils.isEmpty(language)) {
            Locale locale = Locale.getDefault();
            language = locale.getLanguage() + "_" + locale.getCountry();
        }
        loaded = pack(language.toLowerCase(Locale.ROOT));
        LanguageLoader.getInstance().install(context, loaded);
    }

    /**
     * Tests run in order, so "zh_tw" is caught before the broader "zh" test; e.g. locale zh_CN
     * lowercased to "zh_cn" gives "cn", and "fr_fr" falls through to "us".
     */
    private static String pack(String language) {
        if (language.startsWith("zh_tw") || language.startsWith("zh_hk") || language.startsWith("tw") || language.startsWith("hk")) {
            return "tw";
        }
        if (language.startsWith("zh") || language.startsWith("cn")) {
            return "cn";
        }
        if (language.startsWith("ko") || language.startsWith("kr")) {
            return "kr";
        }
        if (language.startsWith("ja") || language.startsWith("jp")) {
            return "jp";
        }
        return "us";
    }
}
