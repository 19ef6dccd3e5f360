/*
 * Assembles the dependencies of the create-topic screen and injects them into a
 * CreateTopicActivity. CreateTopicComponentBuilder needs a CreateTopicPresenterModule and an
 * AppComponent; build checks both, and the private constructor runs initialize once. initialize
 * pulls the Application and RemoteServiceManager from the AppComponent and builds DAO providers on
 * the Application. It then builds the auth, user info, comment, system and topic repository
 * providers, and last the CreateTopicPresenter and activity injectors; inject runs only that final
 * injector. The providers sit in fields, so a single DAO or repository provider is shared by every
 * object built here that needs it.
 */
package topic.create;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.q_a.publish.create_topic.CreateTopicActivity;
import com.evratix.thinksnsplus.modules.q_a.publish.create_topic.CreateTopicComponent;
import com.evratix.thinksnsplus.modules.q_a.publish.create_topic.CreateTopicContract;

import dagger.internal.MembersInjectors;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.core.main.data.source.local.DynamicToolBeanGreenDaoFactory;
import app.di.dao.ConversationCacheGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.core.main.data.source.local.ConversationCacheGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.FollowCacheGreenDao;
import app.core.main.data.source.local.FollowCacheGreenDaoFactory;
import app.core.main.data.source.local.SystemCacheGreenDao;
import app.core.main.data.source.local.SystemCacheGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.NoticeCacheGreenDao;
import app.core.main.data.source.local.CommentedBeanGreenDaoFactory;
import app.core.main.data.source.local.NoticeCacheGreenDaoFactory;
import app.di.dao.RewardCacheGreenDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.RewardCacheGreenDaoFactory;
import app.di.dao.DynamicCacheGreenDao;
import app.core.main.data.source.local.AnswerDraftBeanGreenDaoFactory;
import app.core.main.data.source.local.DynamicCacheGreenDaoFactory;
import app.core.main.data.source.local.TagCacheGreenDao;
import app.core.main.data.source.local.TagCacheGreenDaoFactory;
import app.core.main.data.source.local.HistoryCacheGreenDao;
import app.di.dao.MessageCacheGreenDao;
import app.core.main.data.source.local.HistoryCacheGreenDaoFactory;
import app.core.main.data.source.local.MessageCacheGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DraftCacheGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.core.main.data.source.local.FeedListGreenDao;
import app.core.main.data.source.local.DraftCacheGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.core.main.data.source.local.FeedListGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.AccountCacheGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.core.main.data.source.local.AccountCacheGreenDaoFactory;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.TopicRepository;
import app.di.factory.TopicRepositoryProvider;
import app.di.factory.TopicRepositoryFactory;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.CertificationDetailHolder;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateTopicComponentImpl implements CreateTopicComponent {
  /**
   * Every DAO provider, most repositories and the presenter injector depend on this wrapper around
   * AppComponent.Application().
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<DynamicCacheGreenDao> dynamicCacheGreenDaoProvider;

  private Provider<AccountCacheGreenDao> accountCacheGreenDaoProvider;

  /**
   * Holds the DynamicToolBeanGreenDao provider, which only the AuthRepository2 members injector
   * needs.
   */
  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<FeedListGreenDao> feedListGreenDaoProvider;

  private Provider<MessageCacheGreenDao> messageCacheGreenDaoProvider;

  /**
   * Holds the CommentedBeanGreenDao provider. The AuthRepository2 members injector is its only
   * user.
   */
  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemCacheGreenDao> systemCacheGreenDaoProvider;

  private Provider<NoticeCacheGreenDao> noticeCacheGreenDaoProvider;

  private Provider<ConversationCacheGreenDao> conversationCacheGreenDaoProvider;

  private Provider<DraftCacheGreenDao> draftCacheGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<HistoryCacheGreenDao> historyCacheGreenDaoProvider;

  /**
   * Holds the AnswerDraftBeanGreenDao provider, which again is passed only to the AuthRepository2
   * members injector.
   */
  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * The one DAO injector here that is not a no-op. It fills the circle post list DAO from the
   * circle post comment DAO provider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<FollowCacheGreenDao> followCacheGreenDaoProvider;

  private Provider<RewardCacheGreenDao> rewardCacheGreenDaoProvider;

  private Provider<TagCacheGreenDao> tagCacheGreenDaoProvider;

  private MembersInjector<AuthRepository2> authRepository2MembersInjector;

  /**
   * Every repository provider, and the ApiServiceProvider provider, takes this wrapper around
   * AppComponent.serviceManager().
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepository2Provider;

  /**
   * Used twice: by the UserInfoRepository2 members injector, and directly by the presenter's
   * members injector.
   */
  private Provider<ApiServiceProvider> apiServiceProviderProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

  /**
   * Feeds the comment and topic repository injectors, so both must be created after it.
   */
  private Provider<UserInfoRepository2> userInfoRepository2Provider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<TopicRepository> topicRepositoryMembersInjector;

  private Provider<TopicRepository> topicRepositoryProvider;

  /**
   * Receives the Application, the auth, comment, user info, wallet and system providers, the API
   * service provider and the topic repository provider.
   */
  private MembersInjector<CreateTopicPresenter> createTopicPresenterMembersInjector;

  /**
   * Supplies the view from the builder's CreateTopicPresenterModule through ServiceModule.create.
   */
  private Provider<CreateTopicContract.View> createTopicViewProvider;

  /**
   * Built from only the presenter injector and the view. The activity injector is its sole
   * consumer.
   */
  private Provider<CreateTopicPresenter> createTopicPresenterProvider;

  private MembersInjector<CreateTopicActivity> createTopicActivityMembersInjector;

  /**
   * Private: only build creates a component, and only after both required modules are confirmed
   * non-null.
   */
  private CreateTopicComponentImpl(CreateTopicComponentBuilder builder) {

    initialize(builder);
  }

  public static CreateTopicComponentBuilder builder() {
    return new CreateTopicComponentBuilder();
  }

  /**
   * Each create call receives whatever its argument fields hold at that moment. A provider must
   * therefore be assigned above every line that passes it on, or reordering could silently give a
   * factory null.
   */
  private void initialize(final CreateTopicComponentBuilder builder) {
    // Reads the AppComponent from the builder once, but calls Application() on every get(). A null
    // result throws NullPointerException with this message at that time, not during build.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // All DAO providers except the circle post list one take a no-op members injector plus the
    // Application provider.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.dynamicCacheGreenDaoProvider = DynamicCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.accountCacheGreenDaoProvider = AccountCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.feedListGreenDaoProvider = FeedListGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.messageCacheGreenDaoProvider = MessageCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.systemCacheGreenDaoProvider = SystemCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.noticeCacheGreenDaoProvider = NoticeCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.conversationCacheGreenDaoProvider = ConversationCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.draftCacheGreenDaoProvider = DraftCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.historyCacheGreenDaoProvider = HistoryCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Has to follow the circle post comment provider it captures, and come before the circle post
    // list provider that uses it.
    this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, applicationProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.followCacheGreenDaoProvider = FollowCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.rewardCacheGreenDaoProvider = RewardCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.tagCacheGreenDaoProvider = TagCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Takes the Application and every DAO provider created above, in the order
    // DynamicBeanMembersInjector.create expects, so it must stay after the last of them.
    this.authRepository2MembersInjector = DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, dynamicCacheGreenDaoProvider, accountCacheGreenDaoProvider, executorFactoryProvider, feedListGreenDaoProvider, messageCacheGreenDaoProvider, configFactoryProvider, systemCacheGreenDaoProvider, noticeCacheGreenDaoProvider, conversationCacheGreenDaoProvider, draftCacheGreenDaoProvider, userInfoBeanGreenDaoProvider, historyCacheGreenDaoProvider, answerDigDaoFactoryProvider, userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, followCacheGreenDaoProvider, rewardCacheGreenDaoProvider, tagCacheGreenDaoProvider);
    // Mirrors the Application wrapper: serviceManager() is fetched and null-checked each time
    // get() runs.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The auth repository comes first because the user info injector two lines below needs it.
    this.authRepository2Provider = AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
    this.apiServiceProviderProvider = ApiServiceFactory.create(serviceManagerProvider);
    // User info needs the user info and dynamic DAOs, the auth repository, the Application and the
    // API service. The comment and topic repository injectors then depend on user info.
    this.userInfoRepository2MembersInjector = CertificationDetailHolder.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepository2Provider, applicationProvider, apiServiceProviderProvider);
    this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CacheRepositoryMembers.create(userInfoRepository2Provider);
    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // The wallet DAO is used only by the presenter injector.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Same two-step pattern as the other repositories. The injector comes from the user info and
    // system cache DAOs, then a provider adds the service manager and the Application.
    this.systemRepositoryMembersInjector = SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, systemCacheGreenDaoProvider);
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // Besides the Application, the topic repository injector reads the user info repository and
    // the feed list, dynamic detail and dynamic cache DAOs.
    this.topicRepositoryMembersInjector = TopicRepositoryFactory.create(userInfoRepository2Provider, applicationProvider, feedListGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, dynamicCacheGreenDaoProvider);
    this.topicRepositoryProvider = TopicRepositoryProvider.create(topicRepositoryMembersInjector, serviceManagerProvider);
    // Argument order follows CreateTopicPresenterMembersInjectorFactory.create. Note that the API
    // service provider sits between the system and topic repository providers.
    this.createTopicPresenterMembersInjector = CreateTopicPresenterMembersInjectorFactory.create(applicationProvider, authRepository2Provider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, apiServiceProviderProvider, topicRepositoryProvider);
    this.createTopicViewProvider = ServiceModule.create(builder.presenterModule);
    // Combines the injector and the view into the presenter provider, so both must exist first.
    this.createTopicPresenterProvider = CreateTopicPresenterModuleFactory.create(createTopicPresenterMembersInjector, createTopicViewProvider);
    // Final step, producing the injector that inject uses. It holds only the presenter provider.
    this.createTopicActivityMembersInjector = ApplicationComponent.create(createTopicPresenterProvider);
  }

  @Override
  public void inject(CreateTopicActivity injectData) {
    // Each call reuses the providers from initialize; no provider is created per activity.
    createTopicActivityMembersInjector.injectMembers(injectData);
  }

  /**
   * Setters reject null immediately with NullPointerException, return the builder for chaining,
   * and may be called in any order. A repeated call keeps the last value.
   */
  public static final class CreateTopicComponentBuilder {
    private CreateTopicPresenterModule presenterModule;

    private AppComponent appComponent;

    private CreateTopicComponentBuilder() {}

    /**
     * The presenter module is checked before the AppComponent, so if both are missing only the
     * presenter module is named. A new component is built on each call, and later setter calls do
     * not affect one already built.
     */
    public CreateTopicComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(CreateTopicPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CreateTopicComponentImpl(this);
    }

    public CreateTopicComponentBuilder presenterModule(CreateTopicPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public CreateTopicComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
