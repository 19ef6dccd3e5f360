/*
 * Builds the object graph for the home screen and uses it to inject a HomeFragment. A
 * HomeComponentBuilder collects a HomeModule and an AppComponent, and build refuses to continue if
 * either is missing. The private constructor then runs initialize once. initialize turns the app
 * component into service-manager and Application providers, layers DAO providers on those, then
 * repository injectors and providers, then the presenter, and finally the fragment injector. Later
 * steps capture earlier providers by reference at creation time, so the assignments must stay in
 * dependency order. inject only forwards to the fragment injector built last.
 */
package app.home.injection;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.home.HomeComponent;
import com.evratix.thinksnsplus.modules.home.HomeContract;
import com.evratix.thinksnsplus.modules.home.HomeFragment;

import dagger.internal.MembersInjectors;

import diagnose.cloud.CloudRepository;
import diagnose.cloud.CloudRepositoryFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.ChatGroupBeanGreenDao;
import app.di.dao.ChatGroupBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.main.core.data.source.repository.BaseDynamicRepositoryFactory;
import app.main.core.data.source.repository.BaseDynamicRepositoryMembersInjector;
import app.di.factory.BaseMessageRepository;
import app.main.core.data.source.repository.BaseMessageRepositoryFactory;
import app.main.core.data.source.repository.BaseMessageRepositoryMembersInjector;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.main.core.data.source.repository.UserInfoClient;
import app.main.core.data.source.repository.UserInfoClientFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;

import javax.inject.Provider;

