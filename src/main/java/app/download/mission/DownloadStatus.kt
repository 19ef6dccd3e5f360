package app.download.mission

/**
 * State of a download mission (RxDownload3's Status in this copy): the bytes downloaded of the total; a subclass
 * such as ErrorStatus starts from the status it replaces.
 */
open class DownloadStatus(var downloadSize: Long = 0L, var totalSize: Long = 0L) {
    constructor(status: DownloadStatus) : this(status.downloadSize, status.totalSize)
}
