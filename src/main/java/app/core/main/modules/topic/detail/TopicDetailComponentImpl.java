/*
 * Builds the dependency graph for the topic detail screen and injects it into a
 * TopicDetailActivity. TopicDetailComponentBuilder collects a ShareModule, a
 * TopicDetailPresenterModule and an AppComponent, and build refuses to go on unless all three are
 * set. The private constructor then runs initialize once, which creates every provider in
 * dependency order: first the Application and RemoteServiceManager taken from the AppComponent,
 * then DAO providers built on the Application, then repository providers made from members
 * injectors plus the service manager, and last the TopicDetailPresenter provider. The providers
 * are kept in fields and reused, so one DAO provider can feed several repositories and the
 * presenter.
 */
package app.core.main.modules.topic.detail;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.topic.detail.TopicDetailActivity;
import com.evratix.thinksnsplus.modules.topic.detail.TopicDetailComponent;
import com.evratix.thinksnsplus.modules.topic.detail.TopicDetailContract;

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
import app.di.dao.TopicCacheGreenDao;
import app.core.main.data.source.local.FollowCacheGreenDaoFactory;
import app.core.main.data.source.local.ChatFactory;
import app.di.dao.AdvertListBeanGreenDao;
import app.core.main.data.source.local.SystemCacheGreenDao;
import app.core.main.data.source.local.AdvertRepository;
import app.core.main.data.source.local.SystemCacheGreenDaoFactory;
import app.core.main.data.source.local.AdvertGreenDaoInjector;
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
import app.di.dao.CircleRepositoryDao;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.core.main.data.source.local.AdvertDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.TopicRepository;
import app.di.factory.TopicRepositoryProvider;
import app.di.factory.TopicRepositoryFactory;
import app.core.main.data.source.repository.BaseDynamicRepositoryFactory;
import app.core.main.data.source.repository.BaseDynamicRepositoryMembersInjector;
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

public final class TopicDetailComponentImpl implements TopicDetailComponent {
  /**
   * Wraps AppComponent.Application(). Every DAO provider below is built on it, as are several
   * repositories and the presenter injector.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<DynamicCacheGreenDao> dynamicCacheGreenDaoProvider;

  private Provider<AccountCacheGreenDao> accountCacheGreenDaoProvider;

  /**
   * Holds the DynamicToolBeanGreenDao provider. Its only consumer is the AuthRepository2 members
   * injector.
   */
  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<FeedListGreenDao> feedListGreenDaoProvider;

  private Provider<MessageCacheGreenDao> messageCacheGreenDaoProvider;

  /**
   * Holds the CommentedBeanGreenDao provider, which is used only as an argument to the
   * AuthRepository2 members injector.
   */
  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemCacheGreenDao> systemCacheGreenDaoProvider;

  private Provider<NoticeCacheGreenDao> noticeCacheGreenDaoProvider;

  private Provider<ConversationCacheGreenDao> conversationCacheGreenDaoProvider;

  private Provider<DraftCacheGreenDao> draftCacheGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<HistoryCacheGreenDao> historyCacheGreenDaoProvider;

  /**
   * Holds the AnswerDraftBeanGreenDao provider. As with the two above, only the AuthRepository2
   * members injector receives it.
   */
  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * Fills a CirclePostListBeanGreenDao from the CirclePostCommentBeanGreenDao provider. It takes
   * the place of the no-op injector that most DAO factories here receive.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<FollowCacheGreenDao> followCacheGreenDaoProvider;

  private Provider<RewardCacheGreenDao> rewardCacheGreenDaoProvider;

  private Provider<TagCacheGreenDao> tagCacheGreenDaoProvider;

  /**
   * Built from the Application provider and every DAO provider declared above it. It is then
   * paired with the service manager to make the AuthRepository2 provider.
   */
  private MembersInjector<AuthRepository2> authRepository2MembersInjector;

  /**
   * Wraps AppComponent.serviceManager(). Every repository provider, and the ApiServiceProvider
   * provider, is created from it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepository2Provider;

  /**
   * Made from the service manager alone. In this component only the UserInfoRepository2 members
   * injector consumes it.
   */
  private Provider<ApiServiceProvider> apiServiceProviderProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

