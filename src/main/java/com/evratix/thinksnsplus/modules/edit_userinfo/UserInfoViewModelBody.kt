package com.evratix.thinksnsplus.modules.edit_userinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.thinksnsplus.data.beans.UserInfoBeanNew
import com.evratix.thinksnsplus.data.source.newRepository.UserInfoRepository
import com.evratix.thinksnsplus.modules.login.UserInfoBeanGreenDaoProvider
import kotlinx.coroutines.launch

/** The signed-in user's profile editing: a new name is saved once the server finds it free. */
class UserInfoViewModel : BaseViewModel() {
    val userInfoRepository = UserInfoRepository()
    val mUserInfoBeanGreenDao = UserInfoBeanGreenDaoProvider()
    val changeResult = MutableLiveData<ChangeResult>()
    val userNameAvailable = MutableLiveData<Boolean>()
    /** The user last read by loadUserInfo. */
    val userInfoLiveData = MutableLiveData<UserInfoBeanNew>()

    /** code 1: saved; -1: failed, with the server's message. */
    data class ChangeResult(val code: Int, val msg: String?)

    fun checkUserName(userName: String) {
        viewModelScope.launch { checkUserNameBlock(userName) }
    }

    /** A chat with the user was opened: their name, avatar and member state are read again for the chat. */
    fun onChatStarted(userId: Int) {
        viewModelScope.launch { loadUserInfo(userId) }
    }

    fun changeUserInfo(name: String? = null, intro: String? = null) {
        viewModelScope.launch { changeUserInfoBlock(name, intro) }
    }
}
