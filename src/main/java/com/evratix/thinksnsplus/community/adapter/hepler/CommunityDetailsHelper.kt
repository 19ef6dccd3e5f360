/*
 * Fills a post detail view from a PostsBean. bindPost first hides every content section, then
 * binds the author and meta rows, and finally shows the one section that matches bean.type: image
 * grid, video, file, report or forwarded post. The forward and share binders work the same way on
 * a second group of share views. They reset that group with hideShareViews and then show only the
 * parts that the first attached file's file_type needs. Every lookup goes through findViewById
 * with !!, so the holder layout must contain each id used. buildLinks separately builds the Link
 * rules used for link and mention highlighting.
 */
package com.evratix.thinksnsplus.community.adapter.hepler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.community.ui.post.adapter.binder.PostCardBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkMetadata
import com.klinker.android.link_builder.setLinkMetadata
import com.zenmeno.core.R
import com.us.evtavo.R.id as Id
import com.us.thinkcarpro.R.id as ProRes
import com.fenrerix.video.R as VideoR
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.widget.textview.SpanTextViewWithEllipsize
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.community.adapter.ImageAdapter
import com.evratix.thinksnsplus.community.base.BaseCommentViewModel
import com.evratix.thinksnsplus.data.beans.community.PostFileBean
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.evratix.thinksnsplus.modules.gallery.preview.ImagePreviewActivity
import java.io.Serializable
import java.util.regex.Pattern

class CommunityDetailsHelper {

    /**
     * Call order matters here. Each binder below only makes its own section visible, so hiding
     * everything first leaves at most one content section shown for this bean.
     */
    fun bindPost(
        context: Context,
        bean: PostsBean,
        holder: View,
        mViewModel: BaseCommentViewModel
    ) {
        hideContentViews(holder)
        bindUserInfo(context, bean, holder, mViewModel)
        bindPostMeta(context, bean, holder)
        // The comment count is written on every bind, whatever the post type.
        holder.findViewById<TextView>(Id.tv_comment_count)!!.text = bean.comment_count.toString()

        // Any type outside 1 to 5 matches no branch, so all content sections stay hidden from
        // hideContentViews.
        when (bean.type) {
            1 -> bindImageGrid(context, bean, holder)
            2 -> bindVideoView(context, bean, holder)
            3 -> bindFileView(context, bean, holder)
            4 -> bindReportView(context, bean, holder)
            5 -> bindForwardView(context, bean, holder)
        }
    }

