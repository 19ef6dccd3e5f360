/*
 * Fetches a country's states through requestFlow, sending failures to getStatesError and each
 * emitted result, with isShowDialog, to getStatesCollector.
 */
package com.evratix.thinksnsplus.modules.address

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

/**
 *
 * @Describe 获取国家的省份等
 */
internal suspend fun AddAddressViewModel.getStatesBlock(countryId:Int,isShowDialog:Boolean) {
    requestFlow({ getStatesRequest(countryId) }, {
        getStatesError(it)
    }, false).collect {
       getStatesCollector(it,isShowDialog)
    }
}
