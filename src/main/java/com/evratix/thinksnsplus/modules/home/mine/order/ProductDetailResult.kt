/*
 * Publishes a loaded ProductDetail by assigning it to productDetailLiveData.value.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import com.evratix.thinksnsplus.data.beans.order.ProductDetail

fun NewOrderViewModel.handleProductDetailResult(detail: ProductDetail){
    productDetailLiveData.value = detail
}
