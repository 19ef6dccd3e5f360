/*
 * Completes a third-party login: exchanges the user ID for an AuthBean, fills in the current user,
 * then persists auth, user and wallet data and records the result.
 */
package com.evratix.thinksnsplus.modules.login

import com.evratix.thinksnsplus.data.beans.AuthBean

suspend fun LoginViewModel.thirdLoginNewBlock(mobThirdBean: ThirdLoginBean): AuthBean {
    val authBean = userInfoRepository.thirdLogin(mobThirdBean.userID)
    authRepository.clearCache()
    authRepository.saveAuthBean(authBean)
    authBean.user = userInfoRepository.currentUserInfo()
    authBean.user_id = authBean.user.getUser_id()
    authBean.goloToken = authBean.device_token
    // Saved again so the stored bean includes the user, user_id and goloToken set after the first
    // save.
    authRepository.saveAuthBean(authBean)
    userInfoBeanGreenDao.insertOrReplace(authBean.user)
    authBean.user.wallet?.let { walletBean ->
        walletBeanGreenDao!!.insertOrReplace(walletBean)
    }
    loginResult.save(buildLoginResult())
    return authBean
}
