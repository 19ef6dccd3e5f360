/*
 * Supplies the view for the presenter by asking the module on every get and rejecting a null view
 * with NullPointerException. The component builds it from the builder's presenter module.
 */
package app.mycode.di;

import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCodeViewFactory implements Factory<MyCodeContract.View> {
  private final MyCodePresenterModule module;

  public MyCodeViewFactory(MyCodePresenterModule module) {
    this.module = module;
  }

  @Override
  public MyCodeContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCodeContract.View> create(MyCodePresenterModule module) {
    return new MyCodeViewFactory(module);
  }
}
