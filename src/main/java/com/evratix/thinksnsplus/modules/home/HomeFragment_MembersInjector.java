/*
 * Sets the four injected fields of a HomeFragment from providers given at construction.
 * DaggerHomeComponent makes one through create and calls injectMembers, which casts and forwards
 * to injectFragment. The static inject methods each set a single field from a provider passed in.
 */
package com.evratix.thinksnsplus.modules.home;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector {
    private final Provider<RemoteRepository> dataService;

    private final Provider<UserRepository2> adRepository;

    private final Provider<LocalDataSource2> userInfoLocalSource;

    private final Provider<HomePresenter> homePresenter;

    private static final boolean assertionsDisabled = !HomeFragment_MembersInjector.class.desiredAssertionStatus();

    @Override
    public void injectMembers(Object instance) {
        // The raw MembersInjector accepts any Object, so passing something other than a
        // HomeFragment throws ClassCastException here.
        injectFragment((HomeFragment) instance);

    }

    public HomeFragment_MembersInjector(Provider<RemoteRepository> dataService, Provider<UserRepository2> adRepository, Provider<LocalDataSource2> userInfoLocalSource, Provider<HomePresenter> homePresenter) {
        // With assertions off a null provider is stored anyway and only fails, with
        // NullPointerException, at the first injection.
        if (!assertionsDisabled && dataService == null) {
            throw new AssertionError();
        }
        this.dataService = dataService;
        if (!assertionsDisabled && adRepository == null) {
            throw new AssertionError();
        }
        this.adRepository = adRepository;
        if (!assertionsDisabled && userInfoLocalSource == null) {
            throw new AssertionError();
        }
        this.userInfoLocalSource = userInfoLocalSource;
        if (!assertionsDisabled && homePresenter == null) {
            throw new AssertionError();
        }
        this.homePresenter = homePresenter;
    }

    public static MembersInjector<HomeFragment> create(Provider<RemoteRepository> dataService, Provider<UserRepository2> adRepository, Provider<LocalDataSource2> userInfoLocalSource, Provider<HomePresenter> homePresenter) {
        return new HomeFragment_MembersInjector(dataService, adRepository, userInfoLocalSource, homePresenter);
    }

    public void injectFragment(HomeFragment instance) {
        // A null instance is rejected before any provider is asked, so no provider does work for a
        // failed injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection, in this order. The presenter provider given
        // by DaggerHomeComponent caches its result, so injecting twice reuses one presenter.
        instance.dataService = dataService.get();
        instance.adRepository = adRepository.get();
        instance.userInfoLocalSource = userInfoLocalSource.get();
        instance.homePresenter = homePresenter.get();
    }

    /**
     * These static helpers do not check the instance, so a null fragment throws
     * NullPointerException at the field write, after the provider has already been asked.
     */
    public static void injectDataService(HomeFragment instance, Provider<RemoteRepository> dataService) {
        instance.dataService = dataService.get();
    }

    public static void injectAdRepository(HomeFragment instance, Provider<UserRepository2> adRepository) {
        instance.adRepository = adRepository.get();
    }

    public static void injectUserInfoLocalSource(HomeFragment instance, Provider<LocalDataSource2> userInfoLocalSource) {
        instance.userInfoLocalSource = userInfoLocalSource.get();
    }

    public static void injectHomePresenter(HomeFragment instance, Provider<HomePresenter> homePresenter) {
        instance.homePresenter = homePresenter.get();
    }
}
