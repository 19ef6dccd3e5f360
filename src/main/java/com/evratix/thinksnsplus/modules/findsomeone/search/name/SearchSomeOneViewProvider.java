/*
 * Supplies the search view by calling SearchModule.provideView() on every get(), and turns a null
 * result into a NullPointerException with a message.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ConstantConditions")
public final class SearchSomeOneViewProvider implements Factory<SearchSomeOneContract.View> {
  private final SearchModule module;

  public SearchSomeOneViewProvider(SearchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchSomeOneContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchSomeOneContract.View> create(SearchModule module) {
    return new SearchSomeOneViewProvider(module);
  }

  /**
   * Calls the module directly and, unlike get(), returns its result without a null check.
   */
  public static SearchSomeOneContract.View provideView(SearchModule instance) {
    return instance.provideView();
  }
}
