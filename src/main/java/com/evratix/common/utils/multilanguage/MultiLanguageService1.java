package com.evratix.common.utils.multilanguage;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Gives screens a context in the app's language. */
public class MultiLanguageService1 {
    public static final MultiLanguageService1 INSTANCE = new MultiLanguageService1();

    /** The language code of the app's locale, e.g. "en". */
    public String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public Context changeContextLocale(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        return context.createConfigurationContext(configuration);
    }
}
