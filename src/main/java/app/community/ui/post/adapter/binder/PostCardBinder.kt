/*
 * Binds one community post into a recycled list row held by a BaseViewHolder: author header and
 * body text, the first topic and label, counters, the latest comment and the action buttons, plus,
 * through bindForwardPost, a nested preview of a forwarded post. bindPostItem is the entry point
 * and runs the header, topic, comment and counter binders in that order; bindForwardPost is a
 * separate call and is not made from it. Every text body goes through bindLinkedText, which uses
 * extractLinkData to swap each URL for the literal "View Links" and collect the URLs, then, once
 * TextViewUtils finishes, applies the clickable spans from buildClickableLinks. Because rows are
 * reused, most branches set visibility, text and listeners explicitly instead of relying on layout
 * defaults.
 */
package app.community.ui.post.adapter.binder

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkMetadata
import com.klinker.android.link_builder.setLinkMetadata
import com.klinker.android.link_builder.NetUrlHandleBean
import com.us.thinkcarpro.R as ProRes
import com.evratix.baseproject.widget.textview.SpanTextViewWithEllipsize
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.SkinUtils
import com.evratix.common.utils.TextViewUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.community.CommunityPersonActivity
import com.evratix.thinksnsplus.community.base.BaseCommentViewModel
import com.evratix.thinksnsplus.community.details.CommunityDetailsActivity
import com.evratix.thinksnsplus.data.beans.community.LabelsBean
import com.evratix.thinksnsplus.data.beans.community.LinkData
import com.evratix.thinksnsplus.data.beans.community.PostFileBean
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.evratix.thinksnsplus.data.beans.community.TopicsBean

import java.io.Serializable
import java.util.regex.Pattern

import com.us.evtavo.R
import com.zenmeno.core.R as UiR
import com.fenrerix.video.R as VideoR

/**
 * 社区帖子卡片绑定器
 */
class PostCardBinder {
    
    /**
     * Binds the non-forward parts of a row; the like listener is attached last and holds
     * onLikeClick and item, so a click reports the post bound most recently.
     */
    fun bindPostItem(
        context: Context,
        item: PostsBean,
        holder: BaseViewHolder,
        onLikeClick: (PostsBean) -> Unit,
        mViewModel :BaseCommentViewModel
    ) {
        // 绑定用户信息
        bindUserInfo(context, item, holder,mViewModel)
        
        // 绑定话题和标签
        bindTopicAndLabels(context, item, holder)
        
        // 绑定最新评论
        bindLatestComment(context, item, holder)
        
        // 绑定底部操作按钮
        bindActionCounts(context, item, holder,mViewModel)
        // A new listener is built on every bind, so a recycled row never reports the post it
        // showed before.
        holder.getView<View>(R.id.ll_like).setOnClickListener(LikeClickListener(onLikeClick, item))
    }
    
