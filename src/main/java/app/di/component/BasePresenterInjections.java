/*
 * Static helpers that fill the repository and DAO fields of a BasePresenter2 from Dagger
 * providers, one field per method. Each call asks its provider once, so whether presenters share
 * an instance depends on that provider's scope. Each injectM method takes the same arguments as
 * its plain counterpart and delegates to it, so either name sets the same field.
 */
package app.di.component;

import com.evratix.thinksnsplus.base.BasePresenter2;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import javax.inject.Provider;

/**
 * Sets the repositories BasePresenter2 holds; called by the presenters' MembersInjectors.
 */
public final class BasePresenterInjections {
    /**
     * Private so the class holds only static methods and is never instantiated.
     */
    private BasePresenterInjections() {
    }

    public static void injectAuthRepository(BasePresenter2<?> instance, Provider<AuthRepository2> provider) {
        // The fields are written directly from another package, so they must be public in
        // BasePresenter2.
        instance.mAuthRepository = provider.get();
    }

    public static void injectCommentRepository(BasePresenter2<?> instance, Provider<CommentRepository> provider) {
        instance.mCommentRepository = provider.get();
    }

    public static void injectUserInfoBeanGreenDao(BasePresenter2<?> instance, Provider<UserInfoBeanGreenDao> provider) {
        instance.mUserInfoBeanGreenDao = provider.get();
    }

    public static void injectWalletBeanGreenDao(BasePresenter2<?> instance, Provider<WalletBeanGreenDao> provider) {
        instance.mWalletBeanGreenDao = provider.get();
    }

    public static void injectSystemRepository(BasePresenter2<?> instance, Provider<SystemRepository> provider) {
        instance.mSystemRepository = provider.get();
    }

    /**
     * Same effect as injectAuthRepository; the M-prefixed names match the field names.
     */
    public static void injectMAuthRepository(BasePresenter2<?> instance, Provider<AuthRepository2> provider) {
        injectAuthRepository(instance, provider);
    }

    public static void injectMCommentRepository(BasePresenter2<?> instance, Provider<CommentRepository> provider) {
        injectCommentRepository(instance, provider);
    }

    public static void injectMUserInfoBeanGreenDao(BasePresenter2<?> instance, Provider<UserInfoBeanGreenDao> provider) {
        injectUserInfoBeanGreenDao(instance, provider);
    }

    public static void injectMWalletBeanGreenDao(BasePresenter2<?> instance, Provider<WalletBeanGreenDao> provider) {
        injectWalletBeanGreenDao(instance, provider);
    }

    public static void injectMSystemRepository(BasePresenter2<?> instance, Provider<SystemRepository> provider) {
        injectSystemRepository(instance, provider);
    }
}
