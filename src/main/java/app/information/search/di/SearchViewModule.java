/*
 * Dagger module that stores the search view given to its constructor and returns it from
 * provideView(); SearchViewFactory null-checks it.
 */
package app.information.search.di;

import com.evratix.thinksnsplus.modules.information.infosearch.SearchContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchViewModule {
    public SearchContract.View view;

    public SearchViewModule(SearchContract.View view) {
        this.view = view;
    }

    @Provides
    public SearchContract.View provideView() {
        return view;
    }
}
