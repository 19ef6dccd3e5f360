package com.renvenix.translate;

import java.util.Locale;

/** The language texts are translated into: the device's. */
public class LanguageSupport {
    public static String getTargetLan() {
        return Locale.getDefault().getLanguage();
    }
}
