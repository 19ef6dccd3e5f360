/*
 * Fills the fields of a DynamicPresenter from nine providers held since construction. create and
 * the constructor only store the providers, and nothing is fetched until injectMembers runs.
 * injectMembers rejects a null target and hands the context and listener setup to
 * BasePresenter_MembersInjector. It then hands five more fields to BasePresenterInjections and
 * sets the three fields specific to this presenter by calling get on their own providers. The
 * static inject methods at the end each set one of those three fields, for callers that hold a
 * provider but not this injector.
 */
package app.dynamic.send;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.ApiServiceProvider;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.SendDynamicDataBeanV2Dao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DynamicPresenter_MembersInjector implements MembersInjector<DynamicPresenter> {
    /**
     * Providers are kept, not their values, so each injectMembers call asks them again; whether
     * that yields a fresh or a shared object depends on how each provider was built.
     */
    private final Provider<Application> contextProvider;
    private final Provider<AuthRepository2> authRepository;
    private final Provider<CommentRepository> commentRepository;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDao;
    private final Provider<SystemRepository> systemRepository;

    /**
     * Holds a Provider of ApiServiceProvider and feeds the presenter's mIUploadRepository field.
     */
    private final Provider<ApiServiceProvider> iUploadRepository;
    private final Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDao;
    private final Provider<SendDynamicDataBeanV2Dao> sendDynamicDataBeanV2Dao;


    /**
     * No null checks happen here, so for the three fields set directly a null provider shows up
     * only as a NullPointerException when injectMembers calls get on it.
     */
    public DynamicPresenter_MembersInjector(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<ApiServiceProvider> mIUploadRepositoryProvider,
            Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider,
            Provider<SendDynamicDataBeanV2Dao> mSendDynamicDataBeanV2DaoProvider
    ){
        contextProvider = mContextProvider;
        authRepository = mAuthRepositoryProvider;
        commentRepository = mCommentRepositoryProvider;
        userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider;
        walletBeanGreenDao = mWalletBeanGreenDaoProvider;
        systemRepository = mSystemRepositoryProvider;

        iUploadRepository = mIUploadRepositoryProvider;
        dynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider;
        sendDynamicDataBeanV2Dao = mSendDynamicDataBeanV2DaoProvider;
    }

    /**
     * Forwards to the constructor unchanged, so it adds no validation of its arguments.
     */
    public static MembersInjector<DynamicPresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<ApiServiceProvider> mIUploadRepositoryProvider,
            Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider,
            Provider<SendDynamicDataBeanV2Dao> mSendDynamicDataBeanV2DaoProvider
    ){
        return new DynamicPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mIUploadRepositoryProvider, mDynamicDetailBeanV2GreenDaoProvider, mSendDynamicDataBeanV2DaoProvider);
    }


    @Override
    public void injectMembers(DynamicPresenter instance) {

        // Failing fast here gives a clear message instead of a NullPointerException from inside
        // the first delegated injector.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // The context goes in first and listener setup second, before any repository;
        // injectSetupListeners receives only the instance, so reordering changes which fields are
        // already set when it runs.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectMAuthRepository(instance, authRepository);
        BasePresenterInjections.injectMCommentRepository(instance, commentRepository);
        BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDao);
        BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDao);
        BasePresenterInjections.injectMSystemRepository(instance, systemRepository);
        // Each get is called once per injection and assigned straight to the presenter field,
        // which is the same assignment the static helpers below make.
        instance.mIUploadRepository = iUploadRepository.get();
        instance.mDynamicDetailBeanV2GreenDao = dynamicDetailBeanV2GreenDao.get();
        instance.mSendDynamicDataBeanV2Dao = sendDynamicDataBeanV2Dao.get();

    }


    /**
     * Sets only mIUploadRepository; like the two helpers below it checks neither instance nor
     * provider, so either being null throws NullPointerException.
     */
    public static void injectIUploadRepository(DynamicPresenter instance, Provider<ApiServiceProvider> mIUploadRepositoryProvider) {
        instance.mIUploadRepository = mIUploadRepositoryProvider.get();
    }


    public static void injectDynamicDetailBeanV2GreenDao(DynamicPresenter instance, Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider) {
        instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
    }

    public static void injectSendDynamicDataBeanV2Dao(DynamicPresenter instance, Provider<SendDynamicDataBeanV2Dao> mSendDynamicDataBeanV2DaoProvider) {
        instance.mSendDynamicDataBeanV2Dao = mSendDynamicDataBeanV2DaoProvider.get();
    }

}
