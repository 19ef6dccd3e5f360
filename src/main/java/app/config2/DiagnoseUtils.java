package app.config2;

import android.content.Context;

import com.renvenix.framework.cache.PreferenceHelper;

import java.util.Locale;

/**
 * Diagnosis settings read from the preferences that AppInitializer fills from the properties.
 */
public class DiagnoseUtils {

    /** With no country known, a Chinese system counts as the CN region. */
    public static boolean isCnDefault() {
        return "zh".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    public static boolean isSpeechSupported(Context context) {
        return PreferenceHelper.getInstance(context).getBoolean("is_enable_speech", false);
    }
}
