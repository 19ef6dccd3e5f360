/*
 * Binds one chat message into a list row. bindMessage looks up the row's views, sends bubble,
 * avatar and error clicks to the OnItemClickListener2, loads the avatar with Glide, and then
 * registers itself as the message's callback. After that, onFail, onProgress and onSuccess re-read
 * the message status to switch the progress bar and error icon. The lateinit view fields are set
 * only in bindMessage, so the other methods work only after it has run.
 */
package chat.ui.message

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.adapter.ChatMessageAdapter
import com.evtavo.thinkim.core.im.listener.ThinkCallBack
import app.im.ui.data.model.message.ChatMessage
import app.chat.im.core.model.message.Conversation2
import app.chat.im.core.model.message.MessageLikePresenter
import app.chat.im.core.model.message.MessageStateFailed
import app.chat.im.core.model.message.MessageStateSending
import app.chat.im.core.model.message.MessageStateSent
import chat.ui.listener.OnItemClickListener2
import app.log.util.Logger

/**
 * 消息项视图展示
 */
@Deprecated("do not use")
abstract class BaseMessageItem(
    private val item: ChatMessage,
    private val conversation: Conversation2,
    private val listener: OnItemClickListener2
) : ChatMessageAdapter.MessageBinder, ThinkCallBack {

    /** 发送的消息时间展示 */
    protected lateinit var viewTime: TextView

    /** 头像 */
    protected lateinit var viewAvatar: ImageView

    /** 消息内容展示视图 */
    protected lateinit var bubbleLayout: ViewGroup

    /** 消息状态 发送失败按钮 */
    protected var ivError: ImageView? = null

    /** 消息发送状态 */
    protected var progressBar: ProgressBar? = null

    /**
     * Long-click handlers return false, so the long press is not reported as consumed.
     */
    private fun setClickListeners() {
        bubbleLayout.setOnClickListener { listener.onItemClick(it, item) }
        bubbleLayout.setOnLongClickListener {
            listener.onItemLongClick(it, item)
            false
        }
        viewAvatar.setOnClickListener { listener.onAvatarClick(item) }
        viewAvatar.setOnLongClickListener {
            listener.onAvatarLongClick(conversation.targetId)
            false
        }
        // The error icon is optional, so when the layout lacks it no retry click is wired.
        ivError?.setOnClickListener { listener.onErrorClick(item) }
    }

    /**
     * Sent hides both views, sending shows only the progress bar, and failed shows only the error
     * icon; any other status leaves their visibility unchanged.
     */
    private fun updateStatus(status: MessageLikePresenter) {
        if (status == MessageStateSent) {
            progressBar?.visibility = View.INVISIBLE
            ivError?.visibility = View.INVISIBLE
        } else if (status == MessageStateSending) {
            progressBar?.visibility = View.VISIBLE
            ivError?.visibility = View.INVISIBLE
        } else if (status == MessageStateFailed) {
            progressBar?.visibility = View.INVISIBLE
            ivError?.visibility = View.VISIBLE
        }
    }

    override fun bindViewHolder(holder: BaseViewHolder) {
        super.bindViewHolder(holder)
    }

    override fun bindMessage(
        adapter: ChatMessageAdapter,
        holder: BaseViewHolder,
        data: MutableList<ChatMessage>,
        isSender: Boolean
    ) {
        // Views must be fetched before setClickListeners runs, since it reads the lateinit fields.
        viewTime = holder.getView(R.id.timestamp)
        viewAvatar = holder.getView(R.id.iv_userhead)
        bubbleLayout = holder.getView(R.id.bubble)
        progressBar = holder.getViewOrNull(R.id.progress_bar)
        ivError = holder.getViewOrNull(R.id.iv_error)

        setClickListeners()

        val position = holder.layoutPosition
        val context = holder.itemView.context!!
        // For the sender the conversation's sender avatar is used; otherwise the other user's
        // avatar, which is null when getOtherUser returns null.
        val targetAvatar = if (isSender) {
           conversation.getSenderAvatar()
        } else {
            conversation.getOtherUser()?.avatar
        }
        Glide.with(context)
            .load(targetAvatar)
            .apply(RequestOptions().placeholder(R.color.gray))
            .into(viewAvatar)

        // Registering here sends later status changes to the callbacks below, and updateStatus
        // shows the current state at once.
        item.addCallback(this)
        updateStatus(item.getStatus())
    }

    /**
     * Each callback re-reads the item's status instead of assuming one, so the views follow the
     * message, not which callback fired.
     */
    override fun onFail() {
        Logger.log("onFail " + item.getLogInfo())
        updateStatus(item.getStatus())
    }

    override fun onProgress() {
        Logger.log("onProgress " + item.getLogInfo())
        updateStatus(item.getStatus())
    }

    override fun onSuccess(logId: Long) {
        Logger.log("OnSuccess " + item.getLogInfo())
        updateStatus(item.getStatus())
    }
}
