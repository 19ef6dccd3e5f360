package com.renvenix.framework.cache;

/**
 * Diagnosis configuration constants. The secret keys and app codes are issued per build and are not
 * part of the source: like ApplicationConfig.DES_KEY and common.data.AppConstants, they hold
 * "<NAME>" placeholders.
 */
public class DiagConfig {
    public static final String SECRET_KEY_2 = "<SECRET_KEY_2>";
    public static final String SECRET_KEY_4 = "<SECRET_KEY_4>";
    public static final String MFX_CODE = "<MFX_CODE>";
    public static final String MFL_CODE = "<MFL_CODE>";
    public static final String MM3_CODE = "<MM3_CODE>";
    /** The soft package id of the automatic vehicle search. */
    public static final String PRODUCT_AUTOSEARCH = "AUTOSEARCH";
}
