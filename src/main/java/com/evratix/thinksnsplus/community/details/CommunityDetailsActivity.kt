/*
 * init takes the post from its extra, shows it at once and puts its id into the view model. It
 * then asks, in two separate coroutines, for a fresh copy of the post and the first comment page.
 * The answers return through the view model's live data: a new post is rebound by showPost and a
 * comment page replaces or extends the list. A like updates one row in place, and a delete either
 * closes the page or drops one row. A sent comment clears the box and asks again for both the post
 * and its comments.
 */
package com.evratix.thinksnsplus.community.details

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.community.ui.post.adapter.binder.CommentMenu
import app.community.ui.post.adapter.binder.MoreClickListener
import app.community.ui.post.adapter.binder.openPerson
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.community.adapter.hepler.CommunityDetailsHelper
import com.evratix.thinksnsplus.data.beans.community.CommunityCommentsBean
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.us.evtavo.R

/**
 * A post's details (CommunityDetailsHelper binds it, asked again of the server), its comments (more load at the
 * list's end), a comment sent and a comment's like; the author's name opens their page, Following un-follows them;
 * More and a long press on a comment open their menus (CommentMenu). Opened with the post (postBeanKey).
 */
class CommunityDetailsActivity : BaseToolBarActivity<CommunityDetailsViewModel>(
    R.layout.activity_community_details, intArrayOf(R.id.tv_send_comment, R.id.tv_follow, R.id.tv_post_username)
) {
    /**
     * Set in init before any click or observer uses it, and replaced by each server copy in
     * showPost, so later sends and likes use current data.
     */
    private lateinit var post: PostsBean
    private val comments by lazy { CommentAdapter() }

    companion object {
        fun postBeanKey() = "post_bean"

        /** A comment's like (type 2), a post's comment list (type 1). */
        private const val COMMENT = 2
        private const val POST = 1
    }

    override fun setTitle(): String = getString(com.fenrerix.video.R.string.community_details)

    override fun init() {
        // The non-null cast throws if the page is started without a post under postBeanKey().
        post = intent.getSerializableExtra(postBeanKey()) as PostsBean
        mViewModel.postId = post.id
        showPost(post)
        findViewById<RecyclerView>(R.id.rv_comments)!!.apply {
            layoutManager = LinearLayoutManager(this@CommunityDetailsActivity)
            adapter = comments
        }
        // No cursor is passed, so this fetches the page after lastCommentId. That id moves with
        // the refresh and with each non-empty page.
        comments.loadMoreModule.setOnLoadMoreListener { mViewModel.loadMoreCommentData(post.id, POST) }
        comments.setOnItemLongClickListener { _, _, position ->
            val comment = comments.getItem(position)
            // A comment with no user or user id never matches, so it gets the copy-or-report menu.
            if (comment.user?.id?.toLong() == AppApplication.getMyUserId()) {
                CommentMenu().showCommentDeleteOrCopy(this, comment.content ?: "", mViewModel, COMMENT, comment.id)
            } else {
                CommentMenu().showCommentCopyOrReport(this, comment.content ?: "", comment.id, mViewModel)
            }
            // Marks the long press as handled.
            true
        }
        // Either of the two requests may answer first.
        mViewModel.refresh(post.redirect_type)
        mViewModel.refreshCommentData(post.id, POST)
    }

    private fun showPost(bean: PostsBean) {
        post = bean
        CommunityDetailsHelper().bindPost(this, bean, findViewById(R.id.ll_post)!!, mViewModel)
        findViewById<View>(R.id.iv_more)!!.setOnClickListener(MoreClickListener(bean, this, mViewModel))
        // The button un-follows, so it shows only for an author the user already follows.
        findViewById<View>(R.id.tv_follow)!!.visibility = if (bean.user?.is_followed == true) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_send_comment -> {
                val content = findViewById<EditText>(R.id.et_comment)!!.text.toString().trim()
                // A top-level comment on this post: pid 0 and no reply id, with POST as both type
                // and category.
                mViewModel.sendComment(0, null, post.id, POST, content, POST)
            }
            R.id.tv_follow -> post.user?.let { mViewModel.unFollowUser(it.id) }
            R.id.tv_post_username -> openPerson(this, post.user?.id)
        }
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.postLiveData.observe(this) { showPost(it) }
        mViewModel.followState.observe(this) { followed ->
            post.user?.is_followed = followed
            findViewById<View>(R.id.tv_follow)!!.visibility = if (followed) View.VISIBLE else View.GONE
        }
        mViewModel.commentsLiveData.observe(this) { comments.setList(it) }
        mViewModel.loadMoreCommentList.observe(this) {
            comments.addData(it)
            // An empty page ends loading for good; any other page allows the next one.
            if (it.isEmpty()) comments.loadMoreModule.loadMoreEnd() else comments.loadMoreModule.loadMoreComplete()
        }
        mViewModel.sendCommentSuccess.observe(this) {
            findViewById<EditText>(R.id.et_comment)!!.setText("")
            mViewModel.refresh(post.redirect_type)
            mViewModel.refreshCommentData(post.id, POST)
        }
        mViewModel.likeLiveData.observe(this) { like ->
            comments.data.indexOfFirst { it.id == like.data_id }.takeIf { it >= 0 }?.let {
                comments.data[it].is_thumbed = like.is_thumbed
                comments.data[it].thumb_count = like.thumb_count
                comments.notifyItemChanged(it)
            }
        }
        // Type POST is the post itself, so the page closes; any other type is a comment, and its
        // row is removed.
        mViewModel.deleteLiveData.observe(this) { (type, id) ->
            if (type == POST) finish() else comments.data.indexOfFirst { it.id == id }.takeIf { it >= 0 }?.let { comments.removeAt(it) }
        }
    }

    /** A comment: its author (opens their page), text, time and like (tap to like, again to take it back). */
    private inner class CommentAdapter : BaseQuickAdapter<CommunityCommentsBean, BaseViewHolder>(R.layout.item_community_comment),
        com.chad.library.adapter.base.module.LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: CommunityCommentsBean) {
            holder.setText(R.id.tv_comment_username, item.user?.name)
            holder.setText(R.id.tv_comment_content, item.content)
            holder.setText(R.id.tv_comment_date, TimeUtils.getTimeFormat(item.time))
            // The like text's string is chosen by is_thumbed and gets the count as text.
            holder.setText(R.id.tv_thumbs_count, getString(
                if (item.is_thumbed) com.fenrerix.video.R.string.community_liked else com.fenrerix.video.R.string.community_like,
                item.thumb_count.toString()))
            holder.getView<TextView>(R.id.tv_thumbs_count).setOnClickListener {
                // Type COMMENT on this comment, with POST as the category and the post's id as the
                // category id.
                mViewModel.likeComment(item.id, COMMENT, POST, post.id)
            }
            holder.getView<TextView>(R.id.tv_comment_username).setOnClickListener { openPerson(this@CommunityDetailsActivity, item.user?.id) }
        }
    }
}
