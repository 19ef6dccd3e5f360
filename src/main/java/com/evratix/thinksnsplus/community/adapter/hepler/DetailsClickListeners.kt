package com.evratix.thinksnsplus.community.adapter.hepler

import android.content.Context
import android.content.Intent
import android.view.View
import app.community.ui.post.adapter.binder.openPostDetails
import com.evratix.thinksnsplus.community.CommunityVideoActivity
import com.evratix.thinksnsplus.community.CreatePostActivity
import com.evratix.thinksnsplus.community.PdfActivity
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.klinker.android.link_builder.Link
import java.io.Serializable

/** The click listeners of the details page's post (CommunityDetailsHelper). */

typealias TopicClickListener = app.community.ui.post.adapter.binder.TopicClickListener
typealias ForwardTextClickListener = app.community.ui.post.adapter.binder.ForwardTextClickListener
typealias ForwardShareClickListener = app.community.ui.post.adapter.binder.ForwardClickListener
typealias LinkClickListener = app.community.ui.post.adapter.binder.LinkClickListener

/** The post's share card: the post it shows. */
class ShareClickListener(private val context: Context, private val bean: PostsBean) : View.OnClickListener {
    override fun onClick(v: View) = openPostDetails(context, bean)
}

/** A report preview in a share card: taken, so the card under it does not open. */
object ForwardReportClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}

/** A report preview in the post's own share card: taken, as ForwardReportClickListener. */
val ReportClickListener: View.OnClickListener = ForwardReportClickListener

/** The post card's link long press and @mention taps, which the details page's text takes the same way. */
val LinkLongClickListener: Link.OnLongClickListener = app.community.ui.post.adapter.binder.LinkLongClickListener.instance
val MentionClickListener: Link.OnClickListener = app.community.ui.post.adapter.binder.LinkTagClickListener.instance

/** The share card's pictures: the preview of the forwarded post's pictures (or the post's own), from one of them. */
class SharePicHandler(private val context: Context, private val bean: PostsBean) {
    fun open(index: Int) = CommunityDetailsHelper().openImagePreview(bean.forward ?: bean, index, context)
}

class FirstImageClickListener(private val handler: SharePicHandler) : View.OnClickListener {
    override fun onClick(v: View) = handler.open(0)
}

class SecondImageClickListener(private val handler: SharePicHandler) : View.OnClickListener {
    override fun onClick(v: View) = handler.open(1)
}

class ThirdImageClickListener(private val handler: SharePicHandler) : View.OnClickListener {
    override fun onClick(v: View) = handler.open(2)
}

/** The "+N" over the third picture: from the third. */
class MoreCountClickListener(private val handler: SharePicHandler) : View.OnClickListener {
    override fun onClick(v: View) = handler.open(2)
}

/** The file: PdfActivity shows its first file. */
class FileClickListener(private val context: Context, private val bean: PostsBean) : View.OnClickListener {
    override fun onClick(v: View) {
        bean.post_file?.firstOrNull()?.let { context.startActivity(Intent(context, PdfActivity::class.java).putExtra("path", it.url)) }
    }
}

/** The video's cover: CommunityVideoActivity plays it. */
class VideoClickListener(private val context: Context, private val bean: PostsBean) : View.OnClickListener {
    override fun onClick(v: View) {
        context.startActivity(Intent(context, CommunityVideoActivity::class.java).putExtra(CreatePostActivity.postsBeanKey, bean as Serializable))
    }
}

/** The report's preview: the report page. */
class ReportPreviewClickListener(private val context: Context, private val bean: PostsBean) : View.OnClickListener {
    override fun onClick(v: View) = CustomWEBActivity.startWeb(context, bean.report_url)
}
