/*
 * Dagger factory for UserCertificationInfoGreenDao. Each get builds a new store from the current
 * Application and then passes it to the members injector. The factory keeps no instance, so
 * repeated calls return separate objects.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCertificationInfoGreenDaoFactory implements Factory<UserCertificationInfoGreenDao> {
  private final MembersInjector<UserCertificationInfoGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public UserCertificationInfoGreenDaoFactory(MembersInjector<UserCertificationInfoGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // These asserts run only when Java assertions are enabled; with them off, a null provider goes
    // unnoticed until get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserCertificationInfoGreenDao get() {
    // The constructor runs first and members injection second, so no injected field is set while
    // the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new UserCertificationInfoGreenDao(applicationProvider.get()));
  }

  public static Factory<UserCertificationInfoGreenDao> create(MembersInjector<UserCertificationInfoGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new UserCertificationInfoGreenDaoFactory(membersInjector, applicationProvider);
  }
}
