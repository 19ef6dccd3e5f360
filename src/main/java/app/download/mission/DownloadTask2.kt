package app.download.mission

import com.zhiyi.rxdownload3.core.RealMission
import java.io.File
import java.io.IOException
import q.c.a.c.q_2

abstract class DownloadTask2(val mission: RealMission) {
    abstract fun start()

    abstract fun stop()

    @Throws(IOException::class)
    abstract fun download(): q_2<out DownloadStatus>

    abstract val file: File?
}
