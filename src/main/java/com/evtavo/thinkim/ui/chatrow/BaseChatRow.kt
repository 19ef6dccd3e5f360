/*
 * Renders one chat message as a row view: subclasses inflate the layout and fill in the content,
 * while this base finds the shared time, avatar, bubble, progress and error views. bind stores the
 * message, loads the avatar, hooks the file-download callback, refreshes the content, wires click
 * listeners and applies the send state. The row then registers itself as the message's callback,
 * so send success, failure and progress call updateMessage, which re-applies the state and
 * redraws. File-download events go through the same updateMessage path, but only while the row is
 * attached; detaching clears the file callback.
 */
package com.evtavo.thinkim.ui.chatrow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.sdk.core.im.base.AppContextHolder
import app.im.ui.data.model.message.ChatMessage
import app.chat.sdk.core.im.model.MessageLikePresenter
import app.chat.sdk.core.im.model.MessageStateFailed
import app.chat.sdk.core.im.model.MessageStateSending
import app.chat.sdk.core.im.model.MessageStateSent
import app.chat.sdk.core.im.model.MessageTypeFile
import app.chat.sdk.core.im.model.MessageTypeImage
import app.chat.sdk.core.im.model.MessageTypeVideo
import app.chat.sdk.core.im.util.DateFormatter
import app.chat.sdk.core.im.util.time.TimeFormats
import app.user.UserHelper
import chat.ui.listener.OnItemClickListener2
import com.bumptech.glide.Glide
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.chat.FileBody
import com.evtavo.thinkim.core.im.listener.ThinkCallBack
import java.io.File
import java.util.Date
import java.util.TimeZone

abstract class BaseChatRow : LinearLayout, ThinkCallBack {
    /**
     * Nullable, but only true and false are ever assigned; it decides whether the avatar comes
     * from the current user or from the conversation's user.
     */
    protected var isSender // 是自己发的
            : Boolean? = true
    protected var message: ChatMessage? = null
    protected var position // 在列表中的位置
            = 0
    protected var inflate: LayoutInflater? = null
    protected lateinit var viewTime: TextView
    protected lateinit var viewAvatar: ImageView
    protected lateinit var bubbleLayout: ViewGroup

    protected var ivError: ImageView? = null

    protected var listener: OnItemClickListener2? = null
    protected var itemActionCallback: ItemActionCallback? = null
    protected var progressBar: ProgressBar? = null
    protected var adapter: RecyclerView.Adapter<*>? = null

    /**
     * This path leaves message null until bind is called, so every handler reads it with null
     * checks.
     */
    constructor(context: Context, sender: Boolean) : super(context) {
        inflate = LayoutInflater.from(context)
        isSender = sender
        initViews()
    }

    constructor(context: Context, message: ChatMessage, adapter: RecyclerView.Adapter<*>) : super(context) {
        this.message = message
        isSender = message.isSender
        inflate = LayoutInflater.from(context)
        this.adapter = adapter
        initViews()
    }

    protected abstract fun inflateLayout()
    protected abstract fun initContentViews()

    /**
     * inflateLayout must run before the lookups, because findViewById only searches views already
     * added to this row. The progress bar and error icon are nullable, so layouts may omit them.
     */
    private fun initViews() {
        inflateLayout()
        viewTime = findViewById(R.id.timestamp)
        viewAvatar = findViewById(R.id.iv_userhead)
        bubbleLayout = findViewById(R.id.bubble)
        progressBar = findViewById(R.id.progress_bar)
        ivError = findViewById(R.id.iv_error)
        initContentViews()
    }

    /**
     * This runs on every bind, and each set call replaces the previous listener, so handlers don't
     * pile up when a row is reused.
     */
    private fun initListeners() {
        bubbleLayout.setOnClickListener { v ->
            if (listener != null) {
                listener!!.onItemClick(v, message)
            }
            if (itemActionCallback != null) {
                itemActionCallback!!.onBubbleClick(message)
            }
            // For image and video messages a bubble click fires onItemClick and onBubbleClick
            // first, then onImageClick. onImageClick is sent only if the layout has an R.id.image
            // view.
            if (message?.type() == MessageTypeImage || message?.type() == MessageTypeVideo) {
                val imageView = findViewById<ImageView>(R.id.image)
                if (imageView != null && listener != null) {
                    listener!!.onImageClick(imageView, message)
                }
            }
        }

        bubbleLayout.setOnLongClickListener { v ->
            if (listener != null) {
                listener!!.onItemLongClick(v, message)
            }
            true
        }

        viewAvatar.setOnClickListener {
            if (listener != null) {
                listener!!.onAvatarClick(message)
            }
        }

        viewAvatar.setOnLongClickListener {
            listener?.onAvatarLongClick(message?.userId())
            true
        }

        // A tap on the error icon is ignored while no message is bound. Otherwise it reports the
        // error click and asks the action callback to resend.
        ivError?.setOnClickListener {
            message?.let {
                if (listener != null) {
                    listener!!.onErrorClick(it)
                }
                if (itemActionCallback != null) {
                    itemActionCallback!!.onResend(message)
                }
            }
        }
    }

    /**
     * 文件下载的回调
     */
    private fun initFileListener() {
        if (message == null) {
            return
        }
        // Messages without a file body skip both the callback and the download.
        val body = message!!.fileBody() ?: return
        body.setCallback(object : FileBody.Callback{
            override fun onFileReady(file: File?) {
                if (isAttachedToWindow) {
                    updateMessage(message!!)
                }
            }

            override fun onDownloadSuccess(absolutePath: String, url: String) {
                if (isAttachedToWindow) {
                    updateMessage(message!!)
                }
            }

            override fun onFail() {
                if (isAttachedToWindow) {
                    updateMessage(message!!)
                }
            }
        })
        val type = message!!.type()
        // Every bind of an image, file or video message calls download again; what repeat calls do
        // is up to the file body.
        if (type == MessageTypeImage || type == MessageTypeFile || type == MessageTypeVideo) {
            startDownload()
        }
    }

