package app.di.component;

import com.evratix.thinksnsplus.base.BasePresenter2;

import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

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
    private BasePresenterInjections() {
    }

    public static void injectAuthRepository(BasePresenter2<?> instance, Provider<AuthRepository2> provider) {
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

    public static void injectAppRepository(BasePresenter2<?> instance, Provider<AppRepository> provider) {
        instance.mAppRepository = provider.get();
    }

    public static void injectUserRepository(BasePresenter2<?> instance, Provider<UserRepository> provider) {
        instance.mUserRepository = provider.get();
    }

    public static void injectLocalDataSource2(BasePresenter2<?> instance, Provider<LocalDataSource2> provider) {
        instance.mLocalDataSource = provider.get();
    }

    public static void injectUserDataSource(BasePresenter2<?> instance, Provider<UserDataSource> provider) {
        instance.mUserDataSource = provider.get();
    }

    public static void injectUserInfoRepository(BasePresenter2<?> instance, Provider<UserInfoRepository> provider) {
        instance.mUserInfoRepository = provider.get();
    }
}
