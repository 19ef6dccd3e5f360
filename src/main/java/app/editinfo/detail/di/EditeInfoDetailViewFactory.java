/*
 * Adapts EditeInfoDetailPresenterModule.provideView to the Factory interface and rejects null
 * results with a NullPointerException.
 */
package app.editinfo.detail.di;

import com.evratix.thinksnsplus.modules.information.publish.detail.EditeInfoDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditeInfoDetailViewFactory implements Factory<EditeInfoDetailContract.View> {
  private final EditeInfoDetailPresenterModule module;

  public EditeInfoDetailViewFactory(EditeInfoDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public EditeInfoDetailContract.View get() {
    // This check is the point where a module built with a null view fails, which happens when the
    // presenter is first requested.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditeInfoDetailContract.View> create(EditeInfoDetailPresenterModule module) {
    return new EditeInfoDetailViewFactory(module);
  }

  /**
   * Calls provideView directly with no null check, so a null view passes through unchanged.
   */
  public static EditeInfoDetailContract.View proxyProvideView(EditeInfoDetailPresenterModule instance) {
    return instance.provideView();
  }
}
