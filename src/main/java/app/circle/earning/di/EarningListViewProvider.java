/*
 * Dagger factory that reads the view from an EarningListViewModule; the component makes one per
 * build through create and keeps the module it was given.
 */
package app.circle.earning.di;

import com.evratix.thinksnsplus.modules.circle.manager.earning.record.EarningListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EarningListViewProvider implements Factory<EarningListContract.View> {
  private final EarningListViewModule module;

  public EarningListViewProvider(EarningListViewModule module) {
    this.module = module;
  }

  public static Factory<EarningListContract.View> create(EarningListViewModule module) {
    return new EarningListViewProvider(module);
  }

  public static EarningListContract.View proxyProvideView(EarningListViewModule instance) {
    return instance.provideView();
  }

  @Override
  public EarningListContract.View get() {
    // A null view fails here with NullPointerException, while proxyProvideView returns the
    // module's value unchecked.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
