package app.download.callback2;

/**
 * App download listener
 */
public interface SoftDownloadListener2 {


    /**
     * Called when a new task has been queued.
     *
     * @param softPackageID  Soft package id
     */
    void onQueued(String softPackageID);

    /**
     * Called when a task has started.
     *
     * @param softPackageID  Soft package id
     */
    void onStarted(String softPackageID);

    /**
     * Called when the progress has update.
     *
     * @param softPackageID  Soft package id
     * @param percent  The current percent.
     */
    void onProgress(String softPackageID, int percent);

    /**
     * Called when a task fails.
     *
     * @param softPackageID  Soft package id
     * @param errorCode  Error type
     *
     */
    void onFailed(String softPackageID, int errorCode);


    /**
     * Called when a app task has stopped.
     *
     * @param softPackageID  Soft package id
     * @param softInformationSoftStatus    The final status of a download task.
     */
    void onStateChanged(String softPackageID, int softInformationSoftStatus);


    /**
     * Called when a app task has paused.
     *
     * @param softPackageID  Soft package id
     * @param percent  The current percent.
     */
    void onPaused(String softPackageID, int percent);



}
