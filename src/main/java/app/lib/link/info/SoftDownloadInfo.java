package app.lib.link.info;

/**
 * Where the firmware download of a device is kept.
 */
public class SoftDownloadInfo {
    private final String downloadPath;

    public SoftDownloadInfo(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getDownloadPath() {
        return downloadPath;
    }
}
