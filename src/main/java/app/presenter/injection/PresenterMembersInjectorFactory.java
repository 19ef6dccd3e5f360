/*
 * Field injector for LaunchPresenter. The constructor stores eight providers. Each injectMembers
 * call rejects a null presenter, runs the two BasePresenter injection steps, then calls get on
 * each of the other seven providers and writes the results straight into the presenter's fields.
 * The create method is a static twin of the constructor, and each static inject helper sets one
 * field from a provider it is handed, for callers that need a single dependency.
 */
package app.presenter.injection;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import diagnose.cloud.CloudRepository;
import app.di.dao.AccountBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.PasswordRepository2;
import app.di.factory.UserInfoRepository2;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PresenterMembersInjectorFactory implements MembersInjector<LaunchPresenter> {
    /**
     * Not read here directly; it is handed whole to the BasePresenter context injection step.
     */
    private final Provider<Application> contextProvider;

    /**
     * Each of the seven providers from here on feeds the LaunchPresenter field named like it
     * without the Provider suffix, once per injectMembers call.
     */
    private final Provider<PasswordRepository2> passwordRepositoryProvider;

    private final Provider<CloudRepository> launchRepositoryProvider;

    private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

    private final Provider<AuthRepository2> authRepositoryProvider;

    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private final Provider<AccountBeanGreenDao> accountBeanGreenDaoProvider;

    /**
     * No null checks: a null provider is accepted here and, for the seven read directly, fails
     * with a NullPointerException only when injectMembers reaches it.
     */
    public PresenterMembersInjectorFactory(Provider<Application> mContextProvider,
                                           Provider<PasswordRepository2> mPasswordRepositoryProvider,
                                           Provider<CloudRepository> mLaunchRepositoryProvider,
                                           Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
                                           Provider<AuthRepository2> mAuthRepositoryProvider,
                                           Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                           Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                           Provider<AccountBeanGreenDao> mAccountBeanGreenDaoProvider) {
        this.contextProvider = mContextProvider;
        this.passwordRepositoryProvider = mPasswordRepositoryProvider;
        this.launchRepositoryProvider = mLaunchRepositoryProvider;
        this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.accountBeanGreenDaoProvider = mAccountBeanGreenDaoProvider;
    }

    @Override
    public void injectMembers(LaunchPresenter instance) {
        // Checked first, so a null presenter fails before any provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The base-class steps run before the LaunchPresenter fields are set; injectSetupListeners
        // takes no provider.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // Fields are written in this order, so if one get throws, earlier fields stay set and
        // later ones keep their old values. Every call fetches again from each provider, and
        // whether the same object comes back depends on that provider's scope. LaunchPresenter is
        // not imported, so it resolves from this package, and these fields must stay accessible
        // here.
        instance.passwordRepository = passwordRepositoryProvider.get();
        instance.launchRepository = launchRepositoryProvider.get();
        instance.userInfoRepository = userInfoRepositoryProvider.get();
        instance.authRepository = authRepositoryProvider.get();
        instance.userInfoBeanGreenDao = userInfoBeanGreenDaoProvider.get();
        instance.walletBeanGreenDao = walletBeanGreenDaoProvider.get();
        instance.accountBeanGreenDao = accountBeanGreenDaoProvider.get();
    }

    /**
     * Gives the same result as the constructor, typed as the MembersInjector interface.
     */
    public static MembersInjector<LaunchPresenter> create(Provider<Application> mContextProvider,
                                                          Provider<PasswordRepository2> mPasswordRepositoryProvider,
                                                          Provider<CloudRepository> mLaunchRepositoryProvider,
                                                          Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
                                                          Provider<AuthRepository2> mAuthRepositoryProvider,
                                                          Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                                          Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                                          Provider<AccountBeanGreenDao> mAccountBeanGreenDaoProvider) {
        return new PresenterMembersInjectorFactory(mContextProvider, mPasswordRepositoryProvider, mLaunchRepositoryProvider, mUserInfoRepositoryProvider, mAuthRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mAccountBeanGreenDaoProvider);
    }

    /**
     * Each static helper reads its provider once and writes one field, without the null check that
     * injectMembers makes; a null presenter fails on the field write instead.
     */
    public static void injectAccountBeanGreenDao(LaunchPresenter instance,
                                                 Provider<AccountBeanGreenDao> mAccountBeanGreenDaoProvider) {
        instance.accountBeanGreenDao = mAccountBeanGreenDaoProvider.get();
    }

    public static void injectAuthRepository(LaunchPresenter instance,
                                            Provider<AuthRepository2> mAuthRepositoryProvider) {
        instance.authRepository = mAuthRepositoryProvider.get();
    }

    public static void injectLaunchRepository(LaunchPresenter instance,
                                              Provider<CloudRepository> mLaunchRepositoryProvider) {
        instance.launchRepository = mLaunchRepositoryProvider.get();
    }

    public static void injectPasswordRepository(LaunchPresenter instance,
                                                Provider<PasswordRepository2> mPasswordRepositoryProvider) {
        instance.passwordRepository = mPasswordRepositoryProvider.get();
    }

    public static void injectUserInfoBeanGreenDao(LaunchPresenter instance,
                                                  Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider) {
        instance.userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    }

    public static void injectUserInfoRepository(LaunchPresenter instance,
                                                Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        instance.userInfoRepository = mUserInfoRepositoryProvider.get();
    }

    public static void injectWalletBeanGreenDao(LaunchPresenter instance,
                                                Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider) {
        instance.walletBeanGreenDao = mWalletBeanGreenDaoProvider.get();
    }
}
