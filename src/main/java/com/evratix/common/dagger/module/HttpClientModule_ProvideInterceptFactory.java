/*
 * Supplies the Interceptor binding by delegating to HttpClientModule.provideIntercept.
 */
package com.evratix.common.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class HttpClientModule_ProvideInterceptFactory implements Factory<Interceptor> {
  private final HttpClientModule module;

  public HttpClientModule_ProvideInterceptFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // The module is called on each get(), and a null interceptor throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideIntercept(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(HttpClientModule module) {
    return new HttpClientModule_ProvideInterceptFactory(module);
  }
}
