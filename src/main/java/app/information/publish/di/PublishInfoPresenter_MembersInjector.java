/*
 * Fills a PublishInfoPresenter's fields after construction. The constructor and create only store
 * eight providers. injectMembers then passes the context and the shared presenter fields to
 * BasePresenter_MembersInjector and BasePresenterInjections, and sets the upload and base-info
 * repositories through its own static helpers. The providers are read when injection happens, not
 * when this injector is built.
 */
package app.information.publish.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.ApiServiceProvider;
import app.di.factory.BaseInfoRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class PublishInfoPresenter_MembersInjector
        implements MembersInjector<PublishInfoPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoDaoProvider;
    private final Provider<WalletBeanGreenDao> walletDaoProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;
    private final Provider<ApiServiceProvider> upLoadRepositoryProvider;
    private final Provider<BaseInfoRepository> baseInfoRepositoryProvider;

    /**
     * Stores the providers without calling them, so nothing is created until injectMembers runs.
     */
    public PublishInfoPresenter_MembersInjector(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<ApiServiceProvider> mUpLoadRepositoryProvider,
            Provider<BaseInfoRepository> mBaseInfoRepositoryProvider) {
        this.applicationProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletDaoProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.upLoadRepositoryProvider = mUpLoadRepositoryProvider;
        this.baseInfoRepositoryProvider = mBaseInfoRepositoryProvider;
    }

    /**
     * Static entry point used by the component; it only forwards to the constructor.
     */
    public static MembersInjector<PublishInfoPresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<ApiServiceProvider> mUpLoadRepositoryProvider,
            Provider<BaseInfoRepository> mBaseInfoRepositoryProvider) {
        return new PublishInfoPresenter_MembersInjector(
                mContextProvider,
                mAuthRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider,
                mSystemRepositoryProvider,
                mUpLoadRepositoryProvider,
                mBaseInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(PublishInfoPresenter instance) {
        // Rejects null with a NullPointerException carrying this message before any provider is
        // called.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The context is set first and the setup listeners second, ahead of every repository
        // field; each call keeps this order.
        BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
        // Receives only the instance and no provider; it runs after the context injection and
        // before any repository is assigned.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // Each of these helpers receives the provider itself, so the value is obtained inside the
        // helper during this call.
        BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, walletDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
        // The two fields specific to this presenter are set last, after all the shared ones.
        injectUpLoadRepository(instance, upLoadRepositoryProvider);
        injectBaseInfoRepository(instance, baseInfoRepositoryProvider);
    }

    /**
     * Public and static, so this one field can be set on its own. It calls get() once, so the
     * presenter keeps whatever instance the provider returns at that moment.
     */
    public static void injectUpLoadRepository(
            PublishInfoPresenter instance, Provider<ApiServiceProvider> mUpLoadRepositoryProvider) {
        instance.upLoadRepository = mUpLoadRepositoryProvider.get();
    }

    /**
     * Same pattern as injectUpLoadRepository: one get() per call, written straight into the
     * presenter's field.
     */
    public static void injectBaseInfoRepository(
            PublishInfoPresenter instance, Provider<BaseInfoRepository> mBaseInfoRepositoryProvider) {
        instance.baseInfoRepository = mBaseInfoRepositoryProvider.get();
    }
}
