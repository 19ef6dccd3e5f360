package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean

/**
 * Loading is hidden before branching, so it ends on both success and a non-zero code.
 */
fun CreatePostViewModel.handleCreateTopicsResult(result: BaseResult<TopLabelBean>) {
    hideLoading()
    // A missing code counts as a failure.
    if (result.code != 0) {
        showErrorTips(result.msg)
    } else {
        // topicCreated is set only when the code is 0. On a non-zero code it keeps its previous
        // value.
        topicCreated.value = result.data
    }
}
