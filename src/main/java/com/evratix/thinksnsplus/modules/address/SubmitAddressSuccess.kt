/*
 * After a successful submit, hides loading and sets submitResult to true.
 */
package com.evratix.thinksnsplus.modules.address

internal fun AddAddressViewModel.submitAddressSuccess(value: Any?) {
    hideLoading()
    submitResult().value = true
}
