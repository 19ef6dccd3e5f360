/*
 * Supplies Dagger with DynamicCommentBeanGreenDao instances: get() constructs a fresh one from the
 * Application provider, lets the members injector fill it, and returns it.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicCommentBeanGreenDaoFactory implements Factory<DynamicCommentBeanGreenDao> {
  private final MembersInjector<DynamicCommentBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public DynamicCommentBeanGreenDaoFactory(MembersInjector<DynamicCommentBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // With Java assertions off these null checks do nothing, and a missing provider only shows up
    // when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicCommentBeanGreenDao get() {
    // The provider is asked for the Application on every call, not once at construction.
    return MembersInjectors.injectMembers(membersInjector, new DynamicCommentBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<DynamicCommentBeanGreenDao> create(MembersInjector<DynamicCommentBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new DynamicCommentBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
