package com.evratix.thinksnsplus.community

import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.baseproject.baselib.livedata.event.UnPeekLiveData
import com.evratix.thinksnsplus.community.base.CommunityRepositoryProvider
import com.evratix.thinksnsplus.data.beans.FollowBean
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** A user's follow list (type 1 followings, 2 fans) and the user search. */
class FollowViewModel : BaseViewModel() {
    val repository by lazy(CommunityRepositoryProvider)
    val loadFinished = UnPeekLiveData<Boolean>()
    val followListResult = UnPeekLiveData<FollowBean>()
    val searchUserResult = UnPeekLiveData<FollowBean>()

    /** One follow-list page: the users after [lastId], at most [size]. */
    fun followList(userId: Int, type: Int, lastId: Int, size: Int) = viewModelScope.launch {
        requestFlow(
            { repository.followList(userId, type, lastId, size) },
            {
                showErrorTips(it.errorMsg)
                loadFinished.value = true
            }, true
        ).collect {
            loadFinished.value = true
            followListResult.value = it.data
        }
    }

    fun searchUser(search: String, lastId: Int) = viewModelScope.launch {
        // Same request, error and success wiring as the follow list, but passes false as the third
        // argument.
        requestFlow(
            // Passes the search text and lastId unchanged to the repository.
            { repository.searchUser(search, lastId) },
            {
                showErrorTips(it.errorMsg)
                // Set on failure too, so the loading state ends either way.
                loadFinished.value = true
            },
            false
        ).collect {
            // Marked finished before the result is published.
            loadFinished.value = true
            searchUserResult.value = it.data
        }
    }
}
