package com.evratix.thinksnsplus.modules.home.message.help

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.thinksnsplus.data.beans.question.QuestionBean
import com.evratix.thinksnsplus.data.beans.question.QuestionExpandBean
import com.evratix.thinksnsplus.data.source.newRepository.HelpRepository
import kotlinx.coroutines.launch

class ServiceAndHelpViewModel : BaseViewModel() {
    private val helpRepository by lazy { HelpRepository() }

    /**
     * Paging starts at 1; only resetPaging changes it in this class.
     */
    var currentPage = 1
    val moreFaqList = mutableListOf<QuestionExpandBean>()

    val commonFaqListLiveData = MutableLiveData<List<QuestionBean>>()
    val commonMoreFaqListLiveData = MutableLiveData<List<QuestionExpandBean>>()
    val searchFaqListLiveData = MutableLiveData<List<QuestionBean>>()

    /**
     * Call before a fresh load so page counting restarts at 1 and earlier pages are not shown
     * twice.
     */
    fun resetPaging() {
        currentPage = 1
        moreFaqList.clear()
    }

    fun loadCommonFaqList() {
        viewModelScope.launch {
            commonFaqListLiveData.value = helpRepository.getCommonFaqList()
        }
    }

    fun loadMoreCommonFaqList() {
        viewModelScope.launch {
            // Pages accumulate into moreFaqList, and the LiveData always carries the whole list so
            // far, not just the new page.
            moreFaqList.addAll(helpRepository.getMoreCommonFaqList(currentPage))
            // The same mutable list instance is posted each time, so observers see later appends
            // through it.
            commonMoreFaqListLiveData.value = moreFaqList
        }
    }

    fun searchFaq(searchText: String) {
        viewModelScope.launch {
            searchFaqListLiveData.value = helpRepository.searchFaqList(searchText)
        }
    }
}
