/*
 * Sets the presenter on a NotificationActivity by passing its provider to
 * BaseActivity_MembersInjector.injectMPresenter. The component builds this injector with its
 * memoized presenter provider and calls it from inject.
 */
package app.notification.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationActivity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<NotificationPresenter> presenterProvider;

  public NotificationActivity_MembersInjector(Provider<NotificationPresenter> mPresenterProvider) {
    presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<NotificationPresenter> mPresenterProvider) {
    return new NotificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // A null activity fails with NullPointerException before the presenter provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