    /**
     * Binds the share container from bean.forward rather than bean. It shows ll_share, hides all
     * share subviews, and then turns back on the text view plus the media view that the forwarded
     * post's first file needs.
     */
    fun bindForwardView(context: Context, bean: PostsBean, holder: View) {
        setViewGone(holder, R.id.ll_share, false)
        hideShareViews(holder)
        setViewGone(holder, Id.tv_share_content, false)
        // The text is built as "@name: content". If forward.user is null, the safe call yields
        // null, and the template prints it as "null".
        val content = "@${bean.forward.user?.name}: ${bean.forward.content}"
        val tvShareContent = holder.findViewById<SpanTextViewWithEllipsize>(Id.tv_share_content)!!
        PostCardBinder().bindLinkedText(tvShareContent, context, content, 3, true)
        holder.findViewById<View>(R.id.ll_share)!!.setOnClickListener(
            ForwardShareClickListener(context, bean)
        )
        holder.findViewById<View>(Id.tv_share_content)!!.setOnClickListener(
            ForwardTextClickListener(context, bean)
        )
        // Only the file_type of the first file picks the layout. A null or empty post_file leaves
        // only the text and, possibly, the report preview shown.
        bean.forward.post_file?.let {
            if (it.isNotEmpty()) {
                when (it[0].file_type) {
                    1 -> {
                        // rl_share_content was already hidden by hideShareViews. Images go to the
                        // ll_more_pic strip that bindMorePics shows.
                        setViewGone(holder, Id.rl_share_content, true)
                        bindMorePics(holder, it, context, bean)
                    }

                    2 -> {
                        setViewGone(holder, Id.iv_share_content, false)
                        setViewGone(holder, Id.rl_share_content, false)
                        setViewGone(holder, Id.iv_share_start, false)
                        // The thumbnail prefers forward.cover and falls back to the second file's
                        // url. With no cover and a single file, nothing is loaded into
                        // iv_share_content.
                        if (!TextUtils.isEmpty(bean.forward.cover)) {
                            Glide.with(context)
                                .load(bean.forward.cover)
                                .placeholder(VideoR.mipmap.ic_default_pic)
                                .error(VideoR.mipmap.ic_default_pic)
                                .transform(RoundedCorners(10))
                                .into(holder.findViewById<ImageView>(Id.iv_share_content)!!)
                        } else if (it.size > 1) {
                            Glide.with(context).load(it[1].url)
                                .placeholder(VideoR.mipmap.ic_default_pic)
                                .error(VideoR.mipmap.ic_default_pic)
                                .transform(RoundedCorners(10))
                                .into(holder.findViewById<ImageView>(Id.iv_share_content)!!)
                        }
                    }

                    3 -> {
                        setViewGone(holder, Id.ll_share_file, false)
                        // For file posts, only the forwarded title is shown. No file data is read
                        // from post_file here.
                        setViewText(holder, Id.tv_share_file_name, bean.forward.title)
                    }
                }
            }
        }
        // The report thumbnail appears only when report_url is non-empty, but the image itself is
        // loaded from preview_url.
        if (!TextUtils.isEmpty(bean.forward.report_url)) {
            setViewGone(holder, Id.iv_share_report, false)
            Glide.with(context).load(bean.forward.preview_url)
                .placeholder(VideoR.mipmap.ic_report_default)
                .error(VideoR.mipmap.ic_report_default)
                .transform(RoundedCorners(16))
                .into(holder.findViewById<ImageView>(Id.iv_share_report)!!)
            holder.findViewById<View>(Id.iv_share_report)!!
                .setOnClickListener(ForwardReportClickListener)
        }
    }

    /**
     * Same flow as bindForwardView, but it reads the post's own fields and attaches the
     * non-forward listeners. Unlike the forward version, it does not set tv_share_content visible
     * after hideShareViews hides it.
     */
    fun bindShareView(context: Context, bean: PostsBean, holder: View) {
        setViewGone(holder, R.id.ll_share, false)
        hideShareViews(holder)
        val content = "@${bean.user?.name}: ${bean.content}"
        val tvShareContent = holder.findViewById<SpanTextViewWithEllipsize>(Id.tv_share_content)!!
        PostCardBinder().bindLinkedText(tvShareContent, context, content, 3, true)
        holder.findViewById<View>(R.id.ll_share)!!.setOnClickListener(
            ShareClickListener(context, bean)
        )
        bean.post_file?.let {
            if (it.isNotEmpty()) {
                when (it[0].file_type) {
                    1 -> {
                        bindMorePics(holder, it, context, bean)
                    }

                    2 -> {
                        setViewGone(holder, Id.iv_share_content, false)
                        setViewGone(holder, Id.rl_share_content, false)
                        setViewGone(holder, Id.iv_share_start, false)
                        // Video thumbnails here apply CenterCrop before RoundedCorners(10), so the
                        // image fills the view before the corners are rounded.
                        if (!TextUtils.isEmpty(bean.cover)) {
                            Glide.with(context)
                                .load(bean.cover)
                                .placeholder(VideoR.mipmap.ic_default_pic)
                                .error(VideoR.mipmap.ic_default_pic)
                                .transform(CenterCrop(), RoundedCorners(10))
                                .into(holder.findViewById<ImageView>(Id.iv_share_content)!!)
                        } else if (it.size > 1) {
                            Glide.with(context).load(it[1].url)
                                .placeholder(VideoR.mipmap.ic_default_pic)
                                .error(VideoR.mipmap.ic_default_pic)
                                .transform(CenterCrop(), RoundedCorners(10))
                                .into(holder.findViewById<ImageView>(Id.iv_share_content)!!)
                        }
                    }

                    3 -> {
                        setViewGone(holder, Id.ll_share_file, false)
                        setViewText(holder, Id.tv_share_file_name, bean.title)
                    }
                }
            }
        }
        // As in the forward binder, report_url only gates visibility, and preview_url supplies the
        // image.
        if (!TextUtils.isEmpty(bean.report_url)) {
            setViewGone(holder, Id.iv_share_report, false)
            Glide.with(context).load(bean.preview_url)
                .placeholder(VideoR.mipmap.ic_report_default)
                .error(VideoR.mipmap.ic_report_default)
                .transform(RoundedCorners(16))
                .into(holder.findViewById<ImageView>(Id.iv_share_report)!!)
            holder.findViewById<View>(Id.iv_share_report)!!.setOnClickListener(ReportClickListener)
        }
    }

