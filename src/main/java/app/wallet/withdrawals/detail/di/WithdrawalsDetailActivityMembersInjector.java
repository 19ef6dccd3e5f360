/*
 * Injects a WithdrawalsDetailActivity by handing its presenter provider to the shared
 * BaseActivity_MembersInjector; the component builds one of these around the presenter factory and
 * calls injectMembers from inject.
 */
package app.wallet.withdrawals.detail.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail.WithdrawalsDetailActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WithdrawalsDetailActivityMembersInjector
    implements MembersInjector<WithdrawalsDetailActivity> {
  private final Provider<WithdrawalsDetailPresenter> presenterProvider;

  public WithdrawalsDetailActivityMembersInjector(
      Provider<WithdrawalsDetailPresenter> mPresenterProvider) {

    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawalsDetailActivity> create(
      Provider<WithdrawalsDetailPresenter> mPresenterProvider) {

    return new WithdrawalsDetailActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalsDetailActivity instance) {
    // A null activity fails here with NullPointerException before the presenter provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
