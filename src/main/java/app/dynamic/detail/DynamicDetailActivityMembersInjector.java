/*
 * Gives a DynamicDetailActivity its presenter by passing a DynamicDetailPresenter provider to the
 * base activity injector.
 */
package app.dynamic.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DynamicDetailActivityMembersInjector implements MembersInjector<DynamicDetailActivity> {
  private final Provider<DynamicDetailPresenter> presenterProvider;

  public DynamicDetailActivityMembersInjector(Provider<DynamicDetailPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DynamicDetailActivity> create(
      Provider<DynamicDetailPresenter> mPresenterProvider) {
    return new DynamicDetailActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicDetailActivity instance) {
    // Fails fast with a NullPointerException rather than injecting into nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider, not a presenter, is handed over; when get() is called is left to
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
