/*
 * Fills the dependency fields of a RewardPresenter as a Dagger MembersInjector. Seven providers
 * are handed in once, through the constructor or create, and kept in final fields. They are read
 * only when injectMembers runs, and each run pulls a value from every provider and assigns it to
 * the given instance. Base-presenter members are set first through shared helper classes, then the
 * presenter's own rewardRepository field.
 */
package app.di.base;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.client.core.data.source.repository.RewardRepository;
import app.di.factory.SystemRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds no state beyond its providers, so one instance can inject any number of presenters.
 */
public final class PresenterMembersInjector implements MembersInjector<RewardPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public PresenterMembersInjector(Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<RewardRepository> mRewardRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.rewardRepositoryProvider = mRewardRepositoryProvider;
  }

  /**
   * Static entry point that only forwards to the constructor and returns the interface type.
   */
  public static MembersInjector<RewardPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<RewardRepository> mRewardRepositoryProvider) {
    return new PresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mRewardRepositoryProvider);
  }

  /**
   * Sets only the rewardRepository field, with one get() from the given provider; every other
   * member of the presenter is left as it is.
   */
  public static void injectRewardRepository(RewardPresenter instance,
      Provider<RewardRepository> mRewardRepositoryProvider) {
    instance.rewardRepository = mRewardRepositoryProvider.get();
  }

  @Override
  public void injectMembers(RewardPresenter instance) {
    // A null target fails here with NullPointerException before any provider is called, so no
    // get() happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-presenter members come first: the context, then the setup-listener step, which takes no
    // provider. The five repository and DAO members after it go through BasePresenterInjections.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // Same assignment injectRewardRepository makes, done inline with this injector's stored
    // provider.
    instance.rewardRepository = rewardRepositoryProvider.get();
  }
}
