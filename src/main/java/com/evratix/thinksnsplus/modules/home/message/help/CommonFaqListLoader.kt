/*
 * Runs the common-FAQ fetch through requestFlow, giving it CommonFaqListRequest and
 * CommonFaqListError, and passes each collected result to CommonFaqListSuccess; each handler is
 * created fresh per call.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

internal class CommonFaqListLoader(private val model: ServiceAndHelpViewModel) {
    suspend operator fun invoke() {
        model
            .requestFlow(
                { CommonFaqListRequest(model)() },
                { CommonFaqListError(model)(it) }
            )
            .collect { CommonFaqListSuccess(model)(it) }
    }
}
