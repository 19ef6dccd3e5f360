/*
 * Provides lazily built Retrofit clients for login and common endpoints, each created from
 * HttpClientModule's Retrofit on first access and reused afterwards.
 */
package com.evratix.thinksnsplus.data.source.newRepository

import com.evratix.common.dagger.module.HttpClientModule
import com.evratix.thinksnsplus.data.source.newRemote.CommonClient
import com.evratix.thinksnsplus.data.source.newRemote.LoginClient

open class BaseRepository {
    private val loginClientLazy by lazy { HttpClientModule.getRetrofit().create(LoginClient::class.java) }
    val loginClient: LoginClient
        get() = loginClientLazy

    private val commonClientLazy by lazy { HttpClientModule.getRetrofit().create(CommonClient::class.java) }
    val commonClient: CommonClient
        get() = commonClientLazy

    /**
     * Returns the same cached instance as the commonClient property, so either form can be used.
     */
    fun commonClient(): CommonClient = commonClientLazy
}
