/*
 * Handles help requests for questions, FAQ likes, search, feedback and reports, each a suspend
 * function forwarding to a lazily created HelpClient. Question list and search calls add the
 * current language from MultiLanguageService1, so callers never pass it. Feedback and report calls
 * pack their arguments into a bean sent as the request. Results return as BaseResult unchanged,
 * with no error handling here.
 */
package com.evratix.thinksnsplus.data.source.newRepository

import com.renvenix.data.beans.BaseResult
import com.evratix.common.dagger.module.HttpClientModule
import com.evratix.common.utils.multilanguage.MultiLanguageService1
import com.evratix.thinksnsplus.data.beans.FeedbackHistoryBean
import com.evratix.thinksnsplus.data.beans.ReportBean
import com.evratix.thinksnsplus.data.beans.question.QuestionBean
import com.evratix.thinksnsplus.data.beans.question.QuestionDetail
import com.evratix.thinksnsplus.data.beans.question.QuestionExpandBean
import com.evratix.thinksnsplus.data.source.newRemote.HelpClient

class HelpRepository : BaseRepository() {
    /**
     * Built from the same Retrofit instance as the inherited clients, on first use of helpClient.
     */
    private val helpClientLazy by lazy { HttpClientModule.getRetrofit().create(HelpClient::class.java) }
    val helpClient: HelpClient
        get() = helpClientLazy

    suspend fun fetchCommonQuestions(): BaseResult<List<QuestionBean>> {
        return helpClient.getCommonList(MultiLanguageService1.INSTANCE.currentLanguage)
    }

    suspend fun fetchQuestionDetail(id: Int, from: String): BaseResult<QuestionDetail?> {
        return helpClient.getFaqDetail(id, from)
    }

    suspend fun fetchFeedbackHistory(): BaseResult<List<FeedbackHistoryBean>> {
        return helpClient.feedbackHistories()
    }

    /**
     * The size defaults to 10 and is passed before page, so fetchMoreQuestions(2) sends size 10
     * and page 2.
     */
    suspend fun fetchMoreQuestions(page: Int, size: Int = 10): BaseResult<List<QuestionExpandBean>> {
        return helpClient.getMoreCommonList(MultiLanguageService1.INSTANCE.currentLanguage, size, page)
    }

    suspend fun likeFaq(type: Int, faqId: Int, from: String): BaseResult<Any> {
        return helpClient.faqLikeAction(type, faqId, from)
    }

    suspend fun searchQuestions(searchText: String, page: Int, size: Int = 10): BaseResult<List<QuestionBean>> {
        return helpClient.searchFaqList(MultiLanguageService1.INSTANCE.currentLanguage, searchText, size, page)
    }

    /**
     * @param feedbackType 反馈问题的类型
     * @param description 问题描述
     * @param photos 反馈图片
     * @param contact 联系方式
     */
    suspend fun submitFeedback2(feedbackType: Int, description: String,
                                photos: List<String>? = null,
                                contact: String? = null): BaseResult<Any> {
        // The caller's four values fill the bean. The remaining two slots are set to null and 0L.
        val bean = FeedbackHistoryBean(contact, null, description, photos, feedbackType, 0L)
        return helpClient.submitFeedback(bean)
    }

    suspend fun submitReport2(type: Int, dataId: Int, reason: String, desc: String,
                              imgs: List<String>): BaseResult<Any> {
        // Each argument goes into ReportBean in the order received. Unlike photos in
        // submitFeedback2, imgs is required and has no default.
        val bean = ReportBean(type, dataId, reason, desc, imgs)
        return helpClient.submitReport(bean)
    }
}
