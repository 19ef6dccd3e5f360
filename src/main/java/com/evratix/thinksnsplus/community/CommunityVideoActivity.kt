/*
 * Plays the first file of a post passed in the launching intent in a list-mode video view, with a
 * thumbnail from the post cover or its second file. init() reads the PostsBean and sets up the
 * player. When JZVideoPlayerManager's first-floor player already holds the same URL, init() moves
 * that player's texture view and state into this view instead of restarting. A local flag records
 * that handover, so playback starts fresh only when it did not happen. onPause() releases players
 * that are still preparing, then hands pausing to the library.
 */
package com.evratix.thinksnsplus.community

import android.text.TextUtils
import android.widget.ImageView

import cn.jzvd.JZVideoPlayer

import com.bumptech.glide.Glide
import com.us.evtavo.R
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.thinksnsplus.data.beans.community.PostFileBean
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.evratix.thinksnsplus.modules.shortvideo.helper.ZhiyiVideoView

import cn.jzvd.JZVideoPlayerManager
import cn.jzvd.JZMediaManager

class CommunityVideoActivity : BaseToolBarActivity<BaseViewModel>(R.layout.activity_video_view) {

    lateinit var view: ZhiyiVideoView
    override fun setTitle(): String {
        return getString(com.fenrerix.video.R.string.video)
    }

    override fun init() {
        // A missing extra or one of another type makes this cast throw, so the caller must put a
        // PostsBean under CreatePostActivity.postsBeanKey.
        var data: PostsBean = intent.getSerializableExtra(CreatePostActivity.postsBeanKey) as PostsBean
        view = findViewById<ZhiyiVideoView>(R.id.videoplayer)!!
        data.let {
            var postFileBean: List<PostFileBean>? = it.post_file
            if (postFileBean != null) {
                // With a null or empty post_file list the view is left unset and nothing plays.
                if (postFileBean!!.size > 0) {
                    var videoInfo = postFileBean!!.get(0)
                    var url = videoInfo.url
                    var handedOver = false
                    view.setUp(url, JZVideoPlayer.SCREEN_WINDOW_LIST)
                    // A handover is only tried when another player is registered as first floor
                    // and is not this view.
                    if (JZVideoPlayerManager.getFirstFloor() != null) {
                        val jzvd = JZVideoPlayerManager.getCurrentJzvd()
                        if (jzvd != view) {
                            // Only the first entry of dataSourceObjects is read; it is expected to be a map
                            // holding the default URL under "URL_KEY_DEFAULT".
                            val data = JZVideoPlayerManager.getFirstFloor().dataSourceObjects[0] as  LinkedHashMap<*, *>
                            // A matching URL means the other player is showing the same video, so
                            // playback can continue here rather than restart.
                            if (url == data.get("URL_KEY_DEFAULT").toString()) {
                                view.setUp(url, JZVideoPlayer.SCREEN_WINDOW_LIST)
                                val currentJzvd = JZVideoPlayerManager.getFirstFloor()
                                // Detach JZMediaManager.textureView from the old player's container first; a view
                                // cannot be added to a new parent while it still has one.
                                currentJzvd.textureViewContainer.removeView(JZMediaManager.textureView)
                                // Copying the old player's state keeps this view's controls in
                                // step with where playback already is.
                                view.setState(currentJzvd.currentState)
                                try {
                                    view.addTextureView()
                                    // Registering this view as first floor makes later
                                    // JZVideoPlayerManager calls, including the onPause checks,
                                    // act on it.
                                    JZVideoPlayerManager.setFirstFloor(view)
                                    view.startProgressTimer()
                                    handedOver = true
                                } catch (e:Exception) {
                                    // On any failure the view is set up again and handedOver stays
                                    // false, so startVideo() below plays from the start.
                                    view.setUp(url, JZVideoPlayer.SCREEN_WINDOW_LIST)
                                }
                            } else {
                                view.setUp(url, JZVideoPlayer.SCREEN_WINDOW_LIST)
                            }
                        } else {
                            view.setUp(url, JZVideoPlayer.SCREEN_WINDOW_LIST)
                        }
                    } else {
                        view.setUp(url, JZVideoPlayer.SCREEN_WINDOW_LIST)
                    }
                    // 修改封面
                    if (!TextUtils.isEmpty(it.cover)) {
                        Glide.with(this).load(it.cover)
                                .placeholder(com.zenmeno.core.R.drawable.shape_default_image).error(com.zenmeno.core.R.drawable.shape_default_image)
                                .into(view.thumbImageView)
                    } else {
                        // For example, with two files and no cover, file 0 plays and file 1's URL
                        // is the thumbnail; with one file and no cover, the thumbnail is left
                        // unchanged.
                        if (postFileBean!!.size > 1) {
                            view.thumbImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            Glide.with(this)
                                    .load(postFileBean.get(1).url)
                                    .placeholder(com.zenmeno.core.R.drawable.shape_default_image)
                                    .error(com.zenmeno.core.R.drawable.shape_default_image)
                                    .into(view.thumbImageView)
                        }

                    }
                    // Skipped after a handover so the video already playing is not restarted.
                    if (!handedOver) {
                        view.startVideo()
                    }
                }
            }

        }

    }

    override fun onPause() {
        super.onPause()
        // Only states 1 and 2 trigger releaseAllVideos() before goOnPlayOnPause() runs on every pause.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && (JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING ||
                        JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING_CHANGING_URL)) {
            // A player still preparing is released here rather than paused.
            JZVideoPlayer.releaseAllVideos()
        }
        JZVideoPlayer.goOnPlayOnPause()
    }
}
