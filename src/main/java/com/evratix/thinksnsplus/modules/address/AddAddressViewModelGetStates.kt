package com.evratix.thinksnsplus.modules.address

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

suspend fun AddAddressViewModel.getStates(countryId: Int, isShowDialog: Boolean) = requestFlow(
    request = { repository.getStates(countryId) },
    onError = { showErrorTips(it.errorMsg) },
    showLoading = true
).collect {
    // States are always cached when present, even if no dialog is shown.
    if (it.data != null) {
        setStates(it.data!!)
        // Only publish the loaded states when the picker dialog was requested
        if (isShowDialog) {
            statesLiveData.value = states
        }
    }
}
