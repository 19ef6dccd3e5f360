/*
 * Fetches the common questions from the view model's help repository and returns the wrapped
 * result unchanged.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.question.QuestionBean

internal class CommonFaqListRequest(private val model: ServiceAndHelpViewModel) {
    suspend operator fun invoke(): BaseResult<List<QuestionBean>> =  model.helpRepository.fetchCommonQuestions()
}
