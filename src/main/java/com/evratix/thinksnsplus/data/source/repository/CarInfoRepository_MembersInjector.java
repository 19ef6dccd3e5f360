/*
 * Sets the single injected field of CarInfoRepository, the Application, from one stored provider
 * when injectMembers is called.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarInfoRepository_MembersInjector implements MembersInjector<CarInfoRepository> {
  private final Provider<Application> mApplicationProvider;

  public CarInfoRepository_MembersInjector(Provider<Application> mApplicationProvider) {
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CarInfoRepository> create(Provider<Application> mApplicationProvider) {
    return new CarInfoRepository_MembersInjector(mApplicationProvider);
  }

  /**
   * Rejects a null instance with a NullPointerException, then asks the provider once and
   * overwrites mApplication.
   */
  @Override
  public void injectMembers(CarInfoRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApplication = mApplicationProvider.get();
  }
}
