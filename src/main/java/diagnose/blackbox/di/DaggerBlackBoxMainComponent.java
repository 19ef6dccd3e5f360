package diagnose.blackbox.di;

import android.app.Application;

import com.renvenix.diagnose.activity.blackbox.main.BlackBoxMainActivity;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.MembersInjectors;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CacheManagerDao;
import app.di.dao.CacheManagerDao_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.ConfigDao;
import app.di.dao.ConfigDao_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.ConnectionDao;
import app.di.dao.ConnectionDao_Factory;
import app.di.dao.DeviceDao;
import app.di.dao.DeviceDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FileDao;
import app.di.dao.FileDao_Factory;
import app.di.dao.ImageDao;
import app.di.dao.ImageDao_Factory;
import app.di.dao.MapperDao;
import app.di.dao.MapperDao_Factory;
import app.di.dao.NotificationDao;
import app.di.dao.NotificationDao_Factory;
import app.di.dao.PresenterInjectorDao;
import app.di.dao.PresenterInjectorDao_Factory;
import app.di.dao.SessionDao;
import app.di.dao.SessionDao_Factory;
import app.di.dao.SharedPrefsDao;
import app.di.dao.SharedPrefsDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserInfoDao;
import app.di.dao.UserInfoDao_Factory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.WalletDao;
import app.di.dao.WalletDao_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.BaseDynamicRepositoryFactory;
import app.di.factory.BaseDynamicRepositoryMembersInjector;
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
 * Wires every provider that BlackBoxMainActivity needs, from the application up to the presenter;
 * nothing is built before inject is called.
 */
public final class DaggerBlackBoxMainComponent implements BlackBoxMainComponent {
  private Provider<Application> contextProvider;

  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  private Provider<DynamicDetailBeanV2GreenDao> commentProvider;

  private Provider<UserInfoDao> userInfoProvider;

  private Provider<WalletDao> walletProvider;

  private Provider<DynamicToolBeanGreenDao> cacheProvider;

  private Provider<SessionDao> sessionProvider;

  private Provider<ConfigDao> configProvider;

  private Provider<CommentedBeanGreenDao> messageProvider;

  private Provider<NotificationDao> notificationProvider;

  private Provider<FileDao> fileProvider;

  private Provider<ImageDao> imageProvider;

  private Provider<CacheManagerDao> cacheManagerProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<PresenterInjectorDao> presenterInjectorProvider;

  private Provider<AnswerDraftBeanGreenDao> networkProvider;

  private Provider<DeviceDao> deviceProvider;

  private Provider<CirclePostCommentBeanGreenDao> vehicleProvider;

  private MembersInjector<CirclePostListBeanGreenDao> vehicleRepositoryMembersInjector;

  private Provider<CirclePostListBeanGreenDao> vehicleRepositoryProvider;

  private Provider<CircleInfoGreenDao> loginProvider;

  private Provider<MapperDao> mapperProvider;

  private Provider<ConnectionDao> connectionProvider;

  private Provider<SharedPrefsDao> sharedPrefsProvider;

  private Provider<AuthRepository2> authRepositoryProviderWrapper;

  private Provider<ApiServiceProvider> localDataProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<UserInfoRepository2> repositoryProvider;

  private MembersInjector<UserInfoRepository2> repositoryMembersInjector;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProviderWrapper;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private Provider<SystemRepository> systemRepositoryProviderWrapper;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembersInjector;

  private MembersInjector<BlackBoxMainPresenter> presenterMembersInjector;

  private Provider<DynamicBeanGreenDao> appRepositoryProvider;

  private Provider<BlackBoxMainContract.View2> rootViewProvider;

  private Provider<BlackBoxMainPresenter> presenterProvider;

