package app.lib.link.firmware;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.config2.PathUtils;
import app.core.link.bluetooth.TpmsGunDevice;
import app.lib.link.info.SoftDownloadInfo;
import lib.core.link.FileOperationUtil;
import physics.callback.StatusCallback;
import physics.link.BaseConnection;

/**
 * Sends a device's firmware (DOWNLOAD.bin in its firmware folder) over its link, reporting the
 * progress, and answers questions about the firmware a device has.
 */
public class FirmwareUpgrader {
    private static final int BLOCK = 1024;
    private final StatusCallback callback;
    private final BaseConnection connection;
    /** The file to send; null: the device's DOWNLOAD.bin in its firmware folder. */
    private File file;
    private volatile boolean stopped;

    public FirmwareUpgrader(StatusCallback callback, BaseConnection connection) {
        this.callback = callback;
        this.connection = connection;
    }

    public void start() {
        new Thread(this::upgrade).start();
    }

    /** Sends the firmware file fileName of the folder dir. */
    public void start(String dir, String fileName) {
        file = new File(dir + fileName);
        start();
    }

    /** Stops a transfer under way after the block being sent. */
    public void stop() {
        stopped = true;
    }

    private void upgrade() {
        String serialNo = com.renvenix.framework.cache.PreferenceHelper
                .getInstance(com.evratix.common.base.BaseApplication.getContext()).getString("serialNo");
        File bin = file != null ? file : new File(PathUtils.getFirmwarePath(serialNo, true), "DOWNLOAD.bin");
        if (connection == null || connection.getOutputStream() == null || !bin.isFile()) {
            callback.onFailure(-1, bin.getPath());
            return;
        }
        long length = bin.length();
        long sent = 0;
        byte[] buffer = new byte[BLOCK];
        try (InputStream in = new FileInputStream(bin)) {
            OutputStream out = connection.getOutputStream();
            int read;
            while (!stopped && (read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
                sent += read;
                callback.onProgress((int) (sent * 100 / length), sent, length);
            }
            out.flush();
            if (!stopped) {
                callback.onMessage(bin.getPath());
            }
        } catch (IOException e) {
            callback.onFailure(-2, e.getMessage());
        }
    }

    /** Where the firmware download of the TPMS gun is kept. */
    public static SoftDownloadInfo queryDownloadInfo(TpmsGunDevice device) {
        String serialNo = device.getDeviceName();
        return TextUtils.isEmpty(serialNo) ? null : new SoftDownloadInfo(PathUtils.getFirmwarePath(serialNo, true));
    }

    /** Whether the firmware recorded for the device under the path is at least the given version. */
    public static boolean isVersionSupported(BaseConnection connection, String serialNo, String path, String minVersion) {
        if (connection == null) {
            return false;
        }
        String version = FileOperationUtil.getInstance(path).readBinVersion(serialNo);
        return !TextUtils.isEmpty(version) && version.compareToIgnoreCase(minVersion) >= 0;
    }

    /**
     * What the app has recorded for the connected device: [0] its serial number, [1] the version
     * of its DOWNLOAD.bin (DOWNLOAD.ini under the download root, as DiagnoseActivity sends it as
     * binVer), [2] the device's name on the link.
     * The tree holds no command that asks the device itself. Null when no device is connected.
     */
    public static ArrayList<String> queryVersionInfo(BaseConnection connection, String serialNo) {
        if (connection == null) {
            return null;
        }
        com.renvenix.framework.cache.PreferenceHelper prefs = com.renvenix.framework.cache.PreferenceHelper
                .getInstance(com.evratix.common.base.BaseApplication.getContext());
        String sn = TextUtils.isEmpty(serialNo) ? prefs.getString("serialNo") : serialNo;
        ArrayList<String> info = new ArrayList<>();
        info.add(sn);
        info.add(FileOperationUtil.getInstance(PathUtils.getRootPath()).readBinVersion(sn));
        info.add(connection.getDeviceName());
        return info;
    }

    /*
     * The licence exchange with a connector (DiagnoseEdgeLogic): switching it into its download
     * (boot) mode and sending it the licence data. The tree holds no command code or frame for
     * either, so none is sent: the switch reports failure and the exchange no answer (the licence
     * check then fails, as with a connector that does not answer).
     */
    public static boolean enterDownloadBoot(BaseConnection connection) {
        return false;
    }

    public static boolean enterDownload(BaseConnection connection) {
        return false;
    }

    public static byte[] exchangeData(BaseConnection connection, byte[] data) {
        return null;
    }

    /** The download information the connector gives in download mode (no command in the tree: none). */
    public static String queryDownloadInfo(BaseConnection connection) {
        return null;
    }
}
