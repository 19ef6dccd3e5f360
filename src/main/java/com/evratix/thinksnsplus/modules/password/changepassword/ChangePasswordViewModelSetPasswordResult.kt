/*
 * Turns a password update response into a status value and a user-facing tip.
 */
package com.evratix.thinksnsplus.modules.password.changepassword

import com.renvenix.data.beans.BaseResult
import com.evratix.common.config.ApplicationConfig
import com.fenrerix.video.R

// Status 1 marks a successful change, 0 a failed one.
internal fun ChangePasswordViewModel.handlePasswordResult(baseResult: BaseResult<*>) {
    // Loading is hidden before branching, so both outcomes close it.
    hideLoading()
    // A response code of 0 is treated as success.
    if (baseResult.code == 0) {
        updateStatus().value = 1
        showSuccessTips(ApplicationConfig.context.getString(R.string.change_success))
    } else {
        updateStatus().value = 0
        showErrorTips(baseResult.msg)
    }
}
