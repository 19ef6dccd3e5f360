/*
 * Fills a newly constructed DynamicDetailPresenter with its dependencies. The constructor and
 * create store 15 providers. injectMembers then sets the base presenter members through
 * BasePresenter_MembersInjector and BasePresenterInjections, and assigns the presenter's own
 * fields directly from provider get() calls. Each static inject helper performs one of those field
 * assignments on its own for a given provider. Nothing is cached here: each injectMembers call
 * asks every provider once, so whether two presenters share an object depends only on the
 * providers supplied.
 */
package app.dynamic.detail;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import app.di.component.BasePresenterInjections;
import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.ShareDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.RewardRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DynamicDetailPresenterFactory implements MembersInjector<DynamicDetailPresenter> {
  /**
   * Supplies the Application that BasePresenter_MembersInjector stores as the presenter's context.
   */
  private final Provider<Application> contextProvider;

  /**
   * This provider and the four after it are passed to BasePresenterInjections rather than assigned
   * here.
   */
  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  /**
   * The providers from here on are written straight into DynamicDetailPresenter fields.
   */
  private final Provider<DynamicToolBeanGreenDao> dynamicToolBeanGreenDaoProvider;

  /**
   * Typed as ShareDaoFactory; its value is stored in the presenter's followFansBean field.
   */
  private final Provider<ShareDaoFactory> followFansBeanGreenDaoProvider;

  private final Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private final Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  /**
   * Feeds the only presenter field that has no static inject helper below.
   */
  private final Provider<SharePolicy> sharePolicyProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private final Provider<AdvertListBeanGreenDao> allAdvertListBeanGreenDaoProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public DynamicDetailPresenterFactory(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<DynamicToolBeanGreenDao> mDynamicToolBeanGreenDaoProvider,
      Provider<ShareDaoFactory> mFollowFansBeanGreenDaoProvider,
      Provider<DynamicCommentBeanGreenDao> mDynamicCommentBeanGreenDaoProvider,
      Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<RewardRepository> mRewardRepositoryProvider,
      Provider<SharePolicy> mSharePolicyProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<AdvertListBeanGreenDao> mAllAdvertListBeanGreenDaoProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.dynamicToolBeanGreenDaoProvider = mDynamicToolBeanGreenDaoProvider;
    this.followFansBeanGreenDaoProvider = mFollowFansBeanGreenDaoProvider;
    this.dynamicCommentBeanGreenDaoProvider = mDynamicCommentBeanGreenDaoProvider;
    this.dynamicDetailBeanV2GreenDaoProvider = mDynamicDetailBeanV2GreenDaoProvider;
    this.rewardRepositoryProvider = mRewardRepositoryProvider;
    this.sharePolicyProvider = mSharePolicyProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.allAdvertListBeanGreenDaoProvider = mAllAdvertListBeanGreenDaoProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  /**
   * Static entry point used by the component; its argument order matches the constructor's.
   */
  public static MembersInjector<DynamicDetailPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<DynamicToolBeanGreenDao> mDynamicToolBeanGreenDaoProvider,
      Provider<ShareDaoFactory> mFollowFansBeanGreenDaoProvider,
      Provider<DynamicCommentBeanGreenDao> mDynamicCommentBeanGreenDaoProvider,
      Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<RewardRepository> mRewardRepositoryProvider,
      Provider<SharePolicy> mSharePolicyProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<AdvertListBeanGreenDao> mAllAdvertListBeanGreenDaoProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    return new DynamicDetailPresenterFactory(
        mContextProvider, 
        mAuthRepositoryProvider, 
        mCommentRepositoryProvider, 
        mUserInfoBeanGreenDaoProvider, 
        mWalletBeanGreenDaoProvider, 
        mSystemRepositoryProvider, 
        mDynamicToolBeanGreenDaoProvider, 
        mFollowFansBeanGreenDaoProvider, 
        mDynamicCommentBeanGreenDaoProvider, 
        mDynamicDetailBeanV2GreenDaoProvider, 
        mRewardRepositoryProvider, 
        mSharePolicyProvider, 
        mUserInfoRepositoryProvider, 
        mAllAdvertListBeanGreenDaoProvider, 
        mBaseDynamicRepositoryProvider);
  }

  /**
   * Pulls one value from the given provider and stores it in allAdvertListBean. The other static
   * helpers follow the same pattern, each for its own field.
   */
  public static void injectAllAdvertListBean(DynamicDetailPresenter instance,
      Provider<AdvertListBeanGreenDao> mAllAdvertListBeanGreenDaoProvider) {
    instance.allAdvertListBean = mAllAdvertListBeanGreenDaoProvider.get();
  }

  public static void injectBaseDynamicRepository(DynamicDetailPresenter instance,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    instance.baseDynamicRepository = mBaseDynamicRepositoryProvider.get();
  }

  public static void injectDynamicCommentBean(DynamicDetailPresenter instance,
      Provider<DynamicCommentBeanGreenDao> mDynamicCommentBeanGreenDaoProvider) {
    instance.dynamicCommentBean = mDynamicCommentBeanGreenDaoProvider.get();
  }

  public static void injectDynamicDetailBean(DynamicDetailPresenter instance,
      Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider) {
    instance.dynamicDetailBean = mDynamicDetailBeanV2GreenDaoProvider.get();
  }

  public static void injectDynamicToolBean(DynamicDetailPresenter instance,
      Provider<DynamicToolBeanGreenDao> mDynamicToolBeanGreenDaoProvider) {
    instance.dynamicToolBean = mDynamicToolBeanGreenDaoProvider.get();
  }

  /**
   * Writes a ShareDaoFactory value into followFansBean, matching the assignment made in
   * injectMembers.
   */
  public static void injectFollowFansBean(DynamicDetailPresenter instance,
      Provider<ShareDaoFactory> mFollowFansBeanGreenDaoProvider) {
    instance.followFansBean = mFollowFansBeanGreenDaoProvider.get();
  }

  public static void injectRewardRepository(DynamicDetailPresenter instance,
      Provider<RewardRepository> mRewardRepositoryProvider) {
    instance.rewardRepository = mRewardRepositoryProvider.get();
  }

  public static void injectUserInfoRepository(DynamicDetailPresenter instance,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.userInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * Base members go first: the context, then listener setup, then the five shared repositories and
   * DAOs. The presenter's own fields follow.
   */
  @Override
  public void injectMembers(DynamicDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Takes no provider; it acts on the instance alone, after the context has been set.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // Each get() is called once per injectMembers call, so a provider that creates a new object on
    // each get() gives every presenter its own.
    instance.dynamicToolBean = dynamicToolBeanGreenDaoProvider.get();
    instance.followFansBean = followFansBeanGreenDaoProvider.get();
    instance.dynamicCommentBean = dynamicCommentBeanGreenDaoProvider.get();
    instance.dynamicDetailBean = dynamicDetailBeanV2GreenDaoProvider.get();
    instance.rewardRepository = rewardRepositoryProvider.get();
    // sharePolicy comes from the ShareModule-backed provider and is set only here.
    instance.sharePolicy = sharePolicyProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.allAdvertListBean = allAdvertListBeanGreenDaoProvider.get();
    // The base dynamic repository is assigned last. None of these lines reads a field back, so the
    // order of the direct assignments carries no dependency.
    instance.baseDynamicRepository = baseDynamicRepositoryProvider.get();
  }
}
