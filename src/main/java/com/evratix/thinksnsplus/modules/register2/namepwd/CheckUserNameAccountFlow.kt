/*
 * Asks the repository whether userName already exists, using the view model's requestFlow, and
 * publishes the answer as true or false on userChangeExistsLiveData. On failure, the second lambda
 * hides loading and shows the exception message.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

/**
 * @Description: 检测用户名是否存在
 */
class CheckUserNameAccountFlow(
    private val model: RegisterViewModel, private val userName: String
){
    suspend operator fun invoke() {
        val flow = model.requestFlow(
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
        // Both branches end with hideLoading. This flow does nothing after the check, whichever
        // answer it gets.
        flow.collect {
            if (it.data.user_exists) {
                //用户名已存在
                model.userChangeExistsLiveData.value=true
                model.hideLoading()
            } else {
                model.userChangeExistsLiveData.value=false
                //用户名不存在
                model.hideLoading()
            }
        }
    }
}
