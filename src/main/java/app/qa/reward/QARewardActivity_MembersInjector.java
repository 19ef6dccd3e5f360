/*
 * Sets the presenter on a QARewardActivity: injectMembers rejects a null activity, then passes the
 * stored presenter provider to the base-activity injector. Whether activities share a presenter
 * depends on the provider given to create(); DaggerQARewardComponent passes a memoized one.
 */
package app.qa.reward;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.q_a.reward.QARewardActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QARewardActivity_MembersInjector implements MembersInjector<QARewardActivity> {
  private final Provider<QARewardPresenter> mPresenterProvider;

  public QARewardActivity_MembersInjector(Provider<QARewardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(QARewardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

  public static MembersInjector<QARewardActivity> create(Provider<QARewardPresenter> mPresenterProvider) {
    return new QARewardActivity_MembersInjector(mPresenterProvider);
  }
}
