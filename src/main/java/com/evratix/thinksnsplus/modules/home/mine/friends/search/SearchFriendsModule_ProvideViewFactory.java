/*
 * Supplies the search view by asking the module on every get(); the module is fixed at
 * construction. A null from module.provideView() becomes a NullPointerException carrying the
 * message below, so callers never receive null.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFriendsModule_ProvideViewFactory implements Factory<SearchFriendsContract.View> {
	private final SearchFriendsModule module;

	@Override
	public SearchFriendsContract.View get() {  
		return provideView();
	}

	public SearchFriendsModule_ProvideViewFactory(SearchFriendsModule module) {  
		assert module != null;
		this.module = module;
	}

	public SearchFriendsContract.View provideView() {  
		return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<SearchFriendsContract.View> create(SearchFriendsModule module) {  
		return new SearchFriendsModule_ProvideViewFactory(module);
	}
}
