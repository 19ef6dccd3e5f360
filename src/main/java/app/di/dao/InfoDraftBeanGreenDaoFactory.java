/*
 * Dagger factory for InfoDraftBeanGreenDao that makes a fresh instance on every get(), using the
 * Application from its provider, and runs the members injector on it before return.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoDraftBeanGreenDaoFactory implements Factory<InfoDraftBeanGreenDao> {
  private final MembersInjector<InfoDraftBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public InfoDraftBeanGreenDaoFactory(MembersInjector<InfoDraftBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // Java skips these asserts unless assertions are enabled, so null arguments normally pass
    // through unnoticed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InfoDraftBeanGreenDao get() {
    // Two calls give two distinct objects; nothing is memoized.
    return MembersInjectors.injectMembers(membersInjector, new InfoDraftBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<InfoDraftBeanGreenDao> create(MembersInjector<InfoDraftBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new InfoDraftBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
