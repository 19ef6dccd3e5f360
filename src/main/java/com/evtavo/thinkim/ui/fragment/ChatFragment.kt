/*
 * Shows one conversation's stored messages as text rows in a RecyclerView. When its view is made,
 * it loads the history through IMHelper into the messages field that the adapter reads. As the
 * ChatView, it refreshes a single row when told that the message with a given logId changed.
 */
package com.evtavo.thinkim.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.holder.TextMessageHolder
import app.im.ui.data.model.message.ChatMessage
import app.think.core.im.chat.view.ChatView
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.helper.IMHelper

/** The chat of the conversation "conversation_id": its stored messages, oldest first. */
class ChatFragment : Fragment(R.layout.fragment_chat), ChatView {
    /**
     * This list outlives the view, so onViewCreated clears it before loading again and never shows
     * the history twice.
     */
    private val messages = arrayListOf<ChatMessage>()

    private val adapter = object : RecyclerView.Adapter<TextMessageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextMessageHolder(TextView(parent.context), null)

        override fun onBindViewHolder(holder: TextMessageHolder, position: Int) {
            holder.bind(messages[position])
            (holder.itemView as TextView).text = messages[position].content
        }

        override fun getItemCount() = messages.size
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rv_chat_messages)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        messages.clear()
        // A missing "conversation_id" sends an empty id, and the helper's list is reversed before
        // it is stored.
        messages.addAll(IMHelper.getHistoryMessages(requireArguments().getString("conversation_id") ?: "", 0).reversed())
        adapter.notifyDataSetChanged()
    }

    fun chatView(): ChatView = this

    override fun updateMessage(msgId: Long) {
        // indexOfFirst gives -1 for an unknown logId, so that update is ignored; if logIds repeat,
        // only the first matching row is refreshed.
        val position = messages.indexOfFirst { it.logId == msgId }
        if (position >= 0) adapter.notifyItemChanged(position)
    }

    companion object {
        fun newInstance(arguments: Bundle) = ChatFragment().apply { this.arguments = arguments }
    }
}
