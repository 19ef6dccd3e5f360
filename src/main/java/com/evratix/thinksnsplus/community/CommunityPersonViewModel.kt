package com.evratix.thinksnsplus.community

import androidx.lifecycle.viewModelScope
import com.renvenix.data.beans.BaseResult
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.baseproject.baselib.livedata.event.UnPeekLiveData
import com.evratix.thinksnsplus.community.base.BaseCommentViewModel
import com.evratix.thinksnsplus.data.beans.community.CommunityUserBean
import com.evratix.thinksnsplus.data.beans.community.Post
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** A user's community page: their info, their posts (refresh, load more), un-follow. */
class CommunityPersonViewModel : BaseCommentViewModel() {
    val repository get() = communityRepository
    val userInfoData = UnPeekLiveData<CommunityUserBean>()
    /** The first page of posts (refresh) and the next ones (load more). */
    val postData = UnPeekLiveData<Post>()
    val postListData = UnPeekLiveData<Post>()
    val refreshComplete = UnPeekLiveData<Boolean>()
    val loadComplete = UnPeekLiveData<Boolean>()
    val followStatus = UnPeekLiveData<Boolean>()

    /**
     * @Description: 获取个人信息
     */
    fun getUserInfo(id: Int) = viewModelScope.launch {
        // Failures in the request go to onError, so the collect block only sees responses
        // that came back.
        requestFlow(
            request = {
                repository.getUserInfo(id)
            },
            onError = {
                hideLoading()
                showErrorTips(it.errorMsg)
            }
        ).collect {
            hideLoading()
            // A code of 0 marks success; any other code shows its message instead of updating the user
            // data.
            if (it.code == 0) {
                userInfoData.value = it.data
            } else {
                showErrorTips(it.msg)
            }

        }
    }

    /**
     * 刷新数据流程处理: runs the refresh without a loading indicator.
     */
    fun refreshData(type: String, userId: Int) = viewModelScope.launch {
        requestFlow(
            // A last id of 0 asks for the first page; load-more passes the last seen id instead.
            request = { repository.getUserPosts(type, "",0, 0, userId) },
            onError = {
                // Marks refresh complete even on failure so the refresh indicator stops.
                showErrorTips(it.errorMsg)
                refreshComplete.value = true
            },
            showLoading = false
        ).collect {
            // Hides loading and marks refresh complete before publishing the post, even though this
            // refresh never showed loading.
            hideLoading()
            refreshComplete.value = true
            postData.value = it.data
        }
    }

    /**
     * @Description: 加载更多数据
     */
    fun loadMoreData(type: String, lastId: Int, userId: Int) = viewModelScope.launch {
        // Load-complete is set on both error and success, so the loading indicator stops either way.
        requestFlow(
            request = { repository.getUserPosts(type, "",0, lastId, userId) },
            onError = {
                showErrorTips(it.errorMsg)
                loadComplete.value = true
            },
        ).collect {
            // Set before posting the page so observers see loading finished when the new posts arrive.
            loadComplete.value = true
            postListData.value = it.data
        }
    }

    /**
     * 取消关注用户: shows loading while unfollowing; only code 0 clears followStatus, any other
     * code keeps it and shows msg.
     */
    fun unFollowUser(id: Int) = viewModelScope.launch {
        requestFlow(
            request = { repository.unFollowUser(id) },
            onError = {
                // Hides loading and shows the exception's errorMsg.
                hideLoading()
                showErrorTips(it.errorMsg)
            },
            showLoading = true
        ).collect { it: BaseResult<Any> ->
            hideLoading()
            if (it.code != 0) {
                showErrorTips(it.msg)
            } else {
                followStatus.value = false
            }
        }
    }
}
