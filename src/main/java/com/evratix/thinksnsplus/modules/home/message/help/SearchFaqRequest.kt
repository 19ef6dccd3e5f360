/*
 * Asks the help repository for questions matching the text, at the view model's current page.
 */
package com.evratix.thinksnsplus.modules.home.message.help

internal suspend fun ServiceAndHelpViewModel.searchFaqRequest(searchText: String) = helpRepository.searchQuestions(searchText, currentPage)
