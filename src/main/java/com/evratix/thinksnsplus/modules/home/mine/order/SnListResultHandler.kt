package com.evratix.thinksnsplus.modules.home.mine.order

import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.DeviceListNewBean

/**
 * Hides loading on both branches, so a response always ends the spinner.
 */
internal suspend fun NewOrderViewModel.handleSnList(result: BaseResult<DeviceListNewBean?>) {
    // A missing or non-zero code counts as a failure
    if (result.code != 0) {
        hideLoading()
        showErrorTips(result.msg)
    } else {
        hideLoading()
        // Data may be null even with code zero; observers receive it as is.
        snListLiveData.value = result.data
    }
}
