/*
 * Builds GroupInfoBeanGreenDao for Dagger by constructing it from the Application its provider
 * yields on each get(), then injecting members into that instance and returning it.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupInfoBeanGreenDaoFactory implements Factory<GroupInfoBeanGreenDao> {
  private final MembersInjector<GroupInfoBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public GroupInfoBeanGreenDaoFactory(MembersInjector<GroupInfoBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GroupInfoBeanGreenDao get() {
    // The provider is read only here, at call time, not when the factory is constructed.
    return MembersInjectors.injectMembers(membersInjector, new GroupInfoBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<GroupInfoBeanGreenDao> create(MembersInjector<GroupInfoBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Static shortcut for the constructor, with the same assertion-only null checks.
    return new GroupInfoBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
