/*
 * Assembles the set of objects that fills a CircleListPresenter's fields. Callers go through
 * Builder, which needs both an AppComponent and a CircleListModule. build then runs initialize
 * once. initialize turns those two inputs into a chain of providers, where each later provider is
 * handed the earlier ones it depends on. Application and RemoteServiceManager are read from the
 * AppComponent on each request, the list view comes from the module, and the rest is made by
 * factory classes fed with the application provider. Both inject and injectCircleListPresenter end
 * in circleListInjector, the last link of that chain.
 */
package com.evratix.thinksnsplus.modules.circle.all_circle;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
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
import com.evratix.thinksnsplus.data.source.local.CircleDataSource;
import com.evratix.thinksnsplus.data.source.local.CircleDataSourceModule;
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
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements CircleListComponent with a single injection target; all wiring happens once at
 * construction, and inject calls only read the fields set then.
 */
public final class DaggerCircleListComponent implements CircleListComponent {
  /**
   * Set to true in the static block and never changed, so the constructor's null check on builder
   * never runs.
   */
  private static final boolean $assertionsOff;
  /**
   * Every provider and injector field here is null until initialize assigns it, and initialize
   * must assign a field before any later create call reads it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;
  private Provider<AppRepository> appRepositoryProvider;
  private Provider<CoverRepository> coverRepositoryProvider;
  private MembersInjector<UserRepository2> userRepository2Injector;
  private Provider<UserRepository2> userRepository2Provider;
  private MembersInjector<UserRepository> userRepositoryInjector;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<UserDataSource> userDataSourceProvider;
  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  private MembersInjector<CircleListPresenterBase> circleListPresenterBaseInjector;
  /**
   * Supplies the list view taken from the CircleListModule given to the Builder.
   */
  private Provider<CircleListContract.View> circleListViewProvider;
  private Provider<CircleDataSource> circleDataSourceProvider;
  private MembersInjector<BaseCircleRepository> baseCircleRepositoryInjector;
  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;
  /**
   * The presenter base provider is the only direct input to circleListInjector.
   */
  private Provider<CircleListPresenterBase> circleListPresenterBaseProvider;
  private MembersInjector<CircleListPresenter> circleListInjector;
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
  private Provider<BaseRepoModule> baseRepoModuleProvider;
  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;
  private Provider<CacheModule> cacheModuleProvider;
  private MembersInjector<ApiServiceModule> apiServiceModuleInjector;
  private Provider<ApiServiceModule> apiServiceModuleProvider;
  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;
  private Provider<CommentRepoProvider> commentRepoProvider;
  private Provider<ConfigLocalFactory> configLocalFactoryProvider;
  /**
   * Declared last but assigned midway through initialize, before appRepositoryProvider, which
   * needs it.
   */
  private MembersInjector<AppRepository> appRepositoryInjector;

  static {
    $assertionsOff = true;
  }

  /**
   * Takes Object but casts straight to CircleListPresenter, so any other type throws
   * ClassCastException here; null passes the cast and is handed on unchanged.
   */
  @Override
  public void inject(Object instance) {
    injectCircleListPresenter((CircleListPresenter) instance);
  }

