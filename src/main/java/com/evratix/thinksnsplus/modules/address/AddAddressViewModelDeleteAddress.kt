/*
 * Deletes an address through the repository and passes each emitted result to deleteAddressResult.
 */
package com.evratix.thinksnsplus.modules.address

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

suspend fun AddAddressViewModel.deleteAddress(addressId: Int) = requestFlow(
    request = { repository.deleteAddress(addressId) },
    onError = { showErrorTips(it.message ?: "") },
    showLoading = true
).collect {
    deleteAddressResult(it)
}
