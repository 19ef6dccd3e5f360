package app.chat.holder

import android.view.View
import chat.ui.listener.OnItemClickListener2
import app.im.ui.adapter.BaseMessageHolder
import app.im.ui.common.audio.AudioPlayer
import app.im.ui.data.model.message.ChatMessage

class VoiceMessageHolder (itemView: View, itemClickListener: OnItemClickListener2<ChatMessage>?)  : BaseMessageHolder(itemView, itemClickListener) {

    override fun bind(message: ChatMessage?) {
        super.bind(message)
        // Stops whatever the shared AudioPlayer is playing each time a voice row is bound.
        AudioPlayer.get(context).stop()
    }

    override fun onClick(message: ChatMessage?) {
        // The base handler runs first, then the listener only for a non-null message.
        super.onClick(message)
        message?.let {
            itemClickListener?.onItemClick(message)

        }
    }

}
