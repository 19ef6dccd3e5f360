/*
 * Fills a newly built DigListPresenter with its dependencies from ten providers. injectMembers
 * first sets the fields common to presenters through the BasePresenter helpers: context, listener
 * setup, auth, comment, user-info DAO, wallet DAO and system repository. It then assigns the four
 * DigListPresenter fields directly. Each static inject method sets just one of those four fields
 * from a provider passed in. DigListPresenter_Factory runs this injector right after calling the
 * constructor.
 */
package app.dynamic.digList.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import app.di.component.BasePresenterInjections;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.FollowFansBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DigListPresenter_MembersInjector
    implements MembersInjector<DigListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<FollowFansBeanGreenDao> followFansBeanGreenDaoProvider;

  private final Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Parameter order differs from the field order above: auth comes second and the user-info
   * repository ninth. create uses the same order as this constructor. All ten types differ, so a
   * swapped argument fails to compile rather than wiring the wrong object.
   */
  public DigListPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<FollowFansBeanGreenDao> mFollowFansBeanGreenDaoProvider,
      Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    this.applicationProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.followFansBeanGreenDaoProvider = mFollowFansBeanGreenDaoProvider;
    this.dynamicDetailBeanV2GreenDaoProvider = mDynamicDetailBeanV2GreenDaoProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  public static MembersInjector<DigListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<FollowFansBeanGreenDao> mFollowFansBeanGreenDaoProvider,
      Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    return new DigListPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mFollowFansBeanGreenDaoProvider,
        mDynamicDetailBeanV2GreenDaoProvider,
        mUserInfoRepositoryProvider,
        mBaseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(DigListPresenter instance) {
    // Rejects a null presenter before any provider's get is called, so no dependency is fetched
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields go first. The context is set before the listener step, which takes no
    // provider. The five repository and DAO helpers follow. DynamicPresenter_MembersInjector runs
    // the same seven calls in the same order, so keep the two in step when changing either.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // Subclass fields are assigned directly, which relies on them being visible in this package.
    // Each provider's get runs once per injection, so whether this presenter shares a DAO with
    // others depends on how that provider was built.
    instance.followFansBeanGreenDao = followFansBeanGreenDaoProvider.get();
    instance.dynamicDetailBeanV2GreenDao = dynamicDetailBeanV2GreenDaoProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.baseDynamicRepository = baseDynamicRepositoryProvider.get();
  }

  /**
   * Same assignment as in injectMembers, but for a single field, with the provider supplied by the
   * caller. There is no null check on instance, so a null presenter throws NullPointerException at
   * the assignment.
   */
  public static void injectFollowFansBeanGreenDao(
      DigListPresenter instance,
      Provider<FollowFansBeanGreenDao> mFollowFansBeanGreenDaoProvider) {
    instance.followFansBeanGreenDao = mFollowFansBeanGreenDaoProvider.get();
  }

  public static void injectDynamicDetailBeanV2GreenDao(
      DigListPresenter instance,
      Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider) {
    instance.dynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
  }

  public static void injectUserInfoRepository(
      DigListPresenter instance,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.userInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectBaseDynamicRepository(
      DigListPresenter instance,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    instance.baseDynamicRepository = mBaseDynamicRepositoryProvider.get();
  }
}
