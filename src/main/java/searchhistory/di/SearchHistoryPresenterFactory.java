/*
 * Produces a new SearchHistoryPresenter on every get(): it takes the view and the search-history
 * DAO from their providers, passes them to the constructor, then runs the members injector on the
 * result. The three collaborators are fixed when the factory is built through create.
 */
package searchhistory.di;

import com.evratix.thinksnsplus.modules.search.history.SearchHistoryContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.di.dao.SearchHistoryBeanGreenDao;

import javax.inject.Provider;

public final class SearchHistoryPresenterFactory implements Factory<SearchHistoryPresenter> {
    private final MembersInjector<SearchHistoryPresenter> membersInjector;
    private final Provider<SearchHistoryContract.View> rootViewProvider;
    private final Provider<SearchHistoryBeanGreenDao> searchHistoryBeanGreenDaoProvider;

    public SearchHistoryPresenterFactory(MembersInjector<SearchHistoryPresenter> searchHistoryPresenterMembersInjector, Provider<SearchHistoryContract.View> rootViewProvider, Provider<SearchHistoryBeanGreenDao> searchHistoryBeanGreenDaoProvider) {
        this.membersInjector = searchHistoryPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
        this.searchHistoryBeanGreenDaoProvider = searchHistoryBeanGreenDaoProvider;
    }

    public static Factory<SearchHistoryPresenter> create(MembersInjector<SearchHistoryPresenter> searchHistoryPresenterMembersInjector, Provider<SearchHistoryContract.View> rootViewProvider, Provider<SearchHistoryBeanGreenDao> searchHistoryBeanGreenDaoProvider) {
        return new SearchHistoryPresenterFactory(searchHistoryPresenterMembersInjector, rootViewProvider, searchHistoryBeanGreenDaoProvider);
    }

    @Override
    public SearchHistoryPresenter get() {
        // Constructor injection runs first and field injection second, so injected fields are not
        // yet set while the presenter's constructor runs; MembersInjectors.injectMembers returns
        // the same instance it injected.
        return MembersInjectors.injectMembers(membersInjector, new SearchHistoryPresenter(rootViewProvider.get(), searchHistoryBeanGreenDaoProvider.get()));
    }
}
