/*
 * Connects an image and video viewer to app behavior. attach registers the one object with a
 * builder as view-holder customizer, overlay customizer and viewer callback, and as a lifecycle
 * observer of the activity. initialize then installs tap and long-press handlers for each page
 * type, and each handler forwards the holder's layout position to ItemClickCallback.
 * onPageSelected remembers the selected video page, and onStateChanged drives that page with the
 * activity lifecycle. onRelease drops the stored views and the observer, while the callback and
 * view model stay set.
 */
package com.evtavo.thinkim.ui.helper.imageviewer

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.chat.imageviewer.video.NotificationFieldHolder
import app.chat.imageviewer.video.VideoItem
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.evtavo.thinkim.R

class SimpleViewerCustomizer(
    var onClickCallback: ItemClickCallback? = null
) : LifecycleEventObserver, VHCustomizer,
    OverlayCustomizer, ViewerCallback {
    /**
     * Receives adapter layout positions from the handlers set in initialize; a null
     * onClickCallback turns every tap into a no-op apart from the dismiss on image pages.
     */
    interface ItemClickCallback {
        fun onClick(position: Int)

        fun onLongClick2(position: Int)
    }

    private var activity: FragmentActivity? = null
    /**
     * Obtained in attach; it is null until then, so image taps before attach do not dismiss.
     */
    private var viewerViewModel: ImageViewerActionViewModel? = null

    /**
     * Written by trackVideoHolder, read by onStateChanged and cleared by clearReferences; it is
     * the only video page that lifecycle events reach.
     */
    private var lastVideoVH: RecyclerView.ViewHolder? = null

    // page indicator
    private var indicatorDecor: View? = null
    private var indicator: TextView? = null
    private var pre: TextView? = null
    private var next: TextView? = null
    /**
     * Stays -1 until the first onPageSelected call.
     */
    private var currentPosition: Int = -1

    // Remembers the selected video page and starts it when auto play is enabled
    private fun trackVideoHolder(viewHolder: RecyclerView.ViewHolder) {
        // Only holders of type VideoViewHolder are remembered, so selecting an image page keeps the
        // previous video holder in lastVideoVH.
        if (viewHolder is VideoViewHolder) {
            val view = viewHolder.itemView.findViewById<ExoVideoView>(R.id.videoView)
            // The holder is remembered even when auto play is off or the layout has no videoView.
            if (NotificationFieldHolder.instance.shouldAutoPlay() && view != null) {
                view.resume()
            }
            lastVideoVH = viewHolder
        }
    }

    /**
     * viewerViewModel and onClickCallback are not reset here, so a later attach call replaces
     * them.
     */
    private fun clearReferences() {
        activity?.lifecycle?.removeObserver(this)
        activity = null
        lastVideoVH = null
        indicatorDecor = null
        indicator = null
        pre = null
        next = null
    }

    /**
     * Like onRestore, onInit, onPageScrolled and onPageScrollStateChanged, this only passes the
     * call to the ViewerCallback default.
     */
    override fun onDrag(viewHolder: RecyclerView.ViewHolder, view: View, offset: Float) {
        super<ViewerCallback>.onDrag(viewHolder, view, offset)
    }

    override fun onRestore(viewHolder: RecyclerView.ViewHolder, view: View, offset: Float) {
        super<ViewerCallback>.onRestore(viewHolder, view, offset)
    }

    override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
        // When onRelease is called for any holder, every stored reference is cleared and the lifecycle
        // observer is removed.
        clearReferences()
    }

    override fun onInit(viewHolder: RecyclerView.ViewHolder) {
        super<ViewerCallback>.onInit(viewHolder)
    }

    override fun initialize(type: Int, viewHolder: RecyclerView.ViewHolder) {
        when (type) {
            1 -> {
                // For photo pages (type 1), onClick fires on each tap.
                viewHolder.itemView.findViewById<View>(R.id.photoView)?.setOnClickListener {
                    onClickCallback?.onClick(viewHolder.layoutPosition)
                    // Unlike the video page, a tap on an image page also asks the activity-scoped
                    // view model to close the viewer.
                    viewerViewModel?.dismiss()
                }
                viewHolder.itemView.findViewById<View>(R.id.photoView)
                    ?.setOnLongClickListener {
                        onClickCallback?.onLongClick2(viewHolder.layoutPosition)
                        // Returning true consumes the long press, so it is not also reported as a
                        // tap.
                        true
                    }
            }
            // Type 2 pages get the same tap, dismiss and long-press handling as type 1, attached
            // to subsamplingView instead.
            2 -> {
                viewHolder.itemView.findViewById<View>(R.id.subsamplingView)?.setOnClickListener {
                    onClickCallback?.onClick(viewHolder.layoutPosition)
                    viewerViewModel?.dismiss()
                }
                viewHolder.itemView.findViewById<View>(R.id.subsamplingView)
                    ?.setOnLongClickListener {
                        onClickCallback?.onLongClick2(viewHolder.layoutPosition)
                        true
                    }
            }
            // Type 3 is the video page; types other than 1, 2 and 3 get no handlers.
            3 -> {
                val iv_play =
                    viewHolder.itemView.findViewById<ImageView>(R.id.iv_play)
                val ivStart =
                    viewHolder.itemView.findViewById<ImageView>(R.id.start)
                val progress =
                    viewHolder.itemView.findViewById<SeekBar>(R.id.progress)
                val tvCur =
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_cur)
                val tvTotal =
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_total)
                val llBottom =
                    viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_bottom)
                val video =
                    viewHolder.itemView.findViewById<ExoVideoView>(R.id.videoView)
                // Only the video view is null-checked; the other views are used directly, so a
                // video layout must contain every id looked up above.
                if (video != null) {
                    video.t(llBottom, progress, tvCur, tvTotal)
                    // Tapping the video reports the position but does not dismiss the viewer.
                    video.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            onClickCallback?.onClick(viewHolder.layoutPosition)
                        }
                    })
                    video.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(v: View): Boolean {
                            onClickCallback?.onLongClick2(viewHolder.layoutPosition)
                            return true
                        }
                    })
                    // The large start button only starts playback; it does not hide itself, and
                    // the video listener's c() hides it once playback begins.
                    ivStart.setOnClickListener {
                        video.resume()
                    }
                    iv_play.setOnClickListener {
                        // isPlaying() is compared with true, so any other result takes the play branch.
                        if (video.isPlaying() == true) {
                            video.pause()
                            ivStart.visibility = View.VISIBLE
                            iv_play.setImageResource(R.drawable.ic_play_white_24dp)
                        } else {
                            video.resume()
                            ivStart.visibility = View.GONE
                            iv_play.setImageResource(R.drawable.exo_controls_pause)
                        }
                    }
                    // This back button calls s() only when p() returns true.
                    viewHolder.itemView.findViewById<ImageView>(R.id.back)//返回按钮
                        .setOnClickListener {
                            if (video.p()) {
                                video.s()
                            }
                        }
                    video.setVideoListener(object : ExoVideoView.VideoListener {
                        override fun a() {
                            val max =
                                video.p.k()
                            val min =
                                video.p.e()
                            tvTotal.text = "$min/$max"
                            // The seek bar gets min, while the text shows min/max: with min 3 and
                            // max 10 the text reads "3/10".
                            progress.progress = min

                            //播放完成，复位
                            if (max == min) {
                                // When both values are equal, for example 10 and 10, the start
                                // button and play icon come back, the same state that the pause
                                // branch of iv_play sets.
                                ivStart.visibility = View.VISIBLE
                                iv_play.setImageResource(R.drawable.ic_play_white_24dp)
                            }
                        }

                        override fun b() {
                        }

                        override fun c() {
                            // Together with the pause icon and the hidden start button, this
                            // matches the state that the resume branch of iv_play sets.
                            tvTotal.text = "000000"
                            ivStart.visibility = View.GONE
                            iv_play.setImageResource(R.drawable.exo_controls_pause)
                        }
                    })
                }
            }
        }
    }

    override fun provideView(parent: ViewGroup): View? {
        // No overlay view is built here; whatever the OverlayCustomizer default returns is used.
        return super<OverlayCustomizer>.provideView(parent)
    }

    override fun bind(position: Int, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        // Every page bound through here must be a VideoItem, because the as cast throws
        // ClassCastException for any other Photo.
        val itemData = data as VideoItem
    }

    override fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {
        // The position is stored and written to the indicator as given, with no offset, and a null
        // indicator skips the text.
        currentPosition = position
        indicator?.text = "$position"
        trackVideoHolder(viewHolder)
    }

    fun attach(activity: FragmentActivity, builder: ImageViewerBuilder) {
        this.activity = activity
        // The view model is scoped to the activity, so this is the instance that any other caller
        // obtains from the same activity.
        viewerViewModel = ViewModelProvider(activity).get(ImageViewerActionViewModel::class.java)
        // Adding the observer to an already started activity replays the earlier lifecycle events
        // at once, but lastVideoVH is still null then, so onStateChanged does nothing.
        activity.lifecycle.addObserver(this)
        // The customizer only reaches the viewer through these three builder setters, so they must
        // be called on the builder that shows the viewer.
        builder.setVHCustomizer(this)
        builder.setOverlayCustomizer(this)
        builder.setViewerCallback(this)
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super<ViewerCallback>.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super<ViewerCallback>.onPageScrollStateChanged(state)
    }

    /**
     * Only the last selected video page is driven by lifecycle events: resume restarts it, pause
     * pauses it, and destroy calls release() on it; any other video page is left as it is.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The view is looked up again on every event; with no remembered holder, or no videoView
        // in it, each branch is a no-op.
        val view = lastVideoVH?.itemView?.findViewById<ExoVideoView>(R.id.videoView)
        when (event) {
            Lifecycle.Event.ON_RESUME -> view?.resume()
            Lifecycle.Event.ON_PAUSE -> view?.pause()
            // After release the holder is still stored until onRelease clears it.
            Lifecycle.Event.ON_DESTROY -> view?.release()
            else -> {}
        }
    }

}
