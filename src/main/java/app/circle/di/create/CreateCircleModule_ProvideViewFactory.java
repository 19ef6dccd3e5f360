/*
 * Adapts CreateCircleModule.provideView to Dagger's Factory interface so a component can fetch the
 * create-circle view, asking the module again on every get call.
 */
package app.circle.di.create;

import com.evratix.thinksnsplus.modules.circle.create.CreateCircleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateCircleModule_ProvideViewFactory implements Factory<CreateCircleContract.View> {
  private final CreateCircleModule module;

  public CreateCircleModule_ProvideViewFactory(CreateCircleModule module) {
    this.module = module;
  }

  @Override
  public CreateCircleContract.View get() {
    // If the module was built with a null view, this throws NullPointerException with the given
    // message, whereas proxyProvideView below returns that null unchecked.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateCircleContract.View> create(CreateCircleModule module) {
    return new CreateCircleModule_ProvideViewFactory(module);
  }

  /** Proxies {@link CreateCircleModule#provideView()}. */
  public static CreateCircleContract.View proxyProvideView(CreateCircleModule instance) {
    return instance.provideView();
  }
}