/**
 * Every provider and injector field is assigned once, inside initialize, and none is reassigned
 * afterwards.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<RemoteServiceManager> serviceManager;

  private Provider<CloudRepository> cloudRepositoryProvider;

  private Provider<Application> application;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<DynamicBeanGreenDao> accountBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicBeanGreenDaoProvider;

  private Provider<TopDynamicBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> followBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> draftBeanGreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<DigedBeanGreenDao> noticeBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> configBeanGreenDaoProvider;

  private Provider<SystemConversationBeanGreenDao> systemMessageBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> topicBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> musicBeanGreenDaoProvider;

  private Provider<InfoListDataBeanGreenDao> groupInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> newsBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigBeanGreenDaoProvider;

  private Provider<UserTagBeanGreenDao> videoBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao>
      circlePostCommentBeanGreenDaoProvider;

  private dagger.MembersInjector<CirclePostListBeanGreenDao>
      circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> questionBeanGreenDaoProvider;

  private Provider<PostDraftBeanGreenDao> rankBeanGreenDaoProvider;

  private Provider<InfoDraftBeanGreenDao> messageBeanGreenDaoProvider;

  private dagger.MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<UserInfoClient> userInfoClientProvider;

  private dagger.MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private dagger.MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private dagger.MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<ChatGroupBeanGreenDao> chatGroupBeanGreenDaoProvider;

  private dagger.MembersInjector<BaseMessageRepository> baseMessageRepositoryMembersInjector;

  private Provider<BaseMessageRepository> baseMessageRepositoryProvider;

  private dagger.MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Consumed by HomePresenterFactory, which constructs a DynamicPresenter and then runs this
   * injector on it.
   */
  private dagger.MembersInjector<DynamicPresenter> dynamicBeanPresenterInjector;

  private Provider<HomeContract.View> homeViewProvider;

  /**
   * Wrapped in DoubleCheck in initialize. The first get creates the presenter, and later calls
   * return that same instance for the life of this component.
   */
  private Provider<DynamicPresenter> dynamicBeanPresenterProvider;

  /**
   * The only injector that inject uses; it receives the cloud repository, user-info repository,
   * user-info DAO and presenter providers.
   */
  private dagger.MembersInjector<HomeFragment> dynamicDetailFragmentInjector;

  /**
   * Private, so instances come only from HomeComponentBuilder.build. build has already checked
   * that both builder inputs are set before initialize reads them.
   */
  private DaggerHomeComponent(HomeComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty builder; both homeModule and appComponent must be set on it before build
   * succeeds.
   */
  public static HomeComponentBuilder builder() {
    return new HomeComponentBuilder();
  }

  /**
   * Each provider is assigned before it is passed on. A create call receives the field's current
   * reference, so moving a line above the assignment it depends on would hand that factory null.
   * This method itself calls get on no provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final HomeComponentBuilder builder) {
    // The app component is read from the builder once, when this provider is created.
    // serviceManager() is called on every get(), and its result is passed with the null message to
    // dagger.internal.Preconditions.b.
    this.serviceManager =
        new dagger.internal.Factory<RemoteServiceManager>() {
          private final AppComponent appComponent;

          {
            this.appComponent = HomeComponentBuilder.getAppComponent(builder);
          }

          @Override
          public RemoteServiceManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The cloud repository depends only on the service manager, so it can be built before any DAO.
    this.cloudRepositoryProvider = CloudRepositoryFactory.create(serviceManager);
    // Follows the same pattern as serviceManager but delegates to appComponent.Application();
    // every DAO factory below takes this provider.
    this.application =
        new dagger.internal.Factory<Application>() {
          private final AppComponent appComponent;

          {
            this.appComponent = HomeComponentBuilder.getAppComponent(builder);
          }

          @Override
          public Application get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Most DAO factories take MembersInjectors.noOp() as their injector argument.
    // CirclePostListBeanGreenDao, below, gets a real injector instead.
    this.userInfoBeanGreenDaoProvider =
            UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    // Field names here do not follow the DAO types they hold; accountBeanGreenDaoProvider, for
    // example, holds a DynamicBeanGreenDao provider, so wire by type rather than by name.
    this.accountBeanGreenDaoProvider =
            DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.dynamicBeanGreenDaoProvider =
            DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.dynamicCommentBeanGreenDaoProvider =
            TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.followBeanGreenDaoProvider =
            DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.draftBeanGreenDaoProvider =
            DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.dynamicDetailBeanV2GreenDaoProvider =
            DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.noticeBeanGreenDaoProvider =
            DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.configBeanGreenDaoProvider =
            CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.systemMessageBeanGreenDaoProvider =
            SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.topicBeanGreenDaoProvider =
            GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.musicBeanGreenDaoProvider =
            RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.groupInfoBeanGreenDaoProvider =
            InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.newsBeanGreenDaoProvider =
            QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.answerDigBeanGreenDaoProvider =
            AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.videoBeanGreenDaoProvider =
            UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    // The circle post comment DAO has to exist before the circle-post-list injector below, which
    // is created from it.
    this.circlePostCommentBeanGreenDaoProvider =
            CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.circlePostListBeanGreenDaoMembersInjector =
            CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    // Uses the injector from the line above rather than MembersInjectors.noOp().
    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(
            circlePostListBeanGreenDaoMembersInjector, application);
    this.circleInfoGreenDaoProvider =
            CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.questionBeanGreenDaoProvider =
            MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.rankBeanGreenDaoProvider =
            PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.messageBeanGreenDaoProvider =
            InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    // This injector comes from DynamicBeanMembersInjector and takes the Application provider plus
    // all 22 DAO providers built so far. The wallet and chat-group DAOs are not among them because
    // they are created later.
    this.authRepositoryMembersInjector =
        DynamicBeanMembersInjector.create(
            application,
            accountBeanGreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            dynamicCommentBeanGreenDaoProvider,
            followBeanGreenDaoProvider,
            draftBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            noticeBeanGreenDaoProvider,
            configBeanGreenDaoProvider,
            systemMessageBeanGreenDaoProvider,
            topicBeanGreenDaoProvider,
            musicBeanGreenDaoProvider,
            groupInfoBeanGreenDaoProvider,
            userInfoBeanGreenDaoProvider,
            newsBeanGreenDaoProvider,
            answerDigBeanGreenDaoProvider,
            videoBeanGreenDaoProvider,
            circlePostListBeanGreenDaoProvider,
            circlePostCommentBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            questionBeanGreenDaoProvider,
            rankBeanGreenDaoProvider,
            messageBeanGreenDaoProvider);
    // The auth repository factory takes that injector plus the service manager, so every DAO above
    // must already be assigned.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManager);
    this.userInfoClientProvider = UserInfoClientFactory.create(serviceManager);
    // The user-info repository injector needs the auth repository provider, so the auth chain
    // above must come first.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository2_MembersInjector.create(
            userInfoBeanGreenDaoProvider,
            accountBeanGreenDaoProvider,
            authRepositoryProvider,
            application,
            userInfoClientProvider);
    // This provider feeds the comment, message and dynamic repositories, the presenter injector
    // and the fragment injector below.
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManager);
    // Among injected members, the comment repository depends only on the user-info repository
    // provider.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
            CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManager);
    // The wallet DAO is created only here, after the auth injector, because only the presenter
    // injector below uses it.
    this.walletBeanGreenDaoProvider =
            WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    // The system repository's injector takes the user-info and system-conversation DAO providers.
    // Its factory also receives the service manager and Application providers.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(
            userInfoBeanGreenDaoProvider, systemMessageBeanGreenDaoProvider);
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManager, application);
    // The chat-group DAO is needed by both the message repository injector and the presenter
    // injector, so it is created before either.
    this.chatGroupBeanGreenDaoProvider =
            ChatGroupBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    // The message repository needs the user-info and system repositories, both of which are
    // assigned above.
    this.baseMessageRepositoryMembersInjector =
        BaseMessageRepositoryMembersInjector.create(
            application,
            userInfoRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            systemRepositoryProvider,
            chatGroupBeanGreenDaoProvider);
    this.baseMessageRepositoryProvider = BaseMessageRepositoryFactory.create(
        baseMessageRepositoryMembersInjector, serviceManager);
    // The dynamic repository injector takes the user-info repository, the Application and three of
    // the dynamic DAO providers.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepositoryMembersInjector.create(
            userInfoRepositoryProvider,
            application,
            dynamicDetailBeanV2GreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            dynamicCommentBeanGreenDaoProvider);
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(
            baseDynamicRepositoryMembersInjector, serviceManager);
    // Collects twelve providers for the presenter's members; every repository provider built above
    // appears here except the user-info client.
    this.dynamicBeanPresenterInjector =
            DynamicBeanPresenterInjectorFactory.create(
                application,
                authRepositoryProvider,
                commentRepositoryProvider,
                userInfoBeanGreenDaoProvider,
                walletBeanGreenDaoProvider,
                systemRepositoryProvider,
                userInfoRepositoryProvider,
                cloudRepositoryProvider,
                baseMessageRepositoryProvider,
                chatGroupBeanGreenDaoProvider,
                dynamicBeanGreenDaoProvider,
                baseDynamicRepositoryProvider);
    // The view comes from the HomeModule held by the builder; HomeModuleProvideViewFactory rejects
    // a null view at get time, not here.
    this.homeViewProvider =
        HomeModuleProvideViewFactory.create(HomeComponentBuilder.getHomeModule(builder));
    // Unlike the other providers here, the presenter factory is wrapped by dagger.internal.DoubleCheck.b.
    this.dynamicBeanPresenterProvider =
        dagger.internal.DoubleCheck.provider(HomePresenterFactory.create(dynamicBeanPresenterInjector, homeViewProvider));
    // Built last because it needs the cached presenter provider. Every fragment injected through
    // this component therefore receives the same presenter instance.
    this.dynamicDetailFragmentInjector =
        HomeFragmentMembersInjector.create(
            cloudRepositoryProvider,
            userInfoRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            dynamicBeanPresenterProvider);
  }

  /**
   * Fills the fragment's four injected fields. Two fragments injected by one component share a
   * single DynamicPresenter, which was built around the module's view on the first call.
   */
  @Override
  public void inject(HomeFragment dynamicDetailFragment) {
    dynamicDetailFragmentInjector.injectMembers(dynamicDetailFragment);
  }

  /**
   * Holds the two inputs. The static getAppComponent and getHomeModule accessors are how
   * initialize reads them.
   */
  public static final class HomeComponentBuilder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private HomeComponentBuilder() {}

    /**
     * Returns the stored field as is, with no check; callers rely on build having rejected null
     * first.
     */
    public static AppComponent getAppComponent(HomeComponentBuilder builder) {
      return builder.appComponent;
    }

    public static HomeModule getHomeModule(HomeComponentBuilder builder) {
      return builder.homeModule;
    }

    /**
     * Returns this builder so calls can be chained; a second call replaces the earlier component.
     */
    public HomeComponentBuilder appComponent(AppComponent appComponent) {
      // The argument is passed through dagger.internal.Preconditions.checkNotNull before it is stored.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * homeModule is checked before appComponent, so when both are missing the message names
     * HomeModule. Each successful build creates a separate component with its own providers and
     * its own cached presenter.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Like appComponent, this rejects null at once, returns this for chaining and overwrites any
     * earlier module.
     */
    public HomeComponentBuilder homeModule(HomeModule homeModule) {
      this.homeModule = dagger.internal.Preconditions.checkNotNull(homeModule);
      return this;
    }
  }
}
