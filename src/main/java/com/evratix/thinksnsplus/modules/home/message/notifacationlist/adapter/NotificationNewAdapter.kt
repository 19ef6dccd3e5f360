/*
 * Binds each notification Data row into item_message_notification: a friendly timestamp, an
 * optional title, HTML-rendered content and a link remark, then adjusts title, content and image
 * by the item's type. Each text view is hidden when its field is null or empty and shown
 * otherwise, so a recycled row does not keep the previous item's state. The type block runs last
 * and overrides the earlier visibility choices: types 1 and 4 show the title and plain-text
 * content, type 2 shows only the cover image, and type 3 shows the cover image with the content
 * hidden.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist.adapter

import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.zenmeno.core.R as CoreR
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.data.beans.notify.Data

import com.blankj.utilcode.util.RegexUtils

class NotificationNewAdapter :
    BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_message_notification) {

    override fun convert(holder: BaseViewHolder, item: Data) {
        // created_at is parsed to milliseconds in the default locale, then formatted as a friendly
        // relative time.
        holder.setText(
            R.id.tv_time,
            TimeUtils.getTimeFriendlyNormal(
                TimeUtils.string2MillisDefaultLocal(
                    item.created_at
                )
            )
        )

        val title = item.msg_title
        if (title == null || title.isEmpty()) {
            holder.setGone(CoreR.id.tv_title, true)
        } else {
            holder.setVisible(CoreR.id.tv_title, true)
            holder.setText(CoreR.id.tv_title, item.msg_title)
        }

        val content = item.content
        if (content == null || content.isEmpty()) {
            holder.setGone(CoreR.id.tv_content, true)
        } else {
            holder.setGone(CoreR.id.tv_content, false)
            holder.setText(CoreR.id.tv_content, Html.fromHtml(item.content))
        }

        val linkRemark = item.link_remark
        if (linkRemark == null || linkRemark.isEmpty()) {
            holder.setGone(R.id.tv_link_remark, true)
        } else {
            // The remark is shown only when item.link passes RegexUtils.isMobileExact; otherwise it stays hidden even
            // with remark text present.
            if (RegexUtils.isMobileExact(item.link)) {
                holder.setGone(R.id.tv_link_remark, false)
                val id = holder.getView<TextView>(R.id.tv_link_remark)
                // The link mask is set before setText because TextView applies autoLink when the
                // text is assigned; LinkMovementMethod makes the resulting link spans respond to
                // taps.
                id.autoLinkMask = Linkify.ALL
                id.movementMethod = LinkMovementMethod.getInstance()
                holder.setText(R.id.tv_link_remark, item.link_remark)
            } else {
                holder.setGone(R.id.tv_link_remark, true)
            }
        }
        val type = item.type
        // A null type or any type outside 1 to 4 matches none of the branches below, so the views
        // keep the state set above.
        if (type != null && type == 1 || type != null && type == 4) {
            holder.setGone(R.id.iv_image, true)
            holder.setGone(CoreR.id.tv_title, false)
            holder.setGone(CoreR.id.tv_content, false)
            holder.setText(CoreR.id.tv_title, item.msg_title)
            // Content is set here as plain text, replacing the Html.fromHtml result bound above.
            holder.setText(CoreR.id.tv_content, item.content)
        } else if (type == null || type != 2) {
            if (type != null && type == 3) {
                holder.setVisible(CoreR.id.tv_content, true)
                holder.setVisible(R.id.iv_image, true)
                holder.setGone(CoreR.id.tv_content, true)
                if (!TextUtils.isEmpty(item.content)) {
                    holder.setText(CoreR.id.tv_content, Html.fromHtml(item.content))
                }
                Glide.with(context)
                    .load(item.cover)
                    .placeholder(CoreR.drawable.picture_image_placeholder)
                    .into(holder.getView<ImageView>(R.id.iv_image))
            }
        } else {
            holder.setGone(CoreR.id.tv_content, true)
            holder.setVisible(R.id.iv_image, true)
            Glide.with(context)
                .load(item.cover)
                .placeholder(CoreR.drawable.picture_image_placeholder)
                .into(holder.getView<ImageView>(R.id.iv_image))
        }
    }
}
