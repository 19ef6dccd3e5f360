/*
 * Holds FAQ state for the help screens and starts every load in viewModelScope, so a running
 * request is cancelled when the view model is cleared. Each list has its own LiveData: common,
 * paged "more" and search. currentPage and moreFaqList carry paging between calls, and resetPaging
 * returns them to page one with an empty list before a fresh load.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.thinksnsplus.data.beans.question.QuestionBean
import com.evratix.thinksnsplus.data.beans.question.QuestionExpandBean
import kotlinx.coroutines.launch

class ServiceAndHelpViewModel : BaseViewModel() {
    internal val helpRepository by lazy(HelpRepositoryFactory)

    var currentPage = 1
    val moreFaqList = mutableListOf<QuestionExpandBean>()

    val commonFaqListLiveData = MutableLiveData<List<QuestionBean>>()
    val commonMoreFaqListLiveData = MutableLiveData<List<QuestionExpandBean>>()
    val searchFaqListLiveData = MutableLiveData<List<QuestionBean>>()

    fun resetPaging() {
        currentPage = 1
        moreFaqList.clear()
    }

    fun loadCommonFaqList() {
        viewModelScope.launch {
            CommonFaqListLoader(this@ServiceAndHelpViewModel)()
        }
    }

    fun loadMoreCommonFaqList() {
        viewModelScope.launch {
            MoreCommonFaqListLoader(this@ServiceAndHelpViewModel)()
        }
    }

    fun searchFaq(searchText: String) {
        viewModelScope.launch {
            searchFaqList(searchText)
        }
    }
}
