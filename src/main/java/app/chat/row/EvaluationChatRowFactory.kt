/*
 * Builds evaluation chat rows and pairs them with TextMessageHolder, so evaluation rows get the
 * text holder's bind and tap behaviour.
 */
package app.chat.row

import android.view.View
import android.view.ViewGroup
import app.chat.holder.TextMessageHolder
import app.im.ui.adapter.BaseChatRowFactory
import app.im.ui.data.model.message.ChatMessage
import app.im.ui.data.model.message.MessageType
import chat.ui.listener.OnItemClickListener2
import com.evtavo.thinkim.ui.chatrow.BaseChatRow
import com.evtavo.thinkim.ui.chatrow.ChatInEvaluationRow
import com.evratix.common.utils.MLog

class EvaluationChatRowFactory :
    BaseChatRowFactory<ChatMessage, TextMessageHolder?>() {

    /**
     * parent must be non-null, because the !! throws a NullPointerException otherwise; isSender is
     * passed straight to the row.
     */
    override fun createChatRow(parent: ViewGroup?, isSender: Boolean): BaseChatRow {
        return ChatInEvaluationRow(parent!!.context, isSender)
    }

    /**
     * Logs the message's content extra, then returns true only for EVALUATION_REPLY messages and
     * false for any other type.
     */
    override fun onCommandReceived(item: ChatMessage, position: Int): Boolean {
        MLog.e("chatdev", "onCmdReceived ${item.extras["content"]}")
        return item.type == MessageType.EVALUATION_REPLY
    }

    /**
     * view must be non-null, or the !! throws before the holder is built.
     */
    override fun createViewHolder(view: View?, itemClickListener: OnItemClickListener2<ChatMessage>?): TextMessageHolder? {
        return TextMessageHolder(view!!, itemClickListener)
    }
}
