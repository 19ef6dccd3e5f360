/*
 * Fills the fields a ChooseBindPresenter inherits. The static create forwards six providers, in
 * the constructor's order, to a new injector that keeps them. injectMembers then applies them in a
 * fixed sequence through the shared base-presenter helpers. It sets the context first, then calls
 * the setup step, which takes no provider. After that it sets the two repositories, the two DAOs
 * and the system repository.
 */
package app.thirdplatform.choosebind;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * One instance can inject any number of presenters; it holds providers only and keeps no state
 * about earlier calls.
 */
public final class ChooseBindPresenter_MembersInjector implements MembersInjector<ChooseBindPresenter> {

    private final Provider<Application> contextProvider;

    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    /**
     * Stores the providers only; no dependency is fetched while the injector is built.
     */
    public ChooseBindPresenter_MembersInjector(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider) {
        this.contextProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
    }

    public static MembersInjector<ChooseBindPresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider) {
        return new ChooseBindPresenter_MembersInjector(
                mContextProvider,
                mAuthRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider,
                mSystemRepositoryProvider);
    }

    /**
     * Runs in a fixed order: context first, then the setup step, then the auth and comment
     * repositories, the user info and wallet DAOs, and the system repository last.
     */
    @Override
    public void injectMembers(ChooseBindPresenter instance) {
        // A null presenter fails here with a NullPointerException before any field is set.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        // Takes no provider, so it acts on the instance itself instead of setting a value from the
        // graph. It runs after the context is set and before any repository or DAO.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // Each of these calls passes the provider itself to BasePresenterInjections rather than a
        // value already fetched from it.
        BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    }
}
