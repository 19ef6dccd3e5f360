/*
 * Supplies the image viewer's loaders for video items. For a player view, it shows a Glide-loaded
 * cover, attaches logging and drag listeners, then prepares playback. For a plain ImageView, it
 * only loads the same source with Glide. Both paths pick the source the same way: the local file
 * path when that file exists, otherwise the remote url. The cover stays visible until the player
 * reports a rendered frame, when RenderedCallback hides it.
 */
package app.chat.imageviewer.video

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.utils.Config
import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtavo.thinkim.R
import com.evratix.common.utils.FileUtils
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import java.io.IOException

class MediaPreviewLoader : ImageLoader {
    override fun load(
        exoVideoView: ExoVideoView2,
        data: Photo,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Items that are not VideoItem, or whose message has no file body, return early and leave
        // the views untouched.
        val videoItem = data as? VideoItem ?: return
        val fileBody = videoItem.message?.fileBody ?: return
        // Prefer the local copy when it exists, otherwise fall back to the remote url
        val url =
            if (fileBody.path.isNotEmpty() && FileUtils.isFileExists(fileBody.path)) fileBody.path else fileBody.url
        val coverImg = viewHolder.itemView.findViewById<ImageView>(R.id.imageView)
        coverImg.visibility = View.VISIBLE
        XLog.d("load video ${url}")
        // The same EmptyRunnable instance is handed to RenderedCallback below, which removes it
        // from the cover, so both must use this shared object.
        coverImg.postDelayed(EmptyRunnable, Config.DURATION_TRANSITION + 1500)

        Glide.with(exoVideoView)
            .load(url)
            .placeholder(coverImg.drawable)
            .into(coverImg)
        val listener = PlayerListener()
        exoVideoView.addAnalyticsListener(listener)

        // Registered before prepare(url) starts playback.
        exoVideoView.setVideoRenderedCallback(RenderedCallback(coverImg,EmptyRunnable))


        exoVideoView.addListener(DragCallback())
        exoVideoView.prepare(url)
    }

    override fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        val videoItem = data as? VideoItem ?: return
        val fileBody = videoItem.message?.fileBody ?: return
        val url =
            if (fileBody.path.isNotEmpty() && FileUtils.isFileExists(fileBody.path)) fileBody.path else fileBody.url
        Glide.with(view).load(url).placeholder(view.drawable).into(view)
    }

    /**
     * Subsampling views get nothing for video items.
     */
    override fun load(
        subsamplingView: SubsamplingScaleImageView,
        data: Photo,
        viewHolder: RecyclerView.ViewHolder
    ) {

    }

    class PlayerListener : AnalyticsListener {
        override fun onLoadError(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
            XLog.d("load error ")
        }
    }

    /**
     * Hides the cover and cancels the delayed runnable that load posted on it.
     */
    class RenderedCallback(private val cover: ImageView,private val runnable: Runnable):ExoVideoView.VideoRenderedListener{
        override fun onRendered(view: ExoVideoView) {
            cover.visibility = View.GONE
            cover.removeCallbacks(runnable)
            XLog.d("load onRendered ")
        }

    }
    class DragCallback : ExoVideoView2.Listener {
        override fun onRelease(view: ExoVideoView2) {
            XLog.d("load video onRelease")
        }

        override fun onDrag(view: ExoVideoView2, fraction: Float) {
            PreviewManager.onDrag()
            XLog.d("load video onDrag")
        }

        override fun onRestore(view: ExoVideoView2, fraction: Float) {
            // A restore is reported to PreviewManager the same way as a drag.
            PreviewManager.onDrag()
            view.g()
            XLog.d("load video onRestore")
        }

    }
    object EmptyRunnable: Runnable{
        override fun run() {
        }

    }
}
