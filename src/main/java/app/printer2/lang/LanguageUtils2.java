package app.printer2.lang;

import android.content.Context;

import com.renvenix.framework.cache.PreferenceHelper;

import java.util.Locale;

/**
 * The language and country the app runs in: the system's, unless a country was chosen and stored
 * as "current_country".
 */
public class LanguageUtils2 {

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCurrentLanguage() {
        return getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static Locale getLocale(Context context) {
        return new Locale(getLanguage(), PreferenceHelper.getInstance(context).getString("current_country", getCountry()));
    }
}
