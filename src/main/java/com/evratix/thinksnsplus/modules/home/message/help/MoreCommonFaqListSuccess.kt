/*
 * Hides loading for a more-questions result, then publishes its data to the expanded-list LiveData
 * or shows its message as an error tip.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import androidx.lifecycle.MutableLiveData
import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.question.QuestionExpandBean

internal class MoreCommonFaqListSuccess(private val model: ServiceAndHelpViewModel) {
    operator fun invoke(result: BaseResult<List<QuestionExpandBean>>) {
        // Runs before the code check so the loading indicator is cleared on both success and
        // failure.
        model.hideLoading()
        if (result.code != null && result.code == 0) {
            (model.commonMoreFaqListLiveData as MutableLiveData<List<QuestionExpandBean>>).value = result.data
        } else {
            model.showErrorTips(result.msg)
        }
    }
}
