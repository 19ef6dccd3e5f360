/*
 * Turns the module's provideRankListView into a Dagger Factory. It is unscoped, so each get()
 * calls the module again, which returns the same stored view. A null view throws a
 * NullPointerException with the @Provides message instead of passing null on to the presenter
 * factory.
 */
package app.rank.list.di;

import com.evratix.thinksnsplus.modules.rank.main.list.RankListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankListPresenterModule_ProvideViewFactory implements Factory<RankListContract.View> {
    private final RankListPresenterModule module;

    public RankListPresenterModule_ProvideViewFactory(RankListPresenterModule rankListPresenterModule) {
        this.module = rankListPresenterModule;
    }

    public static Factory<RankListContract.View> create(RankListPresenterModule rankListPresenterModule) {
        return new RankListPresenterModule_ProvideViewFactory(rankListPresenterModule);
    }

    @Override
    public RankListContract.View get() {
        return Preconditions.checkNotNull(this.module.provideRankListView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
