/*
 * Builds a WithdrawalsDetailPresenter on each get(): it takes the view from rootViewProvider,
 * calls the constructor, then runs the members injector so the presenter's @Inject fields are
 * filled before it is returned. The component creates one of these and hands it to the activity
 * injector as the presenter provider.
 */
package app.wallet.withdrawals.detail.di;

import com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail.WithdrawalsDetailConstract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WithdrawalsDetailPresenterFactory implements Factory<WithdrawalsDetailPresenter> {
  private final MembersInjector<WithdrawalsDetailPresenter> presenterMembersInjector;

  private final Provider<WithdrawalsDetailConstract.View> rootViewProvider;

  public WithdrawalsDetailPresenterFactory(
      MembersInjector<WithdrawalsDetailPresenter> presenterMembersInjector,
      Provider<WithdrawalsDetailConstract.View> rootViewProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  public static Factory<WithdrawalsDetailPresenter> create(
      MembersInjector<WithdrawalsDetailPresenter> presenterMembersInjector,
      Provider<WithdrawalsDetailConstract.View> rootViewProvider) {
    return new WithdrawalsDetailPresenterFactory(presenterMembersInjector, rootViewProvider);
  }

  @Override
  public WithdrawalsDetailPresenter get() {
    // Injection must follow construction, since the fields are set on the finished object.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new WithdrawalsDetailPresenter(rootViewProvider.get()));
  }
}
