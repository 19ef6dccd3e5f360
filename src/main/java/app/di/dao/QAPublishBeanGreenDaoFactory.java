/*
 * Builds QAPublishBeanGreenDao instances for Dagger, a new one per get(), from the Application the
 * provider returns, with the members injector run on each before it is returned.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QAPublishBeanGreenDaoFactory implements Factory<QAPublishBeanGreenDao> {
  private final MembersInjector<QAPublishBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public QAPublishBeanGreenDaoFactory(MembersInjector<QAPublishBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Asserts only; with Java assertions disabled, null arguments are accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QAPublishBeanGreenDao get() {
    // The Application is obtained at call time, so the provider is read once per built object.
    return MembersInjectors.injectMembers(membersInjector, new QAPublishBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<QAPublishBeanGreenDao> create(MembersInjector<QAPublishBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new QAPublishBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
