package com.evratix.thinksnsplus.community

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.baseproject.baselib.livedata.event.UnPeekLiveData
import com.evratix.thinksnsplus.data.beans.community.Post
import kotlinx.coroutines.flow.collect

/**
 * @Description: 加载更多数据
 */
suspend fun CommunityPersonViewModel.loadMoreDataBlock(type: String, lastId: Int, userId: Int) {
    // Load-complete is set on both error and success, so the loading indicator stops either way.
    requestFlow(
        request = { getRepository().getUserPosts(type, "",0, lastId, userId) },
        onError = {
            showErrorTips(it.errorMsg)
            getLoadComplete().value = true
        },
    ).collect {
        // Set before posting the page so observers see loading finished when the new posts arrive.
        getLoadComplete().value = true
        (getPostListData() as UnPeekLiveData<Post>).value = it.data
    }
}
