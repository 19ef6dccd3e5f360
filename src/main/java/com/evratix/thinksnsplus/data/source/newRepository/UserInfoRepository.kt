package com.evratix.thinksnsplus.data.source.newRepository

import com.renvenix.data.beans.BaseResult
import com.evratix.common.dagger.module.HttpClientModule
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.source.newRemote.UserInfoClient

/** Suspend calls of the user API for the view models, over UserInfoClient (as LaunchRepository over LaunchClient). */
class UserInfoRepository : BaseRepository() {
    val userInfoClient: UserInfoClient by lazy { HttpClientModule.getRetrofit().create(UserInfoClient::class.java) }

    /** The signed-in user, as the server has it now. */
    suspend fun fetchUserInfo(): UserInfoBean = userInfoClient.getCurrentLoginUserInfo()

    /** Sets the given fields of the current user; a field left null is not changed. */
    suspend fun updateUserInfo(password: String? = null): BaseResult<Any> = userInfoClient.updateUserInfoNew(password = password)
}
