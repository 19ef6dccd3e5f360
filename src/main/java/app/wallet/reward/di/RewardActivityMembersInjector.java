/*
 * Dagger members injector for RewardActivity that keeps a RewardPresenter provider and, on each
 * injection, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package app.wallet.reward.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RewardActivityMembersInjector implements MembersInjector<RewardActivity> {
  private final Provider<RewardPresenter> presenterProvider;

  public RewardActivityMembersInjector(Provider<RewardPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RewardActivity> create(
      Provider<RewardPresenter> mPresenterProvider) {
    return new RewardActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RewardActivity instance) {
    // A null activity fails at once with a NullPointerException, before the presenter provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
