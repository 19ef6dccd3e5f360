package app.ui.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.core.AppHelper
import com.evratix.common.utils.MLog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object ClipboardUtils {
    fun copyToClipboard(content:String?){
        val clipboard = AppHelper.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label",content)
        clipboard.setPrimaryClip(clip)
    }
    /** Copies the file into the avatar folder, clearing earlier avatars, and returns the new path. */
    fun copyFileToAvatarDir(filePath:String):String{
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        // The avatar folder sits under the app's private files directory, so no storage permission
        // is needed.
        var newPath = AppHelper.instance.filesDir.path + File.separator + "avatar" + File.separator
        var dir = File(newPath)
        // A timestamped name gives each avatar a new path, so anything keyed by the path sees a
        // different file.
        var of = File(newPath + "avatar" + System.currentTimeMillis() + ".png")
        try {
            if (!dir.exists()) {
                dir.mkdir()
            }
            if (!of.exists()) {
                of.createNewFile()
            }
            fis = FileInputStream(File(filePath))
            fos = FileOutputStream(of)
            val buffer = ByteArray(4096)
            var length: Int
            while (fis.read(buffer).also { length = it } != -1) {
                fos.write(buffer, 0, length)
            }
            // Every other file already in the folder is removed, so only the newest avatar is kept.
            dir.listFiles()?.forEach {
                if (it != of) it.delete()
            }
        } catch (e: IOException) {
            // An IOException is logged, the partial file is removed and the error is passed on.
            MLog.e("copyPrivateToDownload--", "fail: $e")
            of.delete()
            throw e
        } finally {
            try {
                fis?.close()
                // If closing fis throws, fos is left unclosed because both share one try.
                fos?.close()
            } catch (ignore: IOException) {
            }
        }
        return of.path
    }
}
