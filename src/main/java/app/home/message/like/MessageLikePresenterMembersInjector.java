/*
 * Fills the dependency fields of a MessageLikePresenter after its constructor has run. The
 * constructor stores ten providers, and injectMembers reads one value from each in a fixed order.
 * It sets the application context and runs the setup-listener step through the base presenter
 * injector, then sets the repositories and DAOs declared on the base presenter through
 * BasePresenterInjections, then assigns four fields of this presenter directly. The static inject
 * methods each set one of those four fields on their own, for a caller that holds a single
 * provider rather than this injector.
 */
package app.home.message.like;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import app.di.component.BasePresenterInjections;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.NotificationRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.UserInfoRepository2;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageLikePresenterMembersInjector implements MembersInjector<MessageLikePresenter> {
  private final Provider<Application> context;

  private final Provider<AuthRepository2> authRepository;

  private final Provider<CommentRepository> commentRepository;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDao;

  private final Provider<SystemRepository> systemRepository;

  private final Provider<DigedBeanGreenDao> digedBeanGreenDao;

  private final Provider<UserInfoRepository2> userInfoRepository;

  private final Provider<NotificationRepository2> notificationRepository;

  private final Provider<BaseDynamicRepository> baseDynamicRepository;

  /**
   * Only the providers are kept here, not their values. Nothing is fetched until injectMembers
   * runs, so each injection gets whatever the provider returns at that moment, which may be a
   * shared or a new object depending on how the provider was built.
   */
  public MessageLikePresenterMembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider, Provider<DigedBeanGreenDao> mDigedBeanGreenDaoProvider, Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<NotificationRepository2> mNotificationRepositoryProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    context = mContextProvider;
    authRepository = mAuthRepositoryProvider;
    commentRepository = mCommentRepositoryProvider;
    userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider;
    walletBeanGreenDao = mWalletBeanGreenDaoProvider;
    systemRepository = mSystemRepositoryProvider;
    digedBeanGreenDao = mDigedBeanGreenDaoProvider;
    userInfoRepository = mUserInfoRepositoryProvider;
    notificationRepository = mNotificationRepositoryProvider;
    baseDynamicRepository = mBaseDynamicRepositoryProvider;
  }

  public static MembersInjector<MessageLikePresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<DigedBeanGreenDao> mDigedBeanGreenDaoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider, Provider<NotificationRepository2> mNotificationRepositoryProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    return new MessageLikePresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mDigedBeanGreenDaoProvider, mUserInfoRepositoryProvider, mNotificationRepositoryProvider, mBaseDynamicRepositoryProvider);
  }

  /**
   * Sets baseDynamicRepository and nothing else, and calls the provider once. A null instance
   * throws NullPointerException at the assignment, with no custom message.
   */
  public static void injectBaseDynamicRepository(MessageLikePresenter instance, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    instance.baseDynamicRepository = mBaseDynamicRepositoryProvider.get();
  }

  /**
   * Same pattern for digedBeanGreenDao. This sets the field on an already-built presenter and
   * skips the base-class injection.
   */
  public static void injectDigedBeanGreenDao(MessageLikePresenter instance, Provider<DigedBeanGreenDao> mDigedBeanGreenDaoProvider) {
    instance.digedBeanGreenDao = mDigedBeanGreenDaoProvider.get();
  }

  /**
   * Same pattern for notificationRepository, read from the provider once per call.
   */
  public static void injectNotificationRepository(MessageLikePresenter instance, Provider<NotificationRepository2> mNotificationRepositoryProvider) {
    instance.notificationRepository = mNotificationRepositoryProvider.get();
  }

  /**
   * Same pattern for userInfoRepository, read from the provider once per call.
   */
  public static void injectUserInfoRepository(MessageLikePresenter instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.userInfoRepository = mUserInfoRepositoryProvider.get();
  }

  @Override public void injectMembers(MessageLikePresenter instance) {
    // Fails with a clear message when instance is null, before any provider is called. No provider
    // is invoked, and no partly built dependency is created, for an injection that cannot happen.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base presenter's fields come first: the context, then the setup-listener step. That step
    // takes only the instance, so it draws on no provider held here.
    BasePresenter_MembersInjector.injectMContext(instance, context);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These repositories and DAOs are declared on the base presenter, so they are set through the
    // shared helper rather than assigned directly. Each provider is called once per injectMembers
    // call.
    BasePresenterInjections.injectMAuthRepository(instance, authRepository);
    BasePresenterInjections.injectMCommentRepository(instance, commentRepository);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDao);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDao);
    BasePresenterInjections.injectMSystemRepository(instance, systemRepository);
    // These fields belong to MessageLikePresenter itself and are assigned directly. The result is
    // the same as calling the four static inject methods with the stored providers.
    instance.digedBeanGreenDao = digedBeanGreenDao.get();
    instance.userInfoRepository = userInfoRepository.get();
    instance.notificationRepository = notificationRepository.get();
    instance.baseDynamicRepository = baseDynamicRepository.get();
  }
}