    /**
     * Only the first topic and the first label are shown. A null or empty list hides that row
     * instead.
     */
    fun bindPostMeta(context: Context, bean: PostsBean, holder: View) {
        if (bean.topics != null && bean.topics.isNotEmpty()) {
            setViewText(holder, Id.tv_topic, bean.topics[0].topic_name)
            setViewGone(holder, ProRes.ll_topic, false)
        } else {
            setViewGone(holder, ProRes.ll_topic, true)
        }
        if (bean.labels != null && bean.labels.isNotEmpty()) {
            setViewText(holder, Id.tv_label, bean.labels[0].name)
            setViewGone(holder, Id.tv_label, false)
        } else {
            setViewGone(holder, Id.tv_label, true)
        }
        setViewText(holder, Id.tv_time, TimeUtils.getTimeFormat(bean.time))
        // The view and forward counts are passed as strings into format resources. For example, a
        // view_count of 42 becomes the argument "42".
        setViewText(holder, Id.tv_views, context.getString(VideoR.string.community_view, bean.view_count.toString()))
        setViewText(holder, Id.tv_forward, context.getString(VideoR.string.community_forward, bean.forward_count.toString()))
        // The topic listener is attached even when ll_topic was just hidden.
        holder.findViewById<View>(ProRes.ll_topic)!!.setOnClickListener(TopicClickListener(context, bean))
    }

    /**
     * Every step runs inside bean.user?.apply. If user is null, the avatar, name, VIP badge and
     * content views all keep whatever they showed before.
     */
    fun bindUserInfo(
        context: Context,
        bean: PostsBean,
        holder: View,
        mViewModel: BaseCommentViewModel
    ) {
        bean.user?.apply {
            Glide.with(context).load(avatar)
                .placeholder(R.mipmap.pic_default_secret)
                .error(R.mipmap.pic_default_secret)
                .transform(CircleCrop())
                .into(holder.findViewById<ImageView>(Id.iv_posts_avatar)!!)
            holder.findViewById<TextView>(Id.tv_post_username)!!.text = name
            // The VIP badge is hidden when is_vip is false.
            setViewGone(holder, Id.iv_vip, !is_vip)
            val isEmptyContent = TextUtils.isEmpty(bean.content)
            // Visibility is set from the emptiness check before the text is bound. The else branch
            // below sets GONE again, so an empty post body always ends up hidden.
            setViewGone(holder, R.id.tv_content, isEmptyContent)
            val tvContent = holder.findViewById<TextView>(R.id.tv_content)!!
            if (!isEmptyContent) {
                PostCardBinder().bindLinkedText(tvContent, context, bean.content, 100)
            } else {
                tvContent!!.visibility = View.GONE
            }
        }
    }

