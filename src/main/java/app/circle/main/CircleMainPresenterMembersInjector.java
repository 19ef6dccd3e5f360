/*
 * Fills a constructed CircleMainPresenter with eleven dependencies, each held as a provider and
 * fetched by one get() call per injection. injectMembers sets the base presenter's context and
 * listeners first, then five repositories and DAOs through BasePresenterInjections, and finally
 * five circle-specific fields through the static helpers declared here. CircleMainPresenterFactory
 * calls it right after constructing a presenter.
 */
package app.circle.main;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import app.di.component.BasePresenterInjections;
import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserCertificationInfoDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.UserInfoRepository2;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CircleMainPresenterMembersInjector implements MembersInjector<CircleMainPresenter> {

    private final Provider<AuthRepository2> authRepositoryProvider;

    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private final Provider<Application> contextProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

    private final Provider<UserCertificationInfoDao> userCertificationInfoDaoProvider;

    private final Provider<UserInfoRepository2> certificationDetailRepositoryProvider;

    private final Provider<AdvertListBeanGreenDao> advertListBeanGreenDaoProvider;

    private final Provider<BaseCircleRepository> baseCircleRepositoryProvider;

    /**
     * The parameter order is not the field order; callers must pass the providers in this exact
     * sequence, starting with the Application provider.
     */
    public CircleMainPresenterMembersInjector(final Provider<Application> mContextProvider, final Provider<AuthRepository2> mAuthRepositoryProvider,
                                              final Provider<CommentRepository> mCommentRepositoryProvider, final Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                              final Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, final Provider<SystemRepository> mSystemRepositoryProvider,
                                              final Provider<CircleInfoGreenDao> mCircleInfoGreenDaoProvider, final Provider<UserCertificationInfoDao> mUserCertificationInfoDaoProvider,
                                              final Provider<UserInfoRepository2> mCertificationDetailRepositoryProvider,
                                              final Provider<AdvertListBeanGreenDao> mAdvertListBeanGreenDaoProvider, final Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
        this.contextProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.circleInfoGreenDaoProvider = mCircleInfoGreenDaoProvider;
        this.userCertificationInfoDaoProvider = mUserCertificationInfoDaoProvider;
        this.certificationDetailRepositoryProvider = mCertificationDetailRepositoryProvider;
        this.advertListBeanGreenDaoProvider = mAdvertListBeanGreenDaoProvider;
        this.baseCircleRepositoryProvider = mBaseCircleRepositoryProvider;
    }

    public static MembersInjector<CircleMainPresenter> create(final Provider<Application> mContextProvider, final Provider<AuthRepository2> mAuthRepositoryProvider,
                                                              final Provider<CommentRepository> mCommentRepositoryProvider, final Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                                              final Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, final Provider<SystemRepository> mSystemRepositoryProvider,
                                                              final Provider<CircleInfoGreenDao> mCircleInfoGreenDaoProvider, final Provider<UserCertificationInfoDao> mUserCertificationInfoDaoProvider,
                                                              final Provider<UserInfoRepository2> mCertificationDetailRepositoryProvider,
                                                              final Provider<AdvertListBeanGreenDao> mAdvertListBeanGreenDaoProvider,
                                                              final Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
        return new CircleMainPresenterMembersInjector(mContextProvider, mAuthRepositoryProvider,
                mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mCircleInfoGreenDaoProvider,
                mUserCertificationInfoDaoProvider, mCertificationDetailRepositoryProvider, mAdvertListBeanGreenDaoProvider, mBaseCircleRepositoryProvider);
    }

    @Override
    public void injectMembers(final CircleMainPresenter instance) {
        // Rejects a null presenter up front, before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The context goes in first, and listener setup runs right after it, before any repository
        // or DAO has been assigned.
        BasePresenter_MembersInjector.injectMContext(instance, this.contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // Each of these calls get() on its provider once, so a new repository or DAO may be
        // created for every presenter injected.
        BasePresenterInjections.injectAuthRepository(instance, this.authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, this.commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, this.userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, this.walletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, this.systemRepositoryProvider);
        // These five static helpers write package-visible fields of the presenter directly.
        injectCircleInfoGreenDao(instance, this.circleInfoGreenDaoProvider);
        injectUserCertificationInfoDao(instance, this.userCertificationInfoDaoProvider);
        injectCertificationDetailRepository(instance, this.certificationDetailRepositoryProvider);
        injectAdvertListBeanGreenDao(instance, this.advertListBeanGreenDaoProvider);
        injectBaseCircleRepository(instance, this.baseCircleRepositoryProvider);
    }

    public static void injectCircleInfoGreenDao(final CircleMainPresenter instance, final Provider<CircleInfoGreenDao> mCircleInfoGreenDaoProvider) {
        // Takes whatever the provider returns with no null check.
        instance.circleInfoGreenDao = mCircleInfoGreenDaoProvider.get();
    }

    public static void injectUserCertificationInfoDao(final CircleMainPresenter instance, final Provider<UserCertificationInfoDao> mUserCertificationInfoDaoProvider) {
        instance.userCertificationInfoDao = mUserCertificationInfoDaoProvider.get();
    }

    public static void injectCertificationDetailRepository(final CircleMainPresenter instance, final Provider<UserInfoRepository2> mCertificationDetailRepositoryProvider) {
        instance.certificationDetailRepository = mCertificationDetailRepositoryProvider.get();
    }

    public static void injectAdvertListBeanGreenDao(final CircleMainPresenter instance, final Provider<AdvertListBeanGreenDao> mAdvertListBeanGreenDaoProvider) {
        instance.advertListBeanGreenDao = mAdvertListBeanGreenDaoProvider.get();
    }

    public static void injectBaseCircleRepository(final CircleMainPresenter instance, final Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
        // The last assignment, so this field is set only after every earlier injection step has
        // completed.
        instance.baseCircleRepository = mBaseCircleRepositoryProvider.get();
    }
}
