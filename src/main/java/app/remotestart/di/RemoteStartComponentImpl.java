/*
 * Builds the remote start screen's object graph by hand, in one pass at construction. initialize
 * first wraps the parent AppComponent's Application and RemoteServiceManager in lazy factories. It
 * then layers DAO providers, repositories, the presenter and finally the activity injector on top,
 * and each step is built from providers assigned earlier in the same method. None of these
 * providers is wrapped in a caching holder, so any reuse of instances depends on the individual
 * factories. The Builder requires the presenter module and the parent component before
 * construction, and inject then fills one activity.
 */
package app.remotestart.di;

import android.app.Application;

import com.renvenix.diagnose.activity.remote.start.RemoteStartActivity;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.MembersInjectors;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteStartComponentImpl implements RemoteStartComponent {
  /**
   * Reads the Application from the parent component only when get runs; nearly every DAO and data
   * source below is built from it.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<TopDynamicBeanGreenDao> topDynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> dynamicDetailBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> dynamicToolBeanGreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> digedBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> commentedBeanGreenDaoProvider;

  private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> flushMessageBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> sendDynamicDataBeanGreenDaoProvider;

  private Provider<InfoListDataBeanGreenDao> messageItemBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> realAdvertListBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigListBeanGreenDaoProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * Gives the circle post list DAO the circle post comment DAO provider. Among the DAO factories
   * here, only this one gets a non-empty injector.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> qaListInfoBeanGreenDaoProvider;

  private Provider<PostDraftBeanGreenDao> questionCommentBeanGreenDaoProvider;

  private Provider<InfoDraftBeanGreenDao> infoListDataBeanGreenDaoProvider;

  /**
   * Built by DynamicBeanMembersInjector from the Application provider and twenty-two DAO
   * providers, then handed to AuthRepositoryFactory.
   */
  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<ApiServiceProvider> apiServiceProviderProvider;

  private MembersInjector<UserInfoRepository2> userRepositoryMembersInjector;

  private Provider<UserInfoRepository2> userRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<RemoteStartPresenter> remoteStartPresenterMembersInjector;

  /**
   * Returns the view held by the module passed to the Builder.
   */
  private Provider<RemoteStartContract.View2> rootViewProvider;

  /**
   * The provider the activity injector reads; each get goes through RemoteStartPresenter_Factory.
   */
  private Provider<RemoteStartPresenter> remoteStartPresenterProvider;

  private MembersInjector<RemoteStartActivity> remoteStartActivityMembersInjector;

  /**
   * All wiring happens once, here. build has already rejected a missing module or parent
   * component, so initialize reads them without null tests.
   */
  private RemoteStartComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captures the parent component now but calls it only inside get, so the Application is
    // fetched on first use rather than during construction; a null result throws
    // NullPointerException with this message.
    this.applicationProvider = new Factory<Application>() {
      // Read from the builder once, so setter calls made on the builder after build do not reach
      // this factory.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each plain DAO provider gets an empty members injector plus the Application provider, so
    // nothing is set on the DAO after it is created.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.topDynamicBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicToolBeanGreenDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicCommentBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.digedBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentedBeanGreenDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemConversationBeanGreenDaoProvider =
        SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.flushMessageBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.sendDynamicDataBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.messageItemBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.realAdvertListBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.answerDigListBeanGreenDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Must be created after the circle post comment DAO provider, which it reads, and before the
    // list DAO factory below, which takes it as an argument.
    this.circlePostListBeanGreenDaoMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, applicationProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaListInfoBeanGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.questionCommentBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.infoListDataBeanGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Every provider passed here must already be assigned above this statement; a field not yet
    // assigned would be passed as null.
    this.authRepositoryMembersInjector =
        DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, topDynamicBeanGreenDaoProvider, dynamicDetailBeanGreenDaoProvider, dynamicToolBeanGreenDaoProvider, dynamicCommentBeanGreenDaoProvider, digedBeanGreenDaoProvider, commentedBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider, flushMessageBeanGreenDaoProvider, sendDynamicDataBeanGreenDaoProvider, messageItemBeanGreenDaoProvider, userInfoBeanGreenDaoProvider, realAdvertListBeanGreenDaoProvider, answerDigListBeanGreenDaoProvider, userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, qaListInfoBeanGreenDaoProvider, questionCommentBeanGreenDaoProvider, infoListDataBeanGreenDaoProvider);
    // Same deferral as the Application provider, for the parent's RemoteServiceManager.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Both this provider and the API service provider must exist before the user info repository
    // injector, which takes them as arguments.
    this.authRepositoryProvider = AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
    this.apiServiceProviderProvider = ApiServiceFactory.create(serviceManagerProvider);
    // Starts a chain in which auth feeds user info and user info feeds comment; each repository's
    // injector takes the provider built just before it.
    this.userRepositoryMembersInjector =
        UserInfoRepository2_MembersInjector.create(
            userInfoBeanGreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            authRepositoryProvider,
            applicationProvider,
            apiServiceProviderProvider);
    this.userRepositoryProvider =
        UserInfoRepositoryFactory.create(userRepositoryMembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // Used only by the presenter injector at the end of this method.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The system repository is filled with the user info and system conversation DAOs, and its
    // factory also takes the service manager and the Application.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider);
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // Kept as locals because they serve only the repositories wired below; the account, local,
    // chat, comment and user sources and the cache module are each passed to more than one
    // consumer.
    Provider<AccountSourceFactory> accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    Provider<LocalDataSource> localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    Provider<ChatDataSource> chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    Provider<CommentDataSource2> commentLocalSourceProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    Provider<LocalDataSource2> localUserSourceProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Shared by the auth remote source and the app repository injector.
    Provider<CacheModule> cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // The app repository injector takes twenty-three providers by position; the ones built inline
    // here are used nowhere else.
    Provider<AppRepository> appRepositoryProvider = AppRepository_Factory.create(
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider),
            ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider),
            commentLocalSourceProvider,
            ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider),
            ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider),
            AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider),
            BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider),
            DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider),
            FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider),
            localUserSourceProvider,
            AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider),
            ApiDataSource.create(MembersInjectors.noOp(), applicationProvider),
            CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider),
            AuthRepoProvider.create(AuthRemoteSource.create(cacheModuleProvider), applicationProvider),
            cacheModuleProvider,
            DetailDataSource.create(MembersInjectors.noOp(), applicationProvider),
            BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider),
            CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider),
            ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider)),
        serviceManagerProvider);
    // Must follow the app repository provider, which it takes as an argument; the cover repository
    // provider is built inline from the service manager.
    Provider<UserRepository2> userRepository2Provider = UserRepository2_Factory.create(
        UserRepository2_MembersInjector.create(localUserSourceProvider, accountSourceFactoryProvider, appRepositoryProvider,
            applicationProvider, CoverRepository_Factory.create(serviceManagerProvider)),
        serviceManagerProvider);
    // The one repository the presenter keeps in its own field; it reuses the comment, local and
    // chat sources that the app repository also receives.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(
        BaseDynamicRepository_MembersInjector.create(userRepository2Provider, applicationProvider, commentLocalSourceProvider, localDataSourceProvider,
            chatDataSourceProvider), serviceManagerProvider);
    // Seven providers, in the order RemoteStartPresenter_MembersInjector expects: Application,
    // auth, comment, user info DAO, wallet DAO, system repository, dynamic repository.
    this.remoteStartPresenterMembersInjector =
        RemoteStartPresenter_MembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, baseDynamicRepositoryProvider);
    // The view comes from the module given to the Builder, not from the parent component.
    this.rootViewProvider = ProvideViewFactory.create(builder.remoteStartPresenterModule);
    this.remoteStartPresenterProvider =
        RemoteStartPresenter_Factory.create(remoteStartPresenterMembersInjector, rootViewProvider);
    // Wired last because it wraps the presenter provider, which depends on everything above.
    this.remoteStartActivityMembersInjector =
        RemoteStartActivityMembersInjector.create(remoteStartPresenterProvider);
  }

  @Override
  public void inject(RemoteStartActivity activity) {
    // Each call sets the presenter on the given activity through the chain wired in initialize.
    remoteStartActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; the setters reject null at once, and build rejects any input
   * left unset.
   */
  public static final class Builder {
    private RemoteStartPresenterModule remoteStartPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder remoteStartPresenterModule(
        RemoteStartPresenterModule remoteStartPresenterModule) {
      // Passing null throws NullPointerException here, at set time rather than at build.
      this.remoteStartPresenterModule = Preconditions.checkNotNull(remoteStartPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both checks run before construction, so initialize never sees a missing input. For a missing
     * module the message reads "app.remotestart.di.RemoteStartPresenterModule must be set".
     */
    public RemoteStartComponent build() {
      if (remoteStartPresenterModule == null) {
        throw new IllegalStateException(RemoteStartPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RemoteStartComponentImpl(this);
    }
  }
}
