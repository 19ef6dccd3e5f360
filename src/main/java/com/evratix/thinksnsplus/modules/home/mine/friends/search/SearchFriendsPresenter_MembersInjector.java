/*
 * Fills a SearchFriendsPresenter's fields after construction. The Application context and the
 * shared repositories and sources are set through the base presenter helpers, and the friends
 * repository is written directly to mFriendsRepository. The component creates one of these with
 * its providers, and ProvidePresenterFactory runs it on each new presenter. The constructor's
 * asserts apply only when Java assertions are enabled; otherwise a null provider is stored and
 * only surfaces when it is used.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.FriendsRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendsPresenter_MembersInjector implements MembersInjector<SearchFriendsPresenter> {
	private final Provider<Application> application;

	private final Provider<AppRepository> appRepository;

	private final Provider<UserRepository> userRepository;

	private final Provider<LocalDataSource2> localDataSource2;

	private final Provider<UserDataSource> userDataSource;

	private final Provider<UserInfoRepository> userInfoRepository;

	private final Provider<FriendsRepository> repositoryProvider;

	@Override
	public void injectMembers(SearchFriendsPresenter presenter) {  
		injectPresenter(presenter);
	}

	public SearchFriendsPresenter_MembersInjector(Provider<Application> application, Provider<AppRepository> appRepository, Provider<UserRepository> userRepository, Provider<LocalDataSource2> localDataSource2, Provider<UserDataSource> userDataSource, Provider<UserInfoRepository> userInfoRepository, Provider<FriendsRepository> repositoryProvider) {  
		assert application != null;
		this.application = application;
		assert appRepository != null;
		this.appRepository = appRepository;
		assert userRepository != null;
		this.userRepository = userRepository;
		assert localDataSource2 != null;
		this.localDataSource2 = localDataSource2;
		assert userDataSource != null;
		this.userDataSource = userDataSource;
		assert userInfoRepository != null;
		this.userInfoRepository = userInfoRepository;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
	}

	public static MembersInjector<SearchFriendsPresenter> create(Provider<Application> application, Provider<AppRepository> appRepository, Provider<UserRepository> userRepository, Provider<LocalDataSource2> localDataSource2, Provider<UserDataSource> userDataSource, Provider<UserInfoRepository> userInfoRepository, Provider<FriendsRepository> repositoryProvider) {  
		return new SearchFriendsPresenter_MembersInjector(application, appRepository, userRepository, localDataSource2, userDataSource, userInfoRepository, repositoryProvider);
	}


	/**
	 * Null instances are rejected first. The order is context, then the listener setup call, then
	 * the repositories, so the setup call runs before any repository field has been injected.
	 */
	public void injectPresenter(SearchFriendsPresenter instance) {  
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BasePresenter_MembersInjector.injectMContext(instance, application);
		BasePresenter_MembersInjector.injectSetupListeners(instance);
		PresenterInjector.injectAppRepository(instance, appRepository);
		PresenterInjector.injectUserRepository(instance, userRepository);
		PresenterInjector.injectLocalDataSource2(instance, localDataSource2);
		PresenterInjector.injectUserDataSource(instance, userDataSource);
		PresenterInjector.injectUserInfoRepository(instance, userInfoRepository);
		// get() is called here, once per injection, so the friends repository is fetched at
		// injection time rather than when first used.
		instance.mFriendsRepository = repositoryProvider.get();
	}

	/**
	 * Does the same assignment as above for this one field, but without the null check, so a null
	 * instance throws when its field is written.
	 */
	public static void injectRepository(SearchFriendsPresenter instance, Provider<FriendsRepository> repositoryProvider) {  
		instance.mFriendsRepository = repositoryProvider.get();
	}
}
