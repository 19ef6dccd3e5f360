/*
 * Stateless static setters, each writing one dependency into a BasePresenter2 field. The value is
 * taken from a javax.inject Provider with a single get() per call, so the provider decides whether
 * the presenter receives a fresh or a shared instance. The private constructor means the class is
 * only used through these methods.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import javax.inject.Provider;

/**
 * Sets the repositories and sources BasePresenter2 holds; called by the presenters'
 * MembersInjectors.
 */
public final class PresenterInjector {
    private PresenterInjector() {
    }

    public static void injectAppRepository(BasePresenter2<?> instance, Provider<AppRepository> provider) {
        instance.mAppRepository = provider.get();
    }

    public static void injectUserRepository(BasePresenter2<?> instance, Provider<UserRepository> provider) {
        instance.mUserRepository = provider.get();
    }

    /**
     * The LocalDataSource2 is stored in the field named mLocalDataSource.
     */
    public static void injectLocalDataSource2(BasePresenter2<?> instance, Provider<LocalDataSource2> provider) {
        instance.mLocalDataSource = provider.get();
    }

    public static void injectUserDataSource(BasePresenter2<?> instance, Provider<UserDataSource> provider) {
        // The UserDataSource goes into userInfoCache, the only target field without the m prefix.
        instance.userInfoCache = provider.get();
    }

    public static void injectUserInfoRepository(BasePresenter2<?> instance, Provider<UserInfoRepository> provider) {
        instance.mUserInfoRepository = provider.get();
    }
}
