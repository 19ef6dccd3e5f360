package com.evratix.thinksnsplus.modules.home.mine.order

/**
 * The fourth argument is the fixed string "EvtaVo_Pro"; callers supply only vin, device_sn, type
 * and soft_package_id.
 */
suspend fun NewOrderViewModel.productDetailRequest(vin : String,
                                                   device_sn : String,
                                                   type : Int,
                                                   soft_package_id : String) =
    orderRepository.getProductDetail3(vin,device_sn,type,"EvtaVo_Pro",soft_package_id)
