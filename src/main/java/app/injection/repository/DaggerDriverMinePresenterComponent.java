/*
 * Wires the objects that fill a DriverMineFragment. A Builder collects a MineModule and an
 * AppComponent, and the constructor runs initialize once. initialize chains providers from the
 * Application and RemoteServiceManager taken from the AppComponent, through the DAO providers and
 * the repositories, up to a cached presenter provider. inject then hands the fragment to a members
 * injector built on that presenter provider. All state is the provider fields, which are set once
 * in initialize and then only read by later steps there and by inject. Calls must go newBuilder,
 * both setters, build, then inject.
 */
package app.injection.repository;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.home.mine.DriverMineFragment;
import com.evratix.thinksnsplus.modules.home.mine.MineContract;
import com.evratix.thinksnsplus.modules.home.mine.sharecode.DriverMinePresenterComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.data.DraftBoxFragment;
import app.data.PayRepository;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.data.local.ApiServiceDao;
import app.data.local.ApiServiceDao_Factory;
import app.data.local.CacheDao;
import app.data.local.CacheDao_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.data.local.CommentDao;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.data.local.DatabaseDao;
import app.data.local.DatabaseDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.data.local.ErrorDao;
import app.data.local.ErrorDao_Factory;
import app.data.local.EventDao;
import app.data.local.EventDao_Factory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.data.local.HttpClientDao;
import app.data.local.HttpClientDao_Factory;
import app.data.local.LoggerDao;
import app.data.local.LoggerDao_Factory;
import app.data.local.MineBeanDao;
import app.data.local.MineBeanDao_Factory;
import app.data.local.NetworkDao;
import app.data.local.NetworkDao_Factory;
import app.data.local.RxBusDao;
import app.data.local.RxBusDao_Factory;
import app.data.local.SchedulerDao;
import app.data.local.SchedulerDao_Factory;
import app.di.dao.SettingsDao;
import app.data.local.SettingsDao_Factory;
import app.di.dao.UserCertificationInfoDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.data.local.UserInfoDao;
import app.data.local.UserInfoDao_Factory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.mine.di.DriverMineFragment_MembersInjector;
import app.mine.di.DriverMinePresenterMembersInjector;
import app.mine.di.DriverMinePresenter_Factory;
import app.mine.di.MineDataManager;
import app.mine.di.MineModule;
import app.mine.di.MineModule_ProvideViewFactory;

import javax.inject.Provider;

/**
 * Each instance builds its own providers in initialize, so two components built from separate
 * builders never share a MineDataManager.
 */
public final class DaggerDriverMinePresenterComponent implements DriverMinePresenterComponent {
  /**
   * Root of most providers below; its get() asks the AppComponent each time instead of storing the
   * Application.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dbHelperProvider;

  private Provider<DynamicDetailBeanV2GreenDao> sharedPrefProvider;

  private Provider<CacheDao> cacheProvider;

  private Provider<HttpClientDao> httpClientProvider;

  private Provider<DynamicToolBeanGreenDao> retrofitProvider;

  private Provider<ApiServiceDao> apiServiceProvider;

  private Provider<LoggerDao> loggerProvider;

  private Provider<CommentedBeanGreenDao> imageLoaderProvider;

  private Provider<DatabaseDao> databaseProvider;

  private Provider<NetworkDao> networkProvider;

  private Provider<UserInfoDao> userInfoProvider;

  private Provider<SettingsDao> settingsProvider;

  private Provider<UserInfoBeanGreenDao> eventBusProvider;

  private Provider<RxBusDao> rxBusProvider;

  private Provider<AnswerDraftBeanGreenDao> storageProvider;

  private Provider<UserTagBeanGreenDao> configProvider;

  private Provider<CirclePostCommentBeanGreenDao> resourceProvider;

  /**
   * Real members injector for CirclePostListBeanGreenDao, fed by resourceProvider; the other DAO
   * providers here take a no-op injector.
   */
  private MembersInjector<CirclePostListBeanGreenDao> converterMembersInjector;

  private Provider<CirclePostListBeanGreenDao> converterProvider;

