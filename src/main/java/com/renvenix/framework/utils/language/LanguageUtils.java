package com.renvenix.framework.utils.language;

import java.util.Locale;

/**
 * The language the app runs in: the system's language code ("en", "zh", "it", ...), without the
 * country (LocaleUtil reads the country itself to tell the Chinese variants apart).
 */
public class LanguageUtils {

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCurrentLanguage() {
        return getLanguage();
    }
}
