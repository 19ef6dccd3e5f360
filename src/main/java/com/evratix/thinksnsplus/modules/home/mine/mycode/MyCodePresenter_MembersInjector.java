/*
 * Fills the injectable fields of a MyCodePresenter from seven stored providers. injectMembers only
 * forwards to injectPresenter. That method first sets the base presenter's context and runs its
 * listener setup, then sets five repository and data source fields through PresenterInjector, and
 * last assigns sharePolicy directly. Injection runs on an already constructed instance, so the
 * presenter's constructor sees none of these fields.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCodePresenter_MembersInjector implements MembersInjector<MyCodePresenter> {
    /**
     * Always true, so the constructor's null guards never throw and a null provider is kept as
     * given.
     */
    private static final boolean assertionsDisabled;
    /**
     * The providers are stored rather than their values, so nothing is resolved when the injector
     * is built. Only sharePolicyProvider is read with get() in this class. The others are passed
     * on to the helper injectors as providers.
     */
    private final Provider<Application> application;
    private final Provider<AppRepository> repositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LocalDataSource2> dataSourceProvider;
    private final Provider<UserDataSource> remoteDataSourceProvider;
    private final Provider<UserInfoRepository> settingRepositoryProvider;
    private final Provider<SharePolicy> sharePolicyProvider;

    static {
        assertionsDisabled = true;
    }

    public MyCodePresenter_MembersInjector(
            Provider<Application> application,
            Provider<AppRepository> repositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LocalDataSource2> dataSourceProvider,
            Provider<UserDataSource> remoteDataSourceProvider,
            Provider<UserInfoRepository> settingRepositoryProvider,
            Provider<SharePolicy> sharePolicyProvider) {
        if (!assertionsDisabled && application == null) {
            throw new AssertionError();
        }
        this.application = application;
        if (!assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!assertionsDisabled && userRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.userRepositoryProvider = userRepositoryProvider;
        if (!assertionsDisabled && dataSourceProvider == null) {
            throw new AssertionError();
        }
        this.dataSourceProvider = dataSourceProvider;
        if (!assertionsDisabled && remoteDataSourceProvider == null) {
            throw new AssertionError();
        }
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        if (!assertionsDisabled && settingRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.settingRepositoryProvider = settingRepositoryProvider;
        if (!assertionsDisabled && sharePolicyProvider == null) {
            throw new AssertionError();
        }
        this.sharePolicyProvider = sharePolicyProvider;
    }

    @Override
    public void injectMembers(MyCodePresenter instance) {
        // Callers going through the MembersInjector interface and direct callers of
        // injectPresenter get the same behaviour.
        injectPresenter(instance);
    }

    /**
     * Takes the same arguments in the same order as the constructor and returns the instance as
     * the interface type.
     */
    public static MembersInjector<MyCodePresenter> create(
            Provider<Application> application,
            Provider<AppRepository> repositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LocalDataSource2> dataSourceProvider,
            Provider<UserDataSource> remoteDataSourceProvider,
            Provider<UserInfoRepository> settingRepositoryProvider,
            Provider<SharePolicy> sharePolicyProvider) {
        return new MyCodePresenter_MembersInjector(
                application,
                repositoryProvider,
                userRepositoryProvider,
                dataSourceProvider,
                remoteDataSourceProvider,
                settingRepositoryProvider,
                sharePolicyProvider);
    }

    public void injectPresenter(MyCodePresenter instance) {
        // Unlike the constructor guards, this check always runs, so injecting into null throws
        // NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base presenter members are set first: the context from the application provider, then
        // injectSetupListeners, which receives only the instance.
        BasePresenter_MembersInjector.injectMContext(instance, this.application);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // These helpers each receive a provider, not a resolved value, for the app repository,
        // user repository, local data source, user data source and user info repository.
        PresenterInjector.injectAppRepository(instance, this.repositoryProvider);
        PresenterInjector.injectUserRepository(instance, this.userRepositoryProvider);
        PresenterInjector.injectLocalDataSource2(instance, this.dataSourceProvider);
        PresenterInjector.injectUserDataSource(instance, this.remoteDataSourceProvider);
        PresenterInjector.injectUserInfoRepository(instance, this.settingRepositoryProvider);
        // sharePolicy is set directly on MyCodePresenter with a value taken by get() during this
        // call. Whether two presenters share one policy therefore depends on how the provider is
        // scoped.
        instance.sharePolicy = this.sharePolicyProvider.get();
    }
}
