/*
 * Fills the dependency fields of an existing MessageCommentPresenter from nine providers given to
 * the constructor or to create. injectMembers first lets the base presenter helpers set the
 * context and listeners. Shared presenter helpers then set the auth, comment, user-info DAO,
 * wallet DAO and system fields. Finally, it assigns the three presenter-specific repository fields
 * directly. Each static inject method at the end performs one of those three direct assignments on
 * its own.
 */
package app.messagecomment.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.NotificationRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessageCommentPresenterFactory implements MembersInjector<MessageCommentPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  /**
   * In the component, this slot receives the provider stored there as walletProvider.
   */
  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private final Provider<NotificationRepository2> notificationRepositoryProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MessageCommentPresenterFactory(Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<NotificationRepository2> mNotificationRepositoryProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.notificationRepositoryProvider = mNotificationRepositoryProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  @Override
  public void injectMembers(MessageCommentPresenter instance) {
    // A null presenter is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is injected before injectSetupListeners, which takes no provider and runs only
    // once the context is in place.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These helpers receive the providers themselves, not instances.
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // Each of these three fields is set from one get call at injection time, so the presenter
    // keeps the instances current at that moment. Injecting the same presenter again asks the
    // providers again.
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.notificationRepository = notificationRepositoryProvider.get();
    instance.baseDynamicRepository = baseDynamicRepositoryProvider.get();
  }

  /**
   * Returns a new injector on every call and forwards its arguments unchanged, so their order must
   * match the constructor's.
   */
  public static MembersInjector<MessageCommentPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<NotificationRepository2> mNotificationRepositoryProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    return new MessageCommentPresenterFactory(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mUserInfoRepositoryProvider, mNotificationRepositoryProvider, mBaseDynamicRepositoryProvider);
  }

  /**
   * Sets only userInfoRepository, the same assignment that injectMembers makes inline.
   */
  public static void injectUserInfoRepository(MessageCommentPresenter instance,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.userInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectNotificationRepository(MessageCommentPresenter instance,
      Provider<NotificationRepository2> mNotificationRepositoryProvider) {
    instance.notificationRepository = mNotificationRepositoryProvider.get();
  }

  /**
   * Like the two methods above, it has no null check. A null instance or provider ends in a
   * NullPointerException at the assignment.
   */
  public static void injectBaseDynamicRepository(MessageCommentPresenter instance,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    instance.baseDynamicRepository = mBaseDynamicRepositoryProvider.get();
  }
}
