/*
 * Dagger members injector for RewardPresenter. It stores seven providers, in the order given, and
 * fills a presenter in two stages. First the base presenter members: context, the listener setup
 * step, then the auth, comment and system repositories and the UserInfoBean and WalletBean DAOs,
 * through the shared injection helpers. Last, it sets the presenter's own reward repository field
 * directly. RewardComponentImpl wraps this injector in RewardPresenterProvider, so it runs once
 * for each presenter that provider builds.
 */
package app.wallet.reward.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.main.core.data.source.repository.AuthRepository;
import app.main.core.data.source.repository.RewardRepository;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RewardPresenterMembersInjector implements MembersInjector<RewardPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoDaoProvider;

  private final Provider<WalletBeanGreenDao> walletDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  public RewardPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<RewardRepository> mRewardRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.rewardRepositoryProvider = mRewardRepositoryProvider;
  }

  public static MembersInjector<RewardPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<RewardRepository> mRewardRepositoryProvider) {
    return new RewardPresenterMembersInjector(
        mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mRewardRepositoryProvider);
  }

  @Override
  public void injectMembers(RewardPresenter instance) {
    // A null presenter fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is injected before injectSetupListeners runs, and this order is kept.
    BasePresenter_MembersInjector.injectMContext(instance, this.contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These helpers take the provider rather than a value, so the value each one gets depends on
    // when and how it calls get.
    BasePresenterInjections.injectMAuthRepository(instance, this.authRepositoryProvider);
    BasePresenterInjections.injectMCommentRepository(instance, this.commentRepositoryProvider);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, this.userInfoDaoProvider);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, this.walletDaoProvider);
    BasePresenterInjections.injectMSystemRepository(instance, this.systemRepositoryProvider);

    // Each injection asks this provider for a value once. Whether the repository is new or shared
    // depends on the provider that was passed in.
    instance.mRewardRepository = rewardRepositoryProvider.get();
  }

  /**
   * Sets only the reward repository, the same step injectMembers ends with. Both the instance and
   * the provider must be non-null.
   */
  public static void injectMRewardRepository(
      RewardPresenter instance, Provider<RewardRepository> mRewardRepositoryProvider) {
    instance.mRewardRepository = mRewardRepositoryProvider.get();
  }
}
