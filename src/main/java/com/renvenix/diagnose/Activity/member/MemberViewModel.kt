/*
 * Backs a membership purchase screen: it loads member or renewal offers, submits reports and works
 * out shipping cost for a chosen address. Each network call goes through request; a nonzero code
 * shows the server message, otherwise data or a bare signal goes to an EventLiveData the UI
 * observes. Call updateFreight before reading the postage fields, since it rewrites them and then
 * fires postageLiveData.
 */
package com.renvenix.diagnose.activity.member

import com.renvenix.data.beans.AddressBean
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.base.viewmodel.request
import com.evratix.baseproject.baselib.livedata.event.EventLiveData
import com.evratix.common.bean.MemberHomeBean

class MemberViewModel : BaseViewModel() {

    var currentMember: MemberHomeBean? = null

    var currentAddress: AddressBean? = null
    var currentPostage: Double = 0.0
    var slowPostage: Double = 0.0
    var fastPostage: Double = 0.0
    /**
     * Set to -1 by updateFreight when the address has no freight entries.
     */
    private var slowPostageId: Int = 0
    private var fastPostageId: Int = 0
    var currentPrice: Double = 0.0
    var currentMemberData: MemberHomeBean.MemberListDTO? = null
    var result = EventLiveData<MemberHomeBean>()
    var postageLiveData = EventLiveData<Any>()
    var isSuc = EventLiveData<Any>()

    fun getSlowPostageId(): Int {
        return slowPostageId
    }

    fun getFastPostageId(): Int {
        return fastPostageId
    }

    fun setSlowPostageId(slowPostageId: Int) {
        this.slowPostageId = slowPostageId
    }

    fun setFastPostageId(fastPostageId: Int) {
        this.fastPostageId = fastPostageId
    }


    fun getMemberActivity() {
        // Shares result with getRenewActivity, so observers see whichever response arrives last.
        request({ memberActivityRequest() }, {
            if (it.code != 0) {
                showErrorTips(it.message)
            } else {
                result.value = it.data
            }
        }, {}, true)
    }

    fun getRenewActivity() {
        request({ renewActivityRequest() }, {
            if (it.code != 0) {
                showErrorTips(it.message)
            } else {
                result.value = it.data
            }
        }, {}, true)
    }

    fun sendReport(
        type: Int,
        other_id: Int,
        nominal: Int,
        reason_type: Int,
        content_type: Int,
        describe: String
    ) {

        request({
            sendReportRequest(
                type,
                other_id,
                nominal,
                reason_type,
                content_type,
                describe
            )
        }, {
            if (it.code != 0) {
                showErrorTips(it.message)
            } else {
                // The new Any() carries no data; it only marks success.
                isSuc.value = Any()
            }
        }, {
            // Unlike the two loaders, a failed request here also shows its errorMsg.
            showErrorTips(it.errorMsg)
        }, true)

    }

    fun updateFreight(bean: AddressBean?) {
        if (bean == null) {
            // Only currentPostage is reset; the rates and ids from an earlier address stay.
            currentPostage = 0.0
            //没有地址数据无法切换价格
        } else {

            // Each entry is matched by speedType: 1 sets the slow rate and id, 2 the fast. A later
            // entry of the same type overwrites an earlier one.
            if (bean.freight.size > 1) {
                bean.freight.forEach {
                    if (it.speedType == 1) {
                        slowPostage = it.price.toDouble()
                        slowPostageId = it.id
                    } else if (it.speedType == 2) {
                        fastPostage = it.price.toDouble()
                        fastPostageId = it.id
                    }
                }

            } else if (bean.freight.size == 1) {

                // A single entry zeroes the other rate but leaves its id unchanged.
                if (bean.freight[0].speedType == 1) {
                    fastPostage = 0.0
                    slowPostage = bean.freight[0].price.toDouble()
                    slowPostageId = bean.freight[0].id
                } else if (bean.freight[0].speedType == 2) {
                    slowPostage = 0.0
                    fastPostage = bean.freight[0].price.toDouble()
                    fastPostageId = bean.freight[0].id
                }


            } else {
                //无
                fastPostageId = -1
                slowPostageId = -1
                fastPostage = 0.0
                slowPostage = 0.0
            }


            // Default to the slow rate; an address with no slow rate takes its fast rate.
            currentPostage = if (bean.freight.any { it.speedType == 1 }) slowPostage else fastPostage


        }
        // Fires in every case, including a null address. For example, one entry of speedType 2
        // priced 12 gives currentPostage 12.0, because there is no slow entry.
        postageLiveData.value = Any()
    }
}
