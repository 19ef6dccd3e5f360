/*
 * Members injector for CertificationInputPresenter. It sets mContext from the Application provider
 * and then calls injectSetupListeners, in that order.
 */
package certification.input.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CertificationInputPresenter_MembersInjector implements MembersInjector<CertificationInputPresenter> {
  private final Provider<Application> mContextProvider;

  public CertificationInputPresenter_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<CertificationInputPresenter> create(
      Provider<Application> mContextProvider) {
    return new CertificationInputPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(CertificationInputPresenter instance) {
    // A null presenter throws NullPointerException before either injection step runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // mContext is injected first, so injectSetupListeners is called on a presenter whose context
    // is already set.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
  }
}
