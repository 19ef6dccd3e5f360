/*
 * Shows the FAQ as expandable category nodes fed by the view model's paged loading. The first page
 * is requested in init after paging is reset, and each later page is requested by the adapter's
 * load-more callback. Every page that arrives is appended to the view model's accumulated list,
 * and the whole node tree is rebuilt from that list.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.us.evtavo.R
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.thinksnsplus.data.beans.question.QuestionExpandBean
import com.evratix.thinksnsplus.data.beans.question.QuestionNode
import com.evratix.thinksnsplus.data.beans.question.QuestionTitleNode
import com.evratix.thinksnsplus.modules.home.message.help.adapter.QuestionExpandAdapter

/** All FAQ questions by category (the help screen's "More"): a category opens or closes its questions; more pages at the end. */
class FAQListActivity : BaseToolBarActivity<ServiceAndHelpViewModel>(R.layout.activity_faq_list) {
    private val questionAdapter by lazy { QuestionExpandAdapter() }
    private lateinit var rvQuestion: RecyclerView

    override fun setTitle(): String = getString(R.string.faq)

    override fun inflateId() {
        super.inflateId()
        rvQuestion = findViewById(R.id.rv_question)!!
    }

    override fun init() {
        rvQuestion.layoutManager = LinearLayoutManager(this)
        rvQuestion.adapter = questionAdapter
        questionAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is advanced before the request, so the view model loads the next
            // page rather than repeating the last one.
            mViewModel.currentPage++
            mViewModel.loadMoreCommonFaqList()
        }
        mViewModel.resetPaging()
        mViewModel.loadMoreCommonFaqList()
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.commonMoreFaqListLiveData.observe(this, Observer<List<QuestionExpandBean>> {
            // A null emission counts as an empty page, which also ends load-more.
            val page = it ?: emptyList()
            mViewModel.moreFaqList.addAll(page)
            questionAdapter.setList(mViewModel.moreFaqList.map { group ->
                QuestionTitleNode(group.title, group.list.orEmpty().map { QuestionNode(it) as BaseNode }.toMutableList())
            })
            setEmptyViewVisiable(mViewModel.moreFaqList.isEmpty())
            // A short page ends paging: 7 items finish at once, while a full page of 10 allows one
            // more request; if that returns 0, paging ends then.
            if (page.size < PAGE_SIZE) questionAdapter.loadMoreModule.loadMoreEnd() else questionAdapter.loadMoreModule.loadMoreComplete()
        })
    }

    private companion object {
        /** HelpRepository.fetchMoreQuestions' page size. */
        const val PAGE_SIZE = 10
    }
}
