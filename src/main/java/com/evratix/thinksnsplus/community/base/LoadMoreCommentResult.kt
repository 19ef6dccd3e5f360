package com.evratix.thinksnsplus.community.base

import com.renvenix.data.beans.BaseList
import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.community.CommunityCommentsBean

fun BaseCommentViewModel.onLoadMoreCommentResult(result: BaseResult<BaseList<CommunityCommentsBean>>) {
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
