/*
 * Binds message search results for one conversation, where toId is the other party. Each row shows
 * the sender's name and avatar, the message text with the search match coloured, and a formatted
 * time. setSearchText stores the query, and convert reads it on every bind, so rows bound
 * afterwards use the new text.
 */
package com.evtavo.thinkim.adapter.chat

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import app.shared.im.core.base.context.AppHelper
import app.im.ui.data.model.message.ChatMessage
import app.user.UserHelper
import app.shared.im.core.base.util.DateFormatter
import app.shared.im.core.base.util.format.getFormatZoneTime
import app.shared.im.ui.ResourceHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.ThinkClient
import java.util.TimeZone

class SearchMessageAdapter(val toId: String) :
    BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_search_message_layout) {

    /**
     * Empty until setSearchText is called; an empty query makes indexOf return 0, so no characters
     * are coloured.
     */
    private var searchText: String = ""

    fun setSearchText(searchText: String) {
        this.searchText = searchText
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        // Own messages use the signed-in user; other messages look up the peer, and if no user is
        // found the raw toId is shown as the name.
        val user =
            if (item.isSelf) ThinkClient.client.currentUser else UserHelper.getUser(toId)
        if (user != null) {
            holder.setText(R.id.tv_name, "${user?.name}")
        } else {
            holder.setText(R.id.tv_name, toId)
        }
        // Highlight the search text; if it is not found the span throws and plain text is shown
        try {
            val mSpan = SpannableString(item.content)

            // Only the first match is coloured: for content "hello world" and search "wor",
            // indexOf gives 6, so characters 6 up to 9 are coloured.
            mSpan.setSpan(
                ForegroundColorSpan(ResourceHelper.getColor(R.color.main_color)),
                item.content.indexOf(searchText), item.content.indexOf(searchText) + searchText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.tv_content, mSpan)
        } catch (e: Exception) {
            holder.setText(R.id.tv_content, item.content)
        }
        holder.setText(R.id.tv_time, if (item.time.isEmpty()) "" else {
            // The formatter's zone is set to the device default before parsing, so the stored time
            // is read as local time; if formatDate returns null, the raw string is shown.
            getFormatZoneTime.timeZone = TimeZone.getDefault()
            DateFormatter.formatDate(
                AppHelper.instance, getFormatZoneTime.parse(item.time)
            ) ?: item.time
        })
        // Without a user, the avatar is requested as an empty string, with the default picture as
        // placeholder.
        Glide.with(context).load(user?.avatar ?: "")
            .placeholder(R.mipmap.pic_default_secret).into(holder.getView<ImageView>(R.id.iv_avatar))
    }

}
