/*
 * Supplies OrderRepository instances: each invoke call constructs a new OrderRepository.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import com.evratix.thinksnsplus.data.source.newRepository.OrderRepository

internal object OrderRepositoryProvider : () -> OrderRepository {
    override fun invoke(): OrderRepository = OrderRepository()
}
