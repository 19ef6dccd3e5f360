/*
 * Copies a local file into the shared Downloads/ChatFiles folder. It inserts a new MediaStore
 * download entry with the given display name and relative path, then streams the file's bytes into
 * that entry.
 */
package app.im.common.util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/** Saves a chat file to the public Downloads/ChatFiles folder through the MediaStore (Android 10 and later). */
object MediaSaver {
    /**
     * saveToMediaStore uses RELATIVE_PATH and MediaStore.Downloads, which exist only from Android
     * 10 (Q).
     */
    @JvmStatic
    fun canSaveToMediaStore(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun saveToMediaStore(context: Context, path: String, name: String) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + "ChatFiles")
        // A null result from insert or openOutputStream throws a NullPointerException. use closes
        // both streams even when copying fails.
        val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!
        context.contentResolver.openOutputStream(uri)!!.use { out -> File(path).inputStream().use { it.copyTo(out) } }
    }
}
