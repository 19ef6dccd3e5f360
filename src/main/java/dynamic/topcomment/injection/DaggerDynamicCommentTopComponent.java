/*
 * Wires the object graph for the top-comment activity. The builder takes a presenter module and an
 * app component, and the constructor runs initialize once, which assigns every provider field in
 * dependency order. The Application and the remote service manager come from the app component.
 * The DAO providers take the application provider, and the repository providers are layered on top
 * of them and the service manager. The chain ends in the activity injector, which inject applies
 * to each activity; the presenter provider it holds constructs a new presenter, with its view from
 * the module, on every get().
 */
package dynamic.topcomment.injection;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment.DynamicCommentTopActivity;
import com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment.DynamicCommentTopComponent;
import com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment.DynamicCommentTopContract;

import dagger.internal.MembersInjectors;

import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.main.core.data.source.local.NewsCacheGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.main.core.data.source.local.NewsCacheGreenDao_Factory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.ChatCacheGreenDao;
import app.di.dao.ChatCacheGreenDao_Factory;
import app.di.dao.SystemConfigGreenDao;
import app.main.core.data.source.local.SystemConfigGreenDao_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.GroupCacheGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.GroupCacheGreenDao_Factory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.ConversationCacheGreenDao;
import app.main.core.data.source.local.ConversationCacheGreenDao_Factory;
import app.di.dao.DynamicCacheGreenDao;
import app.main.core.data.source.local.DynamicCacheGreenDao_Factory;
import app.di.dao.FollowCacheGreenDao;
import app.main.core.data.source.local.FollowCacheGreenDao_Factory;
import app.main.core.data.source.local.MusicCacheGreenDao;
import app.di.dao.MessageCacheGreenDao;
import app.main.core.data.source.local.MusicCacheGreenDao_Factory;
import app.di.dao.MessageCacheGreenDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.main.core.data.source.local.QuestionCacheGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.main.core.data.source.local.DynamicCommentCacheGreenDao;
import app.main.core.data.source.local.QuestionCacheGreenDao_Factory;
import app.di.dao.UserTagBeanGreenDao;
import app.main.core.data.source.local.DynamicCommentCacheGreenDao_Factory;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.main.core.data.source.local.FeedCacheGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.main.core.data.source.local.FeedCacheGreenDao_Factory;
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
import app.main.core.data.source.repository.BaseDynamicRepositoryFactory;
import app.main.core.data.source.repository.BaseDynamicRepositoryMembersInjector;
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

/**
 * All fields are non-final and assigned only inside initialize, so none may be read before the
 * constructor returns.
 */
@SuppressWarnings("unchecked")
public final class DaggerDynamicCommentTopComponent implements DynamicCommentTopComponent {
  /**
   * Bridges to the app component; almost every DAO and repository provider below is built on it.
   */
  private Provider<Application> contextProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2DaoProvider;

  private Provider<DynamicCacheGreenDao> dynamicCacheGreenDaoProvider;

  private Provider<FeedCacheGreenDao> feedCacheGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentCacheGreenDao> dynamicCommentCacheGreenDaoProvider;

  private Provider<MessageCacheGreenDao> messageCacheGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConfigGreenDao> systemConfigGreenDaoProvider;

  private Provider<GroupCacheGreenDao> groupCacheGreenDaoProvider;

  private Provider<NewsCacheGreenDao> newsCacheGreenDaoProvider;

  private Provider<QuestionCacheGreenDao> questionCacheGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<MusicCacheGreenDao> musicCacheGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanDaoProvider;

  /**
   * The one DAO wiring with a real members injector instead of a no-op one; it carries the circle
   * post comment DAO provider into the circle post list DAO factory.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoDaoProvider;

  private Provider<ChatCacheGreenDao> chatCacheGreenDaoProvider;

  private Provider<ConversationCacheGreenDao> conversationCacheGreenDaoProvider;

  private Provider<FollowCacheGreenDao> followCacheGreenDaoProvider;

  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * The presenter, view and activity entries form the tail of the chain, and each depends on the
   * fields declared above it.
   */
  private MembersInjector<DynamicCommentTopPresenter> dynamicCommentTopPresenterMembersInjector;

  private Provider<DynamicCommentTopContract.View> rootViewProvider;

  private Provider<DynamicCommentTopPresenter> dynamicCommentTopPresenterProvider;

  private MembersInjector<DynamicCommentTopActivity> dynamicCommentTopActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerDynamicCommentTopComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the fields passed to it, so
   * a provider must be assigned before any line that passes it on, or null is captured instead.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Captures builder.appComponent when the factory is built. It then asks the component for the
    // Application on every get(), throwing a NullPointerException with this message if the result
    // is null.
    this.contextProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each DAO provider gets a no-op members injector plus the application provider; nothing is
    // constructed until get() is called.
    this.dynamicBeanDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

    this.dynamicDetailBeanV2DaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

    this.dynamicCacheGreenDaoProvider =
        DynamicCacheGreenDao_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.feedCacheGreenDaoProvider =
        FeedCacheGreenDao_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.executorFactoryProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

    this.dynamicCommentCacheGreenDaoProvider =
        DynamicCommentCacheGreenDao_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.messageCacheGreenDaoProvider =
        MessageCacheGreenDao_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.configFactoryProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

