/*
 * Fills a MusicPlayPresenter's fields from nine providers that are passed in at construction and
 * kept. injectPresenter first sets the base presenter's context and runs its listener setup. Next
 * it sets the app-level repositories and data sources, and last the presenter's own share data
 * source, music repository and share policy. Each call asks every provider again, so each value
 * reflects how that provider is scoped in the component.
 */
package com.evratix.thinksnsplus.modules.music_fm.music_play;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.ShareDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.MusicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the members of {@link MusicPlayPresenter}: first those of its base presenters, then its own fields.
 */
public final class MusicPlayPresenterMembersInjector implements MembersInjector {
	private final Provider<Application> application;
	private final Provider<AppRepository> repository;
	private final Provider<UserRepository> userRepository;
	private final Provider<UserInfoDataSource> userInfoDataSource;
	private final Provider<UserDataSource> userDataSource;
	private final Provider<UserInfoRepository> userInfoRepository;
	private final Provider<ShareDataSource> shareDataSource;

	private final Provider<MusicRepository> musicRepository;

	private final Provider<SharePolicy> sharePolicy;

	@Override
	public void injectMembers(Object instance) {
		// Casting rejects any object that is not a MusicPlayPresenter. A null is passed on and
		// rejected in injectPresenter.
		injectPresenter((MusicPlayPresenter) instance);
	}

	/**
	 * Each provider is checked for null only when Java assertions are enabled. With assertions
	 * off, a null provider is stored and fails with NullPointerException on the first injection
	 * that calls its get.
	 */
	public MusicPlayPresenterMembersInjector(Provider<Application> application, Provider<AppRepository> repository, Provider<UserRepository> userRepository, Provider<UserInfoDataSource> userInfoDataSource, Provider<UserDataSource> userDataSource, Provider<UserInfoRepository> userInfoRepository, Provider<ShareDataSource> shareDataSource, Provider<MusicRepository> musicRepository, Provider<SharePolicy> sharePolicy) {
		assert application != null;
		this.application = application;
		assert repository != null;
		this.repository = repository;
		assert userRepository != null;
		this.userRepository = userRepository;
		assert userInfoDataSource != null;
		this.userInfoDataSource = userInfoDataSource;
		assert userDataSource != null;
		this.userDataSource = userDataSource;
		assert userInfoRepository != null;
		this.userInfoRepository = userInfoRepository;
		assert shareDataSource != null;
		this.shareDataSource = shareDataSource;
		assert musicRepository != null;
		this.musicRepository = musicRepository;
		assert sharePolicy != null;
		this.sharePolicy = sharePolicy;
	}

	public static MembersInjector<MusicPlayPresenter> create(Provider<Application> application, Provider<AppRepository> repository, Provider<UserRepository> userRepository, Provider<UserInfoDataSource> userInfoDataSource, Provider<UserDataSource> userDataSource, Provider<UserInfoRepository> userInfoRepository, Provider<ShareDataSource> shareDataSource, Provider<MusicRepository> musicRepository, Provider<SharePolicy> sharePolicy) {
		return new MusicPlayPresenterMembersInjector(application, repository, userRepository, userInfoDataSource, userDataSource, userInfoRepository, shareDataSource, musicRepository, sharePolicy);
	}

	public void injectPresenter(MusicPlayPresenter instance) {
		// A null presenter is rejected before any field is touched, so injection never leaves a
		// presenter half-filled.
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Base-class members go first, and the context is set before the listener setup runs.
			// The AppBasePresenter fields follow, and the presenter's own fields come last.
			BasePresenter_MembersInjector.injectMContext(instance, this.application);
			BasePresenter_MembersInjector.injectSetupListeners(instance);
			AppBasePresenter_MembersInjector.injectAppRepository(instance, this.repository);
			AppBasePresenter_MembersInjector.injectUserRepository(instance, this.userRepository);
			AppBasePresenter_MembersInjector.injectUserInfoDataSource(instance, this.userInfoDataSource);
			AppBasePresenter_MembersInjector.injectUserDataSource(instance, this.userDataSource);
			AppBasePresenter_MembersInjector.injectUserInfoRepository(instance, this.userInfoRepository);

			// The presenter's own fields are assigned directly, so they must stay visible to this
			// class and cannot be private.
			instance.mShareDataSource = shareDataSource.get();

			instance.mMusicRepository = musicRepository.get();

			instance.mSharePolicy = sharePolicy.get();
		}
	}

	/**
	 * Sets only the share data source and does not check the instance. The provider's get runs
	 * before the assignment, so with a null instance get is still called and then
	 * NullPointerException is thrown.
	 */
	public static void injectSource(MusicPlayPresenter instance, Provider<ShareDataSource> shareDataSource) {
		instance.mShareDataSource = shareDataSource.get();
	}

	/**
	 * Sets only the music repository, in the same way: there is no instance check, and get is
	 * called before the assignment.
	 */
	public static void injectDataSource(MusicPlayPresenter instance, Provider<MusicRepository> musicRepository) {
		instance.mMusicRepository = musicRepository.get();
	}
}
