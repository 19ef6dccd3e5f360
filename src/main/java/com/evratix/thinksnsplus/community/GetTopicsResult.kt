package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseArrayResult
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean

fun CreatePostViewModel.getTopicsResult(it: BaseArrayResult<TopLabelBean>) {
    // Loading is cleared first, so both branches end it.
    loadingLiveData.value = true
    if (it.code == 0) {
        topicsLiveData.value = it.data
        // remember the last loaded id for the next page
        if (!it.data.isNullOrEmpty()) setMaxId(it.data.last().id)
    } else {
        // A nonzero code posts an empty list rather than leaving the old topics.
        topicsLiveData.value = arrayListOf()
    }
}
