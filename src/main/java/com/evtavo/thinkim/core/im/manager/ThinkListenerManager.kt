/*
 * A single shared registry holds IM listeners and per-message send callbacks, and the IM layer
 * calls its notify methods to pass events on to the UI. Send callbacks are kept by local message
 * id as weak references. A successful send marks the message sent in the DAO, reports the server
 * log id and then drops the entry. Read and receive listeners are kept per conversation id, and a
 * new registration replaces the old one. Login, recall and last-message-status listeners each have
 * one slot, and clearAll empties every slot and map.
 */
package com.evtavo.thinkim.core.im.manager

import app.im.ui.data.model.message.ChatMessage
import app.core.chat.client.message.model.MessageStatus
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.listener.LastMessageStatusListener
import com.evtavo.thinkim.core.im.listener.LoginCallback
import com.evtavo.thinkim.core.im.listener.ThinkMessageReadListener
import com.evtavo.thinkim.core.im.listener.ThinkRecallListener
import com.evtavo.thinkim.core.im.listener.ThinkReceiverListener
import app.log.util.NotificationFieldHolder
import java.lang.ref.WeakReference
import java.util.TreeMap
import kotlin.LazyThreadSafetyMode

/**
 * The constructor is private, so the lazy instance in the companion is the only way to get the
 * manager.
 */
class ThinkListenerManager private constructor() {

    var loginCallback: LoginCallback? = null

    /**
     * 最后一条消息状态监听
     */
    var lastMessageStatusListener: LastMessageStatusListener? = null

    /**
     * A callback held only here can be garbage-collected; get() then returns null and the notify
     * methods skip it. Entries stay until removeCallback, onSendSuccess or clearAll, and the
     * TreeMap orders them by ascending localId.
     */
    var callbackMap = TreeMap<Long, WeakReference<ChatMessage.Callback>>()

    private var receiverListener = hashMapOf<String, ThinkReceiverListener>()

    var thinkRecallListener: ThinkRecallListener? = null

    private val messageStatusListenerMap:MutableMap<String, ThinkMessageReadListener> = mutableMapOf()

    companion object {
        // SYNCHRONIZED lazy builds the instance once, on first access, even when several threads
        // reach it together.
        val instance: ThinkListenerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThinkListenerManager() }
    }

    /**
     * 发送回执
     */
    fun onSendSuccess(localId: Long, logId: Long) {
        // Example: after addCallback(5, cb), onSendSuccess(5, 900) marks message 5 sent, calls
        // cb.onSuccess(900) and removes key 5. If no live callback exists, only a log line is
        // written and the DAO is not updated.
        val callback = callbackMap[localId]?.get()
        if (null == callback)
            NotificationFieldHolder.log("发送成功 但是回调为空 $localId $callback")
        callback?.also { it ->
            NotificationFieldHolder.log("发送成功 $it")
            ThinkClient.instance.getIMChannel().msgDao.setMessageSent(localId)
            it.onSuccess(logId)
            removeCallback(localId)

        }
    }

    /**
     * 注册监听器
     * 置为消息已读
     */
    fun addMessageReadListener(conversationId :String, listener : ThinkMessageReadListener){
        // At most one read listener is kept per conversation.
        removeMessageReadListener(conversationId)
        messageStatusListenerMap[conversationId] = listener
    }


    fun removeMessageReadListener(conversationId: String){
        if (messageStatusListenerMap.containsKey(conversationId)){
            messageStatusListenerMap.remove(conversationId)
        }
    }

    fun notifyMessageRead(conversationId: String){
        val readListener = messageStatusListenerMap[conversationId]
        // With no listener for the conversation, the read event is dropped.
        readListener?.messageRead(conversationId)
    }

    /**
     * 消息接收回调
     */
    fun addReceiverListener(conversationId: String, listener: ThinkReceiverListener)
    {
        receiverListener[conversationId] = listener
    }

    /**
     * 回调
     */
    fun addCallback(localId: Long, callback: ChatMessage.Callback) {
        // Adding the same localId again replaces the earlier reference.
        callbackMap[localId] = WeakReference(callback)
    }

    fun removeReceiverListener(conversationId: String)
    {
        if (receiverListener.containsKey(conversationId))
            receiverListener.remove(conversationId)
    }

    /**
     * 删除某个消息的回调
     */
    fun removeCallback(localId: Long) {
        if (callbackMap[localId] != null) {
            callbackMap.remove(localId)
        }
    }

    /**
     * 清除所有数据
     */
    fun clearAll() {
        loginCallback = null
        lastMessageStatusListener = null
        // Clearing notifies no one, so pending send callbacks never get a success or error.
        callbackMap.clear()
        receiverListener.clear()
        thinkRecallListener = null
        messageStatusListenerMap.clear()
    }


    fun notifyAllCallbacks() {
        for (weakCallback in callbackMap.values) {
            // Collected references are skipped but stay in the map until removed.
            weakCallback.get()?.onStatusUpdate()
        }
    }

    /**
     * 发送状态回调
     */
    fun notifyCallback(localId: Long, conversationId: String) {
        val callback = callbackMap[localId]
        if (callback != null) {
            val cb = callback.get()
            cb?.onStatusUpdate()
        }
    }

    /**
     * 最近消息状态通知
     */
    fun notifyLastMessageStatus(status: MessageStatus, conversationId: String) {
        // The listener gets the status's raw value, not the enum.
        lastMessageStatusListener?.onStatusChanged(status.value, conversationId)
    }

    /**
     * 登录监听
     */
    fun registerLoginCallback(loginCallback: LoginCallback) {
        this.loginCallback = loginCallback
    }

    /**
     * 登录失败回调
     */
    fun notifyLoginFail(msg: String, errorCode: Int) {
        NotificationFieldHolder.logWithTag("JChan", "loginCallback $loginCallback")
        loginCallback?.onFail(msg, errorCode)
    }

    /**
     * 登录成功回调
     */
    fun notifyLoginSuccess() {
        NotificationFieldHolder.logWithTag("JChan", "loginCallback $loginCallback")
        loginCallback?.onSuccess()
    }

    /**
     * 消息发送失败回调
     */
    fun notifyCallbackError(localId: Long) {
        val callback = callbackMap[localId]
        if (callback != null) {
            val cb = callback.get()
            cb?.onError()
        }
    }

    /**
     * 添加消息撤回监听
     */
    fun registerRecallListener(thinkRecallListener: ThinkRecallListener) {
        this.thinkRecallListener = thinkRecallListener
    }

    /**
     * 移除消息撤回监听
     */
    fun clearRecallListener() {
        thinkRecallListener = null
    }

    /**
     * 消息撤回失败
     */
    fun notifyRecallFail() {
        thinkRecallListener?.recallFail()
    }

    /**
     * 消息撤回通知
     */
    fun notifyRecallReceived(localId: Long, conversationId: String) {
        thinkRecallListener?.recallReceived(localId, conversationId)
    }

    /**
     * 消息撤回成功
     */
    fun notifyRecallSuccess(localId: Long) {
        // The recall DAO is updated before the listener call and even when no listener is
        // registered.
        ThinkClient.instance.getIMChannel().recallDao.setMessageRecall()
        thinkRecallListener?.recallSuccess(localId)
    }

    /**
     * 派发新消息 通知UI
     */
    fun dispatchMessageReceived(message: ChatMessage) {
        // A message whose conversation has no receiver listener is not delivered to any listener.
        receiverListener[message.conversationId]?.onMessageReceived(message)
    }

}
