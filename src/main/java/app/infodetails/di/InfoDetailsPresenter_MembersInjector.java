/*
 * Fills an InfoDetailsPresenter's dependency fields from thirteen providers. They are stored at
 * construction and called only when injectMembers runs. The first seven steps use shared helpers
 * for base presenter state: context, listener setup, auth, comment, user info DAO, wallet DAO and
 * system repository. The remaining seven steps assign the presenter's own fields directly. Six
 * static single-field helpers at the end each call their provider's get at the moment they are
 * used.
 */
package app.infodetails.di;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.InfoCommentListBeanDao;
import app.di.dao.InfoListBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.BaseInfoRepository;
import app.di.factory.BaseRewardRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InfoDetailsPresenter_MembersInjector implements MembersInjector<InfoDetailsPresenter> {
    /**
     * Supplies the Application that becomes the presenter's context.
     */
    private final Provider<Application> mContextProvider;

    private final Provider<AuthRepository2> mAuthRepositoryProvider;

    private final Provider<CommentRepository> mCommentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider;

    private final Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider;

    private final Provider<SystemRepository> mSystemRepositoryProvider;

    private final Provider<SharePolicy> mSharePolicyProvider;

    private final Provider<InfoCommentListBeanDao> mInfoCommentListBeanDaoProvider;

    private final Provider<UserInfoRepository2> mUserInfoRepositoryProvider;

    private final Provider<InfoListBeanGreenDao> mInfoListBeanGreenDaoProvider;

    /**
     * Supplies the AdvertListBeanGreenDao that ends up in mAllAdvertListBeanGreenDao.
     */
    private final Provider<AdvertListBeanGreenDao> mAllAdvertListBeanGreenDaoProvider;

    private final Provider<BaseInfoRepository> mBaseInfoRepositoryProvider;

    private final Provider<BaseRewardRepository> mBaseRewardRepositoryProvider;

    /**
     * Stores the providers without calling them or checking them for null. A null provider shows
     * up only as a NullPointerException inside injectMembers.
     */
    public InfoDetailsPresenter_MembersInjector(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<SharePolicy> mSharePolicyProvider,
            Provider<InfoCommentListBeanDao> mInfoCommentListBeanDaoProvider,
            Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
            Provider<InfoListBeanGreenDao> mInfoListBeanGreenDaoProvider,
            Provider<AdvertListBeanGreenDao> mAllAdvertListBeanGreenDaoProvider,
            Provider<BaseInfoRepository> mBaseInfoRepositoryProvider,
            Provider<BaseRewardRepository> mBaseRewardRepositoryProvider) {
        this.mContextProvider = mContextProvider;
        this.mAuthRepositoryProvider = mAuthRepositoryProvider;
        this.mCommentRepositoryProvider = mCommentRepositoryProvider;
        this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.mSystemRepositoryProvider = mSystemRepositoryProvider;
        this.mSharePolicyProvider = mSharePolicyProvider;
        this.mInfoCommentListBeanDaoProvider = mInfoCommentListBeanDaoProvider;
        this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
        this.mInfoListBeanGreenDaoProvider = mInfoListBeanGreenDaoProvider;
        this.mAllAdvertListBeanGreenDaoProvider = mAllAdvertListBeanGreenDaoProvider;
        this.mBaseInfoRepositoryProvider = mBaseInfoRepositoryProvider;
        this.mBaseRewardRepositoryProvider = mBaseRewardRepositoryProvider;
    }

    @Override
    public void injectMembers(InfoDetailsPresenter instance) {
        // A null presenter is rejected before any provider is called, so no dependency is built
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Context goes first and listener setup second, before any repository. When setup
            // runs, every field from the next line onward is still unset on the instance.
            BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
            // This step takes no provider and only acts on the instance.
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            // The shared BasePresenterInjections helpers set the repository and DAO fields that
            // the base type declares.
            BasePresenterInjections.injectAuthRepository(instance, mAuthRepositoryProvider);
            BasePresenterInjections.injectCommentRepository(instance, mCommentRepositoryProvider);
            BasePresenterInjections.injectUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
            BasePresenterInjections.injectWalletBeanGreenDao(instance, mWalletBeanGreenDaoProvider);
            BasePresenterInjections.injectSystemRepository(instance, mSystemRepositoryProvider);
            // From here on, fields are assigned directly. Each get runs once per injection, in
            // this order, and a provider that throws stops the remaining assignments, leaving the
            // later fields unset.
            instance.mSharePolicy = mSharePolicyProvider.get();
            instance.mInfoCommentListBeanDao = mInfoCommentListBeanDaoProvider.get();
            instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
            instance.mInfoListBeanGreenDao = mInfoListBeanGreenDaoProvider.get();
            instance.mAllAdvertListBeanGreenDao = mAllAdvertListBeanGreenDaoProvider.get();
            instance.mBaseInfoRepository = mBaseInfoRepositoryProvider.get();
            instance.mBaseRewardRepository = mBaseRewardRepositoryProvider.get();
        }
    }

    /**
     * Static creator with the same parameter order as the constructor, which is how the component
     * builds this injector.
     */
    public static MembersInjector<InfoDetailsPresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<SharePolicy> mSharePolicyProvider,
            Provider<InfoCommentListBeanDao> mInfoCommentListBeanDaoProvider,
            Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
            Provider<InfoListBeanGreenDao> mInfoListBeanGreenDaoProvider,
            Provider<AdvertListBeanGreenDao> mAllAdvertListBeanGreenDaoProvider,
            Provider<BaseInfoRepository> mBaseInfoRepositoryProvider,
            Provider<BaseRewardRepository> mBaseRewardRepositoryProvider) {
        return new InfoDetailsPresenter_MembersInjector(
                mContextProvider,
                mAuthRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider,
                mSystemRepositoryProvider,
                mSharePolicyProvider,
                mInfoCommentListBeanDaoProvider,
                mUserInfoRepositoryProvider,
                mInfoListBeanGreenDaoProvider,
                mAllAdvertListBeanGreenDaoProvider,
                mBaseInfoRepositoryProvider,
                mBaseRewardRepositoryProvider);
    }

    /**
     * Sets only the advert list DAO field and calls get right away. Like the other single-field
     * helpers, it does not null-check the instance, so a null instance throws NullPointerException
     * on the assignment.
     */
    public static void injectAllAdvertListBeanGreenDao(
            InfoDetailsPresenter instance,
            Provider<AdvertListBeanGreenDao> mAllAdvertListBeanGreenDaoProvider) {
        instance.mAllAdvertListBeanGreenDao = mAllAdvertListBeanGreenDaoProvider.get();
    }

    /**
     * Single-field helper for the base info repository.
     */
    public static void injectBaseInfoRepository(
            InfoDetailsPresenter instance,
            Provider<BaseInfoRepository> mBaseInfoRepositoryProvider) {
        instance.mBaseInfoRepository = mBaseInfoRepositoryProvider.get();
    }

    /**
     * Single-field helper for the reward repository.
     */
    public static void injectBaseRewardRepository(
            InfoDetailsPresenter instance,
            Provider<BaseRewardRepository> mBaseRewardRepositoryProvider) {
        instance.mBaseRewardRepository = mBaseRewardRepositoryProvider.get();
    }

    /**
     * Single-field helper for the info comment list DAO.
     */
    public static void injectInfoCommentListBean(
            InfoDetailsPresenter instance,
            Provider<InfoCommentListBeanDao> mInfoCommentListBeanDaoProvider) {
        instance.mInfoCommentListBeanDao = mInfoCommentListBeanDaoProvider.get();
    }

    /**
     * Single-field helper for the info list DAO.
     */
    public static void injectInfoListBeanGreenDao(
            InfoDetailsPresenter instance,
            Provider<InfoListBeanGreenDao> mInfoListBeanGreenDaoProvider) {
        instance.mInfoListBeanGreenDao = mInfoListBeanGreenDaoProvider.get();
    }

    /**
     * Single-field helper for the user info repository. It writes the same field that
     * injectMembers sets.
     */
    public static void injectUserInfoRepository(
            InfoDetailsPresenter instance,
            Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }
}
