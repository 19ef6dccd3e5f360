/*
 * Makes a new SearchFriendsPresenter on every get(): the view goes to the constructor, then the
 * members injector fills the presenter's fields before it is returned. Reuse of one presenter
 * comes only from wrapping this factory.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchFriendsModule_ProvidePresenterFactory implements Factory<SearchFriendsPresenter> {
	private final MembersInjector<SearchFriendsPresenter> membersInjector;
	private final Provider<SearchFriendsContract.View> view;

	@Override
	public SearchFriendsPresenter get() {  
		return providePresenter();
	}

	public SearchFriendsModule_ProvidePresenterFactory(MembersInjector<SearchFriendsPresenter> membersInjector, Provider<SearchFriendsContract.View> view) {  
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert view != null;
		this.view = view;
	}

	public SearchFriendsPresenter providePresenter() {  
		// Fields are injected only after the constructor has run, so the constructor sees the view
		// but none of the injected repositories.
		return MembersInjectors.injectMembers(membersInjector, new SearchFriendsPresenter(view.get()));
	}

	public static Factory<SearchFriendsPresenter> create(MembersInjector<SearchFriendsPresenter> membersInjector, Provider<SearchFriendsContract.View> view) {  
		return new SearchFriendsModule_ProvidePresenterFactory(membersInjector, view);
	}
}
