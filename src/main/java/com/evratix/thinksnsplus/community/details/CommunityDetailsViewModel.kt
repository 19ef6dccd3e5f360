package com.evratix.thinksnsplus.community.details

import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.baseproject.baselib.livedata.event.UnPeekLiveData
import com.evratix.thinksnsplus.community.base.BaseCommentViewModel
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.renvenix.data.beans.BaseResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** A post's details page: the post (asked again of the server), its comments (BaseCommentViewModel), un-following its author. */
class CommunityDetailsViewModel : BaseCommentViewModel() {
    val repository get() = communityRepository

    /** The post shown. */
    var postId = 0
    val postLiveData = UnPeekLiveData<PostsBean>()
    /** The author's follow state after an un-follow. */
    val followState = UnPeekLiveData<Boolean>()

    fun refresh(redirectType: Int) = viewModelScope.launch { refreshCoroutine(redirectType) }

    fun unFollowUser(id: Int) = viewModelScope.launch { unFollowUserCoroutine(id) }

    /**
     * The trailing false is a requestFlow flag that the unfollow call leaves at its default;
     * refreshError handles failures here.
     */
    suspend fun refreshCoroutine(redirectType: Int) =
        requestFlow({
            refreshRequest(this, redirectType)
        }, {
            refreshError()
        }, false).collect {
            refreshResult(this,it)
        }

    /** A post taken from a case (redirect type 2) is asked of the cases, any other of the community. */
    private suspend fun refreshRequest(viewModel: CommunityDetailsViewModel, redirectType: Int) =
        if (redirectType == 2) viewModel.repository.caseInfo(viewModel.postId) else viewModel.repository.communityInfo(viewModel.postId)

    /** The page keeps the post it was opened with; the refresh has ended. */
    private fun refreshError() {
        finishLoading.value = true
    }

    private fun refreshResult(viewModel: CommunityDetailsViewModel, result: BaseResult<PostsBean>) {
        if (result.code == 0 && result.data != null) viewModel.postLiveData.value = result.data else viewModel.showErrorTips(result.msg)
    }

    /**
     * Any nonzero result code keeps followState unchanged and shows the server message instead.
     */
    suspend fun unFollowUserCoroutine(id: Int) =
        requestFlow({
            this.repository.unFollowUser(id)
        }, {
            showErrorTips(it.errorMsg)
        }).collect {
            // Loading is hidden before the code check, so it clears on both success and failure.
            hideLoading()
            // a result code of 0 means the unfollow succeeded
            if (it.code == 0) {
                followState.value = false
            } else {
                showErrorTips(it.msg)
            }
        }
}
