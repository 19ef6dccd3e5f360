/*
 * Delegates straight to orderRepository.getSnList2 with no arguments or extra handling.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

internal suspend fun NewOrderViewModel.requestSnList() = orderRepository.getSnList2()
