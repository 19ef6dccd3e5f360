/*
 * Builds the object graph for the certification detail screen and injects its presenter into
 * CertificationDetailActivity. A caller gets a builder, supplies a CertificationDetailModule and
 * an AppComponent, and calls build. Build runs initialize once to assign every provider field.
 * Application and RemoteServiceManager are read from the AppComponent, and the data sources and
 * repositories built from them feed AppRepository, UserRepository2, UserRepository and
 * UserInfoRepository. These reach the presenter's members injector. The module then creates the
 * presenter from that injector and its view, and inject or injectActivity passes the presenter
 * provider to the activity's injector.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.MineRepositoryProviderFactory;
import com.evratix.thinksnsplus.data.source.cache.MineSourceProviderFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCertificationDetailComponent implements CertificationDetailComponent {
  private static final boolean $assertionsOff;
  
  /**
   * Reads RemoteServiceManager from the AppComponent on each get. It is passed to the factories of
   * AppRepository, CoverRepository, UserRepository2, UserRepository and UserInfoRepository.
   */
  private Provider<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager> serviceManagerProvider;
  
  private Provider<AppRepository> appRepositoryProvider;
  
  private Provider<CoverRepository> coverRepositoryProvider;
  
  private MembersInjector<UserRepository2> userRepository2MembersInjector;
  
  private Provider<UserRepository2> userRepository2Provider;
  
  private MembersInjector<UserRepository> userRepositoryMembersInjector;
  
  private Provider<UserRepository> userRepositoryProvider;
  
  private Provider<UserDataSource> userDataSourceProvider;
  
  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
  
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  
  private Provider<MineSourceProviderFactory> mineSourceProviderFactoryProvider;
  
  private MembersInjector<CertificationDetailPresenter> certificationDetailPresenterMembersInjector;
  
  private Provider<CertificationDetailContract.View> viewProvider;
  
  private Provider<CertificationDetailPresenter> presenterProvider;
  
  /**
   * The only injector the activity receives, and it is handed the presenter provider rather than a
   * presenter instance.
   */
  private MembersInjector<CertificationDetailActivity> activityMembersInjector;
  
  private Provider<Application> applicationProvider;
  
  private Provider<AccountSourceFactory> accountSourceFactoryProvider;
  
  private Provider<LocalDataSource> localDataSourceProvider;
  
  private Provider<ChatDataSource> chatDataSourceProvider;
  
  private Provider<CacheDataSource> cacheDataSourceProvider;
  
  private Provider<FileDataSourceModule> fileDataSourceModuleProvider;
  
  private Provider<CommentDataSource2> commentDataSource2Provider;
  
  private Provider<ChannelDataSource> channelDataSourceProvider;
  
  private Provider<ChatRemoteSource> chatRemoteSourceProvider;
  
  private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;
  
  private Provider<BadgeLocalSource> badgeLocalSourceProvider;
  
  private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;
  
  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;
  
  private Provider<LocalDataSource2> localDataSource2Provider;
  
  private Provider<AlbumRepoProvider> albumRepoProvider;
  
  private Provider<com.evratix.thinksnsplus.data.source.local.BaseRepoModule> baseRepoModuleProvider;
  
  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;
  
  private Provider<CacheModule> cacheModuleProvider;
  
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;
  
  private Provider<ApiServiceModule> apiServiceModuleProvider;
  
  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
  
  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;
  
  private Provider<CommentRepoProvider> commentRepoProvider;
  
  private Provider<ConfigLocalFactory> configLocalFactoryProvider;
  
  private MembersInjector<AppRepository> appRepositoryMembersInjector;
  
  static {
    $assertionsOff = true;
  }
  
  /**
   * Accepts any object but casts it to CertificationDetailActivity, so passing another type throws
   * ClassCastException before any injection happens.
   */
  @Override
  public void inject(Object object) {
    injectActivity((CertificationDetailActivity)object);
  }
  
  /**
   * Private, so the only way to construct this is CertificationDetailComponentBuilder.build, which
   * has already checked that the module and the AppComponent are set. Initialize then fills every
   * provider field once.
   */
  private DaggerCertificationDetailComponent(CertificationDetailComponentBuilder builder) {
    if (!$assertionsOff && builder == null)
      throw new AssertionError(); 
    initialize(builder);
  }
  
  /**
   * Returns a new builder on each call, so separate builders share no state.
   */
  public static CertificationDetailComponentBuilder builder() {
    return new CertificationDetailComponentBuilder();
  }
  
  /**
   * Steps run in dependency order. Each create call receives the current value of the fields
   * passed to it, so a field used before it is assigned would be handed over as null. For example,
   * applicationProvider is assigned first because most later factories take it, and
   * cacheModuleProvider comes before the ApiServiceModule injector that uses it.
   */
  private void initialize(CertificationDetailComponentBuilder builder) {
    // Adapts the AppComponent into a Provider of Application. Every get asks the AppComponent
    // again, and checkNotNull turns a null result into a NullPointerException carrying the message
    // below.
    this.applicationProvider = new Factory<Application>() {
        @Override
        public Application get() {
          return provideApplication();
        }
        
        // Copied from the builder when this provider object is created, so setting a different
        // AppComponent on the builder after build does not affect this component.
        private final AppComponent appComponent = builder.appComponent;
        
        public Application provideApplication() {
          return Preconditions.<Application>checkNotNull(this.appComponent
              .Application(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // These sources are created with MembersInjectors.noOp(), so none of their fields are
    // injected, and the Application provider is the only dependency each of their factories gets.
    this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), this.applicationProvider);
    this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.baseRepoModuleProvider = com.evratix.thinksnsplus.data.source.cache.ApiDataSource.create(MembersInjectors.noOp(), this.applicationProvider);
    this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), this.applicationProvider);
    // ApiServiceModule is the one source in this group with a real members injector, which is fed
    // from cacheModuleProvider. That is why cacheModuleProvider must be assigned above this line.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(this.cacheModuleProvider);
    this.apiServiceModuleProvider = AuthRepoProvider.create(this.apiServiceModuleMembersInjector, this.applicationProvider);
    this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), this.applicationProvider);
    this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Gathers the 23 providers that AppRepository receives through member injection. The arguments
    // are positional and must follow the parameter order of the create method.
    this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(this.applicationProvider, this.accountSourceFactoryProvider, this.localDataSourceProvider, this.chatDataSourceProvider, this.cacheDataSourceProvider, this.fileDataSourceModuleProvider, this.commentDataSource2Provider, this.channelDataSourceProvider, this.chatRemoteSourceProvider, this.accountDataSourceModuleProvider, this.badgeLocalSourceProvider, this.deviceDataSourceModuleProvider, this.favoriteLocalSourceProvider, this.localDataSource2Provider, this.albumRepoProvider, this.baseRepoModuleProvider, this.currencyDataSourceModuleProvider, this.apiServiceModuleProvider, this.cacheModuleProvider, this.circleMemberDataSourceProvider, this.badgeLocalFactoryProvider, this.commentRepoProvider, this.configLocalFactoryProvider);
    // Follows the same pattern as applicationProvider: each get fetches serviceManager() from the
    // AppComponent and rejects a null result.
    this.serviceManagerProvider = new Factory<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager>() {
        @Override
        public com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager get() {
          return provideServiceManager();
        }
        
        private final AppComponent appComponent = builder.appComponent;
        
        public com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager provideServiceManager() {
          return Preconditions.<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager>checkNotNull(this.appComponent
              .serviceManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // AppRepository's factory takes appRepositoryMembersInjector along with the service manager,
    // so the injector has to be assigned before this line.
    this.appRepositoryProvider = AppRepository_Factory.create(this.appRepositoryMembersInjector, this.serviceManagerProvider);
    this.coverRepositoryProvider = CoverRepository_Factory.create(this.serviceManagerProvider);
    // UserRepository2 depends on AppRepository and CoverRepository, and UserRepository depends on
    // UserRepository2, so these lines must stay in this order.
    this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(this.localDataSource2Provider, this.accountSourceFactoryProvider, this.appRepositoryProvider, this.applicationProvider, this.coverRepositoryProvider);
    this.userRepository2Provider = UserRepository2_Factory.create(this.userRepository2MembersInjector, this.serviceManagerProvider);
    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(this.userRepository2Provider);
    this.userRepositoryProvider = UserRepository_Factory.create(this.userRepositoryMembersInjector, this.serviceManagerProvider);
    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    // UserInfoRepository gets localDataSource2 and accountDataSourceModule through member
    // injection, and gets the service manager and Application through its factory.
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.localDataSource2Provider, this.accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector, this.serviceManagerProvider, this.applicationProvider);
    this.mineSourceProviderFactoryProvider = MineRepositoryProviderFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // The presenter's members injector collects Application, the four repositories, the two user
    // data sources and mineSourceProviderFactory. The presenter instance itself is created only
    // through presenterProvider below.
    this.certificationDetailPresenterMembersInjector = CertificationDetailPresenter_MembersInjector.create(this.applicationProvider, this.appRepositoryProvider, this.userRepositoryProvider, this.localDataSource2Provider, this.userDataSourceProvider, this.userInfoRepositoryProvider, this.mineSourceProviderFactoryProvider, this.userRepository2Provider);
    // The view comes from the module the caller passed to the builder, and build guarantees that
    // module is non-null.
    this.viewProvider = CertificationDetailModule_ProvideViewFactory.create(builder.certificationDetailModule);
    // Wrapped by dagger.internal.DoubleCheck.provider, so, as far as shown, the presenter is kept per component
    // rather than rebuilt on every get.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(CertificationDetailModule_ProvidePresenterFactory.create(this.certificationDetailPresenterMembersInjector, this.viewProvider));
    // The activity injector receives only presenterProvider, so every other provider reaches the
    // activity solely through the presenter.
    this.activityMembersInjector = CertificationDetailActivity_MembersInjector.create(this.presenterProvider);
  }
  
  /**
   * Works like inject without the cast. Repeated calls on this component reuse the presenter held
   * by the DoubleCheck provider.
   */
  public void injectActivity(CertificationDetailActivity activity) {
    this.activityMembersInjector.injectMembers(activity);
  }
  
  /**
   * Collects the two required inputs. Each setter rejects null immediately through checkNotNull
   * and returns the builder for chaining, and build reports any input still missing. For example,
   * builder().appComponent(c).build() throws IllegalStateException saying
   * CertificationDetailModule must be set.
   */
  public static final class CertificationDetailComponentBuilder {
    private CertificationDetailModule certificationDetailModule;
    
    private AppComponent appComponent;
    
    private CertificationDetailComponentBuilder() {}
    
    /**
     * The module is checked first, so when both inputs are missing the error names
     * CertificationDetailModule.
     */
    public CertificationDetailComponent build() {
      if (this.certificationDetailModule == null)
        throw new IllegalStateException(CertificationDetailModule.class.getCanonicalName() + " must be set"); 
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set"); 
      return new DaggerCertificationDetailComponent(this);
    }
    
    public CertificationDetailComponentBuilder certificationDetailModule(CertificationDetailModule certificationDetailModule) {
      this.certificationDetailModule = Preconditions.checkNotNull(certificationDetailModule);
      return this;
    }
    
    public CertificationDetailComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
