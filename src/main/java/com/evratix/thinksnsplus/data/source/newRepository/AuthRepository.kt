package com.evratix.thinksnsplus.data.source.newRepository

import com.evratix.common.dagger.module.HttpClientModule
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.AuthBean
import com.evratix.thinksnsplus.data.source.newRemote.UserInfoClient
import app.di.factory.AuthRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The signed-in account for the coroutine screens: the AuthBean kept in the preferences (the one
 * AuthRepository2 saves).
 */
class AuthRepository : BaseRepository() {
    private val userInfoClient: UserInfoClient by lazy { HttpClientModule.getRetrofit().create(UserInfoClient::class.java) }

    /**
     * When someone is signed in, reloads the signed-in user from the server into the stored
     * AuthBean, in the background; a failed request leaves the stored one as it was.
     */
    fun refreshAuth() {
        val authBean = AppApplication.getAuthBean() ?: return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val user = userInfoClient.getCurrentLoginUserInfo()
                authBean.user = user
                user.user_id?.let { authBean.user_id = it }
                save(authBean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Keeps [authBean] as the signed-in account. */
    fun save(authBean: AuthBean) = AuthRepository2.save(authBean)
}
