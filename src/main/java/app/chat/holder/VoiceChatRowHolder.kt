/*
 * Handles taps on voice message rows by toggling playback through the ChatRowVoicePlayer that
 * getInstance returns for this context. A tap on the message that is playing stops it. Any other
 * tap plays the local file if it exists, or shows a toast and marks the row as failed. Each player
 * action is paired with a state change on the ChatVoiceRow: startPlaying, onPlayComplete on stop
 * or natural end, and onPlayError. Every path casts chatRow to ChatVoiceRow, so this holder must
 * be bound to that row type.
 */
package app.chat.holder

import android.media.MediaPlayer
import android.view.View
import app.im.ui.data.model.message.ChatMessage
import app.im.chat.core.sdk.runtime.context.AppContextHolder
import app.im.chat.holder.BaseMessageHolder
import chat.ui.listener.OnItemClickListener2
import app.im.chat.widget.player.ChatRowVoicePlayer
import app.log.core.Logger
import app.util.io.file.FileUtils2
import com.blankj.utilcode.util.ToastUtils
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ui.chatrow.ChatVoiceRow

/**
 * Tapping this holder's row acts on playback: it stops or starts the voice message.
 */
class VoiceChatRowHolder(itemView: View, itemClickListener: OnItemClickListener2<ChatMessage>?)
    : BaseMessageHolder(itemView, itemClickListener) {
    private val voicePlayer = ChatRowVoicePlayer.getInstance(context)

    private fun playVoice(message: ChatMessage) {
        // The completion listener resets the row when the audio ends by itself, matching the reset
        // done after a manual stop.
        voicePlayer.play(message, MediaPlayer.OnCompletionListener {
            (chatRow as ChatVoiceRow).onPlayComplete()
        })
    }


    override fun onClick(message: ChatMessage?) {
        super.onClick(message)
        message?.run {
            // A message without a body is ignored, with no toast and no row update.
            val voiceBody = body ?: return
            Logger.log("id:${id}   voice path ${voiceBody.localPath}")

            // 同一条语音正在播放时再次点击则停止播放
            if (id.toString() == voicePlayer.playingId && voicePlayer.isPlaying) {
                voicePlayer.stop()
                (chatRow as ChatVoiceRow).onPlayComplete()
            } else {
                Logger.log("voice path ${voiceBody.localPath}")
                // Only the local path is checked; no fetch is attempted when the file is absent.
                if (FileUtils2.isFileExists(voiceBody.localPath)) {
                    playVoice(this)
                    (chatRow as ChatVoiceRow).startPlaying()
                } else {
                    ToastUtils.showShort(AppContextHolder.getContext().getString(R.string.audio_play_tip))
                    (chatRow as ChatVoiceRow).onPlayError()
                }
            }
        }
    }


    override fun refresh(message: ChatMessage?) {
        super.refresh(message)
        message?.run {
            chatRow.updateMessage(this)
        }
    }
}
