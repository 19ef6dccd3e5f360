/*
 * Builds and wires the Dagger object graph that injects CircleSearchContainerActivity. Builder
 * collects an AppComponent and a presenter module, and build() refuses to continue unless both are
 * set. The constructor runs initialize(), which fills every provider field in dependency order.
 * The Application and RemoteServiceManager come from AppComponent, and the DAO providers come from
 * the Application. The repositories are built from those DAO providers and the service manager,
 * then the presenter, then the activity injector. inject() hands the activity to that last
 * injector, so every dependency is resolved through this chain when inject() runs.
 */
package app.circle.search.container.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.circle.search.container.CircleSearchContainerActivity;
import com.evratix.thinksnsplus.modules.circle.search.container.CircleSearchContainerComponent;
import com.evratix.thinksnsplus.modules.circle.search.container.CircleSearchContainerContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.NewsBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.NewsBeanGreenDao_Factory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.QuestionBeanGreenDao;
import app.di.dao.QuestionBeanGreenDao_Factory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.TopicBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.TopicBeanGreenDao_Factory;
import app.di.dao.RewardBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.RewardBeanGreenDao_Factory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao_Factory;
import app.di.dao.NotificationBeanGreenDao;
import app.di.dao.NotificationBeanGreenDao_Factory;
import app.di.dao.MusicBeanGreenDao;
import app.di.dao.ConversationBeanGreenDao;
import app.di.dao.MusicBeanGreenDao_Factory;
import app.di.dao.ConversationBeanGreenDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.GroupBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.GroupBeanGreenDao_Factory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.LikedBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.LikedBeanGreenDao_Factory;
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

