/*
 * Supplies the base HttpUrl binding by delegating to HttpClientModule.provideBaseUrl.
 */
package com.evratix.common.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class HttpClientModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final HttpClientModule module;

  public HttpClientModule_ProvideBaseUrlFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // Each get() asks the module again, and a null URL is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(HttpClientModule module) {
    return new HttpClientModule_ProvideBaseUrlFactory(module);
  }
}
