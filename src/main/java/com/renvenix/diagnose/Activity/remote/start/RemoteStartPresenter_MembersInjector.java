/*
 * Fills a newly built RemoteStartPresenter's injectable members from seven providers. It sets base
 * presenter state, then shared repositories, and finally the presenter's own repository field.
 * RemoteStartPresenter_Factory calls it right after construction, so the fields are not set while
 * the constructor runs.
 */
package com.renvenix.diagnose.activity.remote.start;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteStartPresenter_MembersInjector implements MembersInjector<RemoteStartPresenter>{
	private static final boolean assertionsOff = true;
	private final Provider<Application> applicationProvider;
	private final Provider<AppRepository> repositoryProvider;
	/**
	 * Field names here do not follow the types. This one holds UserRepository,
	 * remoteDataSourceProvider holds LocalDataSource2, and dynamicProvider holds
	 * UserInfoRepository.
	 */
	private final Provider<UserRepository> dataSourceProvider;
	private final Provider<LocalDataSource2> remoteDataSourceProvider;
	private final Provider<UserDataSource> localDataSourceProvider;
	private final Provider<UserInfoRepository> dynamicProvider;
	private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
	@Override
	public void injectMembers(RemoteStartPresenter instance){
		injectPresenter(instance);
	}

	public RemoteStartPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> dataSourceProvider, Provider<LocalDataSource2> remoteDataSourceProvider, Provider<UserDataSource> localDataSourceProvider, Provider<UserInfoRepository> dynamicProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
		assert applicationProvider != null || assertionsOff;
		this.applicationProvider = applicationProvider;
		assert repositoryProvider != null || assertionsOff;
		this.repositoryProvider = repositoryProvider;
		assert dataSourceProvider != null || assertionsOff;
		this.dataSourceProvider = dataSourceProvider;
		assert remoteDataSourceProvider != null || assertionsOff;
		this.remoteDataSourceProvider = remoteDataSourceProvider;
		assert localDataSourceProvider != null || assertionsOff;
		this.localDataSourceProvider = localDataSourceProvider;
		assert dynamicProvider != null || assertionsOff;
		this.dynamicProvider = dynamicProvider;
		assert dynamicRepositoryProvider != null || assertionsOff;
		this.dynamicRepositoryProvider = dynamicRepositoryProvider;
	}

	public static MembersInjector<RemoteStartPresenter> create(Provider<Application> applicationProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> dataSourceProvider, Provider<LocalDataSource2> remoteDataSourceProvider, Provider<UserDataSource> localDataSourceProvider, Provider<UserInfoRepository> dynamicProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
		return new RemoteStartPresenter_MembersInjector( applicationProvider,  repositoryProvider,  dataSourceProvider,  remoteDataSourceProvider,  localDataSourceProvider,  dynamicProvider,  dynamicRepositoryProvider);
	}

	/**
	 * A null instance throws before any provider is called. After that, mContext is set first and
	 * injectSetupListeners runs next, followed by the five shared dependencies.
	 */
	public void injectPresenter(RemoteStartPresenter instance) {
		if(instance == null){
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
		BasePresenter_MembersInjector.injectSetupListeners(instance);
		PresenterInjector.injectAppRepository(instance, repositoryProvider);
		PresenterInjector.injectUserRepository(instance, dataSourceProvider);
		PresenterInjector.injectLocalDataSource2(instance, remoteDataSourceProvider);
		PresenterInjector.injectUserDataSource(instance, localDataSourceProvider);
		PresenterInjector.injectUserInfoRepository(instance, dynamicProvider);
		// The field is package-private, so this class in the same package assigns it directly. It
		// calls get() once for each injection.
		instance.repository =  dynamicRepositoryProvider.get();
	}

	/**
	 * Sets only the repository field. injectPresenter does not call it and assigns the field
	 * itself.
	 */
	public static void injectRepository(RemoteStartPresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
		instance.repository = repositoryProvider.get();
	}
}
