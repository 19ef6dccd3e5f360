/*
 * Adapts the module's provideView to a Factory. Each get() asks the module again, and a null view
 * fails with NullPointerException and this message at first use rather than when the module is
 * built.
 */
package app.certification.send.injection;

import com.evratix.thinksnsplus.modules.certification.send.SendCertificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendCertificationModuleProvideViewFactory implements Factory<SendCertificationContract.View> {
  private final SendCertificationPresenterModule module;

  public SendCertificationModuleProvideViewFactory(SendCertificationPresenterModule module) {
    this.module = module;
  }

  public static Factory<SendCertificationContract.View> create(SendCertificationPresenterModule module) {
    return new SendCertificationModuleProvideViewFactory(module);
  }

  @Override
  public SendCertificationContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
