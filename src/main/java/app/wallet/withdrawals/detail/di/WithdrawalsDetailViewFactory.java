/*
 * Adapts WithdrawalsDetailPresenterModule to a Dagger Factory: each get() calls the module's
 * provideView and rejects a null result.
 */
package app.wallet.withdrawals.detail.di;

import com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail.WithdrawalsDetailConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalsDetailViewFactory implements Factory<WithdrawalsDetailConstract.View> {
  private final WithdrawalsDetailPresenterModule module;

  public WithdrawalsDetailViewFactory(WithdrawalsDetailPresenterModule module) {
    this.module = module;
  }

  public static Factory<WithdrawalsDetailConstract.View> create(
      WithdrawalsDetailPresenterModule module) {
    return new WithdrawalsDetailViewFactory(module);
  }

  /**
   * Calls provideView directly, without the null check that get() applies.
   */
  public static WithdrawalsDetailConstract.View proxyProvideView(WithdrawalsDetailPresenterModule instance) {
    return instance.provideView();
  }

  @Override
  public WithdrawalsDetailConstract.View get() {
    // A module built with a null view makes this throw NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
