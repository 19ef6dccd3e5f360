package app.main.remote;

import android.content.Context;
import android.os.Handler;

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

    private Context context;
    private Handler handler;
    private String[] sendCommands = {};
    private String[] readCommands = {};
    private int readDataType;

    public static DataRecorder getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The remote session's handler that the recorded messages are reported to. */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** The command words of the messages that are sent and recorded (remote start: 1100, 900, 600, 800). */
    public void setSendCommands(String... commands) {
        this.sendCommands = commands;
    }

    /** The command words of the messages that are read back and recorded. */
    public void setReadCommands(String... commands) {
        this.readCommands = commands;
    }

    public void setReadDataType(int type) {
        this.readDataType = type;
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
