package app.config2;

/**
 * Filters the data stream lists shown in diagnosis; AppInitializer switches it on at start.
 */
public class DataStreamFilter {
    private static boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
