/*
 * Dagger factory that turns RewardPresenterModule's provides method into a Provider of the view.
 * It asks the module again on every get and turns a null view into an error.
 */
package app.wallet.reward.di;

import com.evratix.thinksnsplus.modules.wallet.reward.RewardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardViewProvider implements Factory<RewardContract.View> {
  private final RewardPresenterModule module;

  public RewardViewProvider(RewardPresenterModule module) {
    this.module = module;
  }

  @Override
  public RewardContract.View get() {
    // A null view from the module fails here with a NullPointerException instead of reaching the
    // presenter constructor.
    return Preconditions.checkNotNull(module.provideRewardView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RewardContract.View> create(RewardPresenterModule module) {
    return new RewardViewProvider(module);
  }

  /** Proxies {@link RewardPresenterModule#provideRewardView()}. */
  public static RewardContract.View proxyProvideRewardView(RewardPresenterModule instance) {
    return instance.provideRewardView();
  }
}
