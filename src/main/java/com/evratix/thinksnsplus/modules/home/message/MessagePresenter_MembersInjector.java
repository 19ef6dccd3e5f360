/*
 * Sets the fields of an already constructed MessagePresenter from eight held providers.
 * injectMembers fills the base-presenter members first, then the shared repository fields through
 * PresenterInjector helpers, then assigns dataRepository and userRepository2 directly. get() is
 * called on the providers during every injection, so each one receives whatever the providers
 * return at that moment. MessagePresenter_Factory runs this right after constructing the
 * presenter.
 */
package com.evratix.thinksnsplus.modules.home.message;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageDataRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
	/**
	 * Each provider is asserted non-null, which only checks when assertions are enabled. Otherwise
	 * a null provider surfaces later as a NullPointerException inside injectMembers.
	 */
	public MessagePresenter_MembersInjector(
			Provider<Application> application,
			Provider<AppRepository> appRepository,
			Provider<UserRepository> userRepository,
			Provider<LocalDataSource2> localDataSource2,
			Provider<UserDataSource> userDataSource,
			Provider<UserInfoRepository> userInfoRepository,
			Provider<MessageDataRepository> dataRepository,
			Provider<UserRepository2> userRepository2) {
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
		assert dataRepository != null;
		this.dataRepository = dataRepository;
		assert userRepository2 != null;
		this.userRepository2 = userRepository2;
	}

	/**
	 * Used by the component to build the injector. Arguments are positional and are passed
	 * straight to the constructor in the same order.
	 */
	public static MembersInjector<MessagePresenter> create(
			Provider<Application> application,
			Provider<AppRepository> appRepository,
			Provider<UserRepository> userRepository,
			Provider<LocalDataSource2> localDataSource2,
			Provider<UserDataSource> userDataSource,
			Provider<UserInfoRepository> userInfoRepository,
			Provider<MessageDataRepository> dataRepository,
			Provider<UserRepository2> userRepository2) {
		return new MessagePresenter_MembersInjector(
				application,
				appRepository,
				userRepository,
				localDataSource2,
				userDataSource,
				userInfoRepository,
				dataRepository,
				userRepository2);
	}

	@Override
	public void injectMembers(MessagePresenter instance) {
		// Rejects null before any field is touched, so no partial injection happens.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// mContext comes from the Application provider. injectSetupListeners takes no provider and
		// runs after mContext but before every repository set below.
		BasePresenter_MembersInjector.injectMContext(instance, application);
		BasePresenter_MembersInjector.injectSetupListeners(instance);
		PresenterInjector.injectAppRepository(instance, appRepository);
		PresenterInjector.injectUserRepository(instance, userRepository);
		PresenterInjector.injectLocalDataSource2(instance, localDataSource2);
		PresenterInjector.injectUserDataSource(instance, userDataSource);
		PresenterInjector.injectUserInfoRepository(instance, userInfoRepository);
		// These are plain field assignments, so both fields must be visible from this package.
		// get() is called here once per injection.
		instance.dataRepository = dataRepository.get();
		instance.userRepository2 = userRepository2.get();
	}

	/**
	 * Each helper sets one field on its own. injectMembers does not call them and assigns the same
	 * fields inline.
	 */
	public static void injectRepository(MessagePresenter instance, Provider<MessageDataRepository> repositoryProvider) {
		instance.dataRepository = repositoryProvider.get();
	}

	public static void injectDataSource(MessagePresenter instance, Provider<UserRepository2> dataSourceProvider) {
		instance.userRepository2 = dataSourceProvider.get();
	}

	/**
	 * Held for the injector's lifetime. These are providers rather than values, and get() is
	 * called on them at each injectMembers.
	 */
	private final Provider<Application> application;
	private final Provider<AppRepository> appRepository;
	private final Provider<UserRepository> userRepository;
	private final Provider<LocalDataSource2> localDataSource2;
	private final Provider<UserDataSource> userDataSource;
	private final Provider<UserInfoRepository> userInfoRepository;
	private final Provider<MessageDataRepository> dataRepository;
	private final Provider<UserRepository2> userRepository2;
}
