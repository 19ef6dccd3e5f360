package app.im.common.file.transfer.config

import android.os.Environment
import com.blankj.utilcode.util.Utils

/** Where the chat's files are downloaded: the app's own Download folder. */
object DownloadPaths {
    @JvmStatic
    fun getDownloadDir(): String = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
}
