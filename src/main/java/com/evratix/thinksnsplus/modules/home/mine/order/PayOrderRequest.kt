/*
 * Passes the order id and payType unchanged to orderRepository.payOrder2.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

internal suspend fun NewOrderViewModel.payOrderRequest(id: Int, payType: Int) =
    orderRepository.payOrder2(id, payType)
