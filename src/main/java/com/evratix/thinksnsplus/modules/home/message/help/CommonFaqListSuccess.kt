/*
 * Publishes a successful common-FAQ result to the view model's list LiveData, otherwise shows the
 * result's message as an error tip.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import androidx.lifecycle.MutableLiveData
import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.question.QuestionBean

internal class CommonFaqListSuccess(private val model: ServiceAndHelpViewModel) {
    operator fun invoke(result: BaseResult<List<QuestionBean>>) {
        // Only a code of exactly 0 counts as success; a null or nonzero code shows msg, and the
        // cast needs the LiveData to be mutable.
        if (result.code != null && result.code == 0) {
            (model.commonFaqListLiveData as MutableLiveData<List<QuestionBean>>).value = result.data
        } else {
            model.showErrorTips(result.msg)
        }
    }
}
