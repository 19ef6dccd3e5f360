/*
 * Keeps one instance per root string in a static map. Each instance loads settings.properties from
 * its root once, when it is created, and then answers reads from memory. Every save rewrites the
 * whole file.
 */
package app.lib.link;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Values kept per serial number in a properties file under a data root (one store per root).
 */
public class SettingsStore {
    /**
     * Keyed by the exact root string, so "/data" and "/data/" give two instances over one file.
     */
    private static final Map<String, SettingsStore> stores = new HashMap<>();
    private final File file;
    private final Properties values = new Properties();

    private SettingsStore(String root) {
        file = new File(root, "settings.properties");
        // A missing or unreadable file leaves the values empty, so every read returns "".
        if (file.isFile()) {
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized SettingsStore getInstance(String root) {
        SettingsStore store = stores.get(root);
        if (store == null) {
            store = new SettingsStore(root);
            stores.put(root, store);
        }
        return store;
    }

    /** The value stored for the serial number, or "" when there is none. */
    public synchronized String getSerialValue(String serialNo) {
        // A null serial number returns "" here, because Properties rejects null keys.
        return serialNo == null ? "" : values.getProperty(serialNo, "");
    }

    public synchronized void saveValue(String serialNo, String value) {
        values.setProperty(serialNo, value);
        // Creates the root when it is missing. A failure surfaces as the IOException on opening
        // the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The new value stays in memory even if writing fails.
            values.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
