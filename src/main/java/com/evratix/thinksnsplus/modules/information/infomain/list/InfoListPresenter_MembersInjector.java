/*
 * Sets the shared dependencies on an InfoListPresenter after it has been constructed. It supplies
 * the application context, runs listener setup through BasePresenter_MembersInjector, and sets
 * five repository or data source objects through PresenterInjector. The six providers are held
 * from construction, and injectMembers hands each one to a static helper in a fixed order. The
 * context and listener setup always come before any repository is set. An injector of this type
 * matches the MembersInjector parameter that InfoListPresenter_Factory takes.
 */
package com.evratix.thinksnsplus.modules.information.infomain.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoListPresenter_MembersInjector implements MembersInjector<InfoListPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> baseRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<UserInfoRepository> dataRepositoryProvider;
    private final Provider<LocalDataSource2> dataSourceProvider;
    private final Provider<UserDataSource> localDataSourceProvider;

    /**
     * dataRepositoryProvider comes last here, although its field is declared before the two data
     * source fields. Because every parameter has a distinct type, the compiler rejects providers
     * passed to this constructor or to create in the wrong order.
     */
    public InfoListPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<AppRepository> baseRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LocalDataSource2> dataSourceProvider,
            Provider<UserDataSource> localDataSourceProvider,
            Provider<UserInfoRepository> dataRepositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert baseRepositoryProvider != null;
        this.baseRepositoryProvider = baseRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert localDataSourceProvider != null;
        this.localDataSourceProvider = localDataSourceProvider;
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public void injectMembers(InfoListPresenter instance) {
        // A null presenter is rejected before any helper is called, so no partial injection
        // happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each helper receives the Provider itself rather than a value taken from it.
        BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
        // Takes no provider and runs after the context is set but before any repository is
        // assigned.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        PresenterInjector.injectAppRepository(instance, baseRepositoryProvider);
        PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
        PresenterInjector.injectLocalDataSource2(instance, dataSourceProvider);
        PresenterInjector.injectUserDataSource(instance, localDataSourceProvider);
        // UserInfoRepository is set last, following the constructor's parameter order rather than
        // the field order.
        PresenterInjector.injectUserInfoRepository(instance, dataRepositoryProvider);
    }

    public static MembersInjector<InfoListPresenter> create(
            Provider<Application> applicationProvider,
            Provider<AppRepository> baseRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LocalDataSource2> dataSourceProvider,
            Provider<UserDataSource> localDataSourceProvider,
            Provider<UserInfoRepository> dataRepositoryProvider) {
        return new InfoListPresenter_MembersInjector(applicationProvider, baseRepositoryProvider, userRepositoryProvider, dataSourceProvider, localDataSourceProvider, dataRepositoryProvider);
    }
}
