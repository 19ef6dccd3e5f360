/*
 * Fills the fields of an already constructed DynamicCommentTopPresenter from the seven providers
 * given to the constructor or create. injectMembers hands the context, the listener setup and five
 * repositories and data sources to BasePresenter_MembersInjector and PresenterInjector. It then
 * sets the presenter's own dynamicRepository. DynamicCommentTopPresenterFactory passes every
 * presenter it constructs to this injector before returning it.
 */
package com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicCommentTopPresenter_MembersInjector implements MembersInjector<DynamicCommentTopPresenter> {
    private static final boolean $assertionsOff;
    /**
     * Providers are kept rather than their values. Only baseDynamicRepositoryProvider is read
     * here, with get on every injection; the others are passed to the helper injectors as they
     * are.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LocalDataSource2> localDataSourceProvider;
    private final Provider<UserDataSource> userDataSourceProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    static {
        // Fixed at true, so every null check in the constructor short-circuits. Null providers are
        // stored, and no AssertionError is thrown. A null baseDynamicRepositoryProvider fails
        // instead with a NullPointerException inside injectMembers.
        $assertionsOff = true;
    }

    public DynamicCommentTopPresenter_MembersInjector(Provider<Application> applicationProvider,
                                                  Provider<AppRepository> appRepositoryProvider,
                                                  Provider<UserRepository> userRepositoryProvider,
                                                  Provider<LocalDataSource2> localDataSourceProvider,
                                                  Provider<UserDataSource> userDataSourceProvider,
                                                  Provider<UserInfoRepository> userInfoRepositoryProvider,
                                                  Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        // The nested checks follow the parameter order. With the flag true, each branch is taken
        // and the constructor returns after the last assignment.
        if ($assertionsOff || applicationProvider != null) {
            this.applicationProvider = applicationProvider;
            if ($assertionsOff || appRepositoryProvider != null) {
                this.appRepositoryProvider = appRepositoryProvider;
                if ($assertionsOff || userRepositoryProvider != null) {
                    this.userRepositoryProvider = userRepositoryProvider;
                    if ($assertionsOff || localDataSourceProvider != null) {
                        this.localDataSourceProvider = localDataSourceProvider;
                        if ($assertionsOff || userDataSourceProvider != null) {
                            this.userDataSourceProvider = userDataSourceProvider;
                            if ($assertionsOff || userInfoRepositoryProvider != null) {
                                this.userInfoRepositoryProvider = userInfoRepositoryProvider;
                                if ($assertionsOff || baseDynamicRepositoryProvider != null) {
                                    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
                                    return;
                                }
                                throw new AssertionError();
                            }
                            throw new AssertionError();
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public void injectMembers(DynamicCommentTopPresenter instance) {
        // A null instance is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Context and listener setup go through BasePresenter_MembersInjector.
            // injectSetupListeners receives only the instance and no provider.
            BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            // Each of the five PresenterInjector calls receives a provider, not a value, so
            // PresenterInjector decides when get is called.
            PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
            PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
            PresenterInjector.injectLocalDataSource2(instance, localDataSourceProvider);
            PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
            PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);

            // Set last, by direct assignment, which needs the field to be visible within the
            // package. Each injection takes a fresh get from the provider.
            instance.dynamicRepository = baseDynamicRepositoryProvider.get();
        }
    }

    /**
     * Sets only dynamicRepository. Unlike injectMembers it has no null check, so a null instance
     * throws NullPointerException on the assignment.
     */
    public static void injectBaseDynamicRepository(DynamicCommentTopPresenter instance,
                                         Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        instance.dynamicRepository = baseDynamicRepositoryProvider.get();
    }

    /**
     * Static shortcut to the constructor with the same parameter order, returning the injector
     * typed as MembersInjector.
     */
    public static MembersInjector<DynamicCommentTopPresenter> create(Provider<Application> applicationProvider,
                                                       Provider<AppRepository> appRepositoryProvider,
                                                       Provider<UserRepository> userRepositoryProvider,
                                                       Provider<LocalDataSource2> localDataSourceProvider,
                                                       Provider<UserDataSource> userDataSourceProvider,
                                                       Provider<UserInfoRepository> userInfoRepositoryProvider,
                                                       Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        return new DynamicCommentTopPresenter_MembersInjector(applicationProvider, appRepositoryProvider,
                userRepositoryProvider, localDataSourceProvider, userDataSourceProvider, userInfoRepositoryProvider,
                baseDynamicRepositoryProvider);
    }
}
