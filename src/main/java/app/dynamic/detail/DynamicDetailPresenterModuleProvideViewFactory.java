/*
 * Exposes DynamicDetailPresenterModule.provideView as a Factory, so the component can pass the
 * view on to the presenter provider.
 */
package app.dynamic.detail;

import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicDetailPresenterModuleProvideViewFactory implements Factory<DynamicDetailContract.View> {
  private final DynamicDetailPresenterModule module;

  public DynamicDetailPresenterModuleProvideViewFactory(DynamicDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public DynamicDetailContract.View get() {  
    // Calls the module on each get() and throws NullPointerException with this message if the view
    // is null. A module built with a null view therefore fails only when the presenter is created.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicDetailContract.View> create(DynamicDetailPresenterModule module) {  
    return new DynamicDetailPresenterModuleProvideViewFactory(module);
  }
}
