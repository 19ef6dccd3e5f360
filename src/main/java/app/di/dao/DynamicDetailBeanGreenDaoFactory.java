/*
 * Dagger factory that makes a new DynamicDetailBeanGreenDao per get(), passing the provided
 * Application to its constructor and running the members injector on the result before handing it
 * back.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicDetailBeanGreenDaoFactory implements Factory<DynamicDetailBeanGreenDao> {
  private final MembersInjector<DynamicDetailBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public DynamicDetailBeanGreenDaoFactory(MembersInjector<DynamicDetailBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicDetailBeanGreenDao get() {
    // Every call yields a distinct object, since this factory keeps no reference to what it built.
    return MembersInjectors.injectMembers(membersInjector, new DynamicDetailBeanGreenDao(applicationProvider.get()));
  }

  /**
   * Static equivalent of the constructor, with the same arguments.
   */
  public static Factory<DynamicDetailBeanGreenDao> create(MembersInjector<DynamicDetailBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new DynamicDetailBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
