/*
 * Runs an FAQ search through requestFlow, with searchFaqRequest as the request and searchFaqError
 * as the failure handler, and hands each collected result to handleSearchFaqResult.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

internal suspend fun ServiceAndHelpViewModel.searchFaqList(searchText: String) {
    requestFlow(
            {
                searchFaqRequest(searchText)
            },
            {
                searchFaqError(it)
            }
    )
        .collect {
            handleSearchFaqResult(it)
        }
}