  private Provider<UserInfoRepository2> userInfoRepository2Provider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  /**
   * Comes from the builder's ShareModule and reaches the presenter only through the presenter's
   * members injector.
   */
  private Provider<SharePolicy> sharePolicyProvider;

  private MembersInjector<TopicRepository> topicRepositoryMembersInjector;

  private Provider<TopicRepository> topicRepositoryProvider;

  /**
   * Sets the presenter's context, repository, DAO, topic repository and share policy fields. It is
   * handed to TopicDetailPresenterFactory alongside the view and the other providers that factory
   * takes.
   */
  private MembersInjector<TopicDetailPresenter> topicDetailPresenterMembersInjector;

  /**
   * Supplies the screen's view from the builder's TopicDetailPresenterModule.
   */
  private Provider<TopicDetailContract.View> topicDetailViewProvider;

  /**
   * Created through AdvertDao.create and consumed only by the AdvertListBeanGreenDao members
   * injector.
   */
  private Provider<CircleRepositoryDao> circleRepositoryDaoProvider;

  private MembersInjector<AdvertListBeanGreenDao> advertListBeanMembersInjector;

  private Provider<AdvertListBeanGreenDao> advertListBeanGreenDaoProvider;

  /**
   * Created through ChatFactory.create with a no-op injector. Only the presenter factory uses it.
   */
  private Provider<TopicCacheGreenDao> topicCacheGreenDaoProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Top of the graph: directly or through the providers it receives, it depends on every field
   * above. Only the activity injector uses it.
   */
  private Provider<TopicDetailPresenter> topicDetailPresenterProvider;

  private MembersInjector<TopicDetailActivity> topicDetailActivityMembersInjector;

  /**
   * Private, so a component exists only after TopicDetailComponentBuilder.build has checked that
   * all three modules are non-null. initialize relies on that when it reads them.
   */
  private TopicDetailComponentImpl(TopicDetailComponentBuilder builder) {

    initialize(builder);
  }

  public static TopicDetailComponentBuilder builder() {
    return new TopicDetailComponentBuilder();
  }

