/*
 * Dagger factory producing a new InfoTypeBeanGreenDao per get() from the provided Application; the
 * members injector runs on each instance before it is returned.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoTypeBeanGreenDaoFactory implements Factory<InfoTypeBeanGreenDao> {
  private final MembersInjector<InfoTypeBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public InfoTypeBeanGreenDaoFactory(MembersInjector<InfoTypeBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // These checks are asserts, so they only fire when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InfoTypeBeanGreenDao get() {
    // This factory keeps no instance, so each call returns a new wrapper.
    return MembersInjectors.injectMembers(membersInjector, new InfoTypeBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<InfoTypeBeanGreenDao> create(MembersInjector<InfoTypeBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new InfoTypeBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
