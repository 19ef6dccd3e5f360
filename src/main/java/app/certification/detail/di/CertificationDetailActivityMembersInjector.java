/*
 * Supplies a CertificationDetailActivity with its presenter through Dagger: create builds the
 * injector around a presenter provider, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector, which sets the presenter field.
 */
package app.certification.detail.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CertificationDetailActivityMembersInjector implements MembersInjector<CertificationDetailActivity> {
  private final Provider<CertificationDetailPresenter> presenterProvider;

  public CertificationDetailActivityMembersInjector(
      Provider<CertificationDetailPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificationDetailActivity> create(
      Provider<CertificationDetailPresenter> mPresenterProvider) {
    return new CertificationDetailActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationDetailActivity instance) {
    // A null activity is rejected up front with a NullPointerException, so nothing is ever
    // assigned through a null reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
