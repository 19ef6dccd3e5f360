package app.main.remote;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.config2.PathUtils;

/**
 * Records the data of a diagnosis session (the device's Bluetooth name and the raw messages) in
 * the record folder, one line each.
 */
public class DataRecorder {
    private static final DataRecorder instance = new DataRecorder();

    public static DataRecorder getInstance() {
        return instance;
    }

    public void recordBluetoothName(String bluetoothName) {
        append("bluetooth_name=" + bluetoothName);
    }

    public synchronized void append(String line) {
        File file = new File(PathUtils.getRecordDir(), "record.txt");
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
