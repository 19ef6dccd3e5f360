/*
 * Dagger factory for UserInfoBeanGreenDao. Each get creates a fresh store around the current
 * Application and runs the members injector on it before returning it. Nothing is cached, so two
 * calls give two stores.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoBeanGreenDaoFactory implements Factory<UserInfoBeanGreenDao> {
  private final MembersInjector<UserInfoBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public UserInfoBeanGreenDaoFactory(MembersInjector<UserInfoBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // These checks exist only when assertions are on; otherwise a null provider fails later,
    // inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserInfoBeanGreenDao get() {
    // Members are injected only after construction, so the constructor cannot depend on injected
    // fields.
    return MembersInjectors.injectMembers(membersInjector, new UserInfoBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<UserInfoBeanGreenDao> create(MembersInjector<UserInfoBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new UserInfoBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
