/*
 * Supplies the CreditCardContract.View binding by calling CreditCardModule.provideView on each
 * get. The returned view is the one the module was built with.
 */
package creditcard.di;

import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditCardModuleProvideViewFactory implements Factory<CreditCardContract.View> {
  private final CreditCardModule module;

  public CreditCardModuleProvideViewFactory(CreditCardModule module) {
    this.module = module;
  }

  @Override
  public CreditCardContract.View get() {
    // A module built with a null view fails here with an exception the first time the view is
    // requested, not when the module is built.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditCardContract.View> create(CreditCardModule module) {
    return new CreditCardModuleProvideViewFactory(module);
  }

  /** Proxies {@link CreditCardModule#provideView()}. */
  public static CreditCardContract.View proxyProvideView(CreditCardModule instance) {
    // Unlike get, this calls the module directly and does no null check.
    return instance.provideView();
  }
}
