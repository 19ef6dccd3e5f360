/*
 * Logs in with the view model's account and password, saves the returned auth bean, then fetches
 * the user info and links it into the bean. It saves the bean again, stores the user and any
 * wallet, records the account name, and returns the bean.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.thinksnsplus.data.beans.AccountBean
import com.evratix.thinksnsplus.data.beans.AuthBean

internal class LoginAuthBlock(private val viewModel: ForgetPasswordThreeViewModel) {
    suspend operator fun invoke(): AuthBean {
        // The account, the password and the login response must all be non-null, or the !!
        // operators throw NullPointerException.
        val authBean = viewModel.loginRepository.login(
            viewModel.account!!,
            viewModel.password!!,
            1
        )!!.data

        // 保存认证信息
        viewModel.authRepository.save(authBean)

        // 获取用户信息并写入认证信息
        val userInfoBean = viewModel.userInfoRepository.fetchUserInfo().apply {
            authBean.user = this
            authBean.user_id = this.user_id
        }

        // 更新认证信息中的用户信息
        authBean.goloToken = authBean.device_token
        // This second save is needed so the stored bean also holds the user, user_id and goloToken
        // set after the first save.
        viewModel.authRepository.save(authBean)

        // 保存用户相关信息
        viewModel.userInfoBeanDao.insertOrReplace(authBean.user)
        authBean.user.wallet?.let { viewModel.walletDao.insertOrReplace(authBean.user.wallet) }

        // 保存账号信息
        AccountBean().apply {
            // The current epoch time in milliseconds serves as the record id.
            id = System.currentTimeMillis()
            accountName = viewModel.account
        }.let { viewModel.accountBeanDao.save(it) }

        return authBean
    }
}
