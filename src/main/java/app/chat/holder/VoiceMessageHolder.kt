package app.chat.holder

import android.view.View
import chat.ui.listener.OnItemClickListener2
import app.im.ui.adapter.BaseMessageHolder
import app.im.ui.common.audio.AudioPlayer
import app.im.ui.data.model.message.ChatMessage

class VoiceMessageHolder (itemView: View, itemClickListener: OnItemClickListener2<ChatMessage>?)  : BaseMessageHolder(itemView, itemClickListener) {

    override fun bind(message: ChatMessage?) {
        super.bind(message)
    }

    override fun onClick(message: ChatMessage?) {
        // The base handler runs first, then the listener only for a non-null message.
        super.onClick(message)
        // A tap stops whatever the shared AudioPlayer is playing; binding a row leaves it playing.
        AudioPlayer.get(context).stop()
        message?.let {
            itemClickListener?.onItemClick(message)

        }
    }

}
