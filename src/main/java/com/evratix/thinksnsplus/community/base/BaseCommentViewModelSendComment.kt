package com.evratix.thinksnsplus.community.base

import com.blankj.utilcode.util.ToastUtils
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

suspend fun BaseCommentViewModel.sendComment(
    pid: Int, replyId: Int?, dataId: Int, type: Int, content: String, category: Int
) {
    requestFlow(
        {
            getRepository().sendComment(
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
            getSendCommentSuccess().value = true
        } else {
            ToastUtils.showShort(it.msg)
        }
    }
}
