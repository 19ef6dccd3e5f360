/*
 * Fills a WithdrawPresenter's injected fields from eight providers. Five of them, including the
 * Application, serve fields declared on its base types, and the last two serve its own
 * UserRepository2 and FeeRepository fields. WithdrawPresenter_Factory calls injectMembers right
 * after building the presenter, so every field set here is null before that call. Each provider's
 * get is called once per injected presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawPresenter_MembersInjector implements MembersInjector<WithdrawPresenter> {
    /**
     * Set to true in the static block, so every null guard in the constructor is skipped and a
     * null provider is stored as given.
     */
    private static final boolean $assertionsOff;
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> repositoryProvider;
    private final Provider<UserRepository> commonRepositoryProvider;
    private final Provider<LocalDataSource2> serviceProvider;
    private final Provider<UserDataSource> cacheProvider;
    private final Provider<UserInfoRepository> userRepositoryProvider;
    private final Provider<UserRepository2> walletRepositoryProvider;
    private final Provider<FeeRepository> withdrawRepositoryProvider;

    static {
        $assertionsOff = true;
    }

    /**
     * Providers are matched by position. provider through provider8 fill the fields in declaration
     * order, with Application first and FeeRepository last, and create passes them on unchanged.
     */
    public WithdrawPresenter_MembersInjector(Provider<Application> provider, Provider<AppRepository> provider2, Provider<UserRepository> provider3, Provider<LocalDataSource2> provider4, Provider<UserDataSource> provider5, Provider<UserInfoRepository> provider6, Provider<UserRepository2> provider7, Provider<FeeRepository> provider8) {
        if (!$assertionsOff && provider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = provider;
        if (!$assertionsOff && provider2 == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = provider2;
        if (!$assertionsOff && provider3 == null) {
            throw new AssertionError();
        }
        this.commonRepositoryProvider = provider3;
        if (!$assertionsOff && provider4 == null) {
            throw new AssertionError();
        }
        this.serviceProvider = provider4;
        if (!$assertionsOff && provider5 == null) {
            throw new AssertionError();
        }
        this.cacheProvider = provider5;
        if (!$assertionsOff && provider6 == null) {
            throw new AssertionError();
        }
        this.userRepositoryProvider = provider6;
        if (!$assertionsOff && provider7 == null) {
            throw new AssertionError();
        }
        this.walletRepositoryProvider = provider7;
        if (!$assertionsOff && provider8 == null) {
            throw new AssertionError();
        }
        this.withdrawRepositoryProvider = provider8;
    }

    public static MembersInjector<WithdrawPresenter> create(Provider<Application> provider, Provider<AppRepository> provider2, Provider<UserRepository> provider3, Provider<LocalDataSource2> provider4, Provider<UserDataSource> provider5, Provider<UserInfoRepository> provider6, Provider<UserRepository2> provider7, Provider<FeeRepository> provider8) {
        return new WithdrawPresenter_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Each helper calls provider.get() once and stores the result in the matching field.
     */
    public static void injectWalletRepository(WithdrawPresenter withdrawPresenter, Provider<UserRepository2> provider) {
        withdrawPresenter.walletRepository = provider.get();
    }

    public static void injectWithdrawRepository(WithdrawPresenter withdrawPresenter, Provider<FeeRepository> provider) {
        withdrawPresenter.withdrawRepository = provider.get();
    }

    @Override
    public void injectMembers(WithdrawPresenter withdrawPresenter) {
        // A null target fails with NullPointerException before any provider is used.
        if (withdrawPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // mContext is set first, before injectSetupListeners runs on the same presenter.
        BasePresenter_MembersInjector.injectMContext(withdrawPresenter, this.applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(withdrawPresenter);
        // These five calls fill fields declared on the base presenter types through
        // PresenterInjector, in the same order as the constructor's first providers after the
        // application.
        PresenterInjector.injectAppRepository(withdrawPresenter, this.repositoryProvider);
        PresenterInjector.injectUserRepository(withdrawPresenter, this.commonRepositoryProvider);
        PresenterInjector.injectLocalDataSource2(withdrawPresenter, this.serviceProvider);
        PresenterInjector.injectUserDataSource(withdrawPresenter, this.cacheProvider);
        PresenterInjector.injectUserInfoRepository(withdrawPresenter, this.userRepositoryProvider);
        // The presenter's own two fields are set last. They have no access modifier and this class
        // is in the same package, which is what allows direct assignment.
        withdrawPresenter.walletRepository = this.walletRepositoryProvider.get();
        withdrawPresenter.withdrawRepository = this.withdrawRepositoryProvider.get();
    }
}
