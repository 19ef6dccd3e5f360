/*
 * After a failed submit, hides loading and shows the error message.
 */
package com.evratix.thinksnsplus.modules.address

import com.evratix.baseproject.network.AppException

internal fun AddAddressViewModel.submitAddressError(error: AppException) {
    hideLoading()
    showErrorTips(error.errorMsg)
}
