package app.settings;

import app.printer2.lang.LanguageUtils2;

/**
 * App settings read by the diagnosis cloud calls: the car icon list is asked for in the app's language
 * (the lan_type query of getSoftwareListByLanguage).
 */
public class AppSettings {

    public static String getCarIconParam() {
        return LanguageUtils2.getLanguage();
    }
}
