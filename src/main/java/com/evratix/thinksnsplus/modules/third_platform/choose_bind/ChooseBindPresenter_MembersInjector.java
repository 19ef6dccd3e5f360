/*
 * Fills the dependency members of a ChooseBindPresenter from six stored providers. injectMembers
 * rejects a null target and runs the base-presenter steps for mContext and listener setup. It then
 * hands each remaining provider to the matching static helper in PresenterInjector, in this order:
 * app repository, user repository, local source, user data source and user-info repository. Only
 * the providers are passed on, so those helpers decide when get() is called.
 */
package com.evratix.thinksnsplus.modules.third_platform.choose_bind;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseBindPresenter_MembersInjector implements MembersInjector<ChooseBindPresenter> {
	private final Provider<Application> applicationProvider;

	private final Provider<AppRepository> repositoryProvider;

	/**
	 * Supplies the UserRepository that injectMembers passes to
	 * PresenterInjector.injectUserRepository.
	 */
	private final Provider<UserRepository> chooseRepositoryProvider;

	private final Provider<LocalDataSource2> sourceProvider;

	private final Provider<UserDataSource> remoteSourceProvider;

	private final Provider<UserInfoRepository> userInfoRepositoryProvider;

	public ChooseBindPresenter_MembersInjector(Provider<Application> applicationProvider , Provider<AppRepository> repositoryProvider , Provider<UserRepository> chooseRepositoryProvider , Provider<LocalDataSource2> sourceProvider , Provider<UserDataSource> remoteSourceProvider , Provider<UserInfoRepository> userInfoRepositoryProvider) {
		// These null checks run only with assertions enabled; otherwise a null provider is stored
		// unchanged.
		assert applicationProvider != null;
		this.applicationProvider = applicationProvider;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert chooseRepositoryProvider != null;
		this.chooseRepositoryProvider = chooseRepositoryProvider;
		assert sourceProvider != null;
		this.sourceProvider = sourceProvider;
		assert remoteSourceProvider != null;
		this.remoteSourceProvider = remoteSourceProvider;
		assert userInfoRepositoryProvider != null;
		this.userInfoRepositoryProvider = userInfoRepositoryProvider;
	}

	public static MembersInjector<ChooseBindPresenter> create(Provider<Application> applicationProvider , Provider<AppRepository> repositoryProvider , Provider<UserRepository> chooseRepositoryProvider , Provider<LocalDataSource2> sourceProvider , Provider<UserDataSource> remoteSourceProvider , Provider<UserInfoRepository> userInfoRepositoryProvider) {
		return new ChooseBindPresenter_MembersInjector(applicationProvider , repositoryProvider , chooseRepositoryProvider , sourceProvider , remoteSourceProvider , userInfoRepositoryProvider);
	}

	@Override
	public void injectMembers(ChooseBindPresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base-class members come first, mContext before injectSetupListeners, in the same order
		// as the bind-old-account presenter's injector.
		BasePresenter_MembersInjector.injectMContext(instance , applicationProvider);
		BasePresenter_MembersInjector.injectSetupListeners(instance);
		// Each helper receives the presenter and one provider; unlike the BindOldAccountPresenter
		// injector, this injector assigns no field directly.
		PresenterInjector.injectAppRepository(instance , repositoryProvider);
		PresenterInjector.injectUserRepository(instance , chooseRepositoryProvider);
		PresenterInjector.injectLocalDataSource2(instance , sourceProvider);
		PresenterInjector.injectUserDataSource(instance , remoteSourceProvider);
		PresenterInjector.injectUserInfoRepository(instance , userInfoRepositoryProvider);
	}

}
