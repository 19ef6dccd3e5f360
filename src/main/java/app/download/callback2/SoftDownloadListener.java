package app.download.callback2;

/**
 * Adapter over SoftDownloadListener2 where every event is a no-op except onFailed, which
 * subclasses must implement. It also adds reset, an abstract hook not on the interface. Extend
 * this to override only the events of interest.
 */
public abstract class SoftDownloadListener implements SoftDownloadListener2 {


    /**
     * Called when a new task has been queued.
     *
     * @param softPackageID  Soft package id
     */
    @Override
    public void onQueued(String softPackageID) {}

    /**
     * Called when a task has started.
     *
     * @param softPackageID  Soft package id
     */
    @Override
    public void onStarted(String softPackageID) {}

    /**
     * Called when the progress has update.
     *
     * @param softPackageID  Soft package id
     * @param percent  The current percent.
     */
    @Override
    public void onProgress(String softPackageID, int percent) {}

    /**
     * Called when a task fails.
     *
     * @param softPackageID  Soft package id
     * @param errorCode  Error type
     *
     */
    @Override
    public abstract void onFailed(String softPackageID, int errorCode);


    /**
     * Called when a app task has stopped.
     *
     * @param softPackageID  Soft package id
     * @param softInformationSoftStatus    The final status of a download task.
     */
    @Override
    public void onStateChanged(String softPackageID, int softInformationSoftStatus){}


    /**
     * Called when a app task has paused.
     *
     * @param softPackageID  Soft package id
     * @param percent  The current percent.
     */
    @Override
    public void onPaused(String softPackageID, int percent){}


    /**
     * reset status
     */
    public abstract void reset();

}
