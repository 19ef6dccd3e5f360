/*
 * Injects the presenter into a MyCodeActivity by handing the held presenter provider to the
 * base-activity injector. The component creates one of these from its presenter provider and calls
 * injectMembers from its inject method.
 */
package app.mycode.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyCodeActivityMembersInjector implements MembersInjector<MyCodeActivity> {
  private final Provider<MyCodePresenter> presenterProvider;

  public MyCodeActivityMembersInjector(Provider<MyCodePresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCodeActivity> create(
      Provider<MyCodePresenter> mPresenterProvider) {
    return new MyCodeActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCodeActivity instance) {
    // A null activity fails here with NullPointerException before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
