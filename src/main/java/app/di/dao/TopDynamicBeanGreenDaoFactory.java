/*
 * Dagger factory that creates a TopDynamicBeanGreenDao per get(), using the provided Application,
 * and returns it once the members injector has processed it.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopDynamicBeanGreenDaoFactory implements Factory<TopDynamicBeanGreenDao> {
  private final MembersInjector<TopDynamicBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public TopDynamicBeanGreenDaoFactory(MembersInjector<TopDynamicBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // These asserts are skipped unless assertions are enabled, so nulls can reach the fields.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TopDynamicBeanGreenDao get() {
    // Each call gives a new object; the factory retains none.
    return MembersInjectors.injectMembers(membersInjector, new TopDynamicBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<TopDynamicBeanGreenDao> create(MembersInjector<TopDynamicBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new TopDynamicBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
