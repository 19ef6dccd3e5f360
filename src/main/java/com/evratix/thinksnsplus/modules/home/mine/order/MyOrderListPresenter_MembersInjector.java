/*
 * Fills the injectable fields of a MyOrderListPresenter after construction. It keeps seven
 * providers passed in through create, and injectMembers hands each one to the matching static
 * helper. The base presenter fields go first, then the shared repositories and data sources
 * through PresenterInjector, and last the presenter's own orderDataSource, which this class sets
 * directly.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderListPresenter_MembersInjector implements MembersInjector<MyOrderListPresenter> {
    /**
     * True from the static block, so the constructor's null checks are skipped and every provider,
     * even a null one, is stored.
     */
    private static final boolean assertionsOff;
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LocalDataSource2> localDataSource2Provider;
    private final Provider<UserDataSource> userDataSourceProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;
    private final Provider<PayRepository> payRepositoryProvider;

    static {
        assertionsOff = true;
    }

    public MyOrderListPresenter_MembersInjector(Provider<Application> applicationProvider,
                                                Provider<AppRepository> appRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
                                                Provider<LocalDataSource2> localDataSource2Provider, Provider<UserDataSource> userDataSourceProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<PayRepository> payRepositoryProvider) {
        if (!assertionsOff && applicationProvider == null) {
            throw new AssertionError();
        } else {
            this.applicationProvider = applicationProvider;
            if (!assertionsOff && appRepositoryProvider == null) {
                throw new AssertionError();
            } else {
                this.appRepositoryProvider = appRepositoryProvider;
                if (!assertionsOff && userRepositoryProvider == null) {
                    throw new AssertionError();
                } else {
                    this.userRepositoryProvider = userRepositoryProvider;
                    if (!assertionsOff && localDataSource2Provider == null) {
                        throw new AssertionError();
                    } else {
                        this.localDataSource2Provider = localDataSource2Provider;
                        if (!assertionsOff && userDataSourceProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.userDataSourceProvider = userDataSourceProvider;
                            if (!assertionsOff && userInfoRepositoryProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.userInfoRepositoryProvider = userInfoRepositoryProvider;
                                if (!assertionsOff && payRepositoryProvider == null) {
                                    throw new AssertionError();
                                } else {
                                    this.payRepositoryProvider = payRepositoryProvider;

                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Static entry point used by the component; it forwards all seven providers to the constructor
     * in the same order, so callers must pass them positionally in this sequence.
     */
    public static MembersInjector<MyOrderListPresenter> create(Provider<Application> applicationProvider,
                                                 Provider<AppRepository> appRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
                                                 Provider<LocalDataSource2> localDataSource2Provider, Provider<UserDataSource> userDataSourceProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<PayRepository> payRepositoryProvider) {

        return new MyOrderListPresenter_MembersInjector(applicationProvider, appRepositoryProvider,
                userRepositoryProvider, localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider, payRepositoryProvider);
    }

    @Override
    public void injectMembers(MyOrderListPresenter instance) {
        this.injectMembersImpl(instance);
    }

    public void injectMembersImpl(MyOrderListPresenter instance) {
        // A null instance fails fast with a NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The context comes from the Application provider; injectSetupListeners takes no
            // provider and runs right after it, before any repository field is set.
            BasePresenter_MembersInjector.injectMContext(instance, this.applicationProvider);
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            PresenterInjector.injectAppRepository(instance, this.appRepositoryProvider);
            PresenterInjector.injectUserRepository(instance, this.userRepositoryProvider);
            PresenterInjector.injectLocalDataSource2(instance, this.localDataSource2Provider);
            PresenterInjector.injectUserDataSource(instance, this.userDataSourceProvider);
            PresenterInjector.injectUserInfoRepository(instance, this.userInfoRepositoryProvider);
            // Set last, after the shared presenter fields, from the pay repository provider given
            // to create.
            injectOrderDataSource(instance, payRepositoryProvider);

        }
    }

    public static void injectOrderDataSource(MyOrderListPresenter instance, Provider<PayRepository> orderDataSourceProvider) {
        // Calls get() once per injection and writes the result straight into the package-private
        // field, which only works while this class shares the presenter's package.
        instance.orderDataSource = orderDataSourceProvider.get();
    }


}
