/*
 * Hands out one shared DemoClient, built from HttpClientModule's Retrofit on first use.
 */
package unnamed

import com.evratix.baseproject.baselib.demo.DemoClient
import com.evratix.common.dagger.module.HttpClientModule

/**
 * SYNCHRONIZED runs the initializer at most once, even when threads race on first access.
 */
private val demoClientLazy: Lazy<DemoClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    HttpClientModule.getRetrofit().create(DemoClient::class.java)
}

fun getDemoClient(): DemoClient {
    return demoClientLazy.value
}
