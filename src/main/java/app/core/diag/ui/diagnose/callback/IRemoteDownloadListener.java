package app.core.diag.ui.diagnose.callback;

/**
 * The steps of a software download during remote diagnosis, as the other side reports them.
 */
public interface IRemoteDownloadListener {

    void onTechnicianStartDownload();

    void onDownloadFinished();

    void onDownloadFailed();

    void onDownloading();

    void onDownloadFinishConfirm();

    void onDownloadCancel();
}
