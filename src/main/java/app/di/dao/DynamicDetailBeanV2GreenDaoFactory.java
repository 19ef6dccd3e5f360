/*
 * Creates DynamicDetailBeanV2GreenDao instances for Dagger; get() builds a new one, whose
 * constructor opens the database and ensures the table, then the members injector runs on it.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicDetailBeanV2GreenDaoFactory implements Factory<DynamicDetailBeanV2GreenDao> {
  private final MembersInjector<DynamicDetailBeanV2GreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public DynamicDetailBeanV2GreenDaoFactory(MembersInjector<DynamicDetailBeanV2GreenDao> membersInjector, Provider<Application> applicationProvider) {
    // These asserts guard nothing unless the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicDetailBeanV2GreenDao get() {
    // Because a new object is built each time, each call repeats the constructor's open and
    // create-if-missing step.
    return MembersInjectors.injectMembers(membersInjector, new DynamicDetailBeanV2GreenDao(applicationProvider.get()));
  }

  public static Factory<DynamicDetailBeanV2GreenDao> create(MembersInjector<DynamicDetailBeanV2GreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new DynamicDetailBeanV2GreenDaoFactory(membersInjector, applicationProvider);
  }
}
