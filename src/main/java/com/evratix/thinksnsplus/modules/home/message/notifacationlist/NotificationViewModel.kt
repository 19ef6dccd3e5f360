/*
 * Holds the paging state and the observable outputs for the notification screen, and starts each
 * load or like action as a coroutine in `viewModelScope`, so the work is cancelled when the
 * ViewModel is cleared. The list arrives through `listLiveData` as events, and the FAQ detail
 * arrives through `faqDetailLiveData`. The repositories are built lazily, on first use.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.livedata.event.EventLiveData
import com.evratix.thinksnsplus.data.beans.notify.Data
import com.evratix.thinksnsplus.data.beans.notify.NotificationMsgBean
import com.evratix.thinksnsplus.data.beans.question.QuestionDetail
import com.evratix.thinksnsplus.data.source.newRepository.HelpRepository
import com.evratix.thinksnsplus.data.source.newRepository.NotificationRepository
import kotlinx.coroutines.launch

class NotificationViewModel : BaseViewModel() {

    val notificationRepository by lazy {
        NotificationRepository()
    }
    val helpRepository by lazy {
        HelpRepository()
    }

    var currentPage: Int = 1
    var notificationList = mutableListOf<Data>()
    val listLiveData = EventLiveData<NotificationMsgBean>()
    val faqDetailLiveData = MutableLiveData<QuestionDetail>()

    var like = false
    var unlike = false

    /**
     * Returns to page 1 and empties the collected notifications; call this before reloading from
     * the start, or old items stay in the list.
     */
    fun reset() {
        currentPage = 1
        notificationList.clear()
    }

    fun loadFaqDetail(id: Int) {
        viewModelScope.launch {
            loadFaqDetailFlow(id)
        }
    }

    /**
     * `size` defaults to 10 items per page.
     */
    fun loadNotifications(page: Int, size: Int = 10) {
        viewModelScope.launch {
            loadNotificationsFlow(page, size)
        }
    }

    /**
     * Passes this ViewModel to the action block, so the block can reach its state and
     * repositories.
     */
    fun likeFaq(type: Int, id: Int) {
        viewModelScope.launch {
            LikeFaqActionBlock(this@NotificationViewModel, type, id)()
        }
    }
}