  private MembersInjector<BlackBoxMainActivity> activityMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the application from AppComponent lazily, so a null result throws only when some
    // object first asks for it.
    this.contextProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // These DAO providers take no field injection and depend only on the application context.
    appRepositoryProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.contextProvider);

    commentProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.contextProvider);

    userInfoProvider =
        UserInfoDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    walletProvider =
        WalletDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    cacheProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.contextProvider);

    sessionProvider =
        SessionDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    configProvider =
        ConfigDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    messageProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.contextProvider);

    notificationProvider =
        NotificationDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    fileProvider =
        FileDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    imageProvider =
        ImageDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    cacheManagerProvider =
        CacheManagerDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.contextProvider);

    presenterInjectorProvider =
        PresenterInjectorDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    networkProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.contextProvider);

    deviceProvider =
        DeviceDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    vehicleProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.contextProvider);

    // This injector must exist before vehicleRepositoryProvider, which receives it, so the
    // assignment order matters.
    vehicleRepositoryMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(vehicleProvider);

    vehicleRepositoryProvider =
        CirclePostListBeanGreenDaoFactory.create(vehicleRepositoryMembersInjector, this.contextProvider);

    loginProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.contextProvider);

    mapperProvider =
        MapperDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    connectionProvider =
        ConnectionDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    sharedPrefsProvider =
        SharedPrefsDao_Factory.create(MembersInjectors.noOp(), this.contextProvider);

    // The argument order must match DynamicBeanMembersInjector.create exactly; swapping two
    // providers of the same type would still compile.
    this.authRepositoryMembersInjector =
    DynamicBeanMembersInjector.create(
      contextProvider,
      appRepositoryProvider,
      commentProvider,
      userInfoProvider,
      walletProvider,
      cacheProvider,
      sessionProvider,
      configProvider,
      messageProvider,
      notificationProvider,
      fileProvider,
      imageProvider,
      cacheManagerProvider,
      userInfoBeanGreenDaoProvider,
      presenterInjectorProvider,
      networkProvider,
      deviceProvider,
      vehicleRepositoryProvider,
      vehicleProvider,
      loginProvider,
      mapperProvider,
      connectionProvider,
      sharedPrefsProvider);

    // Shared by every repository factory below, so it must be assigned before the first of them.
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
    
    // AuthRepository2 objects are built from the service manager and then filled through
    // authRepositoryMembersInjector.
    this.authRepositoryProviderWrapper = AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);

    localDataProvider = ApiServiceFactory.create(serviceManagerProvider);

    // Depends on authRepositoryProviderWrapper and localDataProvider, so it has to come after
    // both.
    repositoryMembersInjector =
        CertificationDetailHolder.create(
            userInfoBeanGreenDaoProvider,
            appRepositoryProvider,
            authRepositoryProviderWrapper,
            contextProvider, localDataProvider);

    repositoryProvider = UserInfoRepositoryFactory.create(repositoryMembersInjector,serviceManagerProvider);

    // CommentRepository is injected from the UserInfoRepository2 provider, which forces this
    // order.
    commentRepositoryMembersInjector =
        CacheRepositoryMembers.create(repositoryProvider);

    commentRepositoryProviderWrapper = CommentRepositoryFactory.create(commentRepositoryMembersInjector,serviceManagerProvider);

    walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.contextProvider);

    systemRepositoryMembersInjector =
        SystemRepositoryFactory2.create(
            userInfoBeanGreenDaoProvider, notificationProvider);

    systemRepositoryProviderWrapper = SystemRepositoryFactory.create(systemRepositoryMembersInjector,serviceManagerProvider, contextProvider);

    // The dynamic repository needs repositoryProvider and several DAO providers already assigned
    // above.
    dynamicRepositoryMembersInjector =
        BaseDynamicRepositoryMembersInjector.create(repositoryProvider, contextProvider,sessionProvider,commentProvider,userInfoProvider);

    dynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(dynamicRepositoryMembersInjector,serviceManagerProvider);

    // Positional arguments must match the constructor of BlackBoxMainPresenter_MembersInjector:
    // context, auth, comment, user info DAO, wallet DAO, system, dynamic.
    this.presenterMembersInjector =
        BlackBoxMainPresenter_MembersInjector.create(
                contextProvider,
                authRepositoryProviderWrapper,
                commentRepositoryProviderWrapper,
                userInfoBeanGreenDaoProvider,
                walletBeanGreenDaoProvider,
                systemRepositoryProviderWrapper,
                dynamicRepositoryProvider);

    // The view comes from the module supplied to the builder, which build has already checked is
    // non-null.
    this.rootViewProvider =
        BlackBoxMainPresenterModule_ProvideRootViewFactory.create(
            builder.presenterModule);

    // Providers are not scoped here, so each get builds a new presenter with new repositories.
    this.presenterProvider =
        BlackBoxMainPresenter_Factory.create(
            presenterMembersInjector, rootViewProvider);

    this.activityMembersInjector =
        BlackBoxMainActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BlackBoxMainActivity injectData) {
    activityMembersInjector.injectMembers(injectData);
  }

  /**
   * Private so that only Builder.build, which checks that both dependencies are set, can create
   * the component.
   */
  private DaggerBlackBoxMainComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private BlackBoxMainPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both presenterModule and appComponent are required; a missing one throws
     * IllegalStateException naming the class.
     */
    public BlackBoxMainComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(BlackBoxMainPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlackBoxMainComponent(this);
    }

    public Builder presenterModule(BlackBoxMainPresenterModule presenterModule) {
      // The setter rejects null straight away, so a missing module surfaces at build rather than
      // at injection.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