    fun bindUserInfo(
        context: Context,
        item: PostsBean,
        holder: BaseViewHolder,
        mViewModel: BaseCommentViewModel
    ) {
        // The whole header, including the body text and both click listeners, is bound only when
        // user is non-null; with a null user these views keep whatever the previous post bound
        // into this holder left.
        item.user?.let { user ->
            Glide.with(context).load(user.avatar)
                .placeholder(UiR.mipmap.pic_default_secret).error(UiR.mipmap.pic_default_secret)
                .transform(CircleCrop()).into(holder.getView<ImageView>(R.id.iv_posts_avatar))
            
            // register_time is scaled by 1000 before it is passed to handleUserRegistTime.
            holder.setText(R.id.tv_use_time, TimeUtils.handleUserRegistTime(user.register_time.times(1000)))
            holder.setText(R.id.tv_post_username, user.name)
            holder.setGone(R.id.iv_vip, !user.is_vip)
            
            val content = item.content
            val tvContent = holder.getView<TextView>(UiR.id.tv_content)
            
            // bindLinkedText ends by forcing the view VISIBLE, so for non-empty content the
            // visibility that remains is set by that call, not by this line.
            holder.setGone(UiR.id.tv_content, !TextUtils.isEmpty(content))
            if (!TextUtils.isEmpty(content)) {
                // The author's body text is capped at 5 lines, compared with 3 for comments and
                // forwarded text.
                bindLinkedText(tvContent, context, content, 5)
            } else {
                tvContent.visibility = View.GONE
            }
            
            // 设置点击事件
            holder.getView<View>(R.id.iv_posts_avatar).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent(context, CommunityPersonActivity::class.java)
                    // item.user is read again when the click happens; the listener is only
                    // attached after it was found non-null.
                    intent.putExtra(CommunityPersonActivity.userIdKey(), item.user!!.id)
                    context.startActivity(intent)
                }
            })
            
            holder.getView<View>(UiR.id.tv_content).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent(context, CommunityDetailsActivity::class.java)
                    // The whole post is passed as a Serializable extra; the cast throws
                    // ClassCastException at click time if PostsBean does not implement
                    // Serializable.
                    intent.putExtra(CommunityDetailsActivity.postBeanKey(), item as Serializable)
                    context.startActivity(intent)
                }
            })
        }
    }
    
    /**
     * Only the first topic and the first label are shown, and any others are ignored; time, view
     * and forward counts are always written.
     */
    fun bindTopicAndLabels(context: Context, item: PostsBean, holder: BaseViewHolder) {
        // 绑定话题
        if (item.topics != null && item.topics.isNotEmpty()) {
            val topic: TopicsBean = item.topics[0]
            holder.setText(R.id.tv_topic, topic.topic_name)
            holder.setGone(ProRes.id.ll_topic, false)
        } else {
            holder.setGone(ProRes.id.ll_topic, true)
        }
        
        // 绑定标签
        if (item.labels != null && item.labels.isNotEmpty()) {
            val label: LabelsBean = item.labels[0]
            holder.setText(R.id.tv_label, label.name)
            holder.setGone(R.id.tv_label, false)
        } else {
            holder.setGone(R.id.tv_label, true)
        }
        
        // 绑定时间、浏览量、转发量
        holder.setText(R.id.tv_time, TimeUtils.getTimeFormat(item.time))
        // Counts are turned into strings and formatted through string resources, for example
        // view_count 42 becomes the community_view text with "42" filled in.
        holder.setText(R.id.tv_views, context.getString(VideoR.string.community_view, item.view_count.toString()))
        holder.setText(R.id.tv_forward, context.getString(VideoR.string.community_forward, item.forward_count.toString()))
        
        // 设置话题点击事件
        holder.getView<View>(ProRes.id.ll_topic).setOnClickListener(TopicClickListener(context, item))
    }
    
    /**
     * Every share-preview view is hidden first and then only the views for the forwarded post's
     * type are revealed, which clears state left by an earlier bind of the holder.
     */
    fun bindForwardPost(context: Context, item: PostsBean, holder: BaseViewHolder) {
        // 隐藏默认分享视图
        hideShareViews(holder)
        
        // 显示转发内容
        val forwardContent = "@${item.forward.user?.name}: ${item.forward.content}"
        // tv_share_content was just hidden by hideShareViews, and bindLinkedText makes it visible
        // again; if forward.user is null, the string template renders the name as "null".
        bindLinkedText(holder.getView<SpanTextViewWithEllipsize>(R.id.tv_share_content), context, forwardContent, 3, true)
        holder.getView<View>(UiR.id.ll_share).setOnClickListener(ForwardClickListener(context, item))
        
        // 设置转发内容点击事件
        holder.getView<View>(R.id.tv_share_content).setOnClickListener(
            ForwardTextClickListener(context, item)
        )
        
        // 处理转发的帖子文件
        if (item.forward.post_file != null && item.forward.post_file.isNotEmpty()) {
            // Only the first file's file_type picks the layout; a value other than 1, 2 or 3
            // leaves every share view hidden.
            when (item.forward.post_file[0].file_type) {
                1 -> { // 图片类型
                    holder.setGone(R.id.rl_share_content, true)
                    holder.setGone(R.id.ll_more_pic, false)
                    bindPostImages(holder, item.forward.post_file, context, item)
                }
                2 -> { // 视频类型
                    holder.setGone(R.id.iv_share_content, false)
                    holder.setGone(R.id.rl_share_content, false)
                    holder.setGone(R.id.iv_share_start, false)
                    holder.setGone(R.id.ll_more_pic, true)
                    
                    // The video thumbnail comes from forward.cover when it is set, otherwise from
                    // the second file's url; with neither, no load is started for
                    // iv_share_content.
                    if (!TextUtils.isEmpty(item.forward.cover)) {
                        Glide.with(context).load(item.forward.cover)
                            .placeholder(VideoR.mipmap.ic_default_pic)
                            .error(VideoR.mipmap.ic_default_pic)
                            .transform(CenterCrop(), RoundedCorners(10))
                            .into(holder.getView<ImageView>(R.id.iv_share_content))
                    } else if (item.forward.post_file.size > 1) {
                        Glide.with(context).load(item.forward.post_file[1].url)
                            .placeholder(VideoR.mipmap.ic_default_pic)
                            .error(VideoR.mipmap.ic_default_pic)
                            .transform(CenterCrop(), RoundedCorners(10))
                            .into(holder.getView<ImageView>(R.id.iv_share_content))
                    }
                }
                3 -> { // 文件类型
                    holder.setGone(R.id.ll_more_pic, true)
                    holder.setGone(R.id.ll_share_file, false)
                    holder.setText(R.id.tv_share_file_name, item.forward.title)
                }
            }
        }
        
        // 处理报告图片
        if (!TextUtils.isEmpty(item.getReport_url())) {
            holder.setGone(R.id.iv_share_report, false)
            Glide.with(context).load(item.getPreview_url())
                .placeholder(VideoR.mipmap.ic_report_default)
                .error(VideoR.mipmap.ic_report_default)
                .transform(RoundedCorners(16))
                .into(holder.getView<ImageView>(R.id.iv_share_report))
        }
    }
    
    /**
     * Shows up to three thumbnails and a "+N" counter for the rest; with an empty list nothing is
     * changed. Example: 5 files fill iv_1 to iv_3 with files 0 to 2 and show "+2" (5 - 3).
     */
    fun bindPostImages(
        holder: BaseViewHolder,
        postFiles: List<PostFileBean>,
        context: Context,
        item: PostsBean
    ) {
        val iv1 = holder.getView<ImageView>(R.id.iv_1)
        val iv2 = holder.getView<ImageView>(R.id.iv_2)
        val iv3 = holder.getView<ImageView>(R.id.iv_3)
        val tvMore = holder.getView<TextView>(R.id.tv_more_img)
        
        // One file fills only iv1 and hides iv2, iv3 and the counter. ll_more_pic is made visible
        // here only on the multi-image path; for a single image it is left to the caller's state.
        if (postFiles.size == 1) {
            Glide.with(context).load(postFiles[0].url)
                .placeholder(VideoR.mipmap.ic_default_pic)
                .error(VideoR.mipmap.ic_default_pic)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(iv1)
            holder.setGone(R.id.iv_2, true)
            holder.setGone(R.id.iv_3, true)
            holder.setGone(R.id.tv_more_img, true)
        } else if (postFiles.size > 0) {
            // Reaching this branch means at least two files, so postFiles[1] below is in range.
            holder.setGone(R.id.iv_2, false)
            Glide.with(context).load(postFiles[0].url)
                .placeholder(VideoR.mipmap.ic_default_pic)
                .error(VideoR.mipmap.ic_default_pic)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(iv1)

            // Because the holder is recycled, every branch sets iv_3 and tv_more_img explicitly.
            Glide.with(context).load(postFiles[1].url)
                .placeholder(VideoR.mipmap.ic_default_pic)
                .error(VideoR.mipmap.ic_default_pic)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(iv2)

            holder.setGone(R.id.iv_3, true)

            when {
                postFiles.size == 3 -> {
                    Glide.with(context).load(postFiles[2].url)
                        .placeholder(VideoR.mipmap.ic_default_pic)
                        .error(VideoR.mipmap.ic_default_pic)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .into(iv3)
                    holder.setGone(R.id.iv_3, false)
                    holder.setGone(R.id.tv_more_img, true)
                }
                // More than three files: the counter shows the count not drawn, e.g. 7 files give
                // "+4".
                postFiles.size > 3 -> {
                    Glide.with(context).load(postFiles[2].url)
                        .placeholder(VideoR.mipmap.ic_default_pic)
                        .error(VideoR.mipmap.ic_default_pic)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .into(iv3)
                    holder.setGone(R.id.iv_3, false)
                    holder.setGone(R.id.tv_more_img, false)
                    tvMore.text = "+${postFiles.size - 3}"
                }
                else -> {
                    // Exactly two files: iv_3 stays hidden from the reset above and the counter is
                    // hidden.
                    holder.setGone(R.id.tv_more_img, true)
                }
            }
            
            holder.setGone(R.id.ll_more_pic, false)
        }
    }
    
    /**
     * Only the first comment in item.comments is shown; a null or empty list hides the whole
     * ll_comment block.
     */
    fun bindLatestComment(context: Context, item: PostsBean, holder: BaseViewHolder) {
        if (item.comments != null && item.comments.isNotEmpty()) {
            holder.setGone(R.id.ll_comment, false)
            
            Glide.with(context).load(item.comments[0].user?.avatar)
                .placeholder(UiR.mipmap.pic_default_secret).error(UiR.mipmap.pic_default_secret)
                .transform(CircleCrop()).into(holder.getView<ImageView>(R.id.iv_comment_avatar))
            
            holder.setText(R.id.tv_comment_date, TimeUtils.getTimeFormat(item.comments[0].time))
            holder.setText(R.id.tv_comment_username, item.comments[0].user?.name)
            
            val content = item.comments[0].content
            val tvCommentContent = holder.getView<SpanTextViewWithEllipsize>(R.id.tv_comment_content)
            
            // As in bindUserInfo, bindLinkedText leaves tv_comment_content VISIBLE when the
            // content is non-empty.
            holder.setGone(R.id.tv_comment_content, !TextUtils.isEmpty(content))
            if (!TextUtils.isEmpty(content)) {
                bindLinkedText(tvCommentContent, context, content, 3)
            } else {
                tvCommentContent.visibility = View.GONE
            }
            
            // 设置评论用户点击事件
            holder.getView<View>(R.id.tv_comment_username).setOnClickListener(
                CommentUserClickListener(context, item)
            )

            holder.getView<View>(R.id.ll_comment).setOnClickListener(
                CommentClickListener(context, item)
            )
        } else {
            holder.setGone(R.id.ll_comment, true)
        }
    }
    
    /**
     * tv_share_count shows forward_count, the same figure bindTopicAndLabels writes to tv_forward;
     * the like icon depends only on is_thumbed.
     */
    fun bindActionCounts(context: Context, item: PostsBean, holder: BaseViewHolder, mViewModel: BaseCommentViewModel) {
        holder.setText(R.id.tv_thumbs_count, item.thumb_count.toString())
        holder.setText(R.id.tv_comment_count, item.comment_count.toString())
        holder.setText(R.id.tv_share_count, item.forward_count.toString())
        
        // 设置点赞状态
        if (item.is_thumbed) {
            holder.setImageResource(R.id.iv_like, VideoR.mipmap.ic_community_liked)
        } else {
            holder.setImageResource(R.id.iv_like, VideoR.mipmap.ic_community_lick)
        }
        
        // 分享按钮点击事件
        holder.getView<View>(R.id.ll_bottom_share).setOnClickListener(
            ShareClickListener(context, item)
        )
        
        // 更多按钮点击事件
        holder.getView<View>(R.id.iv_more).setOnClickListener(
            MoreClickListener(item, context, mViewModel)
        )
    }
    
    /**
     * Resets the seven share-preview views to gone; bindForwardPost depends on this before
     * revealing the views for one file type.
     */
    fun hideShareViews(holder: BaseViewHolder) {
        holder.setGone(R.id.tv_share_content, true)
        holder.setGone(R.id.rl_share_content, true)
        holder.setGone(R.id.iv_share_content, true)
        holder.setGone(R.id.iv_share_start, true)
        holder.setGone(R.id.iv_share_report, true)
        holder.setGone(R.id.ll_share_file, true)
        holder.setGone(R.id.ll_more_pic, true)
    }
    
    fun extractLinkData(body: String): LinkData {
        val linkData = LinkData()
        var text = body
        
        // 使用正则表达式匹配URL
        val pattern = Pattern.compile("<{0,1}((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[#a-zA-Z0-9\\&%_\\./-~-]*)?>{0,1}")
        val matcher = pattern.matcher(body)
        
        while (matcher.find()) {
            val start = matcher.start()
            if (start >= 0) {
                val urlString = body.substring(start)
                val urlSplit = urlString.split(" ")
                val urlResult = urlSplit[0].split("\n")
                
                // 检查URL是否有效（非空）
                val url = urlResult[0]
                // This loop works like trim(): it moves leftIndex past leading characters at or
                // below ' ' and then moves rightIndex back past trailing ones, e.g. a trailing
                // '\r' left after the newline split is dropped.
                var leftIndex = 0
                var rightIndex = url.length - 1
                var readyToBreak = false
                
                while (leftIndex <= rightIndex) {
                    val checkIndex = if (!readyToBreak) leftIndex else rightIndex
                    val condition = url[checkIndex] <= ' '
                    
                    if (!readyToBreak) {
                        if (condition) {
                            ++leftIndex
                        } else {
                            readyToBreak = true
                        }
                    } else {
                        if (!condition) {
                            break
                        }
                        --rightIndex
                    }
                }
                
                // The trimmed subUrl is used only to test for emptiness; the untrimmed token is
                // what gets replaced and recorded.
                val subUrl = url.subSequence(leftIndex, rightIndex + 1).toString()
                val valid = subUrl.isNotEmpty()
                
                if (valid) {
                    // 在文本中替换URL为"View Links"
                    text = text.replace(urlResult[0], "View Links")
                    linkData.link = linkData.link + urlResult[0] + "\n"
                }
            }
        }
        
        linkData.text = text
        return linkData
    }
    
    /**
     * The cleaned text gets the assist colour across its whole length and the given line limit;
     * isShare is passed through to TextViewUtils unchanged.
     */
    fun bindLinkedText(
        textView: TextView,
        context: Context,
        body: String,
        maxLines: Int,
        isShare: Boolean = false
    ) {
        val linkData = extractLinkData(body)
        
        TextViewUtils.newInstance(textView, linkData.text, isShare)
            .spanTextColor(SkinUtils.getColor(VideoR.color.normal_for_assist_text))
            .position(0, linkData.text.length)
            .maxLines(maxLines)
            .onTextSpanComplete(object : TextViewUtils.OnTextSpanComplete {
                // Clickable links are applied only after TextViewUtils reports completion, on top
                // of the spans it built, using the cleaned text and the newline-joined URL list.
                override fun onComplete() {
                    ConvertUtils.stringLinkConvert(
                        textView,
                        buildClickableLinks(context, linkData.text, linkData.link),
                        false
                    )
                }
            })
            .disPlayText(true)
            .build()
        
        // Forces the view visible no matter what setGone calls made on it before.
        textView.visibility = View.VISIBLE
    }
    
    // 构建可点击的链接
    fun buildClickableLinks(
        context: Context,
        processedText: String,
        originalText: String
    ): List<Link>? {
        // Always returns a non-null list that includes the mention link; the "View Links" link is
        // added only when the placeholder appears. That link carries the full newline-joined URL
        // list as its NET_SITE metadata, so no placeholder is tied to one specific URL.
        val links = mutableListOf<Link>()
        
        // 处理 View Links
        if (processedText.contains("View Links", ignoreCase = false)) {
            val link = Link("View Links")
                .setTextColor(ContextCompat.getColor(context, VideoR.color.themeColor))
                .setLinkMetadata(
                    LinkMetadata.builder()
                        .putSerializableObj(
                            "zhiyi.common.metadata.content",
                            NetUrlHandleBean(originalText)
                        )
                        .putSerializableObj("zhiyi.common.metadata.type", LinkMetadata.SpanType.NET_SITE)
                        .build()
                )
                .setTextColorOfHighlightedLink(
                    ContextCompat.getColor(context, VideoR.color.general_for_hint)
                )
                .setHighlightAlpha(0.8f)
                .setOnClickListener(LinkClickListener(context))
                .setOnLongClickListener(LinkLongClickListener.instance)
                .setUnderlined(false)
            
            links.add(link)
        }
        
        // 处理 @mentions
        val tagLink = Link(Pattern.compile("(?<=\u00ad)(@[^\\.\\/\\s\u00ad]+)(?=\u00ad)"))
            .setTextColor(ContextCompat.getColor(context, VideoR.color.important_for_theme))
            .setUnderlined(false)
            .setOnClickListener(LinkTagClickListener.instance)
            .setTextColorOfHighlightedLink(
                ContextCompat.getColor(context, VideoR.color.important_for_content)
            )
        
        // Mentions are linked only when they are wrapped in soft hyphens (U+00AD) on both sides,
        // checked by lookarounds; the "@" name itself may not contain a dot, a slash, whitespace
        // or a soft hyphen, so a plain "@name" stays unlinked.
        links.add(tagLink)
        
        return links
    }
    
}
