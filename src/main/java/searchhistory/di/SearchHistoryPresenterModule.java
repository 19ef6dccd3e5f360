/*
 * Hands one fixed SearchHistoryContract.View to the graph; provideView returns whatever the
 * constructor stored.
 */
package searchhistory.di;

import com.evratix.thinksnsplus.modules.search.history.SearchHistoryContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchHistoryPresenterModule {
    /**
     * Public and mutable, so reassigning it changes what later provideView calls return.
     */
    public SearchHistoryContract.View view;

    public SearchHistoryPresenterModule(SearchHistoryContract.View view) {
        this.view = view;
    }

    @Provides
    public SearchHistoryContract.View provideView() {
        return this.view;
    }
}
