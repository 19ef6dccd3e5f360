package com.renvenix.socket.model;

/**
 * The technician of the current remote diagnosis session (id, nickname, advice); reset when a new
 * remote session starts.
 */
public class SocketConfig {
    public static String TECH_ID = "";
    public static String TECH_NAME = "";
    public static String TECH_ADVISE = "";

    public static void reset() {
        TECH_ID = "";
        TECH_NAME = "";
        TECH_ADVISE = "";
    }
}
