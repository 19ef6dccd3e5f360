package com.evratix.thinksnsplus.community.base

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.community.LikeBean

fun BaseCommentViewModel.onLikeCommentResult(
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
