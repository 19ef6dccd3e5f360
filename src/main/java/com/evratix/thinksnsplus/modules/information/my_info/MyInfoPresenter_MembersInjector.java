/*
 * Fills the injectable fields of an existing MyInfoPresenter from six providers that are stored
 * when the injector is built. A caller builds it through create or the constructor, passing one
 * provider per dependency, then calls injectMembers on each presenter. Every call passes the
 * stored providers again, with nothing cached between calls. The Application context is injected
 * first, then the listener setup step, then the five repository and data source fields through the
 * shared PresenterInjector helpers.
 */
package com.evratix.thinksnsplus.modules.information.my_info;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoPresenter_MembersInjector implements MembersInjector<MyInfoPresenter> {

    /**
     * The flag is a constant true, so every "!$assertionsOff && ..." test below is false and the
     * null checks never throw; a null provider is stored as given.
     */
    private static final boolean $assertionsOff = true;
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LocalDataSource2> localDataSource2Provider;
    private final Provider<UserDataSource> userDataSourceProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public MyInfoPresenter_MembersInjector(
        Provider<Application> applicationProvider,
        Provider<AppRepository> appRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<LocalDataSource2> localDataSource2Provider,
        Provider<UserDataSource> userDataSourceProvider,
        Provider<UserInfoRepository> userInfoRepositoryProvider) {
        if (!$assertionsOff && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
        if (!$assertionsOff && appRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.appRepositoryProvider = appRepositoryProvider;
        if (!$assertionsOff && userRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.userRepositoryProvider = userRepositoryProvider;
        if (!$assertionsOff && localDataSource2Provider == null) {
            throw new AssertionError();
        }
        this.localDataSource2Provider = localDataSource2Provider;
        if (!$assertionsOff && userDataSourceProvider == null) {
            throw new AssertionError();
        }
        this.userDataSourceProvider = userDataSourceProvider;
        if (!$assertionsOff && userInfoRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    }

    /**
     * Static entry point that the component wiring calls; it adds nothing beyond the constructor
     * and takes the providers in the same order, which is also the order of the fields.
     */
    public static MembersInjector<MyInfoPresenter> create(
        Provider<Application> applicationProvider,
        Provider<AppRepository> appRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<LocalDataSource2> localDataSource2Provider,
        Provider<UserDataSource> userDataSourceProvider,
        Provider<UserInfoRepository> userInfoRepositoryProvider) {
        return new MyInfoPresenter_MembersInjector(
            applicationProvider,
            appRepositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(MyInfoPresenter instance) {
        // A null presenter is rejected with NullPointerException before any provider or helper is
        // touched, so a failed call leaves no field half-set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Runs first, so the context field is already set on the instance when
            // injectSetupListeners runs in the next step.
            BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            // Each helper receives the provider itself rather than a value, so the helper decides
            // when get is called; the publish presenter's injector calls the same five helpers in
            // the same order.
            PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
            PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
            PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
            PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
            PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
        }
    }
}
