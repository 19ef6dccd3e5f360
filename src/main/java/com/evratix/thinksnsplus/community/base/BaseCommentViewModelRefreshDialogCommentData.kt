package com.evratix.thinksnsplus.community.base

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

/**
 * Replaces the dialog list wholesale; an empty or missing page posts an empty list so observers
 * clear rather than keep stale comments.
 */
suspend fun BaseCommentViewModel.refreshDialogCommentData(id: Int, mType: Int) {
    requestFlow({ getRepository().getCommentList(mType, id) }, { showErrorTips(it.errorMsg) }, false)
        .collect {
            if (it.code == 0 && it.data != null) {
                val list = it.data.list
                // Only a non-empty page moves the cursor, so setMaxId keeps its old value when
                // nothing came back.
                if (list != null && list.size > 0) {
                    getDialogCommentList().value = list
                    // the last loaded comment becomes the paging cursor
                    setMaxId(list[list.size - 1].id)
                } else {
                    // 没有数据
                    getDialogCommentList().value = ArrayList()
                }
            } else {
                // A non-zero code is a server-side refusal, shown via msg; transport failures
                // arrive as errorMsg instead.
                showErrorTips(it.msg)
            }
        }
}