  /**
   * Order matters here. Each create call receives the current value of the fields passed to it, so
   * every provider must be assigned above any line that uses it; moving a line below its first use
   * hands null to that factory. Nothing here wraps a provider in a caching scope, so whether get()
   * returns a shared instance is up to each factory.
   */
  private void initialize(final TopicDetailComponentBuilder builder) {
    // Copies the AppComponent from the builder once, but asks it for the Application on every
    // get(). A null result throws NullPointerException with this message at the moment get() is
    // called, not when the component is built.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each plain DAO provider takes a no-op members injector and the Application provider. Only
    // the circle post list and advert list DAOs further down get real injectors.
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
    // Must stay below the line above, because it captures circlePostCommentBeanGreenDaoProvider.
    // The post list DAO provider on the next line needs this injector in turn.
    this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, applicationProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.followCacheGreenDaoProvider = FollowCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.rewardCacheGreenDaoProvider = RewardCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.tagCacheGreenDaoProvider = TagCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Placed after the last DAO provider because it takes all of them. The argument order follows
    // DynamicBeanMembersInjector.create, so keep the two in step when adding a DAO.
    this.authRepository2MembersInjector = DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, dynamicCacheGreenDaoProvider, accountCacheGreenDaoProvider, executorFactoryProvider, feedListGreenDaoProvider, messageCacheGreenDaoProvider, configFactoryProvider, systemCacheGreenDaoProvider, noticeCacheGreenDaoProvider, conversationCacheGreenDaoProvider, draftCacheGreenDaoProvider, userInfoBeanGreenDaoProvider, historyCacheGreenDaoProvider, answerDigDaoFactoryProvider, userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, followCacheGreenDaoProvider, rewardCacheGreenDaoProvider, tagCacheGreenDaoProvider);
    // Same pattern as the Application provider: serviceManager() is read and null-checked on each
    // get(), not captured once.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each repository provider pairs its members injector with the service manager.
    // AuthRepository2 comes first because the UserInfoRepository2 injector two lines down depends
    // on it.
    this.authRepository2Provider = AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
    this.apiServiceProviderProvider = ApiServiceFactory.create(serviceManagerProvider);
    // Starts a chain. User info needs the auth repository and the API service, and the comment,
    // topic and base dynamic repository injectors all need user info, so those injectors must stay
    // below the UserInfoRepository2 provider.
    this.userInfoRepository2MembersInjector = CertificationDetailHolder.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepository2Provider, applicationProvider, apiServiceProviderProvider);
    this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CacheRepositoryMembers.create(userInfoRepository2Provider);
    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // The system repository injector reads the user info and system cache DAOs. Its provider also
    // needs the Application.
    this.systemRepositoryMembersInjector = SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, systemCacheGreenDaoProvider);
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // The only use of the builder's ShareModule.
    this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
    // The topic and base dynamic repository injectors take the same five providers in the same
    // order: user info repository, Application, feed list, dynamic detail and dynamic cache.
    this.topicRepositoryMembersInjector = TopicRepositoryFactory.create(userInfoRepository2Provider, applicationProvider, feedListGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, dynamicCacheGreenDaoProvider);
    this.topicRepositoryProvider = TopicRepositoryProvider.create(topicRepositoryMembersInjector, serviceManagerProvider);
    // Argument order follows TopicDetailPresenterMembersInjector.create. All eight types differ,
    // so a swapped pair fails to compile rather than wiring the wrong object.
    this.topicDetailPresenterMembersInjector = TopicDetailPresenterMembersInjector.create(applicationProvider, authRepository2Provider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, topicRepositoryProvider, sharePolicyProvider);
    // The only use of the builder's TopicDetailPresenterModule.
    this.topicDetailViewProvider = TopicDetailViewFactory.create(builder.topicDetailPresenterModule);
    // Three steps build the advert list DAO: AdvertDao.create, then AdvertGreenDaoInjector around
    // it, then AdvertRepository with the Application.
    this.circleRepositoryDaoProvider = AdvertDao.create(MembersInjectors.noOp(), this.applicationProvider);
    this.advertListBeanMembersInjector = AdvertGreenDaoInjector.create(circleRepositoryDaoProvider);
    this.advertListBeanGreenDaoProvider = AdvertRepository.create(advertListBeanMembersInjector, applicationProvider);
    this.topicCacheGreenDaoProvider = ChatFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Mirrors the topic repository pair above but uses a different injector and factory. Its
    // provider feeds only the presenter factory.
    this.baseDynamicRepositoryMembersInjector = BaseDynamicRepositoryMembersInjector.create(userInfoRepository2Provider, applicationProvider, feedListGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, dynamicCacheGreenDaoProvider);
    this.baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);
    // Needs the presenter injector, the view and six more providers, so it comes after everything
    // it names.
    this.topicDetailPresenterProvider = TopicDetailPresenterFactory.create(topicDetailPresenterMembersInjector, topicDetailViewProvider, advertListBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, feedListGreenDaoProvider, topicCacheGreenDaoProvider, dynamicCacheGreenDaoProvider, baseDynamicRepositoryProvider);
    // Last step. inject reads this field, so it must be assigned before the constructor returns.
    this.topicDetailActivityMembersInjector = TopicDetailActivityMembersInjector.create(topicDetailPresenterProvider);
  }

  @Override
  public void inject(TopicDetailActivity injectData) {
    // Reuses the providers built in initialize; no provider is rebuilt for each activity.
    topicDetailActivityMembersInjector.injectMembers(injectData);
  }

  /**
   * Each setter rejects null at once with NullPointerException and returns the builder for
   * chaining. Setters may be called in any order or more than once, and the last value wins.
   */
  public static final class TopicDetailComponentBuilder {
    private ShareModule shareModule;

    private TopicDetailPresenterModule topicDetailPresenterModule;

    private AppComponent appComponent;

    private TopicDetailComponentBuilder() {}

    /**
     * Checks run in order: ShareModule, then TopicDetailPresenterModule, then AppComponent, so
     * when several are unset only the first is named in the IllegalStateException. Each call
     * builds a fresh component, and because initialize copies the module values, later setter
     * calls do not change a component already built.
     */
    public TopicDetailComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (topicDetailPresenterModule == null) {
        throw new IllegalStateException(TopicDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TopicDetailComponentImpl(this);
    }

    public TopicDetailComponentBuilder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public TopicDetailComponentBuilder topicDetailPresenterModule(
        TopicDetailPresenterModule topicDetailPresenterModule) {
      this.topicDetailPresenterModule = Preconditions.checkNotNull(topicDetailPresenterModule);
      return this;
    }

    public TopicDetailComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
