/*
 * Holds app-level int constants; NONE is zero.
 */
package app.config;

/**
 * App-level constants
 */
public class AppConstants {
    
    public static final int NONE = 0;
}
