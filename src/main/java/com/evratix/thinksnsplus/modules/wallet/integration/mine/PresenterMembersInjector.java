/*
 * Fills a MineIntegrationPresenter's fields from nine providers. First come the base presenter's
 * context and listener setup, then five fields through the shared PresenterInjector helpers, and
 * finally three fields assigned directly. DaggerMineIntegrationComponent creates one instance and
 * MineIntegrationPresenterFactory calls injectMembers on each new presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance serves every presenter built by the factory, so the providers are shared across
 * injections.
 */
public final class PresenterMembersInjector implements MembersInjector<MineIntegrationPresenter> {
    private static final boolean $assertionsOff;
    /**
     * Each field holds the provider passed in the same constructor position; match them by type,
     * not by name. serviceProvider carries UserRepository, walletDataProvider UserDataSource,
     * walletRepositoryProvider UserInfoRepository, accountRepositoryProvider FeeRepository, and
     * cacheProvider ConfigLocalSource.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> repositoryProvider;
    private final Provider<UserRepository> serviceProvider;
    private final Provider<LocalDataSource2> dataSourceProvider;
    private final Provider<UserDataSource> walletDataProvider;
    private final Provider<UserInfoRepository> walletRepositoryProvider;
    private final Provider<UserRepository2> userRepositoryProvider;
    private final Provider<FeeRepository> accountRepositoryProvider;
    private final Provider<ConfigLocalSource> cacheProvider;

    static {
        $assertionsOff = true;
    }

    /**
     * Stores each provider as given. The guarded null checks are inactive because $assertionsOff
     * is true.
     */
    public PresenterMembersInjector(Provider<Application> applicationProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> serviceProvider, Provider<LocalDataSource2> dataSourceProvider, Provider<UserDataSource> walletDataProvider, Provider<UserInfoRepository> walletRepositoryProvider, Provider<UserRepository2> userRepositoryProvider, Provider<FeeRepository> accountRepositoryProvider, Provider<ConfigLocalSource> cacheProvider) {
        if (!$assertionsOff && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
        if (!$assertionsOff && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!$assertionsOff && serviceProvider == null) {
            throw new AssertionError();
        }
        this.serviceProvider = serviceProvider;
        if (!$assertionsOff && dataSourceProvider == null) {
            throw new AssertionError();
        }
        this.dataSourceProvider = dataSourceProvider;
        if (!$assertionsOff && walletDataProvider == null) {
            throw new AssertionError();
        }
        this.walletDataProvider = walletDataProvider;
        if (!$assertionsOff && walletRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.walletRepositoryProvider = walletRepositoryProvider;
        if (!$assertionsOff && userRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.userRepositoryProvider = userRepositoryProvider;
        if (!$assertionsOff && accountRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.accountRepositoryProvider = accountRepositoryProvider;
        if (!$assertionsOff && cacheProvider == null) {
            throw new AssertionError();
        }
        this.cacheProvider = cacheProvider;
    }

    /**
     * The numbered parameters are taken in the same order as the constructor's, and the component
     * passes its providers in exactly this order.
     */
    public static MembersInjector<MineIntegrationPresenter> create(Provider<Application> provider, Provider<AppRepository> provider2, Provider<UserRepository> provider3, Provider<LocalDataSource2> provider4, Provider<UserDataSource> provider5, Provider<UserInfoRepository> provider6, Provider<UserRepository2> provider7, Provider<FeeRepository> provider8, Provider<ConfigLocalSource> provider9) {
        return new PresenterMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * A null instance is rejected with a NullPointerException before any provider is used.
     */
    @Override
    public void injectMembers(MineIntegrationPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The context is injected first, so whatever injectSetupListeners invokes on the presenter
        // already sees mContext set.
        BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);

        // These helpers receive the providers themselves; the five fields are set inside
        // PresenterInjector.
        PresenterInjector.injectAppRepository(instance, repositoryProvider);
        PresenterInjector.injectUserRepository(instance, serviceProvider);
        PresenterInjector.injectLocalDataSource2(instance, dataSourceProvider);
        PresenterInjector.injectUserDataSource(instance, walletDataProvider);
        PresenterInjector.injectUserInfoRepository(instance, walletRepositoryProvider);

        // These three fields are assigned right here with get(), once per injection, so they
        // cannot be private, and each presenter receives whatever instance its provider returns at
        // that moment.
        instance.mUserRepository2 = userRepositoryProvider.get();
        instance.mFeeRepository = accountRepositoryProvider.get();
        instance.mConfigLocalSource = cacheProvider.get();
    }
}
