/*
 * Dagger component that builds the provider graph for the acceleration list screen and injects
 * AccelerationListFragment. The Builder must receive both the AccelerationListModule and the
 * AppComponent; build then calls the private constructor, which runs initialize once. initialize
 * creates each provider before the providers that depend on it. The application and service
 * manager come from the AppComponent, the DAO providers are built from the application, and
 * repositories are built from DAOs and the service manager. These feed the presenter's members
 * injector, which is combined with the view from the module into the presenter provider that the
 * fragment injector uses.
 */
package app.acceleration.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.home.acceleration.list.AccelerationListContract;
import com.evratix.thinksnsplus.modules.home.acceleration.list.AccelerationListModuleComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepository;
import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepositoryFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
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
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;

import javax.inject.Provider;
import app.di.dao.UserTagBeanGreenDaoFactory;

public final class DaggerAccelerationListComponent implements AccelerationListModuleComponent {
  /**
   * Read by every DAO factory below; this field and all the fields that follow are assigned only
   * in initialize.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<TopDynamicBeanGreenDao> noticeCacheDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> feedCacheDaoProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> draftCacheDaoProvider;

  private Provider<DigedBeanGreenDao> commentCacheDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> settingsCacheDaoProvider;

  private Provider<GroupInfoBeanGreenDao> tagCacheDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> messageCacheDaoProvider;

  private Provider<InfoListDataBeanGreenDao> groupCacheDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> followCacheDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> historyCacheDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  private MembersInjector<CirclePostListBeanGreenDao>
      circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> topicCacheDaoProvider;

  private Provider<PostDraftBeanGreenDao> conversationCacheDaoProvider;

  private Provider<InfoDraftBeanGreenDao> searchCacheDaoProvider;

  private MembersInjector<AuthRepository2>authRepository2MembersInjector;

  private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private Provider<ApiServiceProvider>webApiServiceProvider;

  private Provider<AuthRepository2> authRepository2Provider;

  private Provider<UserInfoRepository2>userInfoRepository2Provider;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<AccelerationTimerRepository> accelerationRepositoryProvider;

  private MembersInjector<AccelerationListPresenter> accelerationListPresenterMembersInjector;

  private Provider<AccelerationListContract.View> rootViewProvider;

  private Provider<AccelerationListPresenter> accelerationListPresenterProvider;

  /**
   * Members injector for the fragment, built on the presenter provider.
   */
  private MembersInjector<AccelerationListFragment> injectorMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerAccelerationListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider is built from fields assigned above it, so moving a
   * line up would pass a field that is still null.
   */
  private void initialize(final Builder builder) {
    // Reads the application from the AppComponent on every get; a null result throws with the
    // given message instead of reaching the DAOs.
    this.applicationProvider =
        new Factory<Application>() {
          // Captures the AppComponent when initialize runs, so this provider keeps using that
          // instance.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each DAO provider here gets a no-op members injector and the application provider. No
    // provider in this component is wrapped in a caching provider, so whether repeated get calls
    // share one DAO depends on each factory.
    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.noticeCacheDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.feedCacheDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.executorFactoryProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.draftCacheDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentCacheDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    this.settingsCacheDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    this.tagCacheDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    this.messageCacheDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    this.groupCacheDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    this.followCacheDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    this.historyCacheDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    // Must be assigned before the next two lines, which take this provider.
    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    // CirclePostListBeanGreenDao is the only DAO here with a real members injector, which receives
    // the circle post comment DAO provider.
    this.circlePostListBeanGreenDaoMembersInjector =CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector,applicationProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    this.topicCacheDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    this.conversationCacheDaoProvider=PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    this.searchCacheDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

    // DynamicBeanMembersInjector.create supplies the members injector for AuthRepository2 from the
    // application provider and 22 DAO providers; the arguments are positional and keep the order
    // its create method declares.
    this.authRepository2MembersInjector =DynamicBeanMembersInjector.create(
            applicationProvider,
            dynamicBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            noticeCacheDaoProvider,
            feedCacheDaoProvider,
            executorFactoryProvider,
            draftCacheDaoProvider,
            commentCacheDaoProvider,
            configFactoryProvider,
            settingsCacheDaoProvider,
            tagCacheDaoProvider,
            messageCacheDaoProvider,
            groupCacheDaoProvider,
            userInfoBeanGreenDaoProvider,
            followCacheDaoProvider,
            answerDigDaoFactoryProvider,
            historyCacheDaoProvider,
            circlePostListBeanGreenDaoProvider,
            circlePostCommentBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            topicCacheDaoProvider,
            conversationCacheDaoProvider,
            searchCacheDaoProvider);
    // Like the application provider, reads the service manager from the AppComponent on each get
    // and rejects null.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Needs both the injector and the service manager above, so it is assigned after both.
    this.authRepository2Provider = AuthRepositoryFactory.create(authRepository2MembersInjector,serviceManagerProvider);
    // Used only by the user info repository injector below.
    this.webApiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
    // Depends on authRepository2Provider, so it must follow that assignment.
    this.userInfoRepository2MembersInjector =
            app.di.factory.UserInfoRepository2_MembersInjector.create(
                    userInfoBeanGreenDaoProvider,
                    dynamicBeanGreenDaoProvider,
                    authRepository2Provider,
                    applicationProvider,
                    webApiServiceProvider);
    this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector,serviceManagerProvider);
    // The comment repository's injector takes only the user info repository provider, so it must
    // follow that assignment.
    this.commentRepositoryMembersInjector=
            app.di.factory.CommentRepository_MembersInjector.create(
                    userInfoRepository2Provider
            );
    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector,serviceManagerProvider);
    // The wallet DAO is not in the AuthRepository2 set; here it is created for the presenter
    // injector alone.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
    // Takes the user info DAO and the SystemConversationBeanGreenDao provider held in
    // settingsCacheDaoProvider.
    this.systemRepositoryMembersInjector =SystemRepository_MembersInjector.create(
            userInfoBeanGreenDaoProvider,
            settingsCacheDaoProvider);
    // Unlike the other repository factories, the system repository factory also receives the
    // application provider.
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector,serviceManagerProvider,applicationProvider);
    // The acceleration repository needs only the service manager.
    this.accelerationRepositoryProvider = AccelerationTimerRepositoryFactory.create(serviceManagerProvider);
    // Argument order matches AccelerationListPresenterMembersInjector.create: context, auth
    // repository, comment repository, user info DAO, wallet DAO, system repository, acceleration
    // repository.
    this.accelerationListPresenterMembersInjector =
            app.acceleration.list.AccelerationListPresenterMembersInjector.create(
                    applicationProvider,
                    authRepository2Provider,
                    commentRepositoryProvider,
                    userInfoBeanGreenDaoProvider,
                    walletBeanGreenDaoProvider,
                    systemRepositoryProvider,
                    accelerationRepositoryProvider );
    // The view comes from the module passed to the Builder.
    this.rootViewProvider =AccelerationListModuleProvideViewFactory.create(builder.accelerationListModule);
    // AccelerationListPresenterFactory builds a new presenter on every get, so each get call
    // yields its own presenter.
    this.accelerationListPresenterProvider =AccelerationListPresenterFactory.create(accelerationListPresenterMembersInjector,rootViewProvider);
    this.injectorMembersInjector =AccelerationListFragmentInjector.create(accelerationListPresenterProvider);
  }

  @Override
  public void inject(AccelerationListFragment injectData) {
    // Delegates to the injector built in initialize, which the constructor has already run.
    injectorMembersInjector.injectMembers(injectData);
  }

  public static final class Builder {
    private AccelerationListModule accelerationListModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder accelerationListModule(AccelerationListModule accelerationListModule) {
      // checkNotNull rejects a null module at once instead of at build time.
      this.accelerationListModule = Preconditions.checkNotNull(accelerationListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are required; a missing one fails here with an IllegalStateException naming its
     * class, before any provider is created.
     */
    public AccelerationListModuleComponent build() {
      if (accelerationListModule == null) {
        throw new IllegalStateException(
            AccelerationListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccelerationListComponent(this);
    }
  }
}
