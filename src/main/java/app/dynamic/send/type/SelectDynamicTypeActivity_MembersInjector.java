/*
 * Gives SelectDynamicTypeActivity its presenter by passing the stored presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider stays unresolved until injectMembers
 * runs, and a null activity is rejected before any delegation.
 */
package app.dynamic.send.type;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDynamicTypeActivity_MembersInjector implements MembersInjector<SelectDynamicTypeActivity> {
  private final Provider<SelectDynamicTypePresenter> presenterProvider;

  public SelectDynamicTypeActivity_MembersInjector(Provider<SelectDynamicTypePresenter> mPresenterProvider) {
    presenterProvider = mPresenterProvider;

  }

  public static MembersInjector<SelectDynamicTypeActivity> create(Provider<SelectDynamicTypePresenter> mPresenterProvider) {
    return new SelectDynamicTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectDynamicTypeActivity instance) {
    if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
    // The base injector receives the provider instead of a presenter, so resolving it is left to
    // that call.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }


}