  /**
   * Private, so a component is only made by Builder.build after both inputs were checked; the
   * whole graph is then wired once.
   */
  private DaggerCircleListComponent(Builder builder) {  
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  /**
   * Starts a fresh Builder with neither input set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of the fields it names, so the lines run in
   * dependency order. Moving a line above the assignment of a field it reads would give that
   * factory null instead of a provider. The application provider comes first because almost every
   * factory below takes it.
   */
  private void initialize(final Builder builder) {
      // Copies builder.appComponent into its own field at construction, so calling the Builder's
      // setter after build does not change which component this factory asks.
      this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return application();
      }

      // Asks the AppComponent again on every call rather than keeping the result; a null answer
      // becomes a NullPointerException carrying the message below.
      public Application application() {  
        return Preconditions.checkNotNull(
            appComponent.Application(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };
    
        
    // MembersInjectors.noOp() hands the factory an injector that does nothing, so any field
    // injection the factory runs with it changes nothing; the same holds for every later create
    // call given noOp.
    this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

        
    this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

        
    this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    // Built before apiServiceModuleInjector, which is made from it; the AppRepository and
    // BaseCircleRepository injectors read it again further down.
    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

        
    // Unlike the noOp cases, ApiServiceModule gets a real members injector made from the cache
    // module provider, and the next line passes that injector to its factory.
    this.apiServiceModuleInjector = AuthRemoteSource.create(cacheModuleProvider);

        
    this.apiServiceModuleProvider = AuthRepoProvider.create(apiServiceModuleInjector, applicationProvider);

        
    // circleMemberDataSourceProvider is read twice: by the AppRepository injector and later as a
    // direct input to the presenter base provider.
    this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

        
    this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    // The argument order must match the parameter order of AppRepository_MembersInjector.create exactly.
    // Many of these providers share a type family, so a swap may still compile and wire the wrong
    // source.
    this.appRepositoryInjector = AppRepository_MembersInjector.create(applicationProvider, accountSourceFactoryProvider, localDataSourceProvider, chatDataSourceProvider, cacheDataSourceProvider, fileDataSourceModuleProvider, commentDataSource2Provider, channelDataSourceProvider, chatRemoteSourceProvider, accountDataSourceModuleProvider, badgeLocalSourceProvider, deviceDataSourceModuleProvider, favoriteLocalSourceProvider, localDataSource2Provider, albumRepoProvider, baseRepoModuleProvider, currencyDataSourceModuleProvider, apiServiceModuleProvider, cacheModuleProvider, circleMemberDataSourceProvider, badgeLocalFactoryProvider, commentRepoProvider, configLocalFactoryProvider);

        
    // Built the same way as applicationProvider but for RemoteServiceManager; it must exist before
    // appRepositoryProvider, its first reader.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return serviceManager();
      }

      public RemoteServiceManager serviceManager() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };
    
        
    // Receives the AppRepository injector completed above together with the service manager
    // provider; the user and presenter chains below depend on this provider.
    this.appRepositoryProvider = AppRepository_Factory.create(appRepositoryInjector, serviceManagerProvider);

        
    // The cover repository needs only the service manager; it is built here because the
    // UserRepository2 injector on the next line reads it.
    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

        
    this.userRepository2Injector = UserRepository2_MembersInjector.create(localDataSource2Provider, accountSourceFactoryProvider, appRepositoryProvider, applicationProvider, coverRepositoryProvider);

        
    this.userRepository2Provider = UserRepository2_Factory.create(userRepository2Injector, serviceManagerProvider);

        
    // The UserRepository injector takes only the UserRepository2 provider, so the chain runs from
    // AppRepository to UserRepository2 to UserRepository.
    this.userRepositoryInjector = UserRepository_MembersInjector.create(userRepository2Provider);

        
    this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryInjector, serviceManagerProvider);

        
    // Data source with a no-op injector; first read by the presenter base injector.
    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        
    this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

        
    // UserInfoRepository gets the service manager and application providers at construction, plus
    // local and account sources through its injector.
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryInjector, serviceManagerProvider, applicationProvider);

        
    // Gathers the six providers that presenter base field injection needs; the argument order
    // follows the parameter order of CircleListPresenterBase_MembersInjector.create.
    this.circleListPresenterBaseInjector = CircleListPresenterBase_MembersInjector.create(applicationProvider, appRepositoryProvider, userRepositoryProvider, localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider);

        
    // The view comes only from the CircleListModule the Builder required, which is why build
    // refuses to run without one.
    this.circleListViewProvider = CircleListModule_ProvideViewFactory.create(builder.circleListModule);

        
    this.circleDataSourceProvider = CircleDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

        
    // The circle repository reuses the UserRepository2 and cache module providers made earlier and
    // adds the circle data source from the previous line.
    this.baseCircleRepositoryInjector = BaseCircleRepositoryMembersInjector.create(applicationProvider, userRepository2Provider, cacheModuleProvider, circleDataSourceProvider);

        
    this.baseCircleRepositoryProvider = CircleRepositoryFactory.create(baseCircleRepositoryInjector, serviceManagerProvider);

        
    // Combines four inputs: its injector, the view, circleMemberDataSourceProvider and the circle
    // repository provider. Every provider built above feeds one of these four, directly or through
    // another provider.
    this.circleListPresenterBaseProvider = CircleListModule_ProvidePresenterFactory.create(circleListPresenterBaseInjector, circleListViewProvider, circleMemberDataSourceProvider, baseCircleRepositoryProvider);

        
    // Assigned last because it is built from the presenter base provider, the end of the chain.
    this.circleListInjector = CircleListInjectorFactory.create(circleListPresenterBaseProvider);

  }

  /**
   * Fills the presenter's fields through circleListInjector; any provider reached during that
   * injection is one wired in initialize.
   */
  public void injectCircleListPresenter(CircleListPresenter circleListPresenter) {
    circleListInjector.injectMembers(circleListPresenter);
  }

  /**
   * Each setter rejects null at once, and build rejects any input that was never set, so a
   * component is only built with both present.
   */
  public static final class Builder {
    private CircleListModule circleListModule;
    private AppComponent appComponent;
  
    private Builder() {
      
    }
  
    public CircleListComponent build() {
      // The message is the missing type's canonical class name followed by must be set.
      if (circleListModule == null) {
        throw new IllegalStateException(CircleListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCircleListComponent(this);
    }
  
    public Builder circleListModule(CircleListModule circleListModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so this setter
      // can never put null back into the field.
      this.circleListModule = Preconditions.checkNotNull(circleListModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
