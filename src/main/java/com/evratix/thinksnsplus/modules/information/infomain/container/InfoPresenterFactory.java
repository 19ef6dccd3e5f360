/*
 * Holds six providers and runs the base injection steps for each presenter in a fixed order. The
 * context comes first, then listener setup, then the app, user, local, user-data and user-info
 * stores through PresenterInjector. create is the static entry point and the only place where the
 * wider list of providers is cut down to the six kept.
 */
package com.evratix.thinksnsplus.modules.information.infomain.container;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of InfoContainerPresenter: the base presenter's context and stores. The component also
 * hands four news stores (the last four); the container reads none of them (its list page has its own graph).
 */
public final class InfoPresenterFactory implements MembersInjector<InfoContainerPresenter> {
    /**
     * Held as providers, not values, so each store is resolved only when injectMembers passes it
     * on.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LocalDataSource2> localDataSource2Provider;
    private final Provider<UserDataSource> userDataSourceProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public InfoPresenterFactory(Provider<Application> applicationProvider, Provider<AppRepository> appRepositoryProvider,
                                Provider<UserRepository> userRepositoryProvider, Provider<LocalDataSource2> localDataSource2Provider,
                                Provider<UserDataSource> userDataSourceProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.localDataSource2Provider = localDataSource2Provider;
        this.userDataSourceProvider = userDataSourceProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    }

    /**
     * Arguments are positional: the first six reach the constructor in the same order, while
     * favoriteLocalSourceProvider, userRepository2Provider, chatDataSourceProvider and
     * chatRepositoryProvider go no further than this method.
     */
    public static MembersInjector<InfoContainerPresenter> create(Provider<Application> applicationProvider,
            Provider<AppRepository> appRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
            Provider<LocalDataSource2> localDataSource2Provider, Provider<UserDataSource> userDataSourceProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<FavoriteLocalSource> favoriteLocalSourceProvider,
            Provider<UserRepository2> userRepository2Provider, Provider<ChatDataSource> chatDataSourceProvider,
            Provider<ChatRepository> chatRepositoryProvider) {
        // The returned injector holds none of the last four providers, so nothing injected later
        // can reach them.
        return new InfoPresenterFactory(applicationProvider, appRepositoryProvider, userRepositoryProvider,
                localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(InfoContainerPresenter instance) {
        // Fails at once with a clear message rather than on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Same order as in MessageConversationPresenterMembersInjector: the context is set before
        // listener setup runs.
        BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // Nothing follows the five stores, since InfoContainerPresenter declares no fields of its
        // own.
        PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
        PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
        PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
        PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
        // After this line the presenter holds every field this injector sets; the next injection
        // starts again from the context.
        PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    }
}
