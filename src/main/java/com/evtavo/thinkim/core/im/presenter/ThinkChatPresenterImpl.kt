/*
 * Presents one conversation's chat to an attached ChatView. It loads message pages from local
 * storage or the server, adds outgoing messages to the conversation's chat state, and relays read
 * receipts. attachView registers this object as the conversation's read listener and starts a
 * sync. detachView clears the view, saves the chat state's last message and removes the listener.
 * Server callbacks do their message work on the IO dispatcher and reach the view through post.
 * Every view call is null-safe, so results that arrive after detach are dropped.
 */
package com.evtavo.thinkim.core.im.presenter

import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.helper.IMHelper
import com.evtavo.thinkim.core.im.listener.ThinkMessageReadListener
import com.evtavo.thinkim.core.im.manager.ThinkListenerManager
import app.think.core.im.chat.model.Conversation2
import app.im.ui.data.model.message.ChatMessage
import app.think.core.im.chat.view.ChatView
import app.think.core.im.chat.presenter.BasePresenter
import app.download.UserRepository
import app.log.util.LogUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementing ThinkMessageReadListener lets ThinkListenerManager call messageRead for this
 * conversation once attachView has registered it.
 */
class ThinkChatPresenterImpl(conversation: Conversation2) : BasePresenter(conversation), ThinkMessageReadListener {


    // Falls back to the server when the log id is unknown locally or nothing is cached.
    private fun loadMessageFromLocal(logId: Long, block: (messages: List<ChatMessage>) -> Unit) {
        // A non-zero logId that UserRepository does not know goes straight to server paging. A
        // logId of 0 skips this check and always tries the local cache first.
        if (logId != 0L && !UserRepository.exists(logId)) {
            loadMoreServerMessages(logId)
            LogUtil.print("logId 不存在 请求服务器")
            return
        }
        val localMessages = conversation.loadMessages(logId)
        // With an empty cache the server page is appended through loadMoreServerMessages, and
        // block is never called.
        if (localMessages.isEmpty()) {
            loadMoreServerMessages(logId)
            return
        }
        // block runs at once with the cached messages, so the view shows local data before the
        // server query below answers.
        block.invoke(localMessages)
        ThinkClient.getInstance().chatManager.queryMessages(conversation.getUserId(), logId, { msgs ->
            launch(Dispatchers.IO) {
                // Each returned message is tagged with this conversation's id before the view sees
                // it.
                IMHelper.assignConversationId(msgs, conversation.conversationId)
                conversation.loadMessages(logId)
                post {
                    // With logId 0 the reply goes to showServerMessages, the same callback
                    // loadServerMessages uses. Any other id goes to showSyncedMessages.
                    if (logId == 0L) {
                        view?.showServerMessages(msgs)
                    } else {
                        view?.showSyncedMessages(msgs)
                    }
                }
            }
        })
    }

    private fun loadMessageFromServer(logId: Long, block: (messages: List<ChatMessage>) -> Unit) {
        // On success the messages are processed on IO and block is posted afterwards. On failure
        // the view gets code -1 with the error message, and block is not called.
        ThinkClient.getInstance().chatManager.fetchHistory(conversation.getUserId(), logId, { messages ->
            launch(Dispatchers.IO) {
                IMHelper.assignConversationId(messages, conversation.conversationId)
                conversation.loadMessages(logId)
                post {
                    block.invoke(messages)
                }
            }
        }, { error ->
            view?.onError(-1, error.message)
        })
    }

    private fun showMessages(messages: List<ChatMessage>) {
        view?.showMessages(messages, false)
    }


    /**
     * Differs from showMessages only in passing true as the view's second argument.
     */
    private fun showMessagesAndScroll(messages: List<ChatMessage>) {
        view?.showMessages(messages, true)
    }

    override fun attachView(view: ChatView) {
        this.view = view
        // The listener is keyed by conversation id and is removed under the same key in
        // detachView.
        ThinkListenerManager.getInstance().addMessageReadListener(conversation.conversationId, this)
        ThinkClient.getInstance().syncManager.sync()
    }

    override fun detachView() {
        super.detachView()
        view = null
        // The last message is read from the chat state after the view is cleared. When the chat
        // state has no last message, the conversation is left unchanged.
        val lastMessage = conversation.getChatState().getLastMessage()
        if (lastMessage != null) {
            conversation.updateLastMessage(lastMessage)
        }
        ThinkListenerManager.getInstance().removeMessageReadListener(conversation.conversationId)
    }


    /**
     * 加载本地最新消息
     */
    override fun loadLocalMessages(logId: Long) {
        if (conversation == null) throw IllegalArgumentException("请先绑定会话")
        // The unread count is cleared before the first local page is requested.
        conversation.clearUnread()
        loadMessageFromLocal(logId) { messages ->
            view?.showLocalMessages(messages)
        }
    }

