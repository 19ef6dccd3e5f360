/*
 * Logs in with an email and verification code, then stores the resulting session and user data.
 * Code 0 saves the AuthBean, fetches the current user, stores that user locally and in shared
 * preferences, and syncs the IM profile. It also records an IM account keyed by the email. Code
 * 10001 sets loginResult to 2, and any other code sets it to 0 and shows the server message. Only
 * code 0 returns a bean; every other path returns null.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.common.config.ApplicationConfig
import com.evratix.common.utils.MLog
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.data.beans.AuthBean
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment

internal suspend fun ForgetPasswordTowViewModel.loginBlock(
    email: String,
    verifyCode: String
): AuthBean? {
    val result = mAuthApiService.checkCodeExists(email, verifyCode, 2)
    when (result.code) {
        0 -> {
            val authBean = result.data
            // The auth is saved before getCurrentUserInfo and saved again once the user is
            // attached.
            mRepository.clearAuthBean()
            mRepository.saveAuthBean(authBean)
            val userInfo = mAppRepository.getCurrentUserInfo()
            mUserInfoDb.insertOrReplace(userInfo)
            authBean.user = userInfo
            MLog.e(TAG, "login------: ${authBean.token}")
            mRepository.saveAuthBean(authBean)
            SharePreferenceUtils.saveString(ApplicationConfig.context,"user_name",userInfo.name)
            SharePreferenceUtils.saveString(ApplicationConfig.context,"user_email",userInfo.email)
            // A user without an avatar stores an empty string.
            SharePreferenceUtils.saveString(ApplicationConfig.context,"messageHead",if (userInfo.avatar != null) userInfo.avatar.url else "")
            MyFindPersonalPageFragment.syncImUserInfo(userInfo)
            mImUserBean.accountName = email
            mImUserBean.id = System.currentTimeMillis()
            mImUserBeanDb!!.saveImUser(mImUserBean)
            return authBean
        }
        10001 -> {
            loginResult.value = 2
        }
        else -> {
            loginResult.value = 0
            showErrorTips(result.msg)
        }
    }
    return null
}