    /**
     * Exactly one file uses the single iv_content image. Any other size, including zero, uses the
     * three-column grid. A null post_file leaves both hidden, as hideContentViews set them.
     */
    fun bindImageGrid(context: Context, bean: PostsBean, holder: View) {
        val iv = holder.findViewById<ImageView>(Id.iv_content)!!
        val rv = holder.findViewById<RecyclerView>(Id.rl_iv_all)!!
        bean.post_file?.let {
            if (it.size == 1) {
                Glide.with(context).load(it[0].url)
                    .placeholder(VideoR.mipmap.ic_default_pic)
                    .error(VideoR.mipmap.ic_default_pic)
                    .transform(RoundedCorners(10))
                    .into(iv)
                setViewGone(holder, Id.iv_content, false)
                setViewGone(holder, Id.rl_iv_all, true)

                // The single image opens the preview at index 0.
                iv.setOnClickListener {
                    openImagePreview(bean, 0, context)
                }
            } else {
                setViewGone(holder, Id.iv_content, true)
                setViewGone(holder, Id.rl_iv_all, false)
                // With three spans, 4 files lay out as a row of 3 and a row of 1, and 7 files as
                // rows of 3, 3 and 1.
                rv.layoutManager = GridLayoutManager(context, 3)
                rv.setHasFixedSize(true)
                rv.setItemViewCacheSize(10)
                rv.isDrawingCacheEnabled = true
                rv.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                rv.itemAnimator = DefaultItemAnimator()
                // ImageAdapter receives the whole post_file list, so the grid shows every file
                // rather than a capped number.
                rv.adapter = ImageAdapter(bean.post_file)
            }
        }
    }

    /**
     * Shows up to three thumbnails plus a "+N" counter for the rest, and wires all four views to
     * one shared SharePicHandler. iv1's own visibility is never changed here. An empty list loads
     * nothing but still shows ll_more_pic and attaches the listeners.
     */
    fun bindMorePics(holder: View, it: List<PostFileBean>, context: Context, bean: PostsBean) {
        setViewGone(holder, Id.ll_more_pic, false)
        val iv1 = holder.findViewById<ImageView>(Id.iv_1)!!
        val iv2 = holder.findViewById<ImageView>(Id.iv_2)!!
        val iv3 = holder.findViewById<ImageView>(Id.iv_3)!!
        val tvMoreImg = holder.findViewById<TextView>(Id.tv_more_img)!!
        // With one file only iv1 is loaded. iv2, iv3 and the counter are hidden.
        if (it.size == 1) {
            Glide.with(context).load(it[0].url)
                .placeholder(VideoR.mipmap.ic_default_pic)
                .error(VideoR.mipmap.ic_default_pic)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(iv1)
            iv2.visibility = View.GONE
            iv3.visibility = View.GONE
            tvMoreImg.visibility = View.GONE
        } else if (it.isNotEmpty()) {
            iv2.visibility = View.VISIBLE
            Glide.with(context).load(it[0].url)
                .placeholder(VideoR.mipmap.ic_default_pic)
                .error(VideoR.mipmap.ic_default_pic)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(iv1)
            Glide.with(context).load(it[1].url)
                .placeholder(VideoR.mipmap.ic_default_pic)
                .error(VideoR.mipmap.ic_default_pic)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(iv2)
            iv3.visibility = View.GONE
            // With exactly 3 files, tvMoreImg's visibility is not set in this branch, so it keeps
            // its previous state.
            if (it.size == 3) {
                Glide.with(context).load(it[2].url)
                    .placeholder(VideoR.mipmap.ic_default_pic)
                    .error(VideoR.mipmap.ic_default_pic)
                    .transform(CenterCrop(), RoundedCorners(10))
                    .into(iv3)
                iv3.visibility = View.VISIBLE
            } else if (it.size > 3) {
                Glide.with(context).load(it[2].url)
                    .placeholder(VideoR.mipmap.ic_default_pic)
                    .error(VideoR.mipmap.ic_default_pic)
                    .transform(CenterCrop(), RoundedCorners(10))
                    .into(iv3)
                iv3.visibility = View.VISIBLE
                tvMoreImg.visibility = View.VISIBLE
                // The counter shows the files beyond the third. For example, 5 files give "+2" and
                // 10 files give "+7".
                tvMoreImg.text = "+${it.size - 3}"
            } else {
                tvMoreImg.visibility = View.GONE
            }
            setViewGone(holder, Id.ll_more_pic, false)
        }
        // One handler instance is shared by all four listeners, so every click is resolved against
        // the same context and bean.
        val sharePicHandler = SharePicHandler(context, bean)
        iv1.setOnClickListener(FirstImageClickListener(sharePicHandler))
        iv2.setOnClickListener(SecondImageClickListener(sharePicHandler))
        iv3.setOnClickListener(ThirdImageClickListener(sharePicHandler))
        tvMoreImg.setOnClickListener(MoreCountClickListener(sharePicHandler))
    }

