/*
 * Holder for image message rows: bind only calls BaseMessageHolder's bind, a tap runs the base
 * handler and then passes a non-null message to the optional listener, and onShown logs the row's
 * image view.
 */
package app.chat.holder

import android.view.View
import android.widget.ImageView
import chat.ui.listener.OnItemClickListener2
import app.im.ui.adapter.BaseMessageHolder
import app.im.ui.data.model.message.ChatMessage
import app.log.util.NotificationFieldHolder as LogPrinter
import com.evtavo.thinkim.R

class ImageMessageHolder(
    itemView: View,
    itemClickListener: OnItemClickListener2<ChatMessage>?
) : BaseMessageHolder(itemView, itemClickListener) {


    override fun bind(message: ChatMessage?) {
        super.bind(message)

    }

    override fun onClick(message: ChatMessage?) {
        super.onClick(message)
        message?.let {
            itemClickListener?.onItemClick(message)
            val view = itemView.findViewById<ImageView>(R.id.image)

        }
    }

    /**
     * The ImageView is looked up on each call rather than kept in a field; if the layout has no
     * R.id.image view, the log shows null.
     */
    override fun onShown(message: ChatMessage?) {
        super.onShown(message)
        val imageView = itemView.findViewById<ImageView>(R.id.image)
        LogPrinter.log("image image $imageView")

    }

}
