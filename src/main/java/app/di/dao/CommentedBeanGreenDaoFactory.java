/*
 * Dagger factory for CommentedBeanGreenDao: get() constructs a new instance with the Application
 * from the provider, and that constructor fetches the DAO from BaseDaoCache; the factory then runs
 * the members injector and returns the instance.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentedBeanGreenDaoFactory implements Factory<CommentedBeanGreenDao> {
  private final MembersInjector<CommentedBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public CommentedBeanGreenDaoFactory(MembersInjector<CommentedBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // These asserts check for null only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentedBeanGreenDao get() {
    // Each call repeats the DAO lookup, since a new object is built every time.
    return MembersInjectors.injectMembers(membersInjector, new CommentedBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<CommentedBeanGreenDao> create(MembersInjector<CommentedBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new CommentedBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
