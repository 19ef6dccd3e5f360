/*
 * Sets an InfoActivity's presenter from a provider of InfoContainerPresenter, handing the field
 * write to BaseActivity_MembersInjector.
 */
package app.info.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.information.infomain.InfoActivity;

import app.info.container.di.InfoContainerPresenter;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InfoActivityMembersInjector implements MembersInjector<InfoActivity> {
  private final Provider<InfoContainerPresenter> presenterProvider;

  public InfoActivityMembersInjector(Provider<InfoContainerPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InfoActivity> create(Provider<InfoContainerPresenter> mPresenterProvider) {
    return new InfoActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InfoActivity instance) {
    // A null activity fails here with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter, so when get is called is left to the base
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
