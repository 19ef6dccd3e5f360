package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseArrayResult
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean

fun CreatePostViewModel.handleLabels(result: BaseArrayResult<TopLabelBean>) {
    // The list is applied whatever result.code holds.
    setLabelData(result.data)
    labelLiveData.value = result.data
}
