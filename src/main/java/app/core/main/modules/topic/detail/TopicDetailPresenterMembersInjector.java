/*
 * Field-injects a TopicDetailPresenter from eight providers. injectMembers rejects a null
 * presenter, sets the base presenter context and runs its listener setup, and fills the auth,
 * comment, user info, wallet and system members through RepositoryPresenterMembersInjector. Last,
 * it assigns topicRepository and sharePolicy itself, calling each provider's get() once per
 * injection.
 */
package app.core.main.modules.topic.detail;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.core.main.base.RepositoryPresenterMembersInjector;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.TopicRepository;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TopicDetailPresenterMembersInjector implements MembersInjector<TopicDetailPresenter> {
  /**
   * Becomes the presenter's context through BasePresenter_MembersInjector.injectMContext.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<TopicRepository> topicRepositoryProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  public TopicDetailPresenterMembersInjector(Provider<Application> contextProvider,
      Provider<AuthRepository2> authRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = userInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = walletBeanGreenDaoProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
    this.sharePolicyProvider = sharePolicyProvider;
  }

  /**
   * Equivalent to the constructor. The component calls it with its arguments in exactly this
   * order.
   */
  public static MembersInjector<TopicDetailPresenter> create(
      Provider<Application> contextProvider, Provider<AuthRepository2> authRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    return new TopicDetailPresenterMembersInjector(contextProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, topicRepositoryProvider, sharePolicyProvider);
  }

  /**
   * Sets only sharePolicy, calling get() once. The field must be visible to this package, because
   * injectMembers relies on the same direct write.
   */
  public static void injectSharePolicy(TopicDetailPresenter instance,
      Provider<SharePolicy> sharePolicyProvider) {
    instance.sharePolicy = sharePolicyProvider.get();
  }

  /**
   * Same as injectSharePolicy, but for the topicRepository field.
   */
  public static void injectTopicRepository(TopicDetailPresenter instance,
      Provider<TopicRepository> topicRepositoryProvider) {
    instance.topicRepository = topicRepositoryProvider.get();
  }

  @Override
  public void injectMembers(TopicDetailPresenter instance) {
    // Fails before any provider is asked for a value, so no provider's get() runs for a null
    // presenter.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Takes no provider. It runs after the context is set and before any repository field is
    // filled.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each of these steps passes a provider to a static helper instead of calling get() here.
    RepositoryPresenterMembersInjector.injectAuthRepository(instance, authRepositoryProvider);
    RepositoryPresenterMembersInjector.injectCommentRepository(instance, commentRepositoryProvider);
    RepositoryPresenterMembersInjector.injectUserInfoBean(instance, userInfoBeanGreenDaoProvider);
    RepositoryPresenterMembersInjector.injectWalletBean(instance, walletBeanGreenDaoProvider);
    RepositoryPresenterMembersInjector.injectSystemRepository(instance, systemRepositoryProvider);
    // Direct writes with the same effect as the two static helpers above. They run last, after the
    // base and repository fields.
    instance.topicRepository = topicRepositoryProvider.get();
    instance.sharePolicy = sharePolicyProvider.get();
  }
}
