/*
 * Hands the SubmitPayInfo body to orderRepository.getOrderPayInfo and returns its result.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import com.evratix.thinksnsplus.data.beans.SubmitPayInfo

suspend fun NewOrderViewModel.orderPayInfoRequest(body: SubmitPayInfo) = orderRepository.getOrderPayInfo(body)
