/*
 * Maps the check code to userNameAvailable: 10001 means taken, and any other code means available
 * and calls changeUserInfo with the name.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo

import com.renvenix.data.beans.BaseResult

internal fun UserInfoViewModel.checkUserNameResult(data: BaseResult<Any>, userName: String) {
    when (data.code) {
        10001 -> {// 用户昵称重复
            userNameAvailable.value = false
        }
        else -> { // 恭喜你，昵称可用
            userNameAvailable.value = true
            changeUserInfo(userName)
        }
    }
    hideLoading()

}
