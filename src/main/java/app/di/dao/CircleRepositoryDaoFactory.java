/*
 * Dagger factory for CircleRepositoryDao, the type AdvertListBeanGreenDao_MembersInjector takes
 * through its provider. Each get() makes a new instance from the Application and passes it through
 * the members injector before returning it.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleRepositoryDaoFactory implements Factory<CircleRepositoryDao> {
  private final MembersInjector<CircleRepositoryDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public CircleRepositoryDaoFactory(MembersInjector<CircleRepositoryDao> membersInjector, Provider<Application> applicationProvider) {
    // These asserts take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CircleRepositoryDao get() {
    // injectMembers returns the same object, so the caller gets the instance just constructed.
    return MembersInjectors.injectMembers(membersInjector, new CircleRepositoryDao(applicationProvider.get()));
  }

  public static Factory<CircleRepositoryDao> create(MembersInjector<CircleRepositoryDao> membersInjector, Provider<Application> applicationProvider) {
    return new CircleRepositoryDaoFactory(membersInjector, applicationProvider);
  }
}
