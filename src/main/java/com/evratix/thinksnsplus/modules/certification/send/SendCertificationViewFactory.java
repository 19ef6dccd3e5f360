/*
 * Supplies SendCertificationContract.View by calling the module's
 * provideSendCertificationContractView() on every get(). A null result makes get() throw
 * NullPointerException with the given message.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendCertificationViewFactory implements Factory<SendCertificationContract.View> {
  private final SendCertificationModule module;

  public SendCertificationViewFactory(SendCertificationModule module) {
    // The module is kept for the factory's lifetime, so every view comes from this one module.
    assert module != null;
    this.module = module;
  }

  @Override
  public SendCertificationContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSendCertificationContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendCertificationContract.View> create(SendCertificationModule module) {
    return new SendCertificationViewFactory(module);
  }
}
