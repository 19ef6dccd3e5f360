/*
 * Fills the injectable fields of an existing CirclePresenter from ten providers that are stored at
 * construction. injectMembers first assigns the base-presenter fields through
 * BasePresenter_MembersInjector and BasePresenterInjections, then four circle fields through the
 * static helpers below it, in a fixed order. It follows the same steps as
 * CreateCirclePresenterMembersInjector but adds a UserCertificationInfoDao and a
 * UserInfoRepository2 for the certification fields.
 */
package app.circle.di.presenter;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import app.di.component.BasePresenterInjections;
import app.di.dao.BaseCircleDep;
import app.di.dao.UserCertificationInfoDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CirclePresenterMembersInjector implements MembersInjector<CirclePresenter> {
    private final Provider<Application> contextProvider;

    private final Provider<AuthRepository2> authRepositoryProvider;

    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<BaseCircleDep> circleTypeBeanGreenDaoProvider;

    /**
     * Supplies the presenter's userCertificationInfoDao field;
     * CreateCirclePresenterMembersInjector has no counterpart to it.
     */
    private final Provider<UserCertificationInfoDao> userCertificationInfoDaoProvider;

    /**
     * Supplies the UserInfoRepository2 assigned to the presenter's certificationDetailRepository
     * field.
     */
    private final Provider<UserInfoRepository2> certificationDetailRepositoryProvider;

    private final Provider<BaseCircleRepository> baseCircleRepositoryProvider;

    /**
     * Stores the ten providers without calling any of them; no dependency is created until
     * injectMembers runs.
     */
    public CirclePresenterMembersInjector(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<BaseCircleDep> mCircleTypeBeanGreenDaoProvider,
            Provider<UserCertificationInfoDao> mUserCertificationInfoDaoProvider,
            Provider<UserInfoRepository2> mCertificationDetailRepositoryProvider,
            Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
        contextProvider = mContextProvider;
        authRepositoryProvider = mAuthRepositoryProvider;
        commentRepositoryProvider = mCommentRepositoryProvider;
        userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        systemRepositoryProvider = mSystemRepositoryProvider;
        circleTypeBeanGreenDaoProvider = mCircleTypeBeanGreenDaoProvider;
        userCertificationInfoDaoProvider = mUserCertificationInfoDaoProvider;
        certificationDetailRepositoryProvider = mCertificationDetailRepositoryProvider;
        baseCircleRepositoryProvider = mBaseCircleRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor; its parameters match the constructor's one for one, in
     * the same order.
     */
    public static MembersInjector<CirclePresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<BaseCircleDep> mCircleTypeBeanGreenDaoProvider,
            Provider<UserCertificationInfoDao> mUserCertificationInfoDaoProvider,
            Provider<UserInfoRepository2> mCertificationDetailRepositoryProvider,
            Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
        return new CirclePresenterMembersInjector(
                mContextProvider,
                mAuthRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider,
                mSystemRepositoryProvider,
                mCircleTypeBeanGreenDaoProvider,
                mUserCertificationInfoDaoProvider,
                mCertificationDetailRepositoryProvider,
                mBaseCircleRepositoryProvider);
    }

    /**
     * Each of the four helpers at the end calls get() on its provider once per call, so repeated
     * injection reassigns those fields, and whether they hold shared or fresh objects depends on
     * how the providers are scoped.
     */
    @Override
    public void injectMembers(CirclePresenter instance) {
        // Fails fast with a NullPointerException carrying this message before any provider is
        // queried, the same outcome as the explicit null check in
        // CreateCirclePresenterMembersInjector.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        // Takes no provider and runs directly after the context is injected, ahead of all
        // repositories and DAOs.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
        // From here on the assignments touch CirclePresenter's own fields in the order
        // circleTypeBeanGreenDao, userCertificationInfoDao, certificationDetailRepository,
        // baseCircleRepository; a provider that throws stops injection and leaves the later fields
        // unset.
        injectCircleTypeBeanGreenDaoProvider(instance, circleTypeBeanGreenDaoProvider);
        injectUserCertificationInfoDao(instance, userCertificationInfoDaoProvider);
        injectCertificationDetailRepository(instance, certificationDetailRepositoryProvider);
        injectBaseCircleRepository(instance, baseCircleRepositoryProvider);
    }

    /**
     * Writes the field directly, which requires circleTypeBeanGreenDao to be reachable from this
     * package, and CirclePresenter lives in the same package; being public and static, this method
     * can set this one field without a full injector.
     */
    public static void injectCircleTypeBeanGreenDaoProvider(
            CirclePresenter instance, Provider<BaseCircleDep> mCircleTypeBeanGreenDaoProvider) {
        instance.circleTypeBeanGreenDao = mCircleTypeBeanGreenDaoProvider.get();
    }

    /**
     * Same direct assignment for userCertificationInfoDao; a null from the provider is stored as
     * is.
     */
    public static void injectUserCertificationInfoDao(
            CirclePresenter instance, Provider<UserCertificationInfoDao> mUserCertificationInfoDaoProvider) {
        instance.userCertificationInfoDao = mUserCertificationInfoDaoProvider.get();
    }

    /**
     * Stores whatever the UserInfoRepository2 provider returns into certificationDetailRepository,
     * including null.
     */
    public static void injectCertificationDetailRepository(
            CirclePresenter instance, Provider<UserInfoRepository2> mCertificationDetailRepositoryProvider) {
        instance.certificationDetailRepository = mCertificationDetailRepositoryProvider.get();
    }

    /**
     * Same pattern for baseCircleRepository, which is assigned last.
     */
    public static void injectBaseCircleRepository(
            CirclePresenter instance, Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
        instance.baseCircleRepository = mBaseCircleRepositoryProvider.get();
    }
}
