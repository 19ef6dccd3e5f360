/*
 * Supplies the rank type list view by calling the module's provideView on every get, with no
 * caching. It throws a NullPointerException with a message if provideView returns null; create is
 * only a shorthand for the constructor.
 */
package app.rank.typelist;

import com.evratix.thinksnsplus.modules.rank.type_list.RankTypeListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankTypeListViewFactory implements Factory<RankTypeListContract.View> {
  private final RankTypeListPresenterModule module;

  public RankTypeListViewFactory(RankTypeListPresenterModule module) {
    this.module = module;
  }

  @Override
  public RankTypeListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RankTypeListContract.View> create(RankTypeListPresenterModule module) {
    return new RankTypeListViewFactory(module);
  }
}
