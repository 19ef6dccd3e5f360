/*
 * Fills a newly constructed ScanCodePresenter with its Application context and data sources.
 * injectMembers calls seven static helpers from BasePresenter_MembersInjector and
 * BasePresenterInjections, and six of them receive one of the stored providers. A null instance is
 * rejected before any helper runs.
 */
package app.scancode.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.core.client.data.source.repository.AuthRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

// 将model 注入到presenter
public final class ScanCodePresenterMembersInjector implements MembersInjector<ScanCodePresenter> {
    /**
     * The six providers are only stored here; this class never calls get() on them itself, leaving
     * that to the static helpers.
     */
    private final Provider<Application> mContextProvider;
    private final Provider<AuthRepository> mAuthRepositoryProvider;
    private final Provider<CommentRepository> mCommentRepositoryProvider;
    private final Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider;
    private final Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider;
    private final Provider<SystemRepository> mSystemRepositoryProvider;

    public ScanCodePresenterMembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider) {
        this.mContextProvider = mContextProvider;
        this.mAuthRepositoryProvider = mAuthRepositoryProvider;
        this.mCommentRepositoryProvider = mCommentRepositoryProvider;
        this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    }

    public static MembersInjector<ScanCodePresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider) {
        return new ScanCodePresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider);
    }

    @Override
    public void injectMembers(ScanCodePresenter instance) {
        // The check runs first, so a null instance never reaches any helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
        // Takes no provider. It runs after the context is set and before any repository or DAO is
        // set on the instance.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectAuthRepository(instance, mAuthRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, mCommentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, mWalletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, mSystemRepositoryProvider);
    }
}
