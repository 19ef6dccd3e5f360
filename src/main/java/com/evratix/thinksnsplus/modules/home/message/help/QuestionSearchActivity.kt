/*
 * Runs the FAQ search. A tap on Search stores the trimmed query, resets paging and asks
 * ServiceAndHelpViewModel for results. Reaching the end of the list raises currentPage and sends
 * the same query again. Every result arrives through searchFaqListLiveData, where currentPage
 * decides whether it replaces or extends the list. A tap on a row opens that question's detail
 * screen.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.us.evtavo.R
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.thinksnsplus.data.beans.question.QuestionBean
import com.evratix.thinksnsplus.modules.home.message.help.adapter.QuestionNormalAdapter
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationDetailActivityNew

/** Searches the FAQ by title (the help screen's search box): pages of results, the next page at the list's end. */
class QuestionSearchActivity : BaseToolBarActivity<ServiceAndHelpViewModel>(
    R.layout.activity_question_search, intArrayOf(R.id.tv_search)
) {
    private val questionAdapter by lazy(MQuestionAdapterInitializer)
    private lateinit var etSearch: EditText
    private lateinit var rvQuestion: RecyclerView
    /**
     * Query from the last Search tap. Load-more pages reuse it, so text typed since then is
     * ignored until Search is tapped again.
     */
    private var searchText = ""

    override fun setTitle(): String = getString(com.fenrerix.video.R.string.func_help)

    override fun inflateId() {
        super.inflateId()
        etSearch = findViewById(R.id.et_search)!!
        rvQuestion = findViewById(R.id.rv_question)!!
    }

    override fun init() {
        rvQuestion.layoutManager = LinearLayoutManager(this)
        rvQuestion.adapter = questionAdapter
        // The page is raised before the call, so the observer sees a number above 1 and appends.
        questionAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.currentPage++
            mViewModel.searchFaq(searchText)
        }
    }

    override fun setObserver() {
        super.setObserver()
        questionAdapter.setOnItemClickListener { adapter, _, position ->
            NotificationDetailActivityNew.launch(this, (adapter.getItem(position) as QuestionBean).id,
                NotificationDetailActivityNew.defaultType, true)
        }
        mViewModel.searchFaqListLiveData.observe(this, Observer<List<QuestionBean>> {
            val page = it ?: emptyList()
            // Page 1 replaces the rows and any later page appends. A null result counts as an
            // empty page.
            if (mViewModel.currentPage == 1) questionAdapter.setList(page) else questionAdapter.addData(page)
            setEmptyViewVisiable(questionAdapter.data.isEmpty())
            // A short page ends paging. For example, 7 rows against PAGE_SIZE 10 calls
            // loadMoreEnd, while exactly 10 rows allows one more request, which may come back
            // empty and then end it.
            if (page.size < PAGE_SIZE) questionAdapter.loadMoreModule.loadMoreEnd() else questionAdapter.loadMoreModule.loadMoreComplete()
        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tv_search) {
            searchText = etSearch.text.toString().trim()
            // Paging is reset first because the observer replaces the list only when currentPage
            // is 1.
            mViewModel.resetPaging()
            mViewModel.searchFaq(searchText)
        }
    }

    private companion object {
        /** HelpRepository.searchQuestions' page size. */
        const val PAGE_SIZE = 10
    }
}
