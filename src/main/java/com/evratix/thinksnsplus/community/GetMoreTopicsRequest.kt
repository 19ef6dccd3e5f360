package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseArrayResult
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean

suspend fun CreatePostViewModel.getMoreTopicsRequest(topicsName: String): BaseArrayResult<TopLabelBean> {
    // Pages from getCurrentPage(), unlike the first load, which always starts at page 0.
    return repository.getTopicLabels(topicsName, getCurrentPage())
}
