/*
 * Groups named integer constants for the values 17 through 25 and 32. Two names, VALUE_25 and
 * VALUE_25_ALT, both hold 25.
 */
package com.renvenix.diagnose.utils.download;

public class DiagConstants {
    public static final int VALUE_17 = 17;
    public static final int VALUE_18 = 18;
    public static final int VALUE_19 = 19;
    public static final int VALUE_20 = 20;
    public static final int VALUE_21 = 21;
    public static final int VALUE_22 = 22;
    public static final int VALUE_23 = 23;
    public static final int VALUE_24 = 24;
    public static final int VALUE_25 = 25;
    public static final int VALUE_25_ALT = 25;
    public static final int VALUE_32 = 32;
}
