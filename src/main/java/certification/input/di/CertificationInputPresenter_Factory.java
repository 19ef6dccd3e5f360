/*
 * Creates CertificationInputPresenter instances: get builds a new presenter from the view
 * provider, runs the members injector on it and returns it. Nothing is cached here, so each get
 * yields a fresh presenter. DaggerCertificationInputComponent wraps this factory in DoubleCheck to
 * keep one presenter per component.
 */
package certification.input.di;

import com.evratix.thinksnsplus.modules.certification.input.CertificationInputContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CertificationInputPresenter_Factory implements Factory<CertificationInputPresenter> {
  private final MembersInjector<CertificationInputPresenter> membersInjector;

  private final Provider<CertificationInputContract.View> rootViewProvider;

  public CertificationInputPresenter_Factory(MembersInjector<CertificationInputPresenter> membersInjector, Provider<CertificationInputContract.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CertificationInputPresenter get() {
    // The constructor runs before member injection, so injected members are still unset while the
    // constructor executes.
    return MembersInjectors.injectMembers(membersInjector, new CertificationInputPresenter(rootViewProvider.get()));
  }

  public static Factory<CertificationInputPresenter> create(MembersInjector<CertificationInputPresenter> membersInjector, Provider<CertificationInputContract.View> rootViewProvider) {
    return new CertificationInputPresenter_Factory(membersInjector, rootViewProvider);
  }
}
