/*
 * A download status that also holds the throwable behind a failure.
 */
package app.download.mission

class ErrorStatus : DownloadStatus {
    val throwable: Throwable

    /**
     * Passes the given status to the superclass constructor and keeps the throwable alongside it.
     */
    constructor(status: DownloadStatus, throwable: Throwable) : super(status) {
        this.throwable = throwable
    }
}
