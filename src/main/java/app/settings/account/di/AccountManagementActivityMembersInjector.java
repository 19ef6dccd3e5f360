/*
 * Fills the presenter field of an AccountManagementActivity. The component hands this injector a
 * presenter provider, and injectMembers rejects a null activity before passing both to the shared
 * BaseActivity injector.
 */
package app.settings.account.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.settings.account.AccountManagementActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AccountManagementActivityMembersInjector implements MembersInjector<AccountManagementActivity> {

  private final Provider<AccountManagementPresenter> mPresenterProvider;

  public AccountManagementActivityMembersInjector(
      Provider<AccountManagementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountManagementActivity> create(Provider<AccountManagementPresenter> mPresenterProvider) {
    return new AccountManagementActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountManagementActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter, so when a presenter is drawn from it is
    // left to the base injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
