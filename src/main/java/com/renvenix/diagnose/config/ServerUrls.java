package com.renvenix.diagnose.config;

/**
 * The diagnosis server session of the signed-in user: the login token and the session key label
 * the menu page restores from the settings after a demo or TPMS session, and the licence request
 * signs with.
 */
public class ServerUrls {
    public static String loginToken = "";
    public static String sessionKeyLabel = "";
}
