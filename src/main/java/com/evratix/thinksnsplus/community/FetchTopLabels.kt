package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseArrayResult
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean

/**
 * Both label loaders share this call and pass elementType through unchanged.
 */
suspend fun CreatePostViewModel.fetchTopLabels(elementType: Int): BaseArrayResult<TopLabelBean> {
    return communityRepository.getTopLabels(elementType)
}
