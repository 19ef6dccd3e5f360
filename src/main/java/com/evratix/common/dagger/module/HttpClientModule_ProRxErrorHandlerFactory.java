/*
 * Supplies the RxErrorHandler binding by taking an Application from its provider and passing it to
 * HttpClientModule.proRxErrorHandler.
 */
package com.evratix.common.dagger.module;

import android.app.Application;

import com.evratix.rxerrorhandler.RxErrorHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientModule_ProRxErrorHandlerFactory implements Factory<RxErrorHandler> {
  private final HttpClientModule module;

  private final Provider<Application> applicationProvider;

  public HttpClientModule_ProRxErrorHandlerFactory(
      HttpClientModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RxErrorHandler get() {
    // A new call to the module is made on every get() with no caching here; a null result throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.proRxErrorHandler(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and provider without calling either.
   */
  public static Factory<RxErrorHandler> create(
      HttpClientModule module,
      Provider<Application> applicationProvider) {
    return new HttpClientModule_ProRxErrorHandlerFactory(module, applicationProvider);
  }
}
