/*
 * Supplies the search view by calling InfoSearchModule.provideView on each get and turning a null
 * result into a NullPointerException; proxyProvideView calls the module directly without that
 * check.
 */
package com.evratix.thinksnsplus.modules.information.infosearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewFactory implements Factory<SearchContract.View> {
  private final InfoSearchModule searchModule;

  /**
   * In DaggerInfoSearchComponent the module comes from the Builder, which already rejected null.
   */
  public SearchViewFactory(InfoSearchModule searchModule) {
    assert searchModule != null;
    this.searchModule = searchModule;
  }

  @Override
  public SearchContract.View get() {
    return Preconditions.checkNotNull(
        searchModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.View> create(InfoSearchModule searchModule) {
    return new SearchViewFactory(searchModule);
  }

  /**
   * Proxies {@link InfoSearchModule#provideView()}.
   */
  public static SearchContract.View proxyProvideView(InfoSearchModule instance) {
    return instance.provideView();
  }
}
