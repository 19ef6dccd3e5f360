/*
 * Gives a StickTopActivity its presenter: one Provider of ApplicationComponent is stored at
 * construction. Each injectMembers call hands it to BaseActivity_MembersInjector.injectMPresenter
 * for that activity.
 */
package app.di.sticktop;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StickTopActivityMembersInjector implements MembersInjector<StickTopActivity> {
  private final Provider<ApplicationComponent> presenterProvider;

  public StickTopActivityMembersInjector(Provider<ApplicationComponent> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StickTopActivity> create(
      Provider<ApplicationComponent> mPresenterProvider) {
    return new StickTopActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StickTopActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
