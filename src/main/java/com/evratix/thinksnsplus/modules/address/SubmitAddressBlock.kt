/*
 * Submits the address form through requestFlow, sending failures to submitAddressError and each
 * emitted result to submitAddressSuccess.
 */
package com.evratix.thinksnsplus.modules.address

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

internal suspend fun AddAddressViewModel.submitAddressBlock() {
    requestFlow({ submitAddressRequest() }, { submitAddressError(it) }, true).collect {
        submitAddressSuccess(it)
    }
}
