/*
 * Fills the dependency fields of an AnswerDigListPresenter after it is constructed. The ten
 * providers given to the constructor or create are kept. injectMembers first sets the fields
 * common to presenters through the base injectors, then assigns the four fields this presenter
 * declares itself. Each static inject method sets one of those four fields from a provider passed
 * in.
 */
package qa.answerdig.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.factory.AuthRepository2;
import app.di.factory.BaseQaRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;
import app.di.component.BasePresenterInjections;
import app.di.dao.AnswerInfoDaoFactory;
import app.di.dao.ShareDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AnswerDigListPresenterFactory implements MembersInjector<AnswerDigListPresenter> {
  /**
   * Application context handed to the base presenter injector; the providers below follow the same
   * pattern, one per injected field.
   */
  private final Provider<Application> context;


  private final Provider<AuthRepository2> authRepository;


  private final Provider<CommentRepository> commentRepository;


  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;


  private final Provider<WalletBeanGreenDao> walletBeanGreenDao;


  private final Provider<SystemRepository> systemRepository;


  private final Provider<ShareDaoFactory> followFansBeanGreenDao;


  private final Provider<AnswerInfoDaoFactory> answerInfoListBeanGreenDao;


  private final Provider<UserInfoRepository2> userInfoRepository;


  private final Provider<BaseQaRepository> baseQARepository;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so building this
   * injector creates no repositories or DAOs.
   */
  public AnswerDigListPresenterFactory(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<ShareDaoFactory> mFollowFansBeanGreenDaoProvider,
      Provider<AnswerInfoDaoFactory> mAnswerInfoListBeanGreenDaoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<BaseQaRepository> mBaseQARepositoryProvider) {
    this.context = mContextProvider;
    this.authRepository = mAuthRepositoryProvider;
    this.commentRepository = mCommentRepositoryProvider;
    this.userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDao = mWalletBeanGreenDaoProvider;
    this.systemRepository = mSystemRepositoryProvider;
    this.followFansBeanGreenDao = mFollowFansBeanGreenDaoProvider;
    this.answerInfoListBeanGreenDao = mAnswerInfoListBeanGreenDaoProvider;
    this.userInfoRepository = mUserInfoRepositoryProvider;
    this.baseQARepository = mBaseQARepositoryProvider;
  }

  /**
   * Static entry point that forwards its ten providers unchanged to the constructor.
   */
  public static MembersInjector<AnswerDigListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<ShareDaoFactory> mFollowFansBeanGreenDaoProvider,
      Provider<AnswerInfoDaoFactory> mAnswerInfoListBeanGreenDaoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<BaseQaRepository> mBaseQARepositoryProvider) {
    return new AnswerDigListPresenterFactory(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mFollowFansBeanGreenDaoProvider, mAnswerInfoListBeanGreenDaoProvider, mUserInfoRepositoryProvider, mBaseQARepositoryProvider);
  }

  /**
   * Calls get() once and assigns the result; whether a fresh object or a shared one comes back
   * depends on how the provider is bound.
   */
  public static void injectAnswerInfoListBeanGreenDao(
      AnswerDigListPresenter instance,
      Provider<AnswerInfoDaoFactory> mAnswerInfoListBeanGreenDaoProvider) {
    instance.answerInfoListBeanGreenDao = mAnswerInfoListBeanGreenDaoProvider.get();
  }

  /**
   * Same pattern as the method above, for the baseQARepository field.
   */
  public static void injectBaseQARepository(
      AnswerDigListPresenter instance, Provider<BaseQaRepository> mBaseQARepositoryProvider) {
    instance.baseQARepository = mBaseQARepositoryProvider.get();
  }

  public static void injectFollowFansBeanGreenDao(
      AnswerDigListPresenter instance,
      Provider<ShareDaoFactory> mFollowFansBeanGreenDaoProvider) {
    instance.followFansBeanGreenDao = mFollowFansBeanGreenDaoProvider.get();
  }

  public static void injectUserInfoRepository(
      AnswerDigListPresenter instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.userInfoRepository = mUserInfoRepositoryProvider.get();
  }

  @Override
  public void injectMembers(AnswerDigListPresenter instance) {
    // Rejecting null here means no provider is asked for an object when there is nothing to inject
    // into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first: the context, then the setup-listeners hook, then the
    // repositories and DAOs, each pulled from its provider on this call.
    BasePresenter_MembersInjector.injectMContext(instance, context);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepository);
    BasePresenterInjections.injectCommentRepository(instance, commentRepository);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDao);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDao);
    BasePresenterInjections.injectSystemRepository(instance, systemRepository);
    // These four assignments match what the static inject methods do, using this injector's own
    // providers; every injectMembers call asks each provider again, so injecting the same
    // presenter twice replaces all of its fields.
    instance.followFansBeanGreenDao = followFansBeanGreenDao.get();
    instance.answerInfoListBeanGreenDao = answerInfoListBeanGreenDao.get();
    instance.userInfoRepository = userInfoRepository.get();
    instance.baseQARepository = baseQARepository.get();
  }
}