  private Provider<CircleInfoGreenDao> mapperProvider;

  private Provider<EventDao> eventProvider;

  private Provider<SchedulerDao> schedulerProvider;

  private Provider<ErrorDao> errorProvider;

  /**
   * Members injector for AuthRepository2, built from the Application provider and the 22 DAO
   * providers, and passed to AuthRepositoryFactory with the service manager provider.
   */
  private MembersInjector<AuthRepository2> presenterMembersInjectorProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> repositoryProvider;

  private Provider<ApiServiceProvider> dataManagerProvider;

  private Provider<UserInfoRepository2> shareCodeServiceProvider;

  private MembersInjector<UserInfoRepository2> shareCodeServiceMembersInjector;

  private Provider<CommentRepository> couponServiceProvider;

  private MembersInjector<CommentRepository> couponServiceMembersInjector;

  private Provider<WalletBeanGreenDao> beanProvider;

  private Provider<PayRepository> appProvider;

  private Provider<SystemRepository> cacheServiceProvider;

  private MembersInjector<SystemRepository> cacheServiceMembersInjector;

  private MembersInjector<MineDataManager> presenterMembersInjector;

  private Provider<MineContract.View> rootViewProvider;

  private Provider<MineBeanDao> mineBeanProvider;

  private Provider<UserCertificationInfoDao> mineStorageProvider;

  /**
   * Holds the DoubleCheck wrapper, so within one component the first get() builds the
   * MineDataManager and every later get() returns that same object.
   */
  private Provider<MineDataManager> minePresenterProvider;

  private MembersInjector<DriverMineFragment> fragmentMembersInjector;

  /**
   * Called only from Builder.build after both dependencies are checked, so initialize never reads
   * a null module or AppComponent.
   */
  private DaggerDriverMinePresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assignment order matters here: each create call receives the current value of the fields
   * passed to it, so a provider must be set before any later line hands it on, or that consumer
   * keeps null. For example, resourceProvider is set first, then converterMembersInjector is built
   * from it, then converterProvider is built from that.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AppComponent is copied from the builder once, when this factory is made; get() then
    // calls Application() on every call and throws NullPointerException with the given message if
    // it returns null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // From here each DAO provider takes MembersInjectors.noOp(), which injects no fields, together
    // with applicationProvider; converterProvider below is the one DAO provider given a real
    // injector.
    this.dbHelperProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.sharedPrefProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheProvider = CacheDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.httpClientProvider = HttpClientDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.retrofitProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceProvider = ApiServiceDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.loggerProvider = LoggerDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.imageLoaderProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.databaseProvider = DatabaseDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.networkProvider = NetworkDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoProvider = UserInfoDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.settingsProvider = SettingsDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.eventBusProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.rxBusProvider = RxBusDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.storageProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.configProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Must be set before the next line, which builds the CirclePostListBeanGreenDao injector from
    // it.
    this.resourceProvider =
        CirclePostCommentBeanGreenDaoFactory.create(
            MembersInjectors.noOp(),
            applicationProvider);

    this.converterMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(resourceProvider);

    // Takes converterMembersInjector instead of a no-op injector, so it must follow that
    // assignment.
    this.converterProvider = CirclePostListBeanGreenDaoFactory.create(converterMembersInjector, applicationProvider);

