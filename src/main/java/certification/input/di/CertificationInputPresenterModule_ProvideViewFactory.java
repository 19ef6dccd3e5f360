/*
 * Adapts CertificationInputPresenterModule.provideView to a Dagger Factory and calls the module on
 * every get.
 */
package certification.input.di;

import com.evratix.thinksnsplus.modules.certification.input.CertificationInputContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificationInputPresenterModule_ProvideViewFactory implements Factory<CertificationInputContract.View> {
  private final CertificationInputPresenterModule module;

  public CertificationInputPresenterModule_ProvideViewFactory(CertificationInputPresenterModule module) {
    this.module = module;
  }

  @Override
  public CertificationInputContract.View get() {
    // A null view from the module throws NullPointerException here, so the presenter constructor
    // never receives null through this factory.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificationInputContract.View> create(CertificationInputPresenterModule module) {
    return new CertificationInputPresenterModule_ProvideViewFactory(module);
  }
}
