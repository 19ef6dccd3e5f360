/*
 * Sends a member payment request through the inherited payRequest and reports the outcome. A
 * response with code 0 puts its data into result for observers, while a nonzero code or a failed
 * call shows an error tip instead, so result only ever receives successful payment data.
 */
package com.renvenix.diagnose.activity.member

import com.renvenix.data.beans.MemberPaymentBean
import com.evratix.baseproject.baselib.base.viewmodel.request
import com.evratix.baseproject.baselib.livedata.event.EventLiveData
import com.evratix.common.bean.MemberPayBean
import com.evratix.thinksnsplus.data.beans.order.ProductDetail
import com.evratix.thinksnsplus.modules.home.mine.order.NewOrderViewModel

class CashierDeskViewModel : NewOrderViewModel() {
    private val payType = 0
    private val mProductBean: ProductDetail.ProductBean? = null

    val CREDITCARD_REQUEST_CODE = 0x03E9

    val PAYPAL_REQUEST_CODE = 0x03EA

    var result = EventLiveData<MemberPayBean>()

    fun requestPay(paymentBean: MemberPaymentBean) {
        request(
            {
                payRequest(paymentBean)
            }, {
                // code 0 means the payment order was created
                if (it.code == 0) {
                    // Observers of result get the MemberPayBean here and only here; every other
                    // outcome leaves result unchanged.
                    result.value = it.data
                } else {
                    showErrorTips(it.message)
                }
            },
            {
                // The third callback handles a failed call, showing its errorMsg rather than a
                // response message, and result is not touched.
                showErrorTips(it.errorMsg)
            }, true
        )

    }
}
