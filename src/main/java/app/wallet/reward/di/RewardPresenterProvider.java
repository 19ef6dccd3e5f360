/*
 * Dagger factory for RewardPresenter. Each get builds a presenter around the view from
 * rootViewProvider, then runs the members injector on it. RewardComponentImpl wires it with
 * RewardPresenterMembersInjector and RewardViewProvider.
 */
package app.wallet.reward.di;

import com.evratix.thinksnsplus.modules.wallet.reward.RewardContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RewardPresenterProvider implements Factory<RewardPresenter> {
  private final MembersInjector<RewardPresenter> membersInjector;

  private final Provider<RewardContract.View> rootViewProvider;

  public RewardPresenterProvider(
      MembersInjector<RewardPresenter> rewardPresenterMembersInjector,
      Provider<RewardContract.View> rootViewProvider) {
    this.membersInjector = rewardPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RewardPresenter get() {
    return MembersInjectors
        .injectMembers(membersInjector, new RewardPresenter(rootViewProvider.get()));
  }

  public static Factory<RewardPresenter> create(
      MembersInjector<RewardPresenter> rewardPresenterMembersInjector,
      Provider<RewardContract.View> rootViewProvider) {
    return new RewardPresenterProvider(rewardPresenterMembersInjector, rootViewProvider);
  }
}
