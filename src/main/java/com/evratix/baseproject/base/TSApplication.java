package com.evratix.baseproject.base;

import com.evratix.common.base.BaseApplication;

/**
 * Application of the community side (parent of AppApplication). Holds the battery test flags that
 * the battery screens share while the app runs.
 */
public class TSApplication extends BaseApplication {
    private static boolean mIsStartHealth;
    private static boolean mIsStartSystem;
    private static boolean mIsRecharged;

    public static boolean ismIsStartHealth() {
        return mIsStartHealth;
    }

    public static void setmIsStartHealth(boolean isStartHealth) {
        mIsStartHealth = isStartHealth;
    }

    public static void setmIsStartSystem(boolean isStartSystem) {
        mIsStartSystem = isStartSystem;
    }

    public static void setmIsRecharged(boolean isRecharged) {
        mIsRecharged = isRecharged;
    }
}
