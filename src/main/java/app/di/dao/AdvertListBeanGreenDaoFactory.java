/*
 * Dagger factory for AdvertListBeanGreenDao: each get() builds a new instance from the current
 * Application and passes it through the members injector, which sets its @Inject field before the
 * instance is returned.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdvertListBeanGreenDaoFactory implements Factory<AdvertListBeanGreenDao> {
  private final MembersInjector<AdvertListBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public AdvertListBeanGreenDaoFactory(MembersInjector<AdvertListBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // These asserts check only when assertions are enabled; otherwise a null is stored and fails
    // later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdvertListBeanGreenDao get() {
    // Construction comes first; injectMembers then sets the fields and returns the same object.
    return MembersInjectors.injectMembers(membersInjector, new AdvertListBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<AdvertListBeanGreenDao> create(MembersInjector<AdvertListBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new AdvertListBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
