/*
 * Declares an abstract download task tied to one RealMission; subclasses provide start, stop, a
 * status stream and the target file.
 */
package app.download.mission

import com.zhiyi.rxdownload3.core.RealMission
import java.io.File
import java.io.IOException
import io.reactivex.rxjava3.core.Flowable

abstract class DownloadTask2(val mission: RealMission) {
    abstract fun start()

    abstract fun stop()

    @Throws(IOException::class)
    abstract fun download(): Flowable<out DownloadStatus>

    /**
     * Nullable, so callers must handle a task that has no file.
     */
    abstract val file: File?
}
