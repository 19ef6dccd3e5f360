package com.evratix.thinksnsplus.community

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.baseproject.baselib.livedata.event.UnPeekLiveData
import com.evratix.thinksnsplus.data.beans.community.CommunityUserBean
import kotlinx.coroutines.flow.collect

/**
 * @Description: 获取个人信息
 */
suspend fun CommunityPersonViewModel.getUserInfoBlock(id: Int) {
    // Failures in the request go to getUserInfoError, so the collect block only sees responses
    // that came back.
    requestFlow(
        request = {
            getUserInfoRequest(id)
        },
        onError = {
            getUserInfoError(it)
        }
    ).collect {
        hideLoading()
        // A code of 0 marks success; any other code shows its message instead of updating the user
        // data.
        if (it.code == 0) {
            (getUserInfoData() as UnPeekLiveData<CommunityUserBean>).value = it.data
        } else {
            showErrorTips(it.msg)
        }

    }
}
