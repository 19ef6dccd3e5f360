package com.evratix.thinksnsplus.modules.edit_userinfo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.di.dao.UserTagBeanGreenDao
import com.evratix.common.base.BaseApplication
import com.evratix.thinksnsplus.data.beans.UserTagBean
import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.thinksnsplus.data.beans.UserInfoBeanNew
import com.evratix.thinksnsplus.data.source.newRepository.UserInfoRepository
import com.evratix.thinksnsplus.modules.login.UserInfoBeanGreenDaoProvider
import kotlinx.coroutines.launch

/** The signed-in user's profile editing: a new name is saved once the server finds it free; the user's tags. */
class UserInfoViewModel : BaseViewModel() {
    val userInfoRepository = UserInfoRepository()
    val mUserInfoBeanGreenDao = UserInfoBeanGreenDaoProvider()
    val changeResult = MutableLiveData<ChangeResult>()
    val userNameAvailable = MutableLiveData<Boolean>()
    /** The user last read by loadUserInfo. */
    val userInfoLiveData = MutableLiveData<UserInfoBeanNew>()
    private val mUserTagBeanGreenDao by lazy { UserTagBeanGreenDao(BaseApplication.getContext() as Application) }
    private val currentUserTags = MutableLiveData<List<UserTagBean>>()

    fun userInfoRepository() = userInfoRepository

    fun userTagDao() = mUserTagBeanGreenDao

    fun currentUserTagsLiveData() = currentUserTags

    fun loadUserTags() {
        viewModelScope.launch { loadCurrentUserTags() }
    }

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
