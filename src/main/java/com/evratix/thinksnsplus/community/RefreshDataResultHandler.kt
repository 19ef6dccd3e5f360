package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseResult
import com.evratix.baseproject.baselib.livedata.event.UnPeekLiveData
import com.evratix.thinksnsplus.data.beans.community.Post

class RefreshDataResultHandler(private val viewModel: CommunityPersonViewModel) {
    /**
     * Hides loading and marks refresh complete before publishing the post, even though this
     * refresh never showed loading.
     */
    suspend fun handle(it: BaseResult<Post>) {
        viewModel.hideLoading()
        viewModel.refreshComplete.value = true
        (viewModel.postData as UnPeekLiveData<Post>).value = it.data
    }
}