    /**
     * 分页加载本地消息
     */
    override fun loadMoreLocalMessages(logId: Long) {
        loadMessageFromLocal(logId) { messages ->
            view?.appendMessages(messages)
        }
    }

    /**
     * 分页服务器历史消息
     */
    override fun loadMoreServerMessages(logId: Long) {
        loadMessageFromServer(logId) { messages ->
            view?.appendMessages(messages)
        }
    }

    override fun loadNewestLocalMessages(logId: Long) {
        LogUtil.print("loadNewestLocalMessage $logId")
        // A logId of 0 shows an empty list without querying the conversation.
        if (logId == 0L) {
            view?.showNewestMessages(ArrayList())
        } else {
            val messages = conversation.loadNewestMessages(logId)
            view?.showNewestMessages(messages)
        }
    }

    /**
     * 加载服务器历史消息
     */
    override fun loadServerMessages(logId: Long) {
        if (conversation == null) throw IllegalArgumentException("请先绑定会话")

        loadMessageFromServer(logId) { messages ->
            view?.showServerMessages(messages)
        }

    }


    override fun refreshMessages() {
        if (conversation == null)
            throw IllegalArgumentException("请先绑定会话")

        // The snapshot is taken on the calling thread, and only its display is posted.
        val messages: List<ChatMessage> = conversation.currentMessages()
        post {
            showMessages(messages)
        }
    }


    override fun refreshMessagesAndScroll() {
        if (conversation == null)
            throw IllegalArgumentException("请先绑定会话")

        val messages: List<ChatMessage> = conversation.currentMessages()
        post {
            showMessagesAndScroll(messages)
        }
    }


    override fun messageRead(conversationId: String) {
        // markAllRead runs on IO, and only when the id matches this conversation. The view is told
        // on Main for any id, after that step finishes.
        launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                if (conversationId == conversation.conversationId) {
                    conversation.markAllRead()
                }
            }
            view?.messageRead(conversationId)
        }
    }

    /**
     * The given message goes straight to the chat manager. It is neither added to the chat state
     * nor reported to the view, unlike the create-based senders below.
     */
    override fun sendMessage(message: ChatMessage) {
        ThinkClient.getInstance().chatManager.sendMessage(message)
    }

    override fun sendCustomMessage(content: String, extras: Map<String, Any>) {
        // Each create-based sender builds the message through the chat manager, addressed to the
        // conversation's user id. It then adds the message to the chat state, where detachView
        // later finds the last message, and finally reports it to the view.
        val message = ThinkClient.getInstance().chatManager.createCustomMessage(extras, content, conversation.getUserId())
        conversation.getChatState().addMessage(message)
        view?.onMessageSent(message)
    }

    override fun sendImageMessage(file: File) {
        val message = ThinkClient.getInstance().chatManager.createImageMessage(file, conversation.getUserId())
        conversation.getChatState().addMessage(message)
        view?.onMessageSent(message)
    }

    override fun sendVideoMessage(file: File) {
        val message = ThinkClient.getInstance().chatManager.createVideoMessage(file, conversation.getUserId())
        conversation.getChatState().addMessage(message)
        view?.onMessageSent(message)
    }

    override fun sendTextMessage(text: String) {
        val message = ThinkClient.getInstance().chatManager.createTextMessage(text, conversation.getUserId())
        conversation.getChatState().addMessage(message)
        view?.onMessageSent(message)
    }

    override fun sendTemplateMessage(content: String, extras: Map<String, Any>) {
        val message = ThinkClient.getInstance().chatManager.createTemplateMessage(extras, content, conversation.getUserId())
        conversation.getChatState().addMessage(message)
        view?.onMessageSent(message)
    }

    override fun sendFileMessage(file: File) {
        val message = ThinkClient.getInstance().chatManager.createFileMessage(file, conversation.getUserId())
        conversation.getChatState().addMessage(message)
        view?.onMessageSent(message)
    }

    override fun sendRichMessage(content: String, extras: Map<String, Any>) {
        val message = ThinkClient.getInstance().chatManager.createTemplateMessage(extras, content, conversation.getUserId())
        conversation.getChatState().addMessage(message)
        view?.onMessageSent(message)
    }

    override fun sendAudioMessage(file: File, duration: Int) {
        // The duration is passed through unchanged as the third argument.
        val message = ThinkClient.getInstance().chatManager.createAudioMessage(file, conversation.getUserId(), duration)
        conversation.getChatState().addMessage(message)
        view?.onMessageSent(message)
    }

}
