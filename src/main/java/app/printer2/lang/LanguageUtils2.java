package app.printer2.lang;

import android.content.Context;

import com.renvenix.diagnosemodule.utils.AndroidToLan;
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

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The app's language and country: those of getLocale (the country the user chose, else the system's). */
    public static String getLanguage(Context context) {
        return getLocale(context).getLanguage();
    }

    public static String getCountry(Context context) {
        return getLocale(context).getCountry();
    }

    /** The diagnosis cloud's language id for a language code (as getLanguageName). */
    public static String convertLanguage(String languageCode) {
        return getLanguageName(languageCode);
    }

    public static Locale getLocale(Context context) {
        return new Locale(getLanguage(), PreferenceHelper.getInstance(context).getString("current_country", getCountry()));
    }

    /**
     * The language code the software files and the car list use for a cloud language id
     * (AndroidToLan's ids): "CN" for Chinese ("1002"), "EN" for any other.
     */
    public static String toLanguageCode(String lanId) {
        return "1002".equals(lanId) ? "CN" : "EN";
    }

    /** The other code the same language may be stored under: "ZH" for Chinese (as IniLanguageResolver pairs CN/ZH). */
    public static String toAltLanguageCode(String lanId) {
        return "1002".equals(lanId) ? "ZH" : "EN";
    }

    /** The name the diagnosis cloud gives a language (its language id, AndroidToLan's) for a language code. */
    public static String getLanguageName(String languageCode) {
        return AndroidToLan.getLanId(languageCode);
    }
}
