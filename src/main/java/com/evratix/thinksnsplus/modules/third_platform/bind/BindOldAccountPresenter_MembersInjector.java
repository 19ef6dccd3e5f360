/*
 * Fills the dependency fields of a BindOldAccountPresenter after it has been constructed, pulling
 * each value from a Provider stored when this injector was created. injectMembers first runs the
 * two base-presenter steps from BasePresenter_MembersInjector and then assigns userRepository,
 * repository, dataSource and remoteSource, calling get() on the matching provider once for each
 * injection. The static inject methods each set one field from a provider the caller passes in,
 * and they never touch the stored providers.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindOldAccountPresenter_MembersInjector implements MembersInjector<BindOldAccountPresenter> {
	private final Provider<Application> applicationProvider;

	private final Provider<UserRepository2> repositoryProvider;

	private final Provider<AppRepository> dataRepositoryProvider;

	private final Provider<LocalDataSource2> dataSourceProvider;

	private final Provider<UserDataSource> remoteSourceProvider;

	public BindOldAccountPresenter_MembersInjector(Provider<Application> applicationProvider , Provider<UserRepository2> repositoryProvider , Provider<AppRepository> dataRepositoryProvider , Provider<LocalDataSource2> dataSourceProvider , Provider<UserDataSource> remoteSourceProvider) {
		// These asserts reject null providers only when the JVM runs with assertions enabled;
		// otherwise a null is stored and fails later at its first get() in injectMembers.
		assert applicationProvider != null;
		this.applicationProvider = applicationProvider;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert dataRepositoryProvider != null;
		this.dataRepositoryProvider = dataRepositoryProvider;
		assert dataSourceProvider != null;
		this.dataSourceProvider = dataSourceProvider;
		assert remoteSourceProvider != null;
		this.remoteSourceProvider = remoteSourceProvider;
	}

	public static MembersInjector<BindOldAccountPresenter> create(Provider<Application> applicationProvider , Provider<UserRepository2> repositoryProvider , Provider<AppRepository> dataRepositoryProvider , Provider<LocalDataSource2> dataSourceProvider , Provider<UserDataSource> remoteSourceProvider) {
		return new BindOldAccountPresenter_MembersInjector(applicationProvider , repositoryProvider , dataRepositoryProvider , dataSourceProvider , remoteSourceProvider);
	}

	@Override
	public void injectMembers(BindOldAccountPresenter instance) {
		// A null target fails fast with a NullPointerException before any provider is queried.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base-class members are filled before the presenter's own fields: mContext from the
		// application provider first, then injectSetupListeners on the instance.
		BasePresenter_MembersInjector.injectMContext(instance , applicationProvider);
		BasePresenter_MembersInjector.injectSetupListeners(instance);
		// Each of these lines calls get() once per injectMembers call, so the presenter receives
		// whatever instance that provider returns at that moment.
		instance.userRepository = repositoryProvider.get();
		instance.repository = dataRepositoryProvider.get();
		instance.dataSource = dataSourceProvider.get();
		instance.remoteSource = remoteSourceProvider.get();
	}

	/**
	 * Sets userRepository alone from a caller-supplied provider; injectMembers does not call this
	 * helper and writes the same field directly instead.
	 */
	public static void injectUserRepository(BindOldAccountPresenter instance , Provider<UserRepository2> repositoryProvider) {
		instance.userRepository = repositoryProvider.get();
	}

	public static void injectRepository(BindOldAccountPresenter instance , Provider<AppRepository> dataRepositoryProvider) {
		instance.repository = dataRepositoryProvider.get();
	}

	public static void injectDataSource(BindOldAccountPresenter instance , Provider<LocalDataSource2> dataSourceProvider) {
		instance.dataSource = dataSourceProvider.get();
	}

	public static void injectRemoteSource(BindOldAccountPresenter instance , Provider<UserDataSource> remoteSourceProvider) {
		instance.remoteSource = remoteSourceProvider.get();
	}

}
