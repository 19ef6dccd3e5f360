/*
 * Injects the presenter into a CertificationInputActivity by passing the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The static create method is the way to obtain
 * one.
 */
package certification.input.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.certification.input.CertificationInputActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CertificationInputActivity_MembersInjector implements MembersInjector<CertificationInputActivity> {
  private final Provider<CertificationInputPresenter> mPresenterProvider;

  public CertificationInputActivity_MembersInjector(
      Provider<CertificationInputPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificationInputActivity> create(
      Provider<CertificationInputPresenter> mPresenterProvider) {
    return new CertificationInputActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationInputActivity instance) {
    // A null activity throws NullPointerException with this message before the provider is passed
    // on.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
