/*
 * Fills the injected fields of BindOldAccountPresenter after construction: first the base
 * presenter parts, then four repository and DAO fields, each taken from its own provider. Static
 * helpers set single fields for code that injects them one by one.
 */
package app.thirdplatform.bindold;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.UserInfoRepository2;

import javax.inject.Provider;

public final class BindOldAccountPresenter_MembersInjector
        implements MembersInjector<BindOldAccountPresenter> {
    /**
     * Each provider is kept rather than a resolved value, so every injectMembers call fetches
     * fresh values through get().
     */
    private final Provider<Application> mContextProvider;
    private final Provider<UserInfoRepository2> mUserInfoRepositoryProvider;
    private final Provider<AuthRepository2> mAuthRepositoryProvider;
    private final Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider;
    private final Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider;

    public BindOldAccountPresenter_MembersInjector(
            Provider<Application> mContextProvider,
            Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider) {
        this.mContextProvider = mContextProvider;
        this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
        this.mAuthRepositoryProvider = mAuthRepositoryProvider;
        this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    }

    public static MembersInjector<BindOldAccountPresenter> create(
            Provider<Application> mContextProvider,
            Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider) {
        return new BindOldAccountPresenter_MembersInjector(
                mContextProvider,
                mUserInfoRepositoryProvider,
                mAuthRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider);
    }

    /**
     * Rejects a null presenter with an explicit message before any provider is called.
     */
    @Override
    public void injectMembers(BindOldAccountPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
        // Runs after the context is injected and before the four fields below are assigned.
        // Whatever it triggers can see the context but not this presenter's repositories or DAOs.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // Each provider is called exactly once per injection. Whether the same object comes back
        // on each call depends on how that provider was built.
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
        instance.mAuthRepository = mAuthRepositoryProvider.get();
        instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
        instance.mWalletBeanGreenDao = mWalletBeanGreenDaoProvider.get();
    }

    /**
     * These single-field helpers skip the null check. A null instance fails with a
     * NullPointerException on the field write, after the provider has already been called.
     */
    public static void injectMUserInfoRepository(
            BindOldAccountPresenter instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }

    public static void injectMAuthRepository(
            BindOldAccountPresenter instance, Provider<AuthRepository2> mAuthRepositoryProvider) {
        instance.mAuthRepository = mAuthRepositoryProvider.get();
    }

    public static void injectMUserInfoBeanGreenDao(
            BindOldAccountPresenter instance, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider) {
        instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    }

    public static void injectMWalletBeanGreenDao(
            BindOldAccountPresenter instance, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider) {
        instance.mWalletBeanGreenDao = mWalletBeanGreenDaoProvider.get();
    }
}
