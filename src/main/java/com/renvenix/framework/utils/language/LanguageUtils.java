package com.renvenix.framework.utils.language;

import app.printer2.lang.LanguageUtils2;

/**
 * The language the app runs in, under the name the framework's and the community's callers use: one class with
 * {@link LanguageUtils2}.
 */
public class LanguageUtils extends LanguageUtils2 {
}
