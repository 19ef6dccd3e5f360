/*
 * Publishes FAQ detail to faqDetailLiveData only when the result code is non-null and zero; a null
 * or other code shows the server message instead.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.question.QuestionDetail

internal suspend fun NotificationViewModel.onFaqDetailResult(
    result: BaseResult<QuestionDetail?>,
) {
    val code = result.code
    val errorMsg = result.msg
    if (null != code && code == 0) {
        faqDetailLiveData.value = result.data
    } else {
        showErrorTips(errorMsg)
    }

}
