package com.evratix.baseproject.utils;

import com.renvenix.diagnose.Common.CommonUtils2;

/**
 * Guards against double taps: a click within 500 ms of the last one is fast (the diagnosis screens' clock).
 */
public class FastClickUtil {

    public static boolean isFastClick() {
        return CommonUtils2.isFastDoubleClick();
    }
}
