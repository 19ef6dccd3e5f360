/*
 * Runs the notice-settings update in viewModelScope, so the request is cancelled when the view
 * model is cleared.
 */
package com.evratix.thinksnsplus.modules.settings

import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.thinksnsplus.data.beans.notify.NoticeConfigsBean
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Sends the notice settings and shows the server message when the result code is not 0.
 */
fun NoticeSettingViewModel.setNoticeConfig(noticeConfigsBean: NoticeConfigsBean){
    viewModelScope.launch {
        requestFlow(
            {
                setNoticeConfigRequest(noticeConfigsBean)
            },
            {
                // Loading is hidden here on failure and again in the collector when a result
                // arrives, so the indicator clears on either path.
                hideLoading()
                showErrorTips(it.errorMsg)
            }
        ).collectLatest {
            hideLoading()
            if (it.code != 0) showErrorTips(it.msg)
        }
    }
}
