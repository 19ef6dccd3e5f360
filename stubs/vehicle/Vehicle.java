// Stand-in for the vehicle the two device links end at (the connector's Bluetooth SPP link and the plug-in
// OBD adapter): a car is not rebuilt, so its state comes from the vehicle file that the setting
// -Dvehicle.file=path names (a .properties file a user writes; README "Vehicle file"). Without the setting
// there is no vehicle and neither link finds a device. Mode 04 of either device clears the stored codes.
package vehicle;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class Vehicle {
    private static Vehicle current;
    private static String currentPath;

    private final Properties values = new Properties();
    private final List<String> storedCodes = new ArrayList<>();

    private Vehicle(InputStream in) throws IOException {
        values.load(in);
        for (String code : values.getProperty("fault.codes", "").split(",")) {
            if (!code.trim().isEmpty()) {
                storedCodes.add(code.trim().toUpperCase());
            }
        }
    }

    /** The vehicle of the file the setting names; null without the setting or when the file can't be read. */
    public static synchronized Vehicle get() {
        String path = System.getProperty("vehicle.file");
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (current == null || !path.equals(currentPath)) {
            try (InputStream in = new FileInputStream(path)) {
                current = new Vehicle(in);
                currentPath = path;
            } catch (IOException e) {
                System.err.println("vehicle file " + path + ": " + e);
                return null;
            }
        }
        return current;
    }

    /** The value of key as a number, or null when the file does not give it. */
    public Double number(String key) {
        String value = values.getProperty(key);
        return value == null || value.trim().isEmpty() ? null : Double.valueOf(value.trim());
    }

    public String text(String key) {
        return values.getProperty(key, "").trim();
    }

    public boolean milOn() {
        return text("mil").equalsIgnoreCase("on") || text("mil").equals("1") || text("mil").equalsIgnoreCase("true");
    }

    public synchronized List<String> storedCodes() {
        return new ArrayList<>(storedCodes);
    }

    /** Mode 04: the stored codes are erased and the lamp goes out. */
    public synchronized void clearCodes() {
        storedCodes.clear();
        values.setProperty("mil", "off");
    }

    /** A stored code as the two bytes OBD sends: P/C/B/U in the top two bits, then the four digits. */
    static int codeBytes(String code) {
        int letter = "PCBU".indexOf(code.charAt(0));
        return (letter << 14) | Integer.parseInt(code.substring(1, 5), 16);
    }

    /**
     * A remote device as the phone's radio sees it. Robolectric's radio (the host here) keeps a remote device's
     * name in its shadow, so it is set there; a real radio learns it from the device.
     */
    static BluetoothDevice device(String address, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, name);
        } catch (ReflectiveOperationException e) {
            // not Robolectric's radio
        }
        return device;
    }
}