    this.systemConfigGreenDaoProvider =
        SystemConfigGreenDao_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.groupCacheGreenDaoProvider =
        GroupCacheGreenDao_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.newsCacheGreenDaoProvider =
        NewsCacheGreenDao_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.questionCacheGreenDaoProvider =
        QuestionCacheGreenDao_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

    this.musicCacheGreenDaoProvider =
        MusicCacheGreenDao_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.answerDigDaoFactoryProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

    this.userTagBeanGreenDaoProvider =
        UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

    this.circlePostCommentBeanDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

    // Must come after circlePostCommentBeanDaoProvider is assigned above and before
    // circlePostListBeanDaoProvider below, which takes this injector.
    this.circlePostListMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanDaoProvider);

    this.circlePostListBeanDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(circlePostListMembersInjector, contextProvider);

    this.circleInfoDaoProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

    this.chatCacheGreenDaoProvider =
        ChatCacheGreenDao_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.conversationCacheGreenDaoProvider =
        ConversationCacheGreenDao_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.followCacheGreenDaoProvider =
        FollowCacheGreenDao_Factory.create(MembersInjectors.noOp(), contextProvider);

    // Builds the AuthRepository2 members injector from the application provider and twenty-two DAO
    // providers, so every DAO field above must already be assigned. The argument order follows
    // create's parameters, which puts circlePostList before circlePostComment, the reverse of
    // their assignment order.
    this.authRepositoryMembersInjector =
        DynamicBeanMembersInjector.create(
            contextProvider,
            dynamicBeanDaoProvider,
            dynamicDetailBeanV2DaoProvider,
            dynamicCacheGreenDaoProvider,
            feedCacheGreenDaoProvider,
            executorFactoryProvider,
            dynamicCommentCacheGreenDaoProvider,
            messageCacheGreenDaoProvider,
            configFactoryProvider,
            systemConfigGreenDaoProvider,
            groupCacheGreenDaoProvider,
            newsCacheGreenDaoProvider,
            questionCacheGreenDaoProvider,
            userInfoBeanGreenDaoProvider,
            musicCacheGreenDaoProvider,
            answerDigDaoFactoryProvider,
            userTagBeanGreenDaoProvider,
            circlePostListBeanDaoProvider,
            circlePostCommentBeanDaoProvider,
            circleInfoDaoProvider,
            chatCacheGreenDaoProvider,
            conversationCacheGreenDaoProvider,
            followCacheGreenDaoProvider);

    // Same pattern as contextProvider: the app component is captured now, and serviceManager() is
    // null-checked on each get().
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The auth, user info, comment, system and dynamic repository providers each pair a members
    // injector with the service manager provider.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);

    this.apiServiceProvider =
        ApiServiceFactory.create(serviceManagerProvider);

    // Needs authRepositoryProvider and apiServiceProvider, so it cannot move above either of them.
    this.userInfoRepositoryMembersInjector =
        CertificationDetailHolder.create(
            userInfoBeanGreenDaoProvider,
            dynamicBeanDaoProvider,
            authRepositoryProvider,
            contextProvider,
            apiServiceProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // The comment repository injector depends only on the user info repository provider, which
    // must already be assigned.
    this.commentRepositoryMembersInjector =
        CacheRepositoryMembers.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // Used only by the presenter injector below, so its one requirement is to come before that
    // line.
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

    this.systemRepositoryMembersInjector =
        SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, systemConfigGreenDaoProvider);

    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, contextProvider);

    // Reuses the user info repository provider and three DAO providers that were already built for
    // the auth repository injector.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepositoryMembersInjector.create(
            userInfoRepositoryProvider,
            contextProvider,
            dynamicCommentCacheGreenDaoProvider,
            dynamicDetailBeanV2DaoProvider,
            dynamicCacheGreenDaoProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // Passes seven providers in the order DynamicCommentTopPresenter_MembersInjector's constructor
    // expects, matching its parameter types one for one.
    this.dynamicCommentTopPresenterMembersInjector =
        DynamicCommentTopPresenter_MembersInjector.create(
            contextProvider,
            authRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider,
            baseDynamicRepositoryProvider);

    // Reads builder.module at this point, so a module set on the builder after build has no effect
    // on this component.
    this.rootViewProvider =
        DynamicCommentTopPresenterModule_ProvideViewFactory.create(builder.module);

    // The view provider is called once per presenter, inside this factory's get().
    this.dynamicCommentTopPresenterProvider =
        DynamicCommentTopPresenter_Factory.create(
            dynamicCommentTopPresenterMembersInjector, rootViewProvider);

    // End of the chain: the activity injector holds only the presenter provider and reaches every
    // other provider through it.
    this.dynamicCommentTopActivityMembersInjector =
        DynamicCommentTopActivity_MembersInjector.create(dynamicCommentTopPresenterProvider);
  }

  /**
   * Every call runs the activity injector on the given activity; this component keeps no presenter
   * between calls.
   */
  @Override
  public void inject(DynamicCommentTopActivity activity) {  
    dynamicCommentTopActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; each setter rejects null immediately with a
   * NullPointerException.
   */
  public static final class Builder {
    private DynamicCommentTopPresenterModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    public Builder presenterModule(DynamicCommentTopPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before the app component, so when both are missing the message names the
     * module.
     */
    public DynamicCommentTopComponent build() {
      if (module == null) {
        throw new IllegalStateException(DynamicCommentTopPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicCommentTopComponent(this);
    }
  }
}
