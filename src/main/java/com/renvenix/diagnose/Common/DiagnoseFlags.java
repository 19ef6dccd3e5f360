package com.renvenix.diagnose.Common;

/**
 * Switches of a running diagnosis that its pages read: whether the back key may leave a running function (the TPMS page
 * then sends its exit); off, the function is left with its own exit button.
 */
public class DiagnoseFlags {
    public static boolean exitAllowed = false;
}
