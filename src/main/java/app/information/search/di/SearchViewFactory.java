/*
 * Wraps SearchViewModule.provideView() as a Dagger Factory for SearchContract.View.
 */
package app.information.search.di;

import com.evratix.thinksnsplus.modules.information.infosearch.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewFactory implements Factory<SearchContract.View> {
  private final SearchViewModule module;

  public SearchViewFactory(SearchViewModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    // Calls the module on every get() and throws NullPointerException with this message if the
    // view is null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.View> create(SearchViewModule module) {
    return new SearchViewFactory(module);
  }

  /** Proxies {@link SearchViewModule#provideView()}. */
  public static SearchContract.View proxyProvideView(SearchViewModule instance) {
    // Returns the module's view without the null check that get() applies.
    return instance.provideView();
  }
}
