package app.im.core.base.sdk.net

import com.evratix.common.dagger.module.HttpClientModule
import lib.im.core.http.api.ImApi

/** The IM server's API on the app's Retrofit (base URL from its setting). */
object JsonRequests {
    fun create(): ImApi = HttpClientModule.getRetrofit().create(ImApi::class.java)
}
