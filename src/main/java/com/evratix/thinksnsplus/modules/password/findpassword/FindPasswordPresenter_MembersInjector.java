/*
 * Fills the injectable fields of a FindPasswordPresenter from eight providers captured at
 * construction. injectMembers rejects a null presenter, then applies the base presenter's two
 * injection steps (the application context, then the listener setup). It then writes the
 * presenter's seven own fields, calling get() once per injection on each of the seven providers
 * behind them. The static inject methods each write a single field from a provider the caller
 * passes in. A factory such as FindPasswordPresenterFactory runs this only after the presenter's
 * constructor returns, so the constructor cannot rely on any of these fields.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.cache.AppRepositoryModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordPresenter_MembersInjector implements MembersInjector<FindPasswordPresenter> {
    /**
     * Passed to the base presenter's injection as a provider rather than resolved here, so this
     * class never calls get() on it itself.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<AuthRepository> repositoryProvider;

    private final Provider<RemoteRepository> remoteRepositoryProvider;

    private final Provider<UserRepository2> userRepository2Provider;

    private final Provider<AppRepository> appRepositoryProvider;

    private final Provider<LocalDataSource2> localDataSource2Provider;

    private final Provider<UserDataSource> userDataSourceProvider;

    private final Provider<AppRepositoryModule> appRepositoryModuleProvider;

    public FindPasswordPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<AuthRepository> repositoryProvider,
            Provider<RemoteRepository> remoteRepositoryProvider,
            Provider<UserRepository2> userRepository2Provider,
            Provider<AppRepository> appRepositoryProvider,
            Provider<LocalDataSource2> localDataSource2Provider,
            Provider<UserDataSource> userDataSourceProvider,
            Provider<AppRepositoryModule> appRepositoryModuleProvider) {
        // These null checks run only when assertions are enabled; otherwise a null provider is
        // stored as is and fails only when injectMembers uses it.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert remoteRepositoryProvider != null;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        assert userRepository2Provider != null;
        this.userRepository2Provider = userRepository2Provider;
        assert appRepositoryProvider != null;
        this.appRepositoryProvider = appRepositoryProvider;
        assert localDataSource2Provider != null;
        this.localDataSource2Provider = localDataSource2Provider;
        assert userDataSourceProvider != null;
        this.userDataSourceProvider = userDataSourceProvider;
        assert appRepositoryModuleProvider != null;
        this.appRepositoryModuleProvider = appRepositoryModuleProvider;
    }

    /**
     * Equivalent to the constructor, but returns the injector typed as MembersInjector for wiring
     * code.
     */
    public static MembersInjector<FindPasswordPresenter> create(
            Provider<Application> applicationProvider,
            Provider<AuthRepository> repositoryProvider,
            Provider<RemoteRepository> remoteRepositoryProvider,
            Provider<UserRepository2> userRepository2Provider,
            Provider<AppRepository> appRepositoryProvider,
            Provider<LocalDataSource2> localDataSource2Provider,
            Provider<UserDataSource> userDataSourceProvider,
            Provider<AppRepositoryModule> appRepositoryModuleProvider) {
        return new FindPasswordPresenter_MembersInjector(
                applicationProvider,
                repositoryProvider,
                remoteRepositoryProvider,
                userRepository2Provider,
                appRepositoryProvider,
                localDataSource2Provider,
                userDataSourceProvider,
                appRepositoryModuleProvider);
    }

    @Override
    public void injectMembers(FindPasswordPresenter instance) {
        // A null presenter is rejected with this message before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass injection runs before the subclass fields are written, so if a provider fails
        // in the later lines, the base fields are already set.
        BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // Every get() here runs on each injection, and this class caches nothing, so whether two
        // presenters share one repository depends only on the provider supplied.
        instance.repository = repositoryProvider.get();
        instance.remoteRepository = remoteRepositoryProvider.get();
        instance.userRepository2 = userRepository2Provider.get();
        instance.appRepository = appRepositoryProvider.get();
        instance.localDataSource2 = localDataSource2Provider.get();
        instance.userDataSource = userDataSourceProvider.get();
        instance.appRepositoryModule = appRepositoryModuleProvider.get();
    }

    /**
     * Writes only this one field and does not check instance for null, so a null instance throws
     * NullPointerException at the assignment; the other static inject methods below follow the
     * same pattern for their own field.
     */
    public static void injectRepository(
            FindPasswordPresenter instance, Provider<AuthRepository> repositoryProvider) {
        instance.repository = repositoryProvider.get();
    }

    public static void injectRemoteRepository(
            FindPasswordPresenter instance, Provider<RemoteRepository> remoteRepositoryProvider) {
        instance.remoteRepository = remoteRepositoryProvider.get();
    }

    public static void injectUserRepository2(
            FindPasswordPresenter instance, Provider<UserRepository2> userRepository2Provider) {
        instance.userRepository2 = userRepository2Provider.get();
    }

    public static void injectAppRepository(
            FindPasswordPresenter instance, Provider<AppRepository> appRepositoryProvider) {
        instance.appRepository = appRepositoryProvider.get();
    }

    public static void injectLocalDataSource2(
            FindPasswordPresenter instance, Provider<LocalDataSource2> localDataSource2Provider) {
        instance.localDataSource2 = localDataSource2Provider.get();
    }

    public static void injectUserDataSource(
            FindPasswordPresenter instance, Provider<UserDataSource> userDataSourceProvider) {
        instance.userDataSource = userDataSourceProvider.get();
    }

    public static void injectAppRepositoryModule(
            FindPasswordPresenter instance, Provider<AppRepositoryModule> appRepositoryModuleProvider) {
        instance.appRepositoryModule = appRepositoryModuleProvider.get();
    }
}
