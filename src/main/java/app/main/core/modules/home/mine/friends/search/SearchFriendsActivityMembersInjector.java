/*
 * Gives the search-friends activity its presenter. create wraps a presenter provider.
 * injectMembers first rejects a null activity, then passes that provider to the base-activity
 * injector, which fills the activity's presenter field.
 */
package app.main.core.modules.home.mine.friends.search;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.home.mine.friends.search.SearchFriendsActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchFriendsActivityMembersInjector implements MembersInjector<SearchFriendsActivity> {
    private final Provider<SearchFriendsPresenter> presenterProvider;

    public SearchFriendsActivityMembersInjector(Provider<SearchFriendsPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SearchFriendsActivity> create(Provider<SearchFriendsPresenter> mPresenterProvider) {
        return new SearchFriendsActivityMembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchFriendsActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The provider itself is handed over, not a presenter. In SearchFriendsComponentImpl that
        // provider is the DoubleCheck-memoized one.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    }
}