public final class DaggerCircleSearchContainerComponent implements CircleSearchContainerComponent {
  /**
   * Root provider for the graph: nearly every DAO factory and several member injectors below take
   * it, so it must be assigned first in initialize().
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<LikedBeanGreenDao> likedBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<CommentedBeanGreenDao> commentedBeanGreenDaoProvider;

  private Provider<ConversationBeanGreenDao> conversationBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;

  private Provider<TopicBeanGreenDao> topicBeanGreenDaoProvider;

  private Provider<NewsBeanGreenDao> newsBeanGreenDaoProvider;

  private Provider<GroupBeanGreenDao> groupBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<MusicBeanGreenDao> musicBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<QuestionBeanGreenDao> questionBeanGreenDaoProvider;

  private Provider<RewardBeanGreenDao> rewardBeanGreenDaoProvider;

  private Provider<NotificationBeanGreenDao> notificationBeanGreenDaoProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<ApiServiceProvider> apiServiceProviderProvider;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<UserInfoRepository2> userInfoRepository2Provider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<CircleSearchContainerPresenter> circleSearchContainerPresenterProvider;

  private Provider<CircleSearchContainerContract.View> circleSearchContainerViewProvider;

  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private MembersInjector<AuthRepository2> authRepository2MembersInjector;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

  private MembersInjector<CircleSearchContainerPresenter> circleSearchContainerPresenterMembersInjector;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private MembersInjector<CircleSearchContainerActivity> circleSearchContainerActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both builder
   * fields are non-null before initialize() reads them.
   */
  private DaggerCircleSearchContainerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Step order is required, because each create() call captures the current value of the provider
   * fields it is given. If a field were read before its own assignment, the factory would be
   * handed a Java default null and would fail later when get() is called. None of the providers is
   * wrapped in a caching provider in this method, so each get() goes back to the underlying
   * factory.
   */
  private void initialize(final Builder builder) {
    // Adapts the AppComponent's Application accessor into a Provider. The component is copied into
    // a final field when the factory is created, so later changes to the builder do not affect it.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null from the AppComponent is turned into a NullPointerException carrying this
            // message, rather than being passed on to the DAO factories.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each DAO factory gets a no-op members injector, so the only input it receives is the
    // Application provider.
    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.<DynamicBeanGreenDao>noOp(), applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDao>noOp(), applicationProvider);
    this.dynamicCommentBeanGreenDaoProvider =
        DynamicCommentBeanGreenDao_Factory.create(MembersInjectors.<DynamicCommentBeanGreenDao>noOp(), applicationProvider);
    this.likedBeanGreenDaoProvider =
        LikedBeanGreenDao_Factory.create(MembersInjectors.<LikedBeanGreenDao>noOp(), applicationProvider);
    this.executorFactoryProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.<DynamicToolBeanGreenDao>noOp(), applicationProvider);
    this.commentedBeanGreenDaoProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.<CommentedBeanGreenDao>noOp(), applicationProvider);
    this.conversationBeanGreenDaoProvider =
        ConversationBeanGreenDao_Factory.create(MembersInjectors.<ConversationBeanGreenDao>noOp(), applicationProvider);
    // Built from the same factory type as commentedBeanGreenDaoProvider, but this is a separate
    // provider object. The two are passed in different argument slots of
    // DynamicBeanMembersInjector.create below.
    this.configFactoryProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.<CommentedBeanGreenDao>noOp(), applicationProvider);
    this.systemConversationBeanGreenDaoProvider =
        SystemConversationBeanGreenDao_Factory.create(MembersInjectors.<SystemConversationBeanGreenDao>noOp(), applicationProvider);
    this.topicBeanGreenDaoProvider =
        TopicBeanGreenDao_Factory.create(MembersInjectors.<TopicBeanGreenDao>noOp(), applicationProvider);
    this.newsBeanGreenDaoProvider =
        NewsBeanGreenDao_Factory.create(MembersInjectors.<NewsBeanGreenDao>noOp(), applicationProvider);
    this.groupBeanGreenDaoProvider =
        GroupBeanGreenDao_Factory.create(MembersInjectors.<GroupBeanGreenDao>noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.<UserInfoBeanGreenDao>noOp(), applicationProvider);
    this.musicBeanGreenDaoProvider =
        MusicBeanGreenDao_Factory.create(MembersInjectors.<MusicBeanGreenDao>noOp(), applicationProvider);
    this.answerDigDaoFactoryProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.<AnswerDraftBeanGreenDao>noOp(), applicationProvider);
    this.userTagBeanGreenDaoProvider =
        UserTagBeanGreenDaoFactory.create(MembersInjectors.<UserTagBeanGreenDao>noOp(), applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(
            MembersInjectors.<CirclePostCommentBeanGreenDao>noOp(), applicationProvider);
    // The circle post list DAO is the only DAO here with a real members injector. That injector is
    // fed by the circle post comment DAO provider, which is why that provider is assigned just
    // above.
    this.circlePostListBeanGreenDaoMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    // Passes the injector built on the previous step instead of a no-op one, so the comment DAO
    // provider is used when this DAO is created.
    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(
            circlePostListBeanGreenDaoMembersInjector, applicationProvider);
    this.circleInfoGreenDaoProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.<CircleInfoGreenDao>noOp(), applicationProvider);
    this.questionBeanGreenDaoProvider =
        QuestionBeanGreenDao_Factory.create(MembersInjectors.<QuestionBeanGreenDao>noOp(), applicationProvider);
    this.rewardBeanGreenDaoProvider =
        RewardBeanGreenDao_Factory.create(MembersInjectors.<RewardBeanGreenDao>noOp(), applicationProvider);
    this.notificationBeanGreenDaoProvider =
        NotificationBeanGreenDao_Factory.create(MembersInjectors.<NotificationBeanGreenDao>noOp(), applicationProvider);
    // Takes the Application provider plus 22 DAO providers strictly by position. Both
    // CommentedBeanGreenDao providers share a type, so swapping them would still compile. Any edit
    // to this list must follow the create() parameter order exactly.
    this.authRepository2MembersInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            dynamicBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            dynamicCommentBeanGreenDaoProvider,
            likedBeanGreenDaoProvider,
            executorFactoryProvider,
            commentedBeanGreenDaoProvider,
            conversationBeanGreenDaoProvider,
            configFactoryProvider,
            systemConversationBeanGreenDaoProvider,
            topicBeanGreenDaoProvider,
            newsBeanGreenDaoProvider,
            groupBeanGreenDaoProvider,
            userInfoBeanGreenDaoProvider,
            musicBeanGreenDaoProvider,
            answerDigDaoFactoryProvider,
            userTagBeanGreenDaoProvider,
            circlePostListBeanGreenDaoProvider,
            circlePostCommentBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            questionBeanGreenDaoProvider,
            rewardBeanGreenDaoProvider,
            notificationBeanGreenDaoProvider);
    // A second bridge to AppComponent, built the same way as the Application provider and with the
    // same null check. It feeds every repository factory below.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The auth repository combines the large DAO injector built above with the service manager. It
    // must exist before the user info repository injector, which consumes it.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
    this.apiServiceProviderProvider = ApiServiceFactory.create(serviceManagerProvider);
    // Depends on authRepositoryProvider and apiServiceProviderProvider, which is why both are
    // assigned on the preceding steps.
    this.userInfoRepository2MembersInjector =
        CertificationDetailHolder.create(
            userInfoBeanGreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            authRepositoryProvider,
            applicationProvider,
            apiServiceProviderProvider);
    this.userInfoRepository2Provider =
        UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);
    // The comment repository's members come from the user info repository provider, giving the
    // chain DAOs -> auth -> user info -> comment.
    this.commentRepositoryMembersInjector = CacheRepositoryMembers.create(userInfoRepository2Provider);
    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.<WalletBeanGreenDao>noOp(), applicationProvider);
    // The system repository needs only the user info and system conversation DAOs, plus the
    // service manager and Application passed to its factory.
    this.systemRepositoryMembersInjector =
        SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider);
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector,
            serviceManagerProvider,
            applicationProvider);
    // Supplies six providers to the presenter's field injection; the view is not among them
    // because it goes through the constructor below.
    this.circleSearchContainerPresenterMembersInjector =
        CircleSearchContainerPresenter_MembersInjector.create(
            applicationProvider,
            authRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider);
    // Reads the module from the builder; build() has already guaranteed that it is non-null.
    this.circleSearchContainerViewProvider =
        CircleSearchContainerViewFactory.create(builder.presenterModule);
    // Each presenter is constructed with the view and then field-injected by the injector built
    // just above.
    this.circleSearchContainerPresenterProvider =
        CircleSearchContainerPresenter_Factory.create(
            circleSearchContainerPresenterMembersInjector,
            circleSearchContainerViewProvider);
    // Last step, because it needs the fully wired presenter provider.
    this.circleSearchContainerActivityMembersInjector =
        CircleSearchContainerActivity_MembersInjector.create(circleSearchContainerPresenterProvider);
  }

  /**
   * Both setters reject null immediately. Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private CircleSearchContainerPresenterModule presenterModule;

    private Builder() {}

    public Builder circleSearchContainerPresenterModule(
        CircleSearchContainerPresenterModule circleSearchContainerPresenterModule) {
      this.presenterModule = Preconditions.<CircleSearchContainerPresenterModule>checkNotNull(circleSearchContainerPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.<AppComponent>checkNotNull(appComponent);
      return this;
    }

    /**
     * The presenter module is checked first, so when both values are missing the error names the
     * module.
     */
    public CircleSearchContainerComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(CircleSearchContainerPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCircleSearchContainerComponent(this);
    }
  }

  /**
   * Each call runs the whole provider chain for this activity instance.
   */
  @Override
  public void inject(CircleSearchContainerActivity activity) {
    circleSearchContainerActivityMembersInjector.injectMembers(activity);
  }
}