    this.mapperProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.eventProvider = EventDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.schedulerProvider = SchedulerDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.errorProvider = ErrorDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Takes the Application provider and all 22 DAO providers set above, so it can only run after
    // every one of them.
    this.presenterMembersInjectorProvider =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            dbHelperProvider,sharedPrefProvider,cacheProvider,httpClientProvider,retrofitProvider,apiServiceProvider,loggerProvider,imageLoaderProvider,databaseProvider,networkProvider,userInfoProvider,settingsProvider,eventBusProvider,rxBusProvider,storageProvider,configProvider,converterProvider,resourceProvider,mapperProvider,eventProvider,schedulerProvider,errorProvider);

    // Same shape as applicationProvider: reads the captured AppComponent and rejects a null
    // RemoteServiceManager on each get().
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // AuthRepository2 provider combining the injector above with the service manager; both the
    // UserInfoRepository2 injector and the MineDataManager injector use it.
    this.repositoryProvider =
        AuthRepositoryFactory.create(
            presenterMembersInjectorProvider, serviceManagerProvider);

    this.dataManagerProvider = ApiServiceFactory.create(serviceManagerProvider);

    // UserInfoRepository2 injector drawing on eventBusProvider, dbHelperProvider, the
    // AuthRepository2 provider, the Application and dataManagerProvider; shareCodeServiceProvider
    // is built from it, so it comes first.
    this.shareCodeServiceMembersInjector =
        CertificationDetailHolder.create(
            eventBusProvider,
            dbHelperProvider,
            repositoryProvider,
            applicationProvider,
            dataManagerProvider);

    this.shareCodeServiceProvider =
        UserInfoRepositoryFactory.create(shareCodeServiceMembersInjector, serviceManagerProvider);

    // The CommentRepository injector depends on shareCodeServiceProvider, giving the chain
    // AuthRepository2, then UserInfoRepository2, then CommentRepository.
    this.couponServiceMembersInjector =
        CacheRepositoryMembers.create(shareCodeServiceProvider);

    this.couponServiceProvider =
        CommentRepositoryFactory.create(couponServiceMembersInjector, serviceManagerProvider);

    this.beanProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // PayRepository provider built from the service manager alone; in this component only the
    // MineDataManager injector uses it.
    this.appProvider = DraftBoxFragment.create(serviceManagerProvider);

    // SystemRepository injector from eventBusProvider and databaseProvider; the factory below adds
    // the service manager and the Application.
    this.cacheServiceMembersInjector =
        SystemRepositoryFactory2.create(eventBusProvider, databaseProvider);

    this.cacheServiceProvider =
        SystemRepositoryFactory.create(cacheServiceMembersInjector, serviceManagerProvider, applicationProvider);

    // Seven providers for the MineDataManager members injector, all assigned earlier in this
    // method.
    this.presenterMembersInjector =
        DriverMinePresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            couponServiceProvider,
            eventBusProvider,
            beanProvider,
            cacheServiceProvider,
            appProvider);

    // Reads builder.minePresenterModule directly; build has already checked that it is not null.
    this.rootViewProvider =
        MineModule_ProvideViewFactory.create(builder.minePresenterModule);

    this.mineBeanProvider = MineBeanDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // UserCertificationInfoDao provider obtained from CommentDao.create with a no-op injector and
    // the Application provider.
    this.mineStorageProvider =
        CommentDao.create(MembersInjectors.noOp(), applicationProvider);

    // DoubleCheck caches the first result, so the injector, view, MineBeanDao, UserInfoRepository2
    // and UserCertificationInfoDao providers are used for only one MineDataManager per component.
    this.minePresenterProvider =
        DoubleCheck.provider(
            DriverMinePresenter_Factory.create(
                presenterMembersInjector,
                rootViewProvider,
                mineBeanProvider,
                shareCodeServiceProvider,
                mineStorageProvider));

    // Built last because it needs the cached presenter provider; inject relies on it being set.
    this.fragmentMembersInjector =
        DriverMineFragment_MembersInjector.create(minePresenterProvider);
  }

  /**
   * Hands the fragment to fragmentMembersInjector; a second fragment injected through the same
   * component draws on the same cached presenter provider and so receives the same object.
   */
  @Override
  public void inject(DriverMineFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters must be called before build; each returns this builder for chaining, and calling
   * one again replaces the earlier value.
   */
  public static final class Builder {
    private MineModule minePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing class, checking the module first: with
     * neither set, the message names MineModule.
     */
    public DriverMinePresenterComponent build() {
      if (minePresenterModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverMinePresenterComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so build's own null checks
     * only catch a setter that was never called.
     */
    public Builder minePresenterModule(MineModule minePresenterModule) {
      this.minePresenterModule = Preconditions.checkNotNull(minePresenterModule);
      return this;
    }

    /**
     * Same null rule as the module setter; the stored AppComponent is later captured by both
     * anonymous factories in initialize.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
