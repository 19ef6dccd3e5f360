/*
 * Supplies CurrencyDataSourceModule instances: the factory holds an application provider and a
 * members injector, and get() uses them to construct a new object and finish it with members
 * injection.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CurrencyDataSourceModule_Factory implements Factory<CurrencyDataSourceModule> {
  private final MembersInjector<CurrencyDataSourceModule> membersInjector;
  private final Provider<Application> applicationProvider;

  public CurrencyDataSourceModule_Factory(MembersInjector<CurrencyDataSourceModule> membersInjector, Provider<Application> applicationProvider) {
    // These checks work only when Java assertions are enabled; otherwise a null provider is kept
    // and breaks on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CurrencyDataSourceModule get() {
    // A new object is produced on each call, and the application is fetched anew each time.
    return MembersInjectors.injectMembers(membersInjector, new CurrencyDataSourceModule(applicationProvider.get()));
  }

  public static Factory<CurrencyDataSourceModule> create(MembersInjector<CurrencyDataSourceModule> membersInjector, Provider<Application> applicationProvider) {
    return new CurrencyDataSourceModule_Factory(membersInjector, applicationProvider);
  }
}
