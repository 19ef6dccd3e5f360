/*
 * Dagger factory for the certification detail view: get returns the view held by
 * CertificationDetailViewModule, and create wraps a module in a new factory.
 */
package app.certification.detail.di;

import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificationDetailViewFactory implements Factory<CertificationDetailContract.View> {
  private final CertificationDetailViewModule module;

  public CertificationDetailViewFactory(CertificationDetailViewModule module) {
    this.module = module;
  }

  @Override
  public CertificationDetailContract.View get() {
    // A null view from the module fails here with a NullPointerException carrying this message
    // instead of reaching the presenter constructor.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificationDetailContract.View> create(CertificationDetailViewModule module) {
    return new CertificationDetailViewFactory(module);
  }
}
