/*
 * Adapts ChooseBindModule.provideView to a Dagger Factory, asking the module again on every get().
 */
package app.thirdplatform.choosebind;

import com.evratix.thinksnsplus.modules.third_platform.choose_bind.ChooseBindContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseBindViewFactory implements Factory<ChooseBindContract.View> {
  private final ChooseBindModule module;

  public ChooseBindViewFactory(ChooseBindModule module) {
    this.module = module;
  }

  @Override
  public ChooseBindContract.View get() {
    // Throws a NullPointerException with this message when the module was built with a null view,
    // so a null never reaches the presenter.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseBindContract.View> create(ChooseBindModule module) {
    return new ChooseBindViewFactory(module);
  }
}
