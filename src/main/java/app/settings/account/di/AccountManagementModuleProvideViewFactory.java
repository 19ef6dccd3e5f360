/*
 * Wraps AccountManagementModule.provideView as a Factory so the component can ask for the view
 * through a provider. Each get calls the module again and fails at once on null.
 */
package app.settings.account.di;

import com.evratix.thinksnsplus.modules.settings.account.AccountManagementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountManagementModuleProvideViewFactory implements Factory<AccountManagementContract.View> {

  private final AccountManagementModule module;

  public AccountManagementModuleProvideViewFactory(AccountManagementModule module) {
    this.module = module;
  }

  public static Factory<AccountManagementContract.View> create(AccountManagementModule module) {
    return new AccountManagementModuleProvideViewFactory(module);
  }

  @Override
  public AccountManagementContract.View get() {
    // A module built with a null view throws NullPointerException here on the first get, not when
    // the module is constructed.
    return Preconditions.checkNotNull(
    module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
