/*
 * Builds a new CircleInfoGreenDao on each get() from the Application the provider returns, runs
 * its members injector, and returns it; create() just calls the constructor.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleInfoGreenDaoFactory implements Factory<CircleInfoGreenDao> {
  private final MembersInjector<CircleInfoGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  /**
   * Both arguments are required, but the asserts check that only when assertions are enabled.
   */
  public CircleInfoGreenDaoFactory(MembersInjector<CircleInfoGreenDao> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CircleInfoGreenDao get() {
    // Constructing before injecting is needed because injectMembers works on an existing object.
    return MembersInjectors.injectMembers(membersInjector, new CircleInfoGreenDao(applicationProvider.get()));
  }

  public static Factory<CircleInfoGreenDao> create(MembersInjector<CircleInfoGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new CircleInfoGreenDaoFactory(membersInjector, applicationProvider);
  }
}
