package com.evratix.common;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.evratix.common";
    public static final String BUILD_TYPE = "release";
    public static final boolean USE_CANARY = false;
    public static final boolean USE_LOG = false;
    public static final boolean USE_MUSIC = true;
    public static final boolean USE_ADVERT = true;
    public static final boolean USE_LOCAL_USER = true;
    public static final boolean USE_DOMAIN_SWITCH = false;

    public static final boolean USE_TOLL = true;
}
