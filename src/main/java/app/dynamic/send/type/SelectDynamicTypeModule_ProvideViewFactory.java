/*
 * Adapts SelectDynamicTypeModule.provideView to a Factory, reading the module's view on each get.
 */
package app.dynamic.send.type;

import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectDynamicTypeModule_ProvideViewFactory implements Factory<SelectDynamicTypeContract.View> {
  private final SelectDynamicTypeModule module;

  public SelectDynamicTypeModule_ProvideViewFactory(SelectDynamicTypeModule module) {
    this.module = module;

  }

  public static Factory<SelectDynamicTypeContract.View> create(SelectDynamicTypeModule module) {
    return new SelectDynamicTypeModule_ProvideViewFactory(module);
  }

  @Override
  public SelectDynamicTypeContract.View get() {
    // A null view, which the module's constructor accepts, is caught here at first use and throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
