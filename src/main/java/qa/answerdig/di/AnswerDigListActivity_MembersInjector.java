/*
 * Injects an AnswerDigListActivity with its presenter: create wraps the presenter provider, and
 * injectMembers rejects a null activity, then hands that provider to the base activity injector
 * for the presenter field.
 */
package qa.answerdig.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list.AnswerDigListActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AnswerDigListActivity_MembersInjector implements MembersInjector<AnswerDigListActivity> {
  private final Provider<AnswerDigListPresenter> presenterProvider;

  public AnswerDigListActivity_MembersInjector(Provider<AnswerDigListPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnswerDigListActivity> create(
      Provider<AnswerDigListPresenter> mPresenterProvider) {
    return new AnswerDigListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerDigListActivity instance) {
    // A null activity fails here with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
