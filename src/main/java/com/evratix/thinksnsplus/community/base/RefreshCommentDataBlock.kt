package com.evratix.thinksnsplus.community.base

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import java.util.ArrayList
import kotlinx.coroutines.flow.collect

class RefreshCommentDataBlock(
    private val viewModel: BaseCommentViewModel,
    private val id: Int,
    private val mType: Int
) {
    suspend operator fun invoke() {
        viewModel.requestFlow({
            viewModel.communityRepository.getComments(id, mType, 0)
        }, {
            viewModel.showErrorTips(it.errorMsg)
            viewModel.finishLoading.value = true
        }, false).collect {
            // Loading finishes before validation, so a failed response still stops the indicator.
            viewModel.finishLoading.value = true
            // Any missing or non-zero code, or null data, is treated as failure and leaves the
            // comment list unchanged.
            if (it.code == null || it.code != 0 || it.data == null) {
                viewModel.showErrorTips(it.msg)
                return@collect
            }
            it.data?.list?.apply {
                if (size > 0) {
                    // The last item's id becomes the paging cursor for the next load.
                    viewModel.commentsLiveData.value = this
                    viewModel.updateLastCommentId(this[size - 1].id)
                } else {
                    // An empty or missing list still posts a fresh empty list so observers clear
                    // old comments.
                    viewModel.commentsLiveData.value = ArrayList()
                }
            } ?: run {
                viewModel.commentsLiveData.value = ArrayList()
            }
        }
    }
}
