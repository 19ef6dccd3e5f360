package com.evratix.thinksnsplus.modules.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.repository.LoginRepository
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.common.base.BaseApplication
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.data.beans.AuthBean
import com.evratix.thinksnsplus.data.source.newRepository.AuthRepository
import com.evratix.thinksnsplus.data.source.newRepository.UserInfoRepository
import kotlinx.coroutines.launch

/** Password sign-in; loadingState gets 1 once signed in, 0 when it failed. */
class LoginViewModel : BaseViewModel() {
    val loginRepository = LoginRepositoryProvider()
    val authRepository = AuthRepository()
    val userInfoRepository = UserInfoRepositoryProvider()
    val loadingState = MutableLiveData<Int>()

    fun login(email: String, password: String) {
        viewModelScope.launch { loginFlow(email, password) }
    }

    /** Signs in, keeps the account (its token first, so that the user can be read) and returns it. */
    suspend fun loginRequest(email: String, password: String): AuthBean {
        val authBean = loginRepository.login(email, password, 1).data
        authRepository.save(authBean)
        authBean.user = userInfoRepository.fetchUserInfo()
        authBean.user_id = authBean.user.user_id
        authRepository.save(authBean)
        return authBean
    }

    /** A password sign-in is no third-party one: the last sign-in type is cleared. */
    fun onLoginSuccess() {
        SharePreferenceUtils.saveString(BaseApplication.getContext(), "last_login_type", "")
    }
}
