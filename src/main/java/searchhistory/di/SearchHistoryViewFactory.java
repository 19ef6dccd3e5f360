/*
 * Adapts SearchHistoryPresenterModule to a Factory: get() returns the module's current view and
 * rejects null.
 */
package searchhistory.di;

import com.evratix.thinksnsplus.modules.search.history.SearchHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryViewFactory implements Factory<SearchHistoryContract.View> {
	private final SearchHistoryPresenterModule module;

	public SearchHistoryViewFactory(SearchHistoryPresenterModule module) {
		this.module = module;
	}

	@Override
	public SearchHistoryContract.View get() {
		// A module built with a null view is accepted at construction; the NullPointerException
		// only surfaces here, when a presenter is first built.
		return Preconditions.checkNotNull(module.provideView(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<SearchHistoryContract.View> create(SearchHistoryPresenterModule module) {
		return new SearchHistoryViewFactory(module);
	}

	/**
	 * Proxies {@link SearchHistoryPresenterModule#provideView()}.
	 */
	public static SearchHistoryContract.View proxyProvideView(SearchHistoryPresenterModule instance) {
		return instance.provideView();
	}
}
