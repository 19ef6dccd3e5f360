/*
 * Dagger factory producing DynamicToolBeanGreenDao: get() calls the constructor with the provided
 * Application, runs the members injector on the new object and returns it.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicToolBeanGreenDaoFactory implements Factory<DynamicToolBeanGreenDao> {
  private final MembersInjector<DynamicToolBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public DynamicToolBeanGreenDaoFactory(MembersInjector<DynamicToolBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // The null checks are Java asserts, active only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicToolBeanGreenDao get() {
    // No result is kept between calls, so each one returns a new wrapper.
    return MembersInjectors.injectMembers(membersInjector, new DynamicToolBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<DynamicToolBeanGreenDao> create(MembersInjector<DynamicToolBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new DynamicToolBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
