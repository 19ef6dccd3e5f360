package app.core.download.manager;

import app.core.download.model.SoftDownloadInfo;
import lib.core.link.FileOperationUtil;

/** The download (the connector's firmware) a device keeps under a root folder: root/SN/Diagnostic/Configure/Download/. */
public class DownloadManager2 {
    private static final DownloadManager2 instance = new DownloadManager2();

    public static DownloadManager2 getInstance() {
        return instance;
    }

    /** The device's download with its version (its DOWNLOAD.ini), or null when it has none. */
    public SoftDownloadInfo getDownloadInfo(String serialNo, String root) {
        String version = FileOperationUtil.getInstance(root).readBinVersion(serialNo);
        return version.isEmpty() ? null : new SoftDownloadInfo(version);
    }
}