    /**
     * File posts show only bean.title in the file row. The click listener receives the whole bean.
     */
    fun bindFileView(context: Context, bean: PostsBean, holder: View) {
        setViewGone(holder, Id.ll_file, false)
        setViewText(holder, Id.tv_file_name, bean.title)
        holder.findViewById<View>(Id.ll_file)!!.setOnClickListener(FileClickListener(context, bean))
    }

    /**
     * The thumbnail prefers bean.cover and falls back to the second file's url, and only when
     * post_file is non-empty. With no cover and a single file, iv_video_content is not loaded.
     */
    fun bindVideoView(context: Context, bean: PostsBean, holder: View) {
        setViewGone(holder, Id.rl_video_content, false)
        val iv1 = holder.findViewById<ImageView>(Id.iv_video_content)!!
        bean.post_file?.let {
            if (it.isNotEmpty()) {
                if (!TextUtils.isEmpty(bean.cover)) {
                    Glide.with(context)
                        .load(bean.cover)
                        .placeholder(R.drawable.shape_default_image)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .error(R.drawable.shape_default_image)
                        .into(iv1)
                } else if (it.size > 1) {
                    Glide.with(context).load(it[1].url)
                        .placeholder(R.drawable.shape_default_image)
                        .error(R.drawable.shape_default_image)
                        .transform(CenterCrop(),RoundedCorners(10))
                        .into(iv1)
                }
            }
        }
        // The click listener is attached even when no thumbnail was loaded.
        iv1.setOnClickListener(VideoClickListener(context, bean))

    }

    /**
     * This maps to GONE or VISIBLE only, never INVISIBLE. A missing id throws a
     * NullPointerException through the !!.
     */
    fun setViewGone(parent: View, id: Int, isGone: Boolean) {
        val visibility = if (isGone) View.GONE else View.VISIBLE
        parent.findViewById<View>(id)!!.visibility = visibility
    }

    fun setViewText(parent: View, id: Int, text: String) {
        parent.findViewById<TextView>(id)!!.text = text
    }

    /**
     * These six ids cover every top-level section that bindPost's branches can show. A new section
     * must be added here, or it may stay visible from an earlier bind of the same view.
     */
    fun hideContentViews(header: View) {
        setViewGone(header, Id.iv_report, true)
        setViewGone(header, Id.rl_iv_all, true)
        setViewGone(header, Id.iv_content, true)
        setViewGone(header, Id.rl_video_content, true)
        setViewGone(header, Id.ll_file, true)
        setViewGone(header, R.id.ll_share, true)
    }

    /**
     * This resets all seven share subviews. Both share binders call it, then show only what the
     * current post needs.
     */
    fun hideShareViews(header: View) {
        setViewGone(header, Id.tv_share_content, true)
        setViewGone(header, Id.rl_share_content, true)
        setViewGone(header, Id.iv_share_content, true)
        setViewGone(header, Id.iv_share_start, true)
        setViewGone(header, Id.iv_share_report, true)
        setViewGone(header, Id.ll_share_file, true)
        setViewGone(header, Id.ll_more_pic, true)
    }

