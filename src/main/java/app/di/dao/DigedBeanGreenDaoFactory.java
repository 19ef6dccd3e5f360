/*
 * Dagger factory for DigedBeanGreenDao: each get() builds a new instance from the Application its
 * provider gives, then passes it through the members injector and returns that same object.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DigedBeanGreenDaoFactory implements Factory<DigedBeanGreenDao> {
  private final MembersInjector<DigedBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public DigedBeanGreenDaoFactory(MembersInjector<DigedBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Java checks these asserts only when assertions are enabled; otherwise a null is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DigedBeanGreenDao get() {
    // No instance is cached.
    return MembersInjectors.injectMembers(membersInjector, new DigedBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<DigedBeanGreenDao> create(MembersInjector<DigedBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new DigedBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
