/*
 * Fills the fields of an already constructed MyShareCodePresenter from seven providers. Base
 * presenter fields go through BasePresenter_MembersInjector, shared repository fields go through
 * PresenterInjector helpers, and the presenter's own repository field is set directly.
 * MyShareCodeComponentImpl passes the providers positionally, and the parameter names here differ
 * from the component's field names. For example, shareCodeRepositoryProvider here receives the
 * component's AppRepository provider, and repositoryProvider receives its UserRepository2
 * provider.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyShareCodePresenter_MembersInjector implements MembersInjector<MyShareCodePresenter> {
    /**
     * Each field is matched to the component's argument by its type parameter, not by its name.
     */
    private final Provider<Application> contextProvider;

    private final Provider<AppRepository> shareCodeRepositoryProvider;

    private final Provider<UserRepository> couponRepositoryProvider;

    private final Provider<LocalDataSource2> userProvider;

    private final Provider<UserDataSource> settingsProvider;

    private final Provider<UserInfoRepository> cacheProvider;

    private final Provider<UserRepository2> repositoryProvider;

    public MyShareCodePresenter_MembersInjector(
            Provider<Application> contextProvider,
            Provider<AppRepository> shareCodeRepositoryProvider,
            Provider<UserRepository> couponRepositoryProvider,
            Provider<LocalDataSource2> userProvider,
            Provider<UserDataSource> settingsProvider,
            Provider<UserInfoRepository> cacheProvider,
            Provider<UserRepository2> repositoryProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert shareCodeRepositoryProvider != null;
        this.shareCodeRepositoryProvider = shareCodeRepositoryProvider;
        assert couponRepositoryProvider != null;
        this.couponRepositoryProvider = couponRepositoryProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<MyShareCodePresenter> create(
            Provider<Application> contextProvider,
            Provider<AppRepository> shareCodeRepositoryProvider,
            Provider<UserRepository> couponRepositoryProvider,
            Provider<LocalDataSource2> userProvider,
            Provider<UserDataSource> settingsProvider,
            Provider<UserInfoRepository> cacheProvider,
            Provider<UserRepository2> repositoryProvider) {
        return new MyShareCodePresenter_MembersInjector(
                contextProvider,
                shareCodeRepositoryProvider,
                couponRepositoryProvider,
                userProvider,
                settingsProvider,
                cacheProvider,
                repositoryProvider);
    }

    @Override
    public void injectMembers(MyShareCodePresenter instance) {
        // A null presenter fails before any helper runs, so no field is partly injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Order: the context first, then injectSetupListeners, which runs after the context has
        // been injected, then the five shared data providers, and finally the presenter's own
        // repository.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        PresenterInjector.injectAppRepository(instance, shareCodeRepositoryProvider);
        PresenterInjector.injectUserRepository(instance, couponRepositoryProvider);
        PresenterInjector.injectLocalDataSource2(instance, userProvider);
        PresenterInjector.injectUserDataSource(instance, settingsProvider);
        PresenterInjector.injectUserInfoRepository(instance, cacheProvider);
        // This is the UserRepository2 that getCoupon calls. It is resolved through get() at
        // injection time.
        instance.repository = repositoryProvider.get();
    }

    /**
     * Performs the same assignment as the last step of injectMembers, on its own, for callers that
     * need only this field.
     */
    public static void injectRepository(
            MyShareCodePresenter instance, Provider<UserRepository2> repositoryProvider) {
        instance.repository = repositoryProvider.get();
    }
}
