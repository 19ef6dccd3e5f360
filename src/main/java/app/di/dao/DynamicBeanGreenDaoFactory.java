/*
 * Builds DynamicBeanGreenDao objects for Dagger, one new object per get() call, created with the
 * provided Application and then run through the members injector before it is returned.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicBeanGreenDaoFactory implements Factory<DynamicBeanGreenDao> {
  private final MembersInjector<DynamicBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public DynamicBeanGreenDaoFactory(MembersInjector<DynamicBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicBeanGreenDao get() {
    // Nothing is cached here, so two calls give two separate wrappers over the dynamics table.
    return MembersInjectors.injectMembers(membersInjector, new DynamicBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<DynamicBeanGreenDao> create(MembersInjector<DynamicBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Same as calling the constructor.
    return new DynamicBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
