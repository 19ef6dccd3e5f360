/*
 * Dagger factory for RechargeSuccessBeanGreenDao: get() constructs a new wrapper from the provided
 * Application, applies the members injector and returns it.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargeSuccessBeanGreenDaoFactory implements Factory<RechargeSuccessBeanGreenDao> {
  private final MembersInjector<RechargeSuccessBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public RechargeSuccessBeanGreenDaoFactory(MembersInjector<RechargeSuccessBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // The null checks are asserts and run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeSuccessBeanGreenDao get() {
    // Nothing is cached, so every call builds and injects a fresh object and reads the provider
    // again.
    return MembersInjectors.injectMembers(membersInjector, new RechargeSuccessBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<RechargeSuccessBeanGreenDao> create(MembersInjector<RechargeSuccessBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new RechargeSuccessBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
