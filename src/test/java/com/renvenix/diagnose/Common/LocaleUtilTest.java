/*
 * Checks how the server language code is derived from the JVM default locale, restoring the saved
 * default after each test so later tests keep their locale.
 */
package com.renvenix.diagnose.Common;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.Locale;

public class LocaleUtilTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    /** The server's language code follows the system language; Chinese splits by country. */
    @Test
    public void languageCodeFollowsSystemLanguage() {
        Locale.setDefault(Locale.TAIWAN);
        assertEquals("zh_tw", LocaleUtil.getLanguageCode());
        Locale.setDefault(Locale.CHINA);
        assertEquals("zh", LocaleUtil.getLanguageCode());
        Locale.setDefault(Locale.ITALY);
        assertEquals("it", LocaleUtil.getLanguageCode());
        // The id is read while Italy is still the default locale.
        assertEquals("1003", LocaleUtil.getLanguageId());
    }
}
