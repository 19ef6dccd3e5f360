package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseArrayResult
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean

fun CreatePostViewModel.handleLabelDialogResult(result: BaseArrayResult<TopLabelBean>) {
    hideLoading()
    // A missing code counts as a failure.
    if (result.code != 0) {
        showErrorTips(result.msg)
    } else {
        // On a non-zero code, labelLiveData keeps its previous list.
        labelLiveData.value = result.data
    }
}
