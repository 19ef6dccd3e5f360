/*
 * Fills the injectable fields of an already constructed BlackBoxMainPresenter from seven providers
 * supplied at construction. injectMembers forwards to injectFields. injectFields hands the
 * application and five repository or data-source providers to BasePresenter_MembersInjector and
 * PresenterInjector, then sets dynamicRepository itself. A provider is asked for its value only
 * when an injection runs, not when the injector is built.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalAlbumSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackBoxMainPresenter_MembersInjector implements MembersInjector<BlackBoxMainPresenter> {
    /**
     * Being a constant true, this flag turns every null check on the constructor arguments into a
     * no-op, so a null provider is stored as is.
     */
    private static final boolean $assertionsOff = true;
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    /**
     * Each provider is used by its type, not its name: dataRepositoryProvider supplies
     * UserRepository, dataSourceProvider LocalAlbumSource, dynamicRepositoryProvider
     * UserInfoRepository and remoteDataSourceProvider UserDataSource, and injectFields pairs each
     * with the matching PresenterInjector method.
     */
    private final Provider<UserRepository> dataRepositoryProvider;
    private final Provider<LocalAlbumSource> dataSourceProvider;
    private final Provider<UserInfoRepository> dynamicRepositoryProvider;
    private final Provider<UserDataSource> remoteDataSourceProvider;
    private final Provider<AppRepository> repositoryProvider;

    public BlackBoxMainPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> dataRepositoryProvider, Provider<LocalAlbumSource> dataSourceProvider, Provider<UserDataSource> remoteDataSourceProvider, Provider<UserInfoRepository> dynamicRepositoryProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        if (!$assertionsOff && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
        if (!$assertionsOff && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!$assertionsOff && dataRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.dataRepositoryProvider = dataRepositoryProvider;
        if (!$assertionsOff && dataSourceProvider == null) {
            throw new AssertionError();
        }
        this.dataSourceProvider = dataSourceProvider;
        if (!$assertionsOff && remoteDataSourceProvider == null) {
            throw new AssertionError();
        }
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        if (!$assertionsOff && dynamicRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        if (!$assertionsOff && baseDynamicRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    }

    public static MembersInjector<BlackBoxMainPresenter> create(Provider<Application> applicationProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> dataRepositoryProvider, Provider<LocalAlbumSource> dataSourceProvider, Provider<UserDataSource> remoteDataSourceProvider, Provider<UserInfoRepository> dynamicRepositoryProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        return new BlackBoxMainPresenter_MembersInjector(applicationProvider, repositoryProvider, dataRepositoryProvider, dataSourceProvider, remoteDataSourceProvider, dynamicRepositoryProvider, baseDynamicRepositoryProvider);
    }

    @Override
    public void injectMembers(BlackBoxMainPresenter instance) {
        injectFields(instance);
    }

    public void injectFields(BlackBoxMainPresenter instance) {
        // A null presenter is rejected with NullPointerException before any provider is touched,
        // so a failed call creates no dependency.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields declared by the base presenter are injected first; injectSetupListeners takes no
        // provider and receives only the instance.
        BasePresenter_MembersInjector.injectMContext(instance, this.applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        PresenterInjector.injectAppRepository(instance, this.repositoryProvider);
        PresenterInjector.injectUserRepository(instance, this.dataRepositoryProvider);
        PresenterInjector.injectLocalAlbumSource(instance, this.dataSourceProvider);
        PresenterInjector.injectUserDataSource(instance, this.remoteDataSourceProvider);
        PresenterInjector.injectUserInfoRepository(instance, this.dynamicRepositoryProvider);
        // The presenter's own dynamicRepository field is assigned directly, so it must stay
        // visible to this package; the provider is queried once per injection.
        instance.dynamicRepository = this.baseDynamicRepositoryProvider.get();
    }

    /**
     * Sets only dynamicRepository and performs no null check on instance, so a null instance ends
     * in a NullPointerException.
     */
    public static void injectDynamicRepository(BlackBoxMainPresenter instance, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        instance.dynamicRepository = baseDynamicRepositoryProvider.get();
    }
}
