package com.evratix.thinksnsplus.community

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.post.provider.PostFileProvider
import app.post.provider.PostImageProvider
import app.post.provider.ReportProvider
import app.post.provider.ShareProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.community.base.BaseCommentViewModel
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.us.evtavo.R

/**
 * A user's community page: their name, avatar and registration day, their posts as cards (the post providers; more
 * load at the list's end; a card's like, share, more), and Following, which un-follows them. Opened with the user's
 * id (userIdKey); with none it is the signed-in user's page.
 */
class CommunityPersonActivity : BaseToolBarActivity<CommunityPersonViewModel>(
    R.layout.activity_community_person, intArrayOf(R.id.tv_follow)
) {
    private var userId = 0
    private val posts by lazy { PostAdapter(mViewModel) }

    companion object {
        fun userIdKey() = "user_id"

        /** The posts of any type the page asks for. */
        private const val ALL = ""
    }

    override fun setTitle(): String = getString(com.fenrerix.video.R.string.community_person)

    override fun init() {
        userId = intent.getIntExtra(userIdKey(), 0)
        findViewById<RecyclerView>(R.id.rv_posts)!!.apply {
            layoutManager = LinearLayoutManager(this@CommunityPersonActivity)
            adapter = posts
        }
        posts.loadMoreModule.setOnLoadMoreListener {
            posts.data.lastOrNull()?.let { mViewModel.loadMoreData(ALL, it.id, userId) } ?: posts.loadMoreModule.loadMoreEnd()
        }
        mViewModel.getUserInfo(userId)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_follow) mViewModel.unFollowUser(userId)
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.userInfoData.observe(this) { user ->
            val first = userId != user.id || posts.data.isEmpty()
            userId = user.id
            findViewById<TextView>(R.id.tv_name)!!.text = user.name
            findViewById<TextView>(R.id.tv_user_time)!!.text = TimeUtils.handleUserRegistTime(user.register_time * 1000)
            Glide.with(this).load(user.avatar).transform(CircleCrop())
                .placeholder(com.zenmeno.core.R.mipmap.pic_default_secret).error(com.zenmeno.core.R.mipmap.pic_default_secret)
                .into(findViewById<ImageView>(R.id.iv_posts_avatar)!!)
            findViewById<View>(R.id.tv_follow)!!.visibility = if (user.is_followed) View.VISIBLE else View.GONE
            if (first) mViewModel.refreshData(ALL, user.id)
        }
        mViewModel.followStatus.observe(this) { followed ->
            findViewById<View>(R.id.tv_follow)!!.visibility = if (followed) View.VISIBLE else View.GONE
        }
        mViewModel.postData.observe(this) { posts.setList(it.list) }
        mViewModel.postListData.observe(this) {
            posts.addData(it.list.orEmpty())
            if (it.list.isNullOrEmpty()) posts.loadMoreModule.loadMoreEnd() else posts.loadMoreModule.loadMoreComplete()
        }
        mViewModel.likeLiveData.observe(this) { like ->
            posts.data.indexOfFirst { it.id == like.data_id }.takeIf { it >= 0 }?.let {
                posts.data[it].is_thumbed = like.is_thumbed
                posts.data[it].thumb_count = like.thumb_count
                posts.notifyItemChanged(it)
            }
        }
        mViewModel.shieldLiveData.observe(this) { mViewModel.refreshData(ALL, userId) }
        mViewModel.deleteLiveData.observe(this) { mViewModel.refreshData(ALL, userId) }
    }

    override fun onRestart() {
        super.onRestart()
        mViewModel.refreshData(ALL, userId)
    }

    /**
     * The posts as cards, one provider a type: 1 images (and text), 3 a file, 4 a report, 5 a forward. No provider of
     * this version shows a video (2): a video post takes the image card (its details page plays it).
     */
    private class PostAdapter(viewModel: BaseCommentViewModel) : BaseProviderMultiAdapter<PostsBean>(), LoadMoreModule {
        init {
            val like: (PostsBean) -> Unit = { viewModel.likeComment(it.id, 1, 1, 0) }
            addItemProvider(PostImageProvider(like, viewModel))
            addItemProvider(PostFileProvider(like, viewModel))
            addItemProvider(ReportProvider(like, viewModel))
            addItemProvider(ShareProvider(like, viewModel))
        }

        override fun getItemType(data: List<PostsBean>, position: Int): Int =
            data[position].type.takeIf { it in intArrayOf(1, 3, 4, 5) } ?: 1
    }
}
