package app.im.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.ui.data.model.message.ChatMessage
import chat.ui.listener.OnItemClickListener2

/**
 * The holder of one chat message row: bind shows a message and makes a click on the row go to
 * onClick with it; onShown is called when the row comes on screen.
 */
open class BaseMessageHolder(
    itemView: View,
    protected val itemClickListener: OnItemClickListener2<ChatMessage>?
) : RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context

    open fun bind(message: ChatMessage?) {
        itemView.setOnClickListener { onClick(message) }
    }

    open fun onClick(message: ChatMessage?) {}

    open fun onShown(message: ChatMessage?) {}
}
