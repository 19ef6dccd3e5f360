package com.renvenix.diagnosemodule.utils;

import app.printer2.lang.LanguageUtils2;

/**
 * The diagnosis cloud's language id for an Android language code: "1002" Chinese, "1001" (the default, English)
 * for any other.
 */
public class AndroidToLan {

    public static String getLanId() {
        return getLanId(LanguageUtils2.getLanguage());
    }

    public static String getLanId(String language) {
        return language != null && language.toLowerCase().startsWith("zh") ? "1002" : "1001";
    }
}
