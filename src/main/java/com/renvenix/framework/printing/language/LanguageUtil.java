package com.renvenix.framework.printing.language;

import app.printer2.lang.LanguageUtils2;

/** The language and country the app runs in (LanguageUtils2's). */
public class LanguageUtil {

    public static String getLanguage() {
        return LanguageUtils2.getLanguage();
    }

    public static String getCountry() {
        return LanguageUtils2.getCountry();
    }
}
