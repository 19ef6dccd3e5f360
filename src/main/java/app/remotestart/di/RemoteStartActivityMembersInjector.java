/*
 * Sets the presenter field of the remote start activity by passing this injector's provider to the
 * base activity's injector. The component's inject method is the only caller shown here.
 */
package app.remotestart.di;

import com.renvenix.diagnose.activity.remote.start.RemoteStartActivity;
import com.evratix.common.base.BaseActivity_MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RemoteStartActivityMembersInjector implements MembersInjector<RemoteStartActivity> {
  private final Provider<RemoteStartPresenter> presenterProvider;

  public RemoteStartActivityMembersInjector(Provider<RemoteStartPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RemoteStartActivity> create(Provider<RemoteStartPresenter> mPresenterProvider) {
    return new RemoteStartActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RemoteStartActivity instance) {
    // A null activity fails here with this message, before the provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The provider is RemoteStartPresenter_Factory with no caching wrapper around it, so each get
    // on it builds a new presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