    /**
     * The report image comes from preview_url, with 16-pixel rounded corners and the report
     * placeholder on load or error.
     */
    fun bindReportView(context: Context, bean: PostsBean, holder: View) {
        setViewGone(holder, Id.iv_report, false)
        val iv = holder.findViewById<ImageView>(Id.iv_report)!!
        Glide.with(context).load(bean.preview_url)
            .placeholder(VideoR.mipmap.ic_report_default)
            .error(VideoR.mipmap.ic_report_default)
            .transform(RoundedCorners(16))
            .into(iv)
        iv.setOnClickListener(ReportPreviewClickListener(context, bean))

    }

    /**
     * Builds one ImageBean per file in post_file, in list order. index tells the preview screen
     * which of them to show first.
     */
    fun openImagePreview(bean: PostsBean, index: Int, context: Context) {
        val imgs = mutableListOf<ImageBean>()
        for (file in bean.post_file) {
            val image = ImageBean()
            // point is a new zero-filled array and is never filled from a view. As a result,
            // imageViewX is 0 and imageViewY is minus the status bar height. For example, with a
            // 24px bar it is -24.
            val point = IntArray(2)
            image.imageViewX = point[0]
            image.imageViewY = point[1] - DeviceUtils.getStatuBarHeight(context)
            image.imgUrl = file.url
            // storage_id is taken from fileable_id, not from a file id field.
            image.storage_id = file.fileable_id
            imgs.add(image)
        }
        val photoIntent = Intent(context, ImagePreviewActivity::class.java)
        photoIntent.putExtras(Bundle().apply {
            // The list is passed as Serializable under "IMAGE_INFO", and the start position under
            // "CURRENT_ITEM". The preview screen must read these same keys.
            putSerializable("IMAGE_INFO", imgs as Serializable)
            putInt("CURRENT_ITEM", index)
        })
        context.startActivity(photoIntent)
    }

    /**
     * Returns a non-null list holding one or two links: the optional "View Links" rule, followed
     * by the mention rule, which is always added.
     */
    fun buildLinks(context: Context, content: String): List<Link>? {
        val links = ArrayList<Link>()
        // The "View Links" rule is added only when the content contains that exact phrase. It gets
        // theme colouring, NET_SITE metadata, a 0.8 highlight alpha, click and long-click
        // listeners, and no underline.
        if (content.contains("View Links")) {
            val commentNameLink = Link("View Links")
                .setTextColor(ContextCompat.getColor(context, VideoR.color.themeColor))
                .setLinkMetadata(
                    LinkMetadata.builder()
                        .putSerializableObj(
                            "zhiyi.common.metadata.type",
                            LinkMetadata.SpanType.NET_SITE
                        )
                        .build()
                )
                .setTextColorOfHighlightedLink(
                    ContextCompat.getColor(
                        context,
                        VideoR.color.general_for_hint
                    )
                )
                .setHighlightAlpha(.8f)
                .setOnClickListener(
                    LinkClickListener(context)
                )
                .setOnLongClickListener(LinkLongClickListener)
                .setUnderlined(false)
            // The "View Links" rule is added before the mention rule, so it comes first in the
            // returned list.
            links.add(commentNameLink)
        }
        // 所有添加链接
        val emailLink = Link(Pattern.compile("(?<=\u00ad)(@[^\\.\\/\\s\u00ad]+)(?=\u00ad)"))
            .setTextColor(ContextCompat.getColor(context, VideoR.color.important_for_theme))
            .setUnderlined(false)
            .setOnClickListener(MentionClickListener)
            .setTextColorOfHighlightedLink(ContextCompat.getColor(context, VideoR.color.important_for_content))

        // This rule is added unconditionally, even when the content holds no mention.
        links.add(emailLink)
        return links
    }

}
