/*
 * Reads a video file's duration and pixel dimensions with Android's MediaMetadataRetriever,
 * creating one retriever per call and releasing it in a finally block. Duration errors are logged
 * and become 0, while size errors reach the caller.
 */
package think.im.ui.util

import android.media.MediaMetadataRetriever
import app.log.util.NotificationFieldHolder as LogUtil

object VideoMetadata {
    // Returns the duration in milliseconds, or 0 if it cannot be read
    fun getDuration(path: String): Long {
        // A null duration makes the !! throw, so the catch returns 0 for missing metadata too.
        return try {
            MediaMetadataRetriever().let { retriever ->
                try {
                    LogUtil.log("path ${path}")
                    retriever.setDataSource(path)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                } finally {
                    retriever.release()
                }
            }!!
        } catch (e: Exception) {
            LogUtil.log("getVideoDuration ${e}")
            0
        }
    }

    fun getVideoSize(path:String): Array<Int> {
        return  MediaMetadataRetriever().run {
            try {
                setDataSource(path)
                val width = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()!! // 宽
                val height = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()!! // 高
                // Width is at index 0 and height at index 1.
                arrayOf(width, height)
            } finally {
                release()
            }
        }
    }
}
