package app.config2;

import com.renvenix.diagnose.Common.EncodingUtils;

/** The charset of the diagnosis text by language or country code, as {@link EncodingUtils} gives it. */
public class CharsetUtils extends EncodingUtils {

    public static String getCharsetForLanguage(String language) {
        return getEncoding(language);
    }

    public static String getCharset(String country) {
        return getEncoding(country);
    }
}
