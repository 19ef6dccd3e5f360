package app.config2;

/**
 * Keys of the app-wide settings read from the properties and kept in the preferences.
 */
public class AppConfig {
    public static final String isShowPrinterSet = "is_show_printer_set";
    public static final String dialogContentPrint = "dialog_content_print";
    /** Folder of the downloaded software documents, ending with a separator. */
    public static String dataDir = PathUtils.getDataRoot();
    /** Start time (Unix seconds) of the black-box record being read or shown. */
    public static long lastUpdateTime;
}
