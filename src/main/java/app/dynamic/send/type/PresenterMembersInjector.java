/*
 * Fills the injectable fields of a SelectDynamicTypePresenter from eight providers that are handed
 * in once and kept for the injector's lifetime. A caller builds the injector through create or the
 * constructor, then calls injectMembers on each presenter. Each call runs get() once on every
 * provider and writes the result into the presenter. The fields shared with other presenters are
 * set first, through BasePresenter_MembersInjector and BasePresenterInjections. The two fields
 * that belong only to this presenter come last. The two static inject methods set one of those two
 * fields on its own, for a caller that holds just that provider.
 */
package app.dynamic.send.type;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;
import app.di.dao.UserCertificationInfoDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<SelectDynamicTypePresenter> {
    /**
     * The providers are stored as given, with no null check, so a null provider fails only later,
     * when injectMembers calls get() on it.
     */
    private final Provider<Application> contextProvider;

    private final Provider<AuthRepository2> authRepositoryProvider;

    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDao> userInfoDaoProvider;

    private final Provider<WalletBeanGreenDao> walletDaoProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<UserInfoRepository2> certificationRepositoryProvider;

    private final Provider<UserCertificationInfoDao> userCertificationInfoDaoProvider;

    public PresenterMembersInjector(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<UserInfoRepository2> mCertificationDetailRepositoryProvider,
            Provider<UserCertificationInfoDao> mUserCertificationInfoDaoProvider) {
        this.contextProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletDaoProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.certificationRepositoryProvider = mCertificationDetailRepositoryProvider;
        this.userCertificationInfoDaoProvider = mUserCertificationInfoDaoProvider;
    }

    /**
     * Does the same as the constructor, but returns the MembersInjector interface type, so the
     * caller depends only on that interface.
     */
    public static MembersInjector<SelectDynamicTypePresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<UserInfoRepository2> mCertificationDetailRepositoryProvider,
            Provider<UserCertificationInfoDao> mUserCertificationInfoDaoProvider) {
        return new PresenterMembersInjector(
                mContextProvider,
                mAuthRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider,
                mSystemRepositoryProvider,
                mCertificationDetailRepositoryProvider,
                mUserCertificationInfoDaoProvider);
    }

    /**
     * Calls get() once and writes the result to certificationRepository; a null instance makes the
     * field write throw NullPointerException.
     */
    public static void injectCertificationRepository(
            SelectDynamicTypePresenter instance,
            Provider<UserInfoRepository2> mCertificationDetailRepositoryProvider) {
        instance.certificationRepository = mCertificationDetailRepositoryProvider.get();
    }

    /**
     * Works the same way as injectCertificationRepository, for the userCertificationInfoDao field
     * alone.
     */
    public static void injectUserCertificationInfoDao(
            SelectDynamicTypePresenter instance,
            Provider<UserCertificationInfoDao> mUserCertificationInfoDaoProvider) {
        instance.userCertificationInfoDao = mUserCertificationInfoDaoProvider.get();
    }

    @Override
    public void injectMembers(SelectDynamicTypePresenter instance) {
        // A null presenter is rejected here with this message, before any provider's get() runs,
        // so a bad call never touches the providers.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The context goes in first, so every later step runs with mContext already injected.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        // Runs after mContext is set and before any repository or DAO is injected, so listener
        // setup can rely on the context but not on those later fields.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, walletDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
        // These two writes do the same single get() and field assignment that the static inject
        // methods perform.
        instance.certificationRepository = certificationRepositoryProvider.get();
        instance.userCertificationInfoDao = userCertificationInfoDaoProvider.get();
    }
}
