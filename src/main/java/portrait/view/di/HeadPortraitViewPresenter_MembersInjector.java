/*
 * Fills a newly built HeadPortraitViewPresenter from seven providers: the Application, the auth,
 * comment and system repositories, the user-info and wallet DAOs, and UserInfoRepository2. Six of
 * those values go to members set through BasePresenter_MembersInjector and
 * BasePresenterInjections, helpers named for the presenter's base types. Only mUserInfoRepository,
 * the field declared on this presenter class, is assigned by this class's own static helper.
 */
package portrait.view.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HeadPortraitViewPresenter_MembersInjector
        implements MembersInjector<HeadPortraitViewPresenter> {
    private final Provider<Application> applicationProvider;

    private final Provider<AuthRepository2> authRepository2Provider;

    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<UserInfoRepository2> userInfoRepository2Provider;

    /**
     * Constructor parameters are named after the presenter fields they feed, while the stored
     * fields are named after the bound types. The positional order must match create and the
     * component's call.
     */
    public HeadPortraitViewPresenter_MembersInjector(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        applicationProvider = mContextProvider;
        authRepository2Provider = mAuthRepositoryProvider;
        commentRepositoryProvider = mCommentRepositoryProvider;
        userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        systemRepositoryProvider = mSystemRepositoryProvider;
        userInfoRepository2Provider = mUserInfoRepositoryProvider;
    }

    public static MembersInjector<HeadPortraitViewPresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        return new HeadPortraitViewPresenter_MembersInjector(
                mContextProvider,
                mAuthRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider,
                mSystemRepositoryProvider,
                mUserInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(HeadPortraitViewPresenter instance) {
        // A null presenter fails here with NullPointerException before any provider is used.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The context is set first. injectSetupListeners takes no provider and runs after the
        // context but before the repositories and DAOs are assigned.
        BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectMAuthRepository(instance, authRepository2Provider);
        BasePresenterInjections.injectMCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
        BasePresenterInjections.injectMSystemRepository(instance, systemRepositoryProvider);
        // The last step, so every base-type member is already set when mUserInfoRepository is
        // assigned.
        injectMUserInfoRepository(instance, userInfoRepository2Provider);
    }

    /**
     * Calls get() once per call and writes the result straight into the public field. A second
     * injectMembers on the same presenter overwrites it with whatever the provider returns then.
     */
    public static void injectMUserInfoRepository(
            HeadPortraitViewPresenter instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }
}
