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

    /** Code 10001: the name is taken. */
    suspend fun checkUserName(userName: String?): BaseResult<Any> = userInfoClient.getCheckUserName(userName)

    suspend fun changeUserInfo(name: String? = null, sex: Int? = null, intro: String? = null, avatar: String? = null,
                               birthday: String? = null): BaseResult<Any> =
        userInfoClient.updateUserInfoNew(name = name, sex = sex, intro = intro, avatar = avatar, birthday = birthday)

    /** Any user by id, from the user host. */
    suspend fun getUserInfo(userId: Int) = userInfoClient.getUserInfoByIdNew(userId)

    /** The signed-in user's tags. */
    suspend fun getCurrentUserTags() = userInfoClient.getCurrentUserTags()
}
