/*
 * Holds the view given at construction and provides that same reference as RankListContract.View.
 * The component's builder refuses to build without one of these modules.
 */
package app.rank.list.di;

import com.evratix.thinksnsplus.modules.rank.main.list.RankListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RankListPresenterModule {
    private RankListContract.View rankListView;

    public RankListPresenterModule(RankListContract.View view) {
        this.rankListView = view;
    }

    @Provides
    public RankListContract.View provideRankListView() {
        return this.rankListView;
    }
}
