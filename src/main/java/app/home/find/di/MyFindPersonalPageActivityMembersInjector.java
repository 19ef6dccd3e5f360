/*
 * Injects the page activity's presenter. injectMembers checks for a null activity, then hands the
 * stored presenter provider to the base activity injector. DaggerMyFindPersonalPagerComponent
 * builds this injector through create, using its presenterProvider.
 */
package app.home.find.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageActivity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MyFindPersonalPageActivityMembersInjector implements MembersInjector<MyFindPersonalPageActivity> {
  private final Provider<MyFindPersonalPagePresenter> presenterProvider;

  public MyFindPersonalPageActivityMembersInjector(Provider<MyFindPersonalPagePresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyFindPersonalPageActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

  /**
   * Forwards to the constructor; the provider is stored without a check.
   */
  public static MembersInjector<MyFindPersonalPageActivity> create(Provider<MyFindPersonalPagePresenter> mPresenterProvider) {
    return new MyFindPersonalPageActivityMembersInjector(mPresenterProvider);
  }
}
