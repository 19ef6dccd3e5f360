/*
 * Fills the fields of an InfoContainerPresenter after it has been constructed. It holds ten
 * providers, one per dependency, and asks them for values only inside injectMembers, so creating
 * the injector resolves nothing. Injection runs in a fixed order. The base presenter's context and
 * listener setup come first. The shared repositories and DAOs follow through
 * BasePresenterInjections. The presenter's own five fields come last. The static inject helpers
 * each set one of those five fields from a provider, as injectMembers does inline.
 */
package app.info.container.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserCertificationInfoDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.InfoTypeBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.BaseInfoRepository;
import app.di.factory.UserInfoRepository2;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InfoContainerPresenter_MembersInjector implements MembersInjector<InfoContainerPresenter> {

    /**
     * These are stored as providers rather than instances, so each injection gets its values at
     * that moment, under whatever scoping the graph gives each binding.
     */
    private final Provider<Application> mContextProvider;
    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    /**
     * This provider is used twice per injection, once through BasePresenterInjections for the base
     * field and once for mUserInfoBeanGreenDao. That means get() is called on it two times.
     */
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;
    private final Provider<InfoTypeBeanGreenDao> infoTypeBeanGreenDaoProvider;
    private final Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private final Provider<UserCertificationInfoDao> userCertificationInfoDaoProvider;
    private final Provider<BaseInfoRepository> baseInfoRepositoryProvider;

    /**
     * The parameter order must match create(), which passes the providers through by position in
     * this same order.
     */
    public InfoContainerPresenter_MembersInjector(Provider<Application> mContextProvider,
            Provider<AuthRepository2> authRepositoryProvider,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider,
            Provider<SystemRepository> systemRepositoryProvider,
            Provider<InfoTypeBeanGreenDao> infoTypeBeanGreenDaoProvider,
            Provider<UserInfoRepository2> userInfoRepositoryProvider,
            Provider<UserCertificationInfoDao> userCertificationInfoDaoProvider,
            Provider<BaseInfoRepository> baseInfoRepositoryProvider) {

        this.mContextProvider = mContextProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = userInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = walletBeanGreenDaoProvider;
        this.systemRepositoryProvider = systemRepositoryProvider;
        this.infoTypeBeanGreenDaoProvider = infoTypeBeanGreenDaoProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        this.userCertificationInfoDaoProvider = userCertificationInfoDaoProvider;
        this.baseInfoRepositoryProvider = baseInfoRepositoryProvider;
    }

    @Override
    public void injectMembers(InfoContainerPresenter instance) {
        // A null presenter fails here with NullPointerException before any provider is asked for a
        // value.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Base presenter members are injected first, so the subclass assignments below run only
        // after the base state is in place.
        BasePresenter_MembersInjector.injectMContext(instance, this.mContextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);

        // Shared repositories and DAOs are set through helpers that take the providers themselves.
        // The user info DAO provider passed here is asked again further down.
        BasePresenterInjections.injectAuthRepository(instance, this.authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, this.commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, this.userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, this.walletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, this.systemRepositoryProvider);

        // The presenter's own fields are assigned directly, with one get() each. If a provider
        // returns a new object on every call, mUserInfoBeanGreenDao may differ from the instance
        // handed to the base helper above.
        instance.mInfoTypeBeanGreenDao = this.infoTypeBeanGreenDaoProvider.get();
        instance.mUserInfoBeanGreenDao = this.userInfoBeanGreenDaoProvider.get();
        instance.mUserInfoRepository = this.userInfoRepositoryProvider.get();
        instance.mUserCertificationInfoDao = this.userCertificationInfoDaoProvider.get();
        instance.mBaseInfoRepository = this.baseInfoRepositoryProvider.get();

    }

    /**
     * This static entry point is equivalent to the constructor and forwards every provider
     * unchanged, in the same position.
     */
    public static MembersInjector<InfoContainerPresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> authRepositoryProvider,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider,
            Provider<SystemRepository> systemRepositoryProvider,
            Provider<InfoTypeBeanGreenDao> infoTypeBeanGreenDaoProvider,
            Provider<UserInfoRepository2> userInfoRepositoryProvider,
            Provider<UserCertificationInfoDao> userCertificationInfoDaoProvider,
            Provider<BaseInfoRepository> baseInfoRepositoryProvider) {
        return new InfoContainerPresenter_MembersInjector(
                mContextProvider,
                authRepositoryProvider,
                commentRepositoryProvider,
                userInfoBeanGreenDaoProvider,
                walletBeanGreenDaoProvider,
                systemRepositoryProvider,
                infoTypeBeanGreenDaoProvider,
                userInfoRepositoryProvider,
                userCertificationInfoDaoProvider,
                baseInfoRepositoryProvider

        );
    }

    /**
     * Each of these helpers sets one presenter field from a single get() on the given provider.
     * Unlike injectMembers, they do not check the instance for null first.
     */
    public static void injectInfoTypeBeanGreenDao(InfoContainerPresenter instance,
            Provider<InfoTypeBeanGreenDao> greenDaoProvider) {
        instance.mInfoTypeBeanGreenDao = greenDaoProvider.get();
    }

    public static void injectUserInfoBeanGreenDao(InfoContainerPresenter instance,
            Provider<UserInfoBeanGreenDao> greenDaoProvider) {
        instance.mUserInfoBeanGreenDao = greenDaoProvider.get();
    }

    public static void injectUserInfoRepository(InfoContainerPresenter instance,
            Provider<UserInfoRepository2> userInfoRepositoryProvider) {
        instance.mUserInfoRepository = userInfoRepositoryProvider.get();
    }

    public static void injectUserCertificationInfoDao(InfoContainerPresenter instance,
            Provider<UserCertificationInfoDao> greenDaoProvider) {
        instance.mUserCertificationInfoDao = greenDaoProvider.get();
    }

    public static void injectBaseInfoRepository(InfoContainerPresenter instance,
            Provider<BaseInfoRepository> baseInfoRepositoryProvider) {
        instance.mBaseInfoRepository = baseInfoRepositoryProvider.get();
    }
}
