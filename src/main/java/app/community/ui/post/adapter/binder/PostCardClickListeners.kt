package app.community.ui.post.adapter.binder

import android.content.Context
import android.content.Intent
import android.view.View
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.community.CommunityPersonActivity
import com.evratix.thinksnsplus.community.CreatePostActivity
import com.evratix.thinksnsplus.community.base.BaseCommentViewModel
import com.evratix.thinksnsplus.community.details.CommunityDetailsActivity
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.evratix.thinksnsplus.modules.topic.detail.TopicDetailActivity
import com.klinker.android.link_builder.Link
import java.io.Serializable

/** The click listeners of a post card (PostCardBinder): each opens what its view shows. */

/** Opens [post]'s details page. */
fun openPostDetails(context: Context, post: PostsBean?) {
    post ?: return
    context.startActivity(
        Intent(context, CommunityDetailsActivity::class.java).putExtra(CommunityDetailsActivity.postBeanKey(), post as Serializable)
    )
}

/** Opens the user's community page. */
fun openPerson(context: Context, userId: Int?) {
    userId ?: return
    context.startActivity(Intent(context, CommunityPersonActivity::class.java).putExtra(CommunityPersonActivity.userIdKey(), userId))
}

/** Hands the card's post to the caller's like callback. */
class LikeClickListener(private val onLikeClick: (PostsBean) -> Unit, private val item: PostsBean) : View.OnClickListener {
    override fun onClick(v: View) = onLikeClick(item)
}

/** The post's first topic: that topic's page (the community's topics are the feeds' topics). */
class TopicClickListener(private val context: Context, private val item: PostsBean) : View.OnClickListener {
    override fun onClick(v: View) {
        item.topics?.firstOrNull()?.let { TopicDetailActivity.startTopicDetail(context, it.id.toLong()) }
    }
}

/** The forwarded post's card: its details. */
class ForwardClickListener(private val context: Context, private val item: PostsBean) : View.OnClickListener {
    override fun onClick(v: View) = openPostDetails(context, item.forward)
}

/** The forwarded post's text: its details. */
class ForwardTextClickListener(private val context: Context, private val item: PostsBean) : View.OnClickListener {
    override fun onClick(v: View) = openPostDetails(context, item.forward)
}

/** The newest comment's author: their page. */
class CommentUserClickListener(private val context: Context, private val item: PostsBean) : View.OnClickListener {
    override fun onClick(v: View) = openPerson(context, item.comments?.firstOrNull()?.user?.id)
}

/** The newest comment: the post's details, where all its comments are. */
class CommentClickListener(private val context: Context, private val item: PostsBean) : View.OnClickListener {
    override fun onClick(v: View) = openPostDetails(context, item)
}

/** Share: the create-post screen forwarding this post. */
class ShareClickListener(private val context: Context, private val item: PostsBean) : View.OnClickListener {
    override fun onClick(v: View) {
        context.startActivity(Intent(context, CreatePostActivity::class.java).putExtra(CreatePostActivity.postsBeanKey, item as Serializable))
    }
}

/** More: the author's own post may be deleted or copied; another's copied, reported or blocked (or its author). */
class MoreClickListener(private val item: PostsBean, private val context: Context, private val mViewModel: BaseCommentViewModel) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val userId = item.user?.id ?: 0
        if (userId.toLong() == AppApplication.getMyUserId()) {
            CommentMenu().showPostDeleteOrCopy(context, item.content ?: "", 1, item.id, mViewModel)
        } else {
            CommentMenu().showAllPostOptions(context, item.content ?: "", item.user?.name ?: "", mViewModel, item.id, userId)
        }
    }
}

/**
 * "View Links": the links stand in the link's metadata (NetUrlHandleBean), which Link Builder does not hand its
 * listener, so the tap only keeps the text's own click from firing.
 */
class LinkClickListener(private val context: Context) : Link.OnClickListener {
    override fun onClick(clickedText: String) {}
}

/** A long press on a link: taken, so the text's own long press does not fire. */
class LinkLongClickListener : Link.OnLongClickListener {
    override fun onLongClick(clickedText: String) {}

    companion object {
        val instance = LinkLongClickListener()
    }
}

/** An @mention: its name alone names no user here, so the tap is only taken from the text's own click. */
class LinkTagClickListener : Link.OnClickListener {
    override fun onClick(clickedText: String) {}

    companion object {
        val instance = LinkTagClickListener()
    }
}
