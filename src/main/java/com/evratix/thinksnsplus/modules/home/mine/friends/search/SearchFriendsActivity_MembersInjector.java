/*
 * Supplies a SearchFriendsActivity with its presenter: create wraps the presenter provider, and
 * injectMembers hands that provider to the base activity's injector, which fills the mPresenter
 * field.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendsActivity_MembersInjector implements MembersInjector<SearchFriendsActivity> {
	private final Provider<SearchFriendsPresenter> presenterProvider;

	@Override
	public void injectMembers(SearchFriendsActivity activity) {  
		injectActivity(activity);
	}

	public SearchFriendsActivity_MembersInjector(Provider<SearchFriendsPresenter> presenterProvider) {  
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<SearchFriendsActivity> create(Provider<SearchFriendsPresenter> presenterProvider) {  
		return new SearchFriendsActivity_MembersInjector(presenterProvider);
	}


	public void injectActivity(SearchFriendsActivity instance) {  
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// A null activity is rejected before any field is touched; the provider itself, not a
		// presenter, is passed on, so the base injector decides when get() runs.
		BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
	}
}
