/*
 * Adapts the module's view accessor to Dagger's Factory interface, so the presenter factory can
 * ask for the view only when it builds a presenter; each get call asks the module again.
 */
package app.remotestart.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<RemoteStartContract.View2> {
	private final RemoteStartPresenterModule module;

  public ProvideViewFactory(RemoteStartPresenterModule module) {
		this.module = module;
  }

  public static Factory<RemoteStartContract.View2> create(RemoteStartPresenterModule module) {
    return new ProvideViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static RemoteStartContract.View2 proxyProvideView(RemoteStartPresenterModule instance) {
    return instance.provideView();
  }

  @Override
  public RemoteStartContract.View2 get() {
    // If the module was built with a null view, this throws NullPointerException with this message
    // when a presenter is first built, not when the component is built.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
