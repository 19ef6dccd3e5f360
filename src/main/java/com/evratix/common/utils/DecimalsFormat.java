package com.evratix.common.utils;

import java.util.Locale;

/** Money texts: a value with two decimals, e.g. 39.9 -> "39.90". */
public class DecimalsFormat {
    public static String twoDecimals(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
