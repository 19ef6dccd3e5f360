/*
 * Runs the more-questions fetch through requestFlow, giving it MoreCommonFaqListRequest and
 * MoreCommonFaqListError, and passes each collected result to MoreCommonFaqListSuccess.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

internal class MoreCommonFaqListLoader(private val model: ServiceAndHelpViewModel) {
    suspend operator fun invoke() {
        model
            .requestFlow(
                { MoreCommonFaqListRequest(model)() },
                { MoreCommonFaqListError(model)(it) }
            )
            .collect { MoreCommonFaqListSuccess(model)(it) }
    }
}
