package com.evratix.thinksnsplus.community.base

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.data.beans.BaseList
import com.renvenix.data.beans.BaseResult
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.baseproject.baselib.livedata.event.UnPeekLiveData
import com.evratix.baseproject.network.AppException
import com.evratix.thinksnsplus.community.adapter.net.CommunityRepository
import com.evratix.thinksnsplus.data.beans.community.CommunityCommentsBean
import com.evratix.thinksnsplus.data.beans.community.LikeBean
import com.evratix.thinksnsplus.data.source.newRepository.UploadRepository
import java.util.ArrayList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The comments of a post (refresh, load more, the comment dialog's list), sending, likes and shields. */
open class BaseCommentViewModel : BaseViewModel() {

    val communityRepository: CommunityRepository by lazy(CommunityRepositoryProvider)

    /**
     * One UploadRepository a view model, made on first use.
     */
    val uploadRepository: UploadRepository by lazy { UploadRepository() }

    val commentsLiveData = UnPeekLiveData<List<CommunityCommentsBean>>()
    val dialogCommentList = UnPeekLiveData<List<CommunityCommentsBean>>()
    val loadMoreCommentList = UnPeekLiveData<List<CommunityCommentsBean>>()
    val finishLoading = UnPeekLiveData<Boolean>()
    val loadMoreComplete = UnPeekLiveData<Boolean>()
    val sendCommentSuccess = UnPeekLiveData<Boolean>()
    val likeLiveData = UnPeekLiveData<LikeBean>()
    val shieldLiveData = UnPeekLiveData<Pair<Int, Int>>()
    /** What was deleted: type (1 a post, else a comment) and id. */
    val deleteLiveData = UnPeekLiveData<Pair<Int, Int>>()

    /** The last comment loaded: load more asks for the page after it. */
    var lastCommentId = 0
    private var maxId = 0

    fun setMaxId(id: Int) {
        maxId = id
    }

    fun getCurrentPage() = maxId

    fun refreshCommentData(id: Int, mType: Int) = viewModelScope.launch {
        requestFlow({
            communityRepository.getComments(id, mType, 0)
        }, {
            showErrorTips(it.errorMsg)
            finishLoading.value = true
        }, false).collect {
            // Loading finishes before validation, so a failed response still stops the indicator.
            finishLoading.value = true
            // Any missing or non-zero code, or null data, is treated as failure and leaves the
            // comment list unchanged.
            if (it.code != 0 || it.data == null) {
                showErrorTips(it.msg)
                return@collect
            }
            it.data?.list?.apply {
                if (size > 0) {
                    // The last item's id becomes the paging cursor for the next load.
                    commentsLiveData.value = this
                    lastCommentId = this[size - 1].id
                } else {
                    // An empty or missing list still posts a fresh empty list so observers clear
                    // old comments.
                    commentsLiveData.value = ArrayList()
                }
            } ?: run {
                commentsLiveData.value = ArrayList()
            }
        }
    }

    /**
     * Replaces the dialog list wholesale; an empty or missing page posts an empty list so observers
     * clear rather than keep stale comments.
     */
    fun refreshDialogCommentData(id: Int, mType: Int) = viewModelScope.launch {
        // Only shows the message; finishLoading is not set here, unlike the inline refresh handler.
        requestFlow({ communityRepository.getComments(id, mType, 0) }, { showErrorTips(it.errorMsg) }, false)
            .collect {
                if (it.code == 0 && it.data != null) {
                    val list = it.data.list
                    // Only a non-empty page moves the cursor, so setMaxId keeps its old value when
                    // nothing came back.
                    if (list != null && list.size > 0) {
                        dialogCommentList.value = list
                        // the last loaded comment becomes the paging cursor
                        setMaxId(list[list.size - 1].id)
                    } else {
                        // 没有数据
                        dialogCommentList.value = ArrayList()
                    }
                } else {
                    // A non-zero code is a server-side refusal, shown via msg; transport failures
                    // arrive as errorMsg instead.
                    showErrorTips(it.msg)
                }
            }
    }

    /** lateId is the anchor comment id for fetching the page after it. */
    fun loadMoreCommentData(id: Int, type: Int, lateId: Int = lastCommentId) = viewModelScope.launch {
        requestFlow(
            { communityRepository.getComments(id, type, lateId) },
            { onLoadMoreCommentError(it) },
            false
        ).collect { onLoadMoreCommentResult(it) }
    }

    private fun onLoadMoreCommentError(it: AppException) {
        // Signals completion even on failure so the load-more spinner stops.
        loadMoreComplete.value = true
        showErrorTips(it.errorMsg)
    }

    private fun onLoadMoreCommentResult(result: BaseResult<BaseList<CommunityCommentsBean>>) {
        // Completion is signalled before inspecting the result, covering success, empty and error
        // cases.
        loadMoreComplete.value = true
        when {
            result.code == 0 && result.data != null -> {
                val data = result.data?.list
                if (data?.isNotEmpty() == true) {
                    loadMoreCommentList.value = data
                    // the last loaded comment is the anchor for the next page
                    lastCommentId = data[data.size - 1].id
                } else {
                    // An empty page posts an empty list rather than nothing, and leaves lastCommentId
                    // untouched.
                    loadMoreCommentList.value = arrayListOf()
                }
            }
            else -> {
                // Also reached when code is 0 but data is null.
                showErrorTips(result.msg)
            }
        }
    }

    fun sendComment(
        pid: Int, replyId: Int?, dataId: Int, type: Int, content: String, category: Int
    ) = viewModelScope.launch {
        requestFlow(
            {
                communityRepository.sendComment(
                    pid,
                    replyId,
                    dataId,
                    type,
                    content,
                    "",
                    category
                )
            },
            {
                hideLoading()
                ToastUtils.showShort(it.errorMsg)
            },
            true
        ).collect {
            // Loading is hidden on both the error callback and the collected result, so the indicator
            // clears either way.
            hideLoading()
            if (it.code == 0 && it.data != null) {
                // Posted only for code 0 with data present.
                sendCommentSuccess.value = true
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
    }

    /**
     * Each emitted result replaces any still-processing one because of collectLatest; the four
     * arguments go to the repository unchanged.
     */
    fun likeComment(
        id: Int,
        type: Int,
        category: Int,
        categoryId: Int
    ) = viewModelScope.launch {
        requestFlow({ communityRepository.likeComment(id, type, category, categoryId) }, { onLikeCommentError(it) }, true)
            .collectLatest { result ->
                onLikeCommentResult(result, id, type)
            }
    }

    /**
     * Clears the loading state before showing the failure message.
     */
    private fun onLikeCommentError(it: AppException) {
        hideLoading()
        showErrorTips(it.errorMsg)
    }

    private fun onLikeCommentResult(
        result: BaseResult<LikeBean>,
        id: Int,
        type: Int
    ) {
        hideLoading()
        when (result.code) {
            0 -> {
                // Stamps the request's id and type onto the response so observers know which comment
                // changed.
                result.data.data_id = id
                result.data.type = type
                likeLiveData.value = result.data
            }
            else -> showErrorTips(result.msg)
        }
    }

    /**
     * Loading is hidden on both the error path and the success path, so the indicator clears
     * whether the request fails or returns a response.
     */
    fun shield(type: Int, id: Int) = viewModelScope.launch {
        requestFlow(
            request = { communityRepository.shield(type, id) },
            onError = shieldError(),
            showLoading = true
        ).collectLatest {
            hideLoading()
            // A code of 0 means the shield request succeeded
            if (it.code == 0) {
                // Posting the type and id pair lets observers know exactly which item was
                // shielded.
                shieldLiveData.value = Pair(type, id)
            } else {
                showErrorTips(it.msg)
            }
        }
    }

    /**
     * Clears loading before showing the failure text.
     */
    private fun shieldError(): (AppException) -> Unit =
        {
            hideLoading()
            showErrorTips(it.errorMsg)
        }

    /** The menus' block: a shield (type 1 a post, 2 a user). */
    fun block(type: Int, id: Int) = shield(type, id)

    /** Deletes the user's own post (type 1) or comment. */
    fun delete(type: Int, id: Int) = viewModelScope.launch {
        requestFlow({ communityRepository.delete(type, id) }, shieldError(), true).collect {
            hideLoading()
            if (it.code == 0) deleteLiveData.value = Pair(type, id) else showErrorTips(it.msg)
        }
    }
}
