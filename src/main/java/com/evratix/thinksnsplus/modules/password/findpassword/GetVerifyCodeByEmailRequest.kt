/*
 * Sends the email and mDeviceUuid to the code API and returns only the response data.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.renvenix.data.beans.CodeExistsBean

internal suspend fun ForgetPasswordTowViewModel.getVerifyCodeByEmailRequest(email: String) : CodeExistsBean? {
    return mApiService.sendEmailVerifyCode(email, mDeviceUuid).data
}
