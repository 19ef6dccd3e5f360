/*
 * Fills a RankTypeListPresenter's dependencies after construction. The constructor and create keep
 * eight providers. injectMembers rejects a null instance, then sets the base presenter's context,
 * runs the listener setup, hands five shared repository and DAO providers to
 * BasePresenterInjections, and last writes the two fields this presenter declares. The two static
 * inject methods set those last two fields on their own.
 */
package app.rank.typelist;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository;
import app.di.factory.BaseRankRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankTypeListPresenter_MembersInjector implements MembersInjector<RankTypeListPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<BaseRankRepository> baseRankRepositoryProvider;

  public RankTypeListPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<BaseRankRepository> mBaseRankRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.baseRankRepositoryProvider = mBaseRankRepositoryProvider;
  }

  @Override
  public void injectMembers(RankTypeListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is set before the listener setup, which takes no provider and so runs on the
    // instance as filled up to this point.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Fields common to presenters go through the shared BasePresenterInjections helpers, each
    // handed its provider rather than a value.
    BasePresenterInjections.injectMAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectMCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanDaoProvider);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanDaoProvider);
    BasePresenterInjections.injectMSystemRepository(instance, systemRepositoryProvider);
    // These two fields are written directly, which compiles only because they are not private and
    // share a package with this injector; each provider's get() is called once per injection.
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.baseRankRepository = baseRankRepositoryProvider.get();
  }

  public static MembersInjector<RankTypeListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<BaseRankRepository> mBaseRankRepositoryProvider) {
    return new RankTypeListPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mUserInfoRepositoryProvider,
        mBaseRankRepositoryProvider);
  }

  /**
   * Sets only baseRankRepository and has no null check, so a null instance fails with
   * NullPointerException at the field write.
   */
  public static void injectBaseRankRepository(
      RankTypeListPresenter instance, Provider<BaseRankRepository> mBaseRankRepositoryProvider) {
    instance.baseRankRepository = mBaseRankRepositoryProvider.get();
  }

  /**
   * Same as the method above but for userInfoRepository, calling the provider's get() once per
   * call.
   */
  public static void injectUserInfoRepository(
      RankTypeListPresenter instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.userInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
