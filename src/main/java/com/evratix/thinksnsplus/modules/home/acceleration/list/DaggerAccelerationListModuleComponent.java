package com.evratix.thinksnsplus.modules.home.acceleration.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.cache.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.cache.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.cache.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.cache.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepository;
import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryB;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryC;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.RepositoryG;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the acceleration list screen: it takes the Application and RemoteServiceManager from the
 * AppComponent and builds every repository and presenter from them. Only the fragment is exposed,
 * through inject.
 */
public final class DaggerAccelerationListModuleComponent
    implements AccelerationListModuleComponent {
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> repositoryComponentProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<AccelerationTimerRepository> listRepositoryProvider;

  private MembersInjector<AccelerationListPresenter> presenterMembersInjector;

  private Provider<AccelerationListContract.View> viewProvider;

  private Provider<AccelerationListPresenter> presenterProvider;

  private MembersInjector<AccelerationListFragment> fragmentMembersInjector;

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

  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> repositoryMembersInjector;

  private DaggerAccelerationListModuleComponent(AccelerationListComponentBuilder builder) {  
    // Holds only when assertions are enabled; build() already refuses a builder missing either
    // dependency.
    assert builder != null;
    initialize(builder);
  }

  public static AccelerationListComponentBuilder builder() {  
    return new AccelerationListComponentBuilder();
  }

  /**
   * Order matters here: every provider must be assigned before it is passed on, since the
   * factories receive the provider field's current value. Moving a line below its first use would
   * hand a null in.
   */
  private void initialize(final AccelerationListComponentBuilder builder) {  
    // Reads the Application from the AppComponent each time get() is called rather than storing
    // the result, and fails fast if the component returns null.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        return application();
      }

      public Application application() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };this.accountSourceFactoryProvider = AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider = CategoryDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider = AuthDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSource2Provider = CommentRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelDataSourceProvider = CommentDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountDataSourceModuleProvider = AddressDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider = ChannelLocalSource.create(MembersInjectors.noOp(), applicationProvider);
    this.deviceDataSourceModuleProvider = LocalAccountFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider = GiftLocalSource.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider = LocalAlbumFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.albumRepoProvider = CacheDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider = BadgeRepoProvider.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // The ApiServiceModule needs field injection from the cache module, so it is the only data
    // source here not created with a no-op injector.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModuleProvider);
    this.apiServiceModuleProvider = AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);
    this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider = ChannelDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProvider = KeyLocalSource.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider = AuthDataSource.create(MembersInjectors.noOp(), applicationProvider);
    // The AppRepository injector needs all twenty-three sources above, which is why they are all
    // set up before this point.
    this.repositoryMembersInjector =
        ApplicationRepository.create(
            applicationProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceModuleProvider,
            commentDataSource2Provider,
            channelDataSourceProvider,
            chatRemoteSourceProvider,
            accountDataSourceModuleProvider,
            badgeLocalSourceProvider,
            deviceDataSourceModuleProvider,
            favoriteLocalSourceProvider,
            localDataSource2Provider,
            albumRepoProvider,
            baseRepoModuleProvider,
            currencyDataSourceModuleProvider,
            apiServiceModuleProvider,
            cacheModuleProvider,
            circleMemberDataSourceProvider,
            badgeLocalFactoryProvider,
            commentRepoProvider,
            configLocalFactoryProvider);
    // Like the Application factory: the service manager is asked for on every get(), and a null
    // result throws instead of being passed on.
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
    };this.repositoryComponentProvider =
        RepositoryG.create(repositoryMembersInjector, serviceManagerProvider);
    this.coverRepositoryProvider = ChatRepository2.create(serviceManagerProvider);
    // UserRepository2 depends on the AppRepository provider, and UserRepository depends on
    // UserRepository2, so these three must stay in this order.
    this.userRepository2MembersInjector =
        AlbumRepoFactoryC.create(
            localDataSource2Provider, accountSourceFactoryProvider, repositoryComponentProvider, applicationProvider, coverRepositoryProvider);
    this.userRepository2Provider = AlbumRepoFactoryB.create(userRepository2MembersInjector, serviceManagerProvider);
    this.userRepositoryMembersInjector = AlbumDataRepoFactory.create(userRepository2Provider);
    this.userRepositoryProvider = CommentRepository2.create(userRepositoryMembersInjector, serviceManagerProvider);
    this.userDataSourceProvider = LocalRecordFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoRepositoryMembersInjector = CommentDataRepoFactory.create(localDataSource2Provider, accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    this.listRepositoryProvider =
        AccelerationTimerRepositoryFactory.create(serviceManagerProvider);
    // Argument order must match the MembersInjector constructor; the second slot is the
    // AppRepository provider and the last is the acceleration timer repository.
    this.presenterMembersInjector =
        AccelerationListPresenter_MembersInjector.create(
            applicationProvider,
            repositoryComponentProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            listRepositoryProvider);
    // The view comes from the module given to the builder, so the presenter is bound to that
    // module's view.
    this.viewProvider = AccelerationListModule_ProvideViewFactory.create(builder.module);
    this.presenterProvider =
        AccelerationListPresenter_Factory.create(presenterMembersInjector, viewProvider);
    // The fragment gets its presenter from presenterProvider, so each inject call creates a new
    // presenter.
    this.fragmentMembersInjector = AccelerationListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AccelerationListFragment fragment) {  
    // Calling inject again on the same fragment replaces its presenter with a new one.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class AccelerationListComponentBuilder {
    private AccelerationListModule module;

    private AppComponent appComponent;

    private AccelerationListComponentBuilder() {}

    /**
     * Both the module and the AppComponent are required; a missing one throws
     * IllegalStateException naming that class.
     */
    public AccelerationListModuleComponent build() {  
      if (module == null) {
        throw new IllegalStateException(AccelerationListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccelerationListModuleComponent(this);
    }

    public AccelerationListComponentBuilder setModule(AccelerationListModule module) {  
      // Passing null fails here with a NullPointerException, not later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AccelerationListComponentBuilder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
