package app.core.link.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.utils.HexUtils;

import app.core.link.ConnectionManager;
import app.core.link.bluetooth.BluetoothConnection;
import app.diag.datastream.DeviceTypeUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import physics.link.BaseConnection;

/**
 * Sends command frames over the link to the vehicle interface and answers questions about the
 * interface the app talks to.
 */
public class BytesUtil {
    /** How long a command waits for its reply by default. */
    private static final int DEFAULT_TIMEOUT_MS = 3000;

    public static void sendCommand(byte[] cmd, BaseConnection connection) {
        sendCommandWithTimeout(cmd, connection, DEFAULT_TIMEOUT_MS);
    }

    /**
     * Writes the frame and blocks until a reply with the frame's session id (byte 6) arrives or
     * the time is up; the reply is then left in connection.getCommand() (empty after a timeout).
     * Must not run on the main thread.
     */
    public static void sendCommandWithTimeout(byte[] cmd, BaseConnection connection, int timeoutMs) {
        try {
            connection.setCommand_wait(true);
            connection.setCommand("", true);
            connection.getOutputStream().write(cmd);
            long start = System.currentTimeMillis();
            while (System.currentTimeMillis() - start < timeoutMs) {
                if (!connection.getCommand_wait()) {
                    String reply = connection.getCommand();
                    byte[] bytes = reply == null || reply.isEmpty() ? null : HexUtils.hexToBytes(reply);
                    if (bytes != null && bytes.length > 6 && cmd.length > 6 && bytes[6] == cmd[6]) {
                        return;
                    }
                    // A reply to another command: wait for the next one.
                    connection.setCommand("", true);
                    connection.setCommand_wait(true);
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.setCommand_wait(false);
        connection.setCommand("", true);
    }

    /** Whether an interface called name is paired (bonded) with this phone. */
    public static boolean isDeviceSaved(Context context, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || name == null) {
            return false;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (name.equals(device.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the current link is up (state 3) and goes to the interface called name. */
    public static boolean isDeviceConnected(Context context, String name) {
        return isDeviceConnected(ConnectionManager.getInstance().getConnection(), name, null);
    }

    /** Whether connection is up (state 3). */
    public static boolean isDeviceConnected(BaseConnection connection) {
        return connection != null && connection.getState() == 3;
    }

    /** Whether connection is up and goes to the interface called name, one of serialNos if given. */
    public static boolean isDeviceConnected(BaseConnection connection, String name, List<String> serialNos) {
        return connection instanceof BluetoothConnection && connection.getState() == 3 && name != null
                && name.equals(((BluetoothConnection) connection).getDeviceName())
                && (serialNos == null || serialNos.isEmpty() || serialNos.contains(name));
    }

    /** Whether name is a well-formed class name: Java identifiers joined by dots. */
    public static boolean isValidClassName(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                return false;
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Whether serialNo is the stored device and that device is a second-generation product ("new_product" 1,
     * DeviceTypeUtils.isNewProduct): like a type-7 device, its updates come as one file that is checked by
     * version (checkVersionFile) rather than unzipped.
     */
    public static boolean checkSerialNo(Context context, String serialNo) {
        return serialNo != null && serialNo.equals(PreferenceHelper.getInstance(context).getString("serialNo"))
                && DeviceTypeUtils.isNewProduct();
    }

    /**
     * Installs a one-file update of version versionNo under the diagnostic folder path: the file becomes the
     * device's Configure/Download/DOWNLOAD.bin and versionNo its Version in DOWNLOAD.ini (what
     * FileOperationUtil.readBinVersion reads). False when the file is missing or empty or cannot be written.
     */
    public static boolean checkVersionFile(String versionNo, String filePath, String path) {
        File file = new File(filePath);
        if (versionNo == null || versionNo.isEmpty() || !file.isFile() || file.length() == 0) {
            return false;
        }
        File dir = new File(path, "Configure" + File.separator + "Download");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try {
            Files.copy(file.toPath(), new File(dir, "DOWNLOAD.bin").toPath(), StandardCopyOption.REPLACE_EXISTING);
            try (Writer ini = new FileWriter(new File(dir, "DOWNLOAD.ini"))) {
                ini.write("Version=" + versionNo + "\n");
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Puts a downloaded connector firmware package (a zip of DOWNLOAD.bin and its files) into the device's
     * firmware folder, where FirmwareUpgrader sends it from; true when it is unpacked there. The version is the
     * package's, already in its files.
     */
    public static boolean upgradeFirmware(String version, String packagePath, String firmwareDir) {
        return "success".equals(app.config2.FileUtils2.unzipFile(packagePath, firmwareDir, false, null));
    }
}
