/*
 * Supplies the OkHttpClient binding by passing a Cache and an Interceptor, each taken from its own
 * provider, to HttpClientModule.provideClient.
 */
package com.evratix.common.dagger.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpClientModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> interceptProvider;

  public HttpClientModule_ProvideClientFactory(
      HttpClientModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptProvider = interceptProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every get(), before provideClient runs. A null client from the
    // module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideClient(cacheProvider.get(), interceptProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the two providers; no Cache, Interceptor or client is created until
   * get() is called.
   */
  public static Factory<OkHttpClient> create(
      HttpClientModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptProvider) {
    return new HttpClientModule_ProvideClientFactory(module, cacheProvider, interceptProvider);
  }
}
