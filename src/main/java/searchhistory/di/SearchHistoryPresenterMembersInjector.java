/*
 * Fills SearchHistoryFragment's presenter field from a presenter provider. injectMembers is the
 * instance path the component uses, and injectPresenter is a static path that takes the provider
 * as an argument.
 */
package searchhistory.di;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchHistoryPresenterMembersInjector implements MembersInjector<SearchHistoryFragment> {
    private final Provider<SearchHistoryPresenter> mSearchHistoryPresenterProvider;

    public SearchHistoryPresenterMembersInjector(Provider<SearchHistoryPresenter> mSearchHistoryPresenterProvider) {
        this.mSearchHistoryPresenterProvider = mSearchHistoryPresenterProvider;
    }

    public static MembersInjector<SearchHistoryFragment> create(Provider<SearchHistoryPresenter> mSearchHistoryPresenterProvider) {
        return new SearchHistoryPresenterMembersInjector(mSearchHistoryPresenterProvider);
    }

    /**
     * Unlike injectMembers, this makes no null check on the fragment, so a null instance fails
     * with a plain NullPointerException on the field write.
     */
    public static void injectPresenter(SearchHistoryFragment instance, Provider<SearchHistoryPresenter> mSearchHistoryPresenterProvider) {
        instance.presenter = mSearchHistoryPresenterProvider.get();
    }

    @Override
    public void injectMembers(SearchHistoryFragment instance) {
        // Rejects a null fragment before the provider is asked, so no presenter is built for it.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = mSearchHistoryPresenterProvider.get();
    }
}
