/*
 * Sets the presenter on a RegisterOptionsActivity through BaseActivity_MembersInjector, using
 * whatever Provider it was built with. In the component, that Provider is DoubleCheck-wrapped, so
 * activities injected through one component share one presenter.
 */
package app.registeroption.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterOptionsActivityMembersInjector
    implements MembersInjector<RegisterOptionsActivity> {
  private final Provider<RegisterOptionPresenter> presenterProvider;

  public RegisterOptionsActivityMembersInjector(
      Provider<RegisterOptionPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterOptionsActivity> create(
      Provider<RegisterOptionPresenter> mPresenterProvider) {
    return new RegisterOptionsActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterOptionsActivity instance) {
    // Rejects a null activity with NullPointerException before the presenter provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
