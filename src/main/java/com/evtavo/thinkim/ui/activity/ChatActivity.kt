/*
 * Hosts a chat screen: start() launches it with a conversation id, and init() passes that id plus
 * an isNotify flag to a ChatFragment placed in fl_container. Two event-bus channels drive it:
 * "praise_service" forwards a rating to the view model's submit, and "praise_service_tip"
 * refreshes a message in the fragment's chat view, as do isSubmit results.
 */
package com.evtavo.thinkim.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.im.ui.data.model.message.ChatMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evtavo.thinkim.R
import com.evtavo.thinkim.model.viewmodel.ChatViewModel
import com.evtavo.thinkim.ui.fragment.ChatFragment
import com.evratix.baseproject.baselib.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar

class ChatActivity : BaseActivity<ChatViewModel>(R.layout.activity_chat, isFullScreen = true) {

    var chatFragment: ChatFragment? = null

    companion object Launcher {
        fun start(context: Context, toId: String) {
            val intent = Intent(context, ChatActivity::class.java)
            // The new-task flag lets a context that is not an activity start this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("conversation_id", toId)
            context.startActivity(intent)
        }
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fullScreen(false)
            .navigationBarDarkIcon(true)
            .init()
        ImmersionBar.with(this).keyboardEnable(true).init()
    }

    override fun init() {
        val fragmentBundle = Bundle()
        fragmentBundle.putString("conversation_id", intent?.getStringExtra("conversation_id"))
        // isNotify falls back to false when absent, and start() never sets it.
        fragmentBundle.putBoolean("isNotify", intent?.getBooleanExtra("isNotify", false)!!)
        chatFragment = ChatFragment.newInstance(fragmentBundle)
        (supportFragmentManager.beginTransaction().replace(R.id.fl_container, chatFragment!!))
            .commit()

        // 监听服务用户评价
        LiveEventBus.get("praise_service", ChatMessage::class.java).observe(this, Observer {
            // The score extra must read as an integer after toString, such as "4" giving 4, or
            // parsing throws.
            val score = it.extra["score"].toString().toInt()
            val kefu =  it.extra["dialog_id"] as String
            // The message's send time is passed to submit as the log id.
            val logId = it.sendTime.toString()
            mViewModel.submit(score, kefu, logId, it)
        })

        // 监听服务用户评价
        LiveEventBus.get("praise_service_tip", ChatMessage::class.java).observe(this, Observer {
            chatFragment!!.chatView().updateMessage(it.logId)
        })

        initImmersionBar()
    }

    override fun setObserver() {
        super.setObserver()

        mViewModel.isSubmit.observe(this, Observer {
            chatFragment!!.chatView().updateMessage(it.logId)
        })
    }
}
