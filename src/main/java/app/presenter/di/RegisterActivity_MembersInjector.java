/*
 * Dagger members injector that sets a RegisterActivity's presenter through
 * BaseActivity_MembersInjector.injectMPresenter, using the provider given at construction;
 * DaggerRegisterComponent passes its DoubleCheck-cached presenter provider here.
 */
package app.presenter.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.register.RegisterActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null activity is rejected with this message before the provider is touched.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

}
