/*
 * Sends a chat rating to the IM server and reports the outcome to the UI. submit launches a
 * request in viewModelScope through requestFlow, which calls submitScore with
 * ApplicationConfig.imSn; the collected response decides whether the given message is rewritten
 * and emitted through isSubmit or the server's message is shown as a tip.
 */
package com.evtavo.thinkim.model.viewmodel

import androidx.lifecycle.viewModelScope
import com.evtavo.thinkim.R
import com.evratix.baseproject.base.BaseResponse
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.baseproject.baselib.livedata.event.EventLiveData
import com.evratix.common.config.ApplicationConfig
import com.evratix.common.dagger.module.HttpClientModule
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.im.ui.data.model.message.ChatMessage
import lib.im.core.http.api.ImApi

class ChatViewModel : BaseViewModel() {
    val loadUserDataLiveData = EventLiveData<Boolean>()
    val isSubmit = EventLiveData<ChatMessage>()

    /**
     * The Retrofit service is created on the first access of imClient and reused after that.
     */
    private val imClientLazy = lazy { HttpClientModule.getRetrofit().create(ImApi::class.java) }
    val imClient by imClientLazy

    fun submit(
        score: Int,
        dialog_id: String,
        log_id: String,
        message: ChatMessage
    ) {
        viewModelScope.launch {
            requestFlow(
                request = {
                    submitScore(
                        ApplicationConfig.imSn,
                        score,
                        dialog_id,
                        log_id
                    )
                },
                onError = {
                    showErrorTips(it.errorMsg)
                },
                true
            ).collectLatest {
                hideLoading()
                // Only response code 1 counts as success.
                if (it.code == 1) {
                    // With score 5 the content becomes "praise[5]"; the passed message object
                    // itself is changed, so anyone holding it sees the new content.
                    message.content = "praise[$score]"
                    isSubmit.value = message
                    showErrorTips(R.string.submitted_start)
                } else {
                    showErrorTips(it.message)
                }
            }
        }
    }

    suspend fun submitScore(
        sn: String,
        score: Int,
        dialog_id: String,
        log_id: String
    ): BaseResponse<Any> = imClient.submitScore(sn, score, dialog_id, log_id)
}
