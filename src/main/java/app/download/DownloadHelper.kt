/*
 * Starts a download from a URL to a local path only when no file exists there yet. It passes
 * progress, completion and errors to an optional DownListener through a private callback adapter,
 * which also logs state changes.
 */
package app.download

import com.evratix.common.utils.FileUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.evtavo.thinkim.core.im.listener.DownListener
import com.elvishew.xlog.XLog

object DownloadHelper {
    fun download(url: String, path: String, listener: DownListener? = null) {
        val file = FileUtils.getFileByPath(path)
        // Only download when the target file is not there yet
        if (!file.exists()) {
            // The callback wraps a listener that may be null, so a download runs whether or not a
            // caller wants notifications.
            val downloadTask = FileDownloader.getImpl().create(url).setPath(path)
                    .setListener(DownloadCallback(listener))
            downloadTask.start()
        }

    }

    private class DownloadCallback(private val listener: DownListener?) : FileDownloadListener() {
        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            XLog.d("down paused " )
        }

        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            XLog.d("down pending " )
        }

        override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            listener?.onProgress(soFarBytes,totalBytes)
        }

        override fun completed(task: BaseDownloadTask?) {
            // This is the only place onComplete is called, so an early return for an existing file
            // sends no callback.
            listener?.onComplete()
            XLog.d("down completed " )
        }

        override fun warn(task: BaseDownloadTask?) {
        }

        override fun error(task: BaseDownloadTask?, e: Throwable?) {
            // Errors are logged first and then forwarded; the Throwable may be null.
            XLog.d("down error " +e)
            listener?.onError(e)
        }
    }
}
