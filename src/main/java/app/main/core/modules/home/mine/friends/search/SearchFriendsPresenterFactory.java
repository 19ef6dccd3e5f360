/*
 * Creates search-friends presenters on request. get takes a view from the view provider,
 * constructs the presenter with it, runs the members injector on the new instance and returns it.
 * Every get builds a fresh presenter, and the component wraps this factory in DoubleCheck to keep
 * just one.
 */
package app.main.core.modules.home.mine.friends.search;

import com.evratix.thinksnsplus.modules.home.mine.friends.search.SearchFriendsContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchFriendsPresenterFactory implements Factory<SearchFriendsPresenter> {
    private final MembersInjector<SearchFriendsPresenter> presenterMembersInjector;

    private final Provider<SearchFriendsContract.View> rootViewProvider;

    public SearchFriendsPresenterFactory(MembersInjector<SearchFriendsPresenter> searchFriendsPresenterMembersInjector, Provider<SearchFriendsContract.View> rootViewProvider) {
        this.presenterMembersInjector = searchFriendsPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<SearchFriendsPresenter> create(MembersInjector<SearchFriendsPresenter> searchFriendsPresenterMembersInjector, Provider<SearchFriendsContract.View> rootViewProvider) {
        return new SearchFriendsPresenterFactory(searchFriendsPresenterMembersInjector, rootViewProvider);
    }

    @Override
    public SearchFriendsPresenter get() {
        // Member injection runs after construction, so fields such as baseFriendsRepository are
        // still null inside the presenter's constructor.
        return MembersInjectors.injectMembers(presenterMembersInjector, new SearchFriendsPresenter(rootViewProvider.get()));
    }
}
