package app.feedback.listener;

/** What the feedback's software download reports (ids are the software's package key). */
public interface SoftDownloadListener {
    void onDownloadStart(String id);

    void onDownloadProgress(String id, int percent);

    void onInstallStart(String id);

    void onInstallProgress(String id, int percent);

    /** code 0: downloaded and installed. */
    void onDownloadFinished(String id, int code);

    /** code -10: another serial number is downloading. */
    void onDownloadError(String id, int code);

    void onDownloadSkipped();
}
