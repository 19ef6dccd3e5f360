/*
 * Binds one interaction row per item, and the constructor's `type` picks the layout mode. Mode 1
 * shows a comment on the user's post, with an active reply button. Mode 2 shows the user's own
 * reply, with the reply button greyed out and disabled. Each branch sets every view it touches,
 * because the adapter reuses view holders. Any other `type` leaves the recycled row's views as
 * they were.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.data.beans.CommentTypeInfo

class InteractAdapter(
        var type: Int):
        BaseQuickAdapter<CommentTypeInfo.ListDTO, BaseViewHolder>(R.layout.adapter_interact) {
    override fun convert(holder: BaseViewHolder, item: CommentTypeInfo.ListDTO) {
        when (type) {
            1 -> {
                // With no user, the row clears any Glide load still pending, sets the placeholder
                // avatar and empties the name, so a reused row does not show the previous
                // commenter.
                if (item.user != null) {
                    Glide.with(context).load(item.user.avatar)
                            .transform(CircleCrop())
                            .placeholder(com.zenmeno.core.R.mipmap.pic_default_secret)
                            .error(com.zenmeno.core.R.mipmap.pic_default_secret)
                            .into(holder.getView<ImageView>(R.id.iv_posts_avatar))

                    holder.setText(com.us.thinkcarpro.R.id.tv_name, item.user.name)
                } else {
                    Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_posts_avatar))
                    holder.setImageResource(R.id.iv_posts_avatar, com.zenmeno.core.R.mipmap.pic_default_secret)
                    holder.setText(com.us.thinkcarpro.R.id.tv_name, "")
                }
                holder.setText(R.id.tv_comment_content, item.content)

                // Restores the enabled reply-button look on every bind, because a reused holder
                // may still carry the disabled state.
                holder.setTextColor(R.id.tv_reply, context.resources.getColor(com.zenmeno.core.R.color.white))
                holder.setBackgroundResource(R.id.tv_reply, com.fenrerix.video.R.drawable.shape_unreplied_25dp_bg)
                holder.setEnabled(R.id.tv_reply, true)
                // A positive `comment_id` marks a reply to a comment, and zero or less marks a
                // direct comment. `time` is in seconds and is scaled to milliseconds, so 90
                // becomes 90000 ms before friendly formatting.
                if (item.comment_id.toInt() > 0) {
                    holder.setText(R.id.tv_comment_type, context.getString(com.fenrerix.video.R.string.replied_your_post, TimeUtils.getTimeFriendlyNormal(item.time.toInt() * 1000L)))
                } else {
                    holder.setText(R.id.tv_comment_type, context.getString(com.fenrerix.video.R.string.comment_your_post, TimeUtils.getTimeFriendlyNormal(item.time.toInt() * 1000L)))
                }
                if (item.parent != null) {
                    // Only a `comment_type` of 2 gets the case-content label; a null value or any
                    // other number falls back to the post-content label.
                    if (item.parent.comment_type == null || item.parent.comment_type != 2) {
                        holder.setText(R.id.tv_parent_content, context.getString(com.fenrerix.video.R.string.post_content))
                    } else {
                        holder.setText(R.id.tv_parent_content, context.getString(com.fenrerix.video.R.string.case_content))
                    }
                } else {
                    // A missing parent is shown as a deleted post, and replying is disabled,
                    // overriding the enable set above.
                    holder.setText(R.id.tv_parent_content, context.getString(com.fenrerix.video.R.string.post_delete))
                    holder.setEnabled(R.id.tv_reply, false)
                }
            }
            2 -> {
                Glide.with(context).load(item.reply_user.avatar)
                        .transform(CircleCrop())
                        .placeholder(com.zenmeno.core.R.mipmap.pic_default_secret)
                        .error(com.zenmeno.core.R.mipmap.pic_default_secret)
                        .into(holder.getView<ImageView>(R.id.iv_posts_avatar))

                holder.setText(com.us.thinkcarpro.R.id.tv_name, item.reply_user.name)
                // Blank when there is no reply comment, so that recycled text is cleared.
                if (item.reply_comments != null) {
                    holder.setText(R.id.tv_comment_content, item.reply_comments.content)
                } else {
                    holder.setText(R.id.tv_comment_content, "")
                }
                // In this mode the item's own content goes into the parent area, and the reply
                // comment goes into the main content area.
                holder.setText(R.id.tv_parent_content, item.content)

                holder.setTextColor(R.id.tv_reply, context.resources.getColor(R.color.color_66))
                holder.setBackgroundResource(R.id.tv_reply, com.fenrerix.video.R.drawable.shape_replied_25dp_bg)
                holder.setEnabled(R.id.tv_reply, false)
                // Unlike mode 1, the type label shows only the formatted time, with `time`
                // converted from seconds to milliseconds in the same way.
                holder.setText(R.id.tv_comment_type, TimeUtils.getTimeFriendlyNormal(item.time.toInt() * 1000L))
            }
        }

    }

}
