/*
 * Dagger factory producing CertificationDetailPresenter instances: each get builds a presenter
 * around the view from the view provider, then runs the members injector so its repository and DAO
 * fields are filled before it is returned.
 */
package app.certification.detail.di;

import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CertificationDetailPresenterFactory implements Factory<CertificationDetailPresenter> {
  private final MembersInjector<CertificationDetailPresenter> membersInjector;

  private final Provider<CertificationDetailContract.View> rootViewProvider;

  public CertificationDetailPresenterFactory(
      MembersInjector<CertificationDetailPresenter> membersInjector,
      Provider<CertificationDetailContract.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CertificationDetailPresenter get() {
    // Construction comes before injection because the constructor needs only the view, while the
    // field-injected dependencies can only be set on an object that already exists.
    return MembersInjectors.injectMembers(membersInjector, new CertificationDetailPresenter(rootViewProvider.get()));
  }

  public static Factory<CertificationDetailPresenter> create(
      MembersInjector<CertificationDetailPresenter> membersInjector,
      Provider<CertificationDetailContract.View> rootViewProvider) {
    return new CertificationDetailPresenterFactory(membersInjector, rootViewProvider);
  }
}
