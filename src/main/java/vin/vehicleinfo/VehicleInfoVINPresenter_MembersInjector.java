/*
 * Fills a presenter's injected members after construction, from seven providers fixed when the
 * injector is created. The base presenter members are set first: the context, then the setup
 * listeners, then the auth, comment, user info DAO, wallet DAO and system members through
 * BasePresenterInjections. This class's own dynamicRepository field is set last.
 */
package vin.vehicleinfo;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleInfoVINPresenter_MembersInjector
        implements MembersInjector<VehicleInfoVINPresenter> {
    /**
     * These seven fields follow the constructor and create parameter order, which callers must
     * match positionally.
     */
    private final Provider<Application> contextProvider;

    private final Provider<AuthRepository2> authRepositoryProvider;

    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    /**
     * Each argument is stored as given, and none is checked for null here.
     */
    public VehicleInfoVINPresenter_MembersInjector(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<BaseDynamicRepository> mDynamicRepositoryProvider) {
        this.contextProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.dynamicRepositoryProvider = mDynamicRepositoryProvider;
    }

    /**
     * Same parameter order as the constructor, and returns a new injector on each call.
     */
    public static MembersInjector<VehicleInfoVINPresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<BaseDynamicRepository> mDynamicRepositoryProvider) {
        return new VehicleInfoVINPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mDynamicRepositoryProvider);
    }

    @Override
    public void injectMembers(VehicleInfoVINPresenter instance) {
        // A null presenter is rejected before any member is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        // Takes no provider, and runs after the context is set and before the repository members.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
        // The subclass's own field comes after every base member.
        VehicleInfoVINPresenter_MembersInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
    }

    /**
     * Calls get once per injection. Each presenter receives whatever the provider returns at that
     * moment.
     */
    public static void injectDynamicRepository(
            VehicleInfoVINPresenter instance,
            Provider<BaseDynamicRepository> mDynamicRepositoryProvider) {
        instance.dynamicRepository = mDynamicRepositoryProvider.get();
    }
}
