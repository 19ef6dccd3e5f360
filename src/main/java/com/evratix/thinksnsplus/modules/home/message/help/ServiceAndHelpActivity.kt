/*
 * Shows the help screen: a list of common FAQ entries from the view model, plus entries that open
 * search, feedback, a customer-service chat, the full FAQ list and a web page. The ids passed to
 * the base class are the same ones handled in onClick. The list takes one path: init asks the view
 * model to load, the view model posts to commonFaqListLiveData, and the observer in setObserver
 * replaces the adapter's data. init depends on the lateinit views assigned in inflateId, and
 * reading them before then throws.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.us.evtavo.R
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.ui.activity.ChatActivity
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.thinksnsplus.data.beans.question.QuestionBean
import com.evratix.thinksnsplus.modules.feedback.FeedBackActivityNew
import com.evratix.thinksnsplus.modules.home.message.help.adapter.QuestionNormalAdapter
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationDetailActivityNew
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity

@Route(path = "/message/help")
class ServiceAndHelpActivity : BaseToolBarActivity<ServiceAndHelpViewModel>(
    R.layout.activity_service_and_help_activity,
    intArrayOf(R.id.tv_search, R.id.ll_feedback, R.id.ll_contact_service, R.id.tv_more, R.id.rl_find_sn)
) {
    override fun inflateId() {
        super.inflateId()
        // The !! makes a missing view fail here, not later when init first uses the lateinit
        // field.
        rvQuestion = findViewById(R.id.rv_question)!!
        tvContactService = findViewById(R.id.tv_contact_service)!!
    }

    /**
     * Created on first access, so init and setObserver work on the same adapter.
     */
    private val questionAdapter by lazy { QuestionNormalAdapter() }

    private lateinit var rvQuestion: RecyclerView
    private lateinit var tvContactService: TextView

    private fun buildQuestions(): List<QuestionBean> {
        val list = mutableListOf<QuestionBean>()
        for (i in 0 until 8) {
            list.add(
                QuestionBean(
                    i,
                    i,
                    "First Node $i",
                    "",
                    ""
                )
            )
        }
        return list
    }

    override fun init() {
        // 初始化数据
        tvContactService.post {
            tvContactService.requestFocus()
        }
        rvQuestion.layoutManager = LinearLayoutManager(this)
        rvQuestion.adapter = questionAdapter
        // Nothing is returned here; the result arrives later through commonFaqListLiveData.
        mViewModel.loadCommonFaqList()
    }

    override fun setObserver() {
        super.setObserver()
        // A tap opens the detail screen for the tapped entry's id; the cast expects every item to
        // be a QuestionBean.
        questionAdapter.setOnItemClickListener { adapter, view, position ->
            val questionBean = (adapter.getItem(position) as QuestionBean)
            NotificationDetailActivityNew.launch(this, questionBean.id,
                NotificationDetailActivityNew.defaultType, true)
        }

        mViewModel.commonFaqListLiveData.observe(this, Observer<List<QuestionBean>> {
            // Each emission replaces the whole list rather than adding to it.
            questionAdapter.setNewInstance(it as MutableList<QuestionBean>)
            // An empty result, such as zero FAQ entries, shows the shared empty layout instead of
            // a blank list.
            if (questionAdapter.data.size == 0) {
                val emptyView = LayoutInflater.from(this).inflate(com.zenmeno.core.R.layout.list_empty_view, null)
                questionAdapter.setEmptyView(emptyView)
            }
            questionAdapter.notifyDataSetChanged()
        })
    }

    override fun setTitle(): String {
        return getString(com.fenrerix.video.R.string.func_help)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_search -> {
                startActivity(Intent(this, QuestionSearchActivity::class.java))
            }
            R.id.ll_feedback -> {
                startActivity(Intent(this, FeedBackActivityNew::class.java))
            }
            R.id.ll_contact_service -> {
                // The chat opens only while the client reports a connection; otherwise a message
                // is shown and no screen starts.
                if (ThinkClient.instance.isConnected()) {
                    ChatActivity.start(this, "10086")
                } else {
                    showSnackSuccessMessage(resources.getString(com.fenrerix.video.R.string.chat_unconnected))
                }
            }
            R.id.tv_more -> {
                // 更多
                startActivity(Intent(this, FAQListActivity::class.java))
            }
            R.id.rl_find_sn -> {
                CustomWEBActivity.openSnFinder(this)
            }
        }
    }
}
