package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean

suspend fun CreatePostViewModel.createTopicRequest(name: String): BaseResult<TopLabelBean> {
    // Returns the repository result unchanged; code and msg checks are left to the caller.
    return communityRepository.createTopic(name)
}
