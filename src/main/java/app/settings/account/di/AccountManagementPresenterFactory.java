/*
 * Builds an AccountManagementPresenter on each get. It asks the view provider for the view, passes
 * it to the constructor, and then runs the members injector over the new object so that its field
 * dependencies are set after construction. Nothing is cached, so each call returns a separate
 * presenter.
 */
package app.settings.account.di;

import com.evratix.thinksnsplus.modules.settings.account.AccountManagementContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AccountManagementPresenterFactory implements Factory<AccountManagementPresenter> {
  private final MembersInjector<AccountManagementPresenter> membersInjector;

  private final Provider<AccountManagementContract.View> rootViewProvider;

  public AccountManagementPresenterFactory(
      MembersInjector<AccountManagementPresenter> membersInjector,
      Provider<AccountManagementContract.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  public static Factory<AccountManagementPresenter> create(
      MembersInjector<AccountManagementPresenter> membersInjector,
      Provider<AccountManagementContract.View> rootViewProvider) {
    return new AccountManagementPresenterFactory(membersInjector, rootViewProvider);
  }

  @Override
  public AccountManagementPresenter get() {
    // Construction comes before field injection, so fields that the injector fills are still unset
    // while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new AccountManagementPresenter(rootViewProvider.get()));
  }
}
