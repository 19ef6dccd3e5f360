package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseArrayResult
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean

suspend fun CreatePostViewModel.getTopicsRequest(topicsName: String): BaseArrayResult<TopLabelBean> {
    // Always asks for page 0, so this is the first page of results.
    return repository.getTopicLabels(topicsName, 0)
}
