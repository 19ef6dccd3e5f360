package com.evratix.thinksnsplus.community

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

/**
 * 刷新数据流程处理
 */
class RefreshDataRequest(private val viewModel: CommunityPersonViewModel, private val type: String, private val userId: Int) {

    /**
     * Runs the refresh without a loading indicator and sends each emitted result to
     * RefreshDataResultHandler; refreshDataLoad and refreshDataError both receive this request.
     */
    suspend fun invokeSuspend() {
        viewModel.requestFlow(
                request = refreshDataLoad(this),
                onError = refreshDataError(this),
                showLoading = false
        ).collect(RefreshDataResultHandler(viewModel)::handle)
    }
}
