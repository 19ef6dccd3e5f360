/*
 * Dagger factory for WalletBeanGreenDao. Each get makes a new store from the current Application
 * and runs the members injector on it. Because no instance is kept, every call returns a separate
 * object.
 */
package app.di.dao;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletBeanGreenDaoFactory implements Factory<WalletBeanGreenDao> {
  private final MembersInjector<WalletBeanGreenDao> membersInjector;
  private final Provider<Application> applicationProvider;

  public WalletBeanGreenDaoFactory(MembersInjector<WalletBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // These assertions are checked only when assertions are enabled; otherwise a null provider
    // fails at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WalletBeanGreenDao get() {
    // The object is constructed first and its members are injected afterwards.
    return MembersInjectors.injectMembers(membersInjector, new WalletBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<WalletBeanGreenDao> create(MembersInjector<WalletBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new WalletBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}
