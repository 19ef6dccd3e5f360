/*
 * Dagger factory that supplies the post detail view from CirclePostDetailPresenterModule. get()
 * calls provideView on the stored module each time and turns a null result into an exception,
 * while the static provideView passes the module's value through unchecked.
 */
package circle.postdetail.di;

import com.evratix.thinksnsplus.modules.circle.detailv2.post.CirclePostDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclePostDetailModule_ProvideViewFactory implements Factory<CirclePostDetailContract.View> {
  private final CirclePostDetailPresenterModule module;

  public CirclePostDetailModule_ProvideViewFactory(CirclePostDetailPresenterModule module) {
    this.module = module;
  }

  public static Factory<CirclePostDetailContract.View> create(
      CirclePostDetailPresenterModule module) {
    return new CirclePostDetailModule_ProvideViewFactory(module);
  }

  public static CirclePostDetailContract.View provideView(CirclePostDetailPresenterModule instance) {
    return instance.provideView();
  }

  @Override
  public CirclePostDetailContract.View get() {
    // If the module was built with a null view, this throws NullPointerException with the given
    // message instead of returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
