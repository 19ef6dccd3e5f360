/*
 * Adapts SearchFriendsPresenterModule to a Factory: each get calls provideView and returns the
 * module's view.
 */
package app.main.core.modules.home.mine.friends.search;

import com.evratix.thinksnsplus.modules.home.mine.friends.search.SearchFriendsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFriendsViewFactory implements Factory<SearchFriendsContract.View> {
    private final SearchFriendsPresenterModule module;

    public SearchFriendsViewFactory(SearchFriendsPresenterModule module) {
        this.module = module;
    }

    public static Factory<SearchFriendsContract.View> create(SearchFriendsPresenterModule module) {
        return new SearchFriendsViewFactory(module);
    }

    @Override
    public SearchFriendsContract.View get() {
        // A null view fails here with NullPointerException and this message, so it never reaches
        // the presenter constructor.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
