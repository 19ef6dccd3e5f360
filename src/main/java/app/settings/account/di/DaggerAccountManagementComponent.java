/*
 * Dagger component that wires the account-management screen. The Builder requires an
 * AccountManagementModule and an AppComponent, and the private constructor runs initialize once.
 * initialize creates the providers in dependency order: the application and service-manager
 * providers that read from the AppComponent, a DAO factory for each DAO type, then the auth and
 * user-info repositories built on those. After them come the presenter's injector and factory, and
 * last the activity injector. inject hands an activity to that last injector, so the whole chain
 * is only exercised through the providers when injection happens.
 */
package app.settings.account.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.settings.account.AccountManagementActivity;
import com.evratix.thinksnsplus.modules.settings.account.AccountManagementComponent;
import com.evratix.thinksnsplus.modules.settings.account.AccountManagementContract;

import dagger.internal.MembersInjectors;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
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
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerAccountManagementComponent implements AccountManagementComponent {
  /**
   * The injector for CirclePostListBeanGreenDao, which receives searchProvider. It is the only DAO
   * injector in initialize that is not a no-op, so it needs a field of its own.
   */
  private MembersInjector<CirclePostListBeanGreenDao> cacheMembersInjector;

  /**
   * Reads the Application from the AppComponent on every get. Almost every DAO factory, the
   * user-info repository injector and the presenter injector depend on it.
   */
  private Provider<Application> applicationProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;

  private MembersInjector<AccountManagementPresenter> presenterMembersInjector;

  private Provider<AccountManagementContract.View> viewProvider;

  private Provider<AccountManagementPresenter> presenterProvider;

  private MembersInjector<AccountManagementActivity> activityMembersInjector;

  /**
   * Each provider from here on is identified by its type parameter, not its name. For example,
   * serviceProvider yields DynamicBeanGreenDao and cacheProvider yields
   * CirclePostListBeanGreenDao.
   */
  private Provider<UserInfoBeanGreenDao> greenDaoProvider;

  private Provider<DynamicBeanGreenDao> serviceProvider;

  private Provider<DynamicDetailBeanV2GreenDao> imageProvider;

  private Provider<TopDynamicBeanGreenDao> taskProvider;

  private Provider<DynamicDetailBeanGreenDao> dynamicProvider;

  private Provider<DynamicToolBeanGreenDao> chatProvider;

  private Provider<DynamicCommentBeanGreenDao> commentProvider;

  private Provider<DigedBeanGreenDao> categoryProvider;

  private Provider<CommentedBeanGreenDao> authProvider;

  private Provider<SystemConversationBeanGreenDao> userProvider;

  private Provider<GroupInfoBeanGreenDao> notificationProvider;

  private Provider<RechargeSuccessBeanGreenDao> configProvider;

  private Provider<InfoListDataBeanGreenDao> followProvider;

  private Provider<QAPublishBeanGreenDao> themeProvider;

  private Provider<AnswerDraftBeanGreenDao> feedProvider;

  private Provider<UserTagBeanGreenDao> walletProvider;

  private Provider<CirclePostCommentBeanGreenDao> searchProvider;

  private Provider<CirclePostListBeanGreenDao> cacheProvider;

  private Provider<CircleInfoGreenDao> videoProvider;

  private Provider<MusicAlbumListBeanGreenDao> locationProvider;

  private Provider<PostDraftBeanGreenDao> paymentProvider;

  private Provider<InfoDraftBeanGreenDao> settingsProvider;

  /**
   * Created with DynamicBeanMembersInjector.create over the application and all DAO providers,
   * then handed to AuthRepositoryFactory as the AuthRepository2 injector.
   */
  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  /**
   * Supplies ApiServiceProvider, built from the service manager. It is the last argument to the
   * user-info repository injector.
   */
  private Provider<ApiServiceProvider> cacheRepositoryProvider;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that both inputs are
   * present.
   */
  private DaggerAccountManagementComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each create call receives the current value of the fields passed to it, so
   * moving an assignment above the providers it uses would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is copied out of the Builder when this factory is created, so later
          // changes to the Builder do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Throws NullPointerException on any get where the AppComponent returns a null
            // Application, instead of passing null on to the DAOs.
            return Preconditions.checkNotNull(
        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Every DAO factory here except the CirclePostList one gets MembersInjectors.noOp(), so no
    // field injection runs on the DAOs they create.
    this.greenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.serviceProvider =
        DynamicBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.imageProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.taskProvider =
        TopDynamicBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.dynamicProvider =
        DynamicDetailBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.chatProvider =
        DynamicToolBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.commentProvider =
        DynamicCommentBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.categoryProvider =
        DigedBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.authProvider =
        CommentedBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.userProvider =
        SystemConversationBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.notificationProvider =
        GroupInfoBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.configProvider =
        RechargeSuccessBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.followProvider =
        InfoListDataBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.themeProvider =
        QAPublishBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.feedProvider =
            AnswerDraftBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.walletProvider =
        UserTagBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.searchProvider =
        CirclePostCommentBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    // Has to come after searchProvider, which it injects, and before cacheProvider, which takes it
    // as its injector.
    this.cacheMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(searchProvider);
    this.cacheProvider =
        CirclePostListBeanGreenDaoFactory.create(
            cacheMembersInjector,
            applicationProvider);
    this.videoProvider =
        CircleInfoGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.locationProvider =
        MusicAlbumListBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.paymentProvider =
        PostDraftBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.settingsProvider =
        InfoDraftBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    // Takes 23 providers, the application followed by every DAO provider, which is why all the DAO
    // factories are created before this call. The argument order must follow the parameter order
    // of DynamicBeanMembersInjector.create.
    this.authRepositoryMembersInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            serviceProvider,
            imageProvider,
            taskProvider,
            dynamicProvider,
            chatProvider,
            commentProvider,
            categoryProvider,
            authProvider,
            userProvider,
            notificationProvider,
            configProvider,
            followProvider,
            greenDaoProvider,
            themeProvider,
            feedProvider,
            walletProvider,
            cacheProvider,
            searchProvider,
            videoProvider,
            locationProvider,
            paymentProvider,
            settingsProvider);
    // The second provider backed by the AppComponent. The auth repository, ApiServiceProvider and
    // user-info repository factories all take the remote service manager from it, and any get
    // fails with NullPointerException if the AppComponent returns null.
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
    // Combines the injector above with the service-manager provider. The result feeds both the
    // user-info repository injector and the presenter injector, so it must be assigned before
    // either of them.
    this.authRepositoryProvider =
            AuthRepositoryFactory.create(
            authRepositoryMembersInjector, serviceManagerProvider);
    this.cacheRepositoryProvider = ApiServiceFactory.create(serviceManagerProvider);
    // The arguments are the user-info DAO, the dynamic DAO, the auth repository, the application
    // and ApiServiceProvider, so all five providers must already be assigned.
    this.userInfoRepositoryMembersInjector =
            UserInfoRepository2_MembersInjector.create(
            greenDaoProvider, serviceProvider, authRepositoryProvider, applicationProvider, cacheRepositoryProvider);
    // Like the auth repository, the user-info repository pairs its injector with the
    // service-manager provider.
    this.userInfoRepositoryProvider =
            UserInfoRepositoryFactory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);
    // greenDaoProvider is also passed to the user-info repository injector, so both draw
    // UserInfoBeanGreenDao from the same factory; whether they get one shared instance depends on
    // that factory.
    this.presenterMembersInjector =
        AccountManagementPresenterMembersInjector.create(
            applicationProvider,
            userInfoRepositoryProvider,
            greenDaoProvider,
            authRepositoryProvider);
    // The only place the module is read. The view it holds reaches the presenter constructor
    // through this provider, and build has already rejected a missing module.
    this.viewProvider = AccountManagementModuleProvideViewFactory.create(builder.presenterModule);
    // Each get on presenterProvider creates a new presenter, because
    // AccountManagementPresenterFactory does not cache.
    this.presenterProvider =
        AccountManagementPresenterFactory.create(presenterMembersInjector, viewProvider);
    // The top of the chain. No presenter is created until injection draws from presenterProvider.
    this.activityMembersInjector =
        AccountManagementActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AccountManagementActivity injectData) {
    // Delegates to the activity injector, which throws NullPointerException if the activity is
    // null.
    activityMembersInjector.injectMembers(injectData);
  }

  /**
   * Both setters must be called before build. Each setter rejects null straight away, and build
   * rejects a setter that was never called with an IllegalStateException naming the missing class.
   */
  public static final class Builder {
    private AccountManagementModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both fields are checked here, so initialize can read them without checks of its own. An
     * unset module would otherwise surface only as a null view, later, when the view is first
     * requested.
     */
    public AccountManagementComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            AccountManagementModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountManagementComponent(this);
    }

    public Builder presenterModule(AccountManagementModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
