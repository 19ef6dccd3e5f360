/*
 * Fills a NotificationPresenter's dependency fields from eight providers. Context, auth, comment,
 * user info DAO, wallet DAO and system repository go through the shared
 * BasePresenter_MembersInjector and BasePresenterInjections helpers. The message and notification
 * repositories are assigned directly. The component builds one instance of this injector, and the
 * presenter factory runs it on each presenter it constructs.
 */
package app.notification.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.MessageRepository;
import app.di.factory.NotificationRepository2;
import app.di.factory.SystemRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NotificationPresenter_MembersInjector implements MembersInjector<NotificationPresenter> {
  /**
   * Supplies the Application that becomes the presenter's context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepository2Provider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<NotificationRepository2> notificationRepository2Provider;

  public NotificationPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<MessageRepository> mMessageRepositoryProvider,
      Provider<NotificationRepository2> mNotificationRepositoryProvider) {
    contextProvider = mContextProvider;
    authRepository2Provider = mAuthRepositoryProvider;
    commentRepositoryProvider = mCommentRepositoryProvider;
    userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    systemRepositoryProvider = mSystemRepositoryProvider;
    messageRepositoryProvider = mMessageRepositoryProvider;
    notificationRepository2Provider = mNotificationRepositoryProvider;
  }

  public static MembersInjector<NotificationPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<MessageRepository> mMessageRepositoryProvider,
      Provider<NotificationRepository2> mNotificationRepositoryProvider) {
    return new NotificationPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider,
        mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider, mMessageRepositoryProvider, mNotificationRepositoryProvider);
  }

  /**
   * These two static helpers serve callers that hold only a provider. injectMembers performs the
   * same two assignments inline at its end.
   */
  public static void injectMessageRepository(NotificationPresenter instance,
      Provider<MessageRepository> mMessageRepositoryProvider) {
    instance.messageRepository = mMessageRepositoryProvider.get();
  }

  public static void injectNotificationRepository(NotificationPresenter instance,
      Provider<NotificationRepository2> mNotificationRepositoryProvider) {
    instance.notificationRepository = mNotificationRepositoryProvider.get();
  }

  @Override
  public void injectMembers(NotificationPresenter instance) {
    // A null presenter fails here, before any provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The context is set first, and injectSetupListeners, which takes no provider, runs right
    // after it and before any repository field is set. Keep this order when adding steps.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // An exception from any step stops injection, leaving fields set by earlier lines in place and
    // later ones unset.
    BasePresenterInjections.injectAuthRepository2(instance, authRepository2Provider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // Calls get once per injection. In this component the message and notification repository
    // providers are not wrapped in DoubleCheck.
    instance.messageRepository = messageRepositoryProvider.get();
    instance.notificationRepository = notificationRepository2Provider.get();
  }
}