    /**
     * 开始下载文件
     */
    fun startDownload() {
        message?.fileBody()?.download()
    }
    /**
     * 设置数据
     */
    fun bind(message: ChatMessage, position: Int, listener: OnItemClickListener2?, itemActionCallback: ItemActionCallback) {
        this.message = message
        this.position = position
        this.listener = listener
        isSender = message.isSender
        this.itemActionCallback = itemActionCallback
        // Order matters: loadAvatar also sets up the file callback and download before the content
        // is drawn. The status is applied after the listeners, and the row subscribes to the
        // message last.
        loadAvatar()
        refreshView()
        initListeners()
        updateStatus(message.status())
        message.addCallback(this)
    }

    /**
     * 加载头像
     */
    fun loadAvatar() {
        message?.let {
            var user: ThinkIMUser? = null
            // The conversation is looked up by the message's userId, and its own user id picks the
            // avatar for received rows.
            val conversation = ThinkClient.get().conversations().findConversation(it.userId())
            val userId = conversation?.getUserId()
            // Removes every "tc_" occurrence, e.g. "tc_42" becomes "42", before looking up the
            // user.
            val tcUserId = userId?.replace("tc_", "")
            when {
                isSender == true -> user = ThinkClient.get().currentUser()
                tcUserId != null -> user = UserHelper.getUser(tcUserId)
                else -> {}
            }
            // For a received row whose conversation user id equals this fixed id, the bundled logo
            // is shown instead of a user avatar.
            if (userId == "10086" && isSender == false) {
                Glide.with(context)
                    .load(R.mipmap.ic_im_service_logo)
                    .error(R.mipmap.pic_default_secret)
                    .into(viewAvatar)
            } else {
                // With no user found, an empty string is loaded, so Glide shows the error
                // placeholder.
                val avatar = user?.avatar ?: ""
                Glide.with(context)
                    .load(avatar)
                    .error(R.mipmap.pic_default_secret)
                    .into(viewAvatar)
            }
        }

        initFileListener()
    }

    /**
     * Any status other than these three leaves the progress bar and error icon as they were.
     */
    fun updateStatus(status: MessageLikePresenter){
        if (status == MessageStateSent) { // 发送成功
            onSendSuccess()
            progressBar?.visibility = INVISIBLE
            ivError?.visibility = INVISIBLE
        } else if (status == MessageStateSending) { // 发送中
            onSendProgress()
            progressBar?.visibility = VISIBLE
            ivError?.visibility = INVISIBLE
        } else if (status == MessageStateFailed) { // 发送失败
            onSendFail()
            progressBar?.visibility = INVISIBLE
            ivError?.visibility = VISIBLE
        }
    }
    /**
     * 刷新view的数据，该方法在每次单独刷新此条message时，都会被调用
     */
    protected abstract fun refreshView()

    /**
     * 发送消息成功
     */
    protected open fun onSendSuccess() {}

    /**
     * 发送消息失败
     */
    protected open fun onSendFail() {}

    /**
     * 发送消息中
     */
    protected open fun onSendProgress() {}

    /**
     * The send callbacks ignore logId and the event type, and all go through updateMessage, which
     * reads the state back from the message.
     */
    override fun onSuccess(logId: Long) {
        message?.let {
            updateMessage(it)
        }
    }

    override fun onFail() {
        message?.let {
            updateMessage(it)
        }
    }

    override fun onProgress() {
        message?.let {
            updateMessage(it)
        }
    }

    /**
     * 更新消息
     */
    fun updateMessage(message: ChatMessage) {
        // Registers again on each update, as bind does, so the row keeps receiving callbacks from
        // this message.
        message.addCallback(this)
        updateStatus(message.status())
        // The status views are updated even when detached; only the subclass redraw waits until
        // the row is attached.
        if (isAttachedToWindow) {
            refreshView()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        itemActionCallback?.onDetachedFromWindow()
        // Stops pending downloads from reaching this row after it leaves the window, in addition
        // to the isAttachedToWindow checks in the callbacks.
        message?.fileBody()?.setCallback(null)
    }

    /**
     * 设置时间
     */
    fun setTimestamp(pre: ChatMessage?) {
        // A null previous message hides the timestamp. Otherwise it is shown, empty when the time
        // string is empty and null when the message has no time.
        if (pre != null) {
            viewTime.text = message?.time()?.let { time ->
                if (time.isEmpty()) {
                    ""
                } else {
                    val context = AppContextHolder.getContext()
                    // dateFormat is a shared formatter, so its time zone is reset to the device
                    // default before each parse.
                    TimeFormats.dateFormat.timeZone = TimeZone.getDefault()
                    val date: Date = TimeFormats.dateFormat.parse(time)
                    // If the relative-time formatter returns null, the parsed date is printed back
                    // in the shared format.
                    DateFormatter.getTimestampString(context, date) ?: TimeFormats.dateFormat.format(date)
                }
            }
            viewTime.visibility = VISIBLE
        } else {
            viewTime.visibility = GONE
        }
    }

    /**
     * item操作回调
     */
    interface ItemActionCallback {
        /**
         * 点击气泡的回调
         */
        fun onBubbleClick(message: ChatMessage?)

        /**
         * 点击发送错误按钮时的回调
         */
        fun onResend(message: ChatMessage?)

        /**
         * detaced from window
         */
        fun onDetachedFromWindow()
    }
}
