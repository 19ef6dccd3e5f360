/*
 * Requests one FAQ question's detail by id from the help repository, using request parameters
 * supplied by the detail activity.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.question.QuestionDetail

internal suspend fun NotificationViewModel.fetchFaqDetail(id: Int): BaseResult<QuestionDetail?> {
    return helpRepository.fetchQuestionDetail(id, NotificationDetailActivityNew.faqRequestParam())
}
