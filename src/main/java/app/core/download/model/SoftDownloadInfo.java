package app.core.download.model;

/** A device's download (DownloadManager2): its version. */
public class SoftDownloadInfo {
    private final String version;

    public SoftDownloadInfo(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
