/*
 * Handles a search response: loading is hidden in both cases, then a nonzero code shows the server
 * message, while code 0 publishes the question list to observers.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import androidx.lifecycle.MutableLiveData
import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.question.QuestionBean

internal suspend fun ServiceAndHelpViewModel.handleSearchFaqResult(result: BaseResult<List<QuestionBean>>) {
    hideLoading()
    if (result.code != 0) {
        showErrorTips(result.msg)
    } else {
        (searchFaqListLiveData as MutableLiveData).value = result.data
    }
}
