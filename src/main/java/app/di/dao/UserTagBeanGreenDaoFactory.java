/*
 * Dagger factory for UserTagBeanGreenDao. Each get constructs a new store from the current
 * Application and then hands it to the members injector. The factory holds no instance between
 * calls.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserTagBeanGreenDaoFactory implements Factory<UserTagBeanGreenDao> {
  private final MembersInjector<UserTagBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public UserTagBeanGreenDaoFactory(MembersInjector<UserTagBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // These checks are active only when Java assertions are enabled; otherwise a null provider
    // surfaces at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserTagBeanGreenDao get() {
    // Construction comes before members injection, so injected fields are still unset inside the
    // constructor.
    return MembersInjectors.injectMembers(membersInjector, new UserTagBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<UserTagBeanGreenDao> create(MembersInjector<UserTagBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new UserTagBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
