/*
 * Checks whether userName is taken and continues registration when it is free. A taken name sets
 * userExistsLiveData true and hides loading. A free name sets it false, requests an email code for
 * userName and sets hindLiveData true.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

/**
 * @Description: 用于检查用户名是否已经存在
 */
class CheckUserNameFlow(
    private val model: RegisterViewModel, private val userName: String
) {

    suspend operator fun invoke() {
       val flow =  model.requestFlow(
            {
                model.verifyCodeRepository.checkUserExists(userName)
            },
            //处理错误
            {
                model.apply {
                    hideLoading()
                    showErrorTips(it.message)
                }
            }, true)
        flow.collect {
            if (it.data.user_exists) {
                //用户名已存在
                model.userExistsLiveData.value=true
                model.hideLoading()
            } else {
                model.userExistsLiveData.value=false
                //用户名不存在
                model.requestVerifyCodeByEmail(userName)
                // Unlike the taken-name branch and the error lambda, this branch never calls
                // hideLoading.
                model.hindLiveData.value=true
            }
        }

    }

}
