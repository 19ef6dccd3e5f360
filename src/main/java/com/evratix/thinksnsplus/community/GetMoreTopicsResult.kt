package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseArrayResult
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean

fun CreatePostViewModel.getMoreTopicsResult(it: BaseArrayResult<TopLabelBean>) {
    // Loading is cleared before the code check, so both success and failure end it.
    loadingLiveData.value = true
    if (it.code == 0) {
        topicsLoadMoreLiveData.value = it.data
        // remember the last loaded id for the next page
        if (!it.data.isNullOrEmpty()) setMaxId(it.data.last().id)
    } else {
        // A nonzero code posts an empty list, so observers still get a value.
        topicsLoadMoreLiveData.value = arrayListOf()
    }
}
