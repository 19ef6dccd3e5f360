/*
 * Gives Dagger InfoListDataBeanGreenDao objects: get() asks the provider for the Application,
 * builds a new wrapper with it and returns it after the members injector has run.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoListDataBeanGreenDaoFactory implements Factory<InfoListDataBeanGreenDao> {
  private final MembersInjector<InfoListDataBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public InfoListDataBeanGreenDaoFactory(MembersInjector<InfoListDataBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Assert-based null checks, enforced only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InfoListDataBeanGreenDao get() {
    // The members injector receives the finished object, after its constructor has already looked
    // up the DAO.
    return MembersInjectors.injectMembers(membersInjector, new InfoListDataBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<InfoListDataBeanGreenDao> create(MembersInjector<InfoListDataBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new InfoListDataBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
