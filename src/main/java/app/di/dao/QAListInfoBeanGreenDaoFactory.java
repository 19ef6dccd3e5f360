/*
 * Supplies QAListInfoBeanGreenDao to Dagger: every get() constructs a new instance with the
 * provided Application, runs the members injector on it and hands it back.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QAListInfoBeanGreenDaoFactory implements Factory<QAListInfoBeanGreenDao> {
  private final MembersInjector<QAListInfoBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public QAListInfoBeanGreenDaoFactory(MembersInjector<QAListInfoBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // These asserts check for null only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QAListInfoBeanGreenDao get() {
    // Each call creates a separate wrapper; the factory keeps no reference to earlier ones.
    return MembersInjectors.injectMembers(membersInjector, new QAListInfoBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<QAListInfoBeanGreenDao> create(MembersInjector<QAListInfoBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new QAListInfoBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
