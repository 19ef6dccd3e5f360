/*
 * Dagger module that keeps the view given to its constructor and returns that same instance
 * whenever the graph asks for the account-management view.
 */
package app.settings.account.di;

import com.evratix.thinksnsplus.modules.settings.account.AccountManagementContract;

import dagger.Provides;

import dagger.Module;

@Module
public class AccountManagementModule {
    private AccountManagementContract.View view;

  public AccountManagementModule(AccountManagementContract.View view) {
    this.view = view;
  }

  @Provides
  public AccountManagementContract.View provideView() {
    return view;
  }
}
