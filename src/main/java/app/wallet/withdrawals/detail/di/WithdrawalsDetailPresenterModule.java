/*
 * Holds the view given at construction and returns it from provideView, which the component
 * reaches through WithdrawalsDetailViewFactory.
 */
package app.wallet.withdrawals.detail.di;

import com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail.WithdrawalsDetailConstract;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawalsDetailPresenterModule {

  public WithdrawalsDetailConstract.View view;

  public WithdrawalsDetailPresenterModule(WithdrawalsDetailConstract.View view) {
    this.view = view;
  }

  @Provides
  public WithdrawalsDetailConstract.View provideView() {
    return this.view;
  }
  
}
