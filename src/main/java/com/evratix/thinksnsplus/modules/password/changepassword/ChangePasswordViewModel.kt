package com.evratix.thinksnsplus.modules.password.changepassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.thinksnsplus.data.source.newRepository.UserInfoRepository
import kotlinx.coroutines.launch

/** Sets the current user's password; updateStatus() gets 1 when the server takes it, 0 when not. */
class ChangePasswordViewModel : BaseViewModel() {
    val userInfoRepository = UserInfoRepository()
    private val status = MutableLiveData<Int>()

    fun updateStatus() = status

    fun setPassword(password: String) {
        viewModelScope.launch { setPasswordFlow(password) }
    }
}
