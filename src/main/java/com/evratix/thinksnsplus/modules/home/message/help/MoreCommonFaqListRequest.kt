/*
 * Fetches the expanded question list for the view model's currentPage, which is read when the
 * request runs, so it must be set first.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.question.QuestionExpandBean

internal class MoreCommonFaqListRequest(private val model: ServiceAndHelpViewModel) {
    suspend operator fun invoke(): BaseResult<List<QuestionExpandBean>> =
        model.helpRepository.fetchMoreQuestions(model.currentPage)
}
