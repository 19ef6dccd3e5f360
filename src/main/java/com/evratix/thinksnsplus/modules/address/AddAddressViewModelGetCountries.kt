/*
 * Fetches countries from the repository, stores them and publishes them to countriesLiveData.
 */
package com.evratix.thinksnsplus.modules.address

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

suspend fun AddAddressViewModel.getCountries() = requestFlow(
    request = { repository.getCountries() },
    onError = {
        hideLoading()
        showErrorTips(it.errorMsg)
    },
    showLoading = true
).collect {
    // hideLoading is called on both the success and error paths.
    hideLoading()
    // Null data leaves the countries and countriesLiveData unchanged.
    if (it.data != null) {
        setCountries(it.data!!)
        countriesLiveData.value = countries
    }
}
