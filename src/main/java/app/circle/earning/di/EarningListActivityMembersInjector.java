/*
 * Sets the presenter on an EarningListActivity. injectMembers rejects a null activity, then passes
 * the stored presenter provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package app.circle.earning.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.circle.manager.earning.record.EarningListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningListActivityMembersInjector implements MembersInjector<EarningListActivity> {
  /**
   * Fixed at construction. create is only a static shorthand for the constructor, and the
   * component uses it with its presenterProvider.
   */
  private final Provider<EarningListPresenter> presenterProvider;

  public EarningListActivityMembersInjector(Provider<EarningListPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EarningListActivity> create(Provider<EarningListPresenter> mPresenterProvider) {
    return new EarningListActivityMembersInjector(mPresenterProvider);
    }

  @Override
  public void injectMembers(EarningListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
