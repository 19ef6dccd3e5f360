/*
 * Injects the answer details activity by handing its presenter provider to the shared base
 * activity injection step; create builds one from that provider for the component.
 */
package app.qa.answer.detail.dagger;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.q_a.detail.answer.AnswerDetailsActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AnswerDetailsActivity_MembersInjector
    implements MembersInjector<AnswerDetailsActivity> {
  /**
   * Passed through unchanged on each injectMembers call; this class never calls get on it itself.
   */
  private final Provider<AnswerDetailsPresenter> presenterProvider;

  public AnswerDetailsActivity_MembersInjector(
      Provider<AnswerDetailsPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AnswerDetailsActivity instance) {
    // A null activity throws here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

  public static MembersInjector<AnswerDetailsActivity> create(
      Provider<AnswerDetailsPresenter> mPresenterProvider) {
    return new AnswerDetailsActivity_MembersInjector(mPresenterProvider);
  }
}
