/*
 * Holder for location message rows: bind calls BaseMessageHolder's bind first and then writes the
 * same fixed log string each time a row is bound.
 */
package app.chat.holder

import android.view.View
import chat.ui.listener.OnItemClickListener2
import app.im.ui.adapter.BaseMessageHolder
import app.im.ui.data.model.message.ChatMessage
import app.log.util.NotificationFieldHolder as LogPrinter

class LocationMessageHolder(
    itemView: View,
    itemClickListener: OnItemClickListener2<ChatMessage>?
) : BaseMessageHolder(itemView, itemClickListener) {

    override fun bind(message: ChatMessage?) {
        super.bind(message)
        LogPrinter.log("bubble Click")

    }

    /**
     * After the base click handling, the listener gets the message only when both the message and
     * the listener are non-null.
     */
    override fun onClick(message: ChatMessage?) {
        super.onClick(message)
        message?.let {
            itemClickListener?.onItemClick(message)

        }
    }

}
