/*
 * Builds the dependency graph for the location search screen. A Builder collects a
 * LocationSearchModule and an AppComponent, and build() refuses to continue if either is missing.
 * The private constructor then runs initialize once. initialize wraps the AppComponent's
 * Application and RemoteServiceManager in Factory adapters and derives data-source providers from
 * the Application. It feeds those into the AppRepository members injector, then the other
 * repositories, the presenter members injector, the presenter factory and finally the activity
 * members injector. inject and injectActivity hand a LocationSearchActivity to that last injector,
 * which sets the activity's presenter.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location.search;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider and injector is held in a field that initialize sets once, so one component
 * instance reuses the same provider chain for every activity it injects.
 */
public final class DaggerLocationSearchComponent implements LocationSearchComponent {
  /**
   * Because this is true, the null guard in the constructor never fires, so a null builder would
   * reach initialize and fail there on first field access instead of raising an AssertionError.
   */
  private static final boolean assertionsOff = true;
  private Provider<RemoteServiceManager> serviceManagerProvider;
  private Provider<AppRepository> repositoryProvider;
  private Provider<CoverRepository> remoteServiceProvider;
  /**
   * Each MembersInjector field fills fields on an object that already exists. The matching
   * Provider field creates the object through its factory and then passes it to that injector.
   */
  private MembersInjector<UserRepository2> mainRepositoryFactory;
  private Provider<UserRepository2> mainRepositoryProvider;
  private MembersInjector<UserRepository> cacheRepositoryFactory;
  private Provider<UserRepository> cacheRepositoryProvider;
  private Provider<UserDataSource> searchRepositoryProvider;
  private MembersInjector<UserInfoRepository> localRepositoryFactory;
  private Provider<UserInfoRepository> localRepositoryProvider;
  private MembersInjector<LocationSearchPresenter> presenterFactory;
  private Provider<LocationSearchContract.View> viewProvider;
  private Provider<LocationSearchPresenter> presenterProvider;
  private MembersInjector<LocationSearchActivity> activityMembersInjector;
  private Provider<Application> applicationProvider;
  private Provider<AccountSourceFactory> commentDataSourceProvider;
  private Provider<LocalDataSource> localDataSourceProvider;
  private Provider<ChatDataSource> circleMemberDataSourceProvider;
  private Provider<CacheDataSource> cacheDataSourceProvider;
  private Provider<FileDataSourceModule> badgeLocalSourceProvider;
  private Provider<CommentDataSource2> commentDataSource2Provider;
  private Provider<ChannelDataSource> channelDataSourceProvider;
  private Provider<ChatRemoteSource> accountDataSourceProvider;
  private Provider<AccountDataSourceModule> apiDataSourceProvider;
  private Provider<BadgeLocalSource> channelLocalSourceProvider;
  private Provider<DeviceDataSourceModule> categoryDataSourceProvider;
  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;
  private Provider<LocalDataSource2> localDataSource2Provider;
  private Provider<AlbumRepoProvider> addressDataSourceProvider;
  private Provider<BaseRepoModule> configDataSourceProvider;
  private Provider<CurrencyDataSourceModule> detailDataSourceProvider;
  private Provider<CacheModule> fileDataSourceProvider;
  private MembersInjector<ApiServiceModule> imageDataSourceMembersInjector;
  private Provider<ApiServiceModule> imageDataSourceProvider;
  private Provider<CircleMemberDataSource> deviceDataSourceProvider;
  private Provider<BadgeLocalFactory> giftLocalSourceProvider;
  private Provider<CommentRepoProvider> keyLocalSourceProvider;
  private Provider<ConfigLocalFactory> authDataSourceProvider;
  private MembersInjector<AppRepository> appRepositoryMembersInjector;

	/**
	 * The parameter is Object, so the cast is the only type check, and anything other than a
	 * LocationSearchActivity throws ClassCastException before any injection happens.
	 */
	@Override
	public void inject(Object obj) {
		injectActivity((LocationSearchActivity) obj);
	}

	/**
	 * Reached only from Builder.build, which has already verified that both the module and the
	 * AppComponent are set.
	 */
	private DaggerLocationSearchComponent(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  /**
   * Usage order is builder(), then both locationSearchModule(...) and appComponent(...) in either
   * order, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider objects its arguments hold at that moment. A provider
   * passed as an argument must therefore be assigned earlier in this method, or the factory would
   * keep a null reference permanently. Reordering these assignments is the easiest way to break
   * the graph.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // builder.appComponent is read when this adapter is created inside initialize, so the
          // adapter is tied to the AppComponent that was set at build time.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }

          public Application provideApplication() {
            // A null Application from the AppComponent stops here with a NullPointerException
            // carrying this message, rather than being passed into the data sources built from it.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.commentDataSourceProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.circleMemberDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountDataSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.apiDataSourceProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.categoryDataSourceProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.addressDataSourceProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configDataSourceProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.detailDataSourceProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // ApiServiceModule is the exception: it gets the file data source injected. For that reason
    // fileDataSourceProvider must be assigned first.
    this.imageDataSourceMembersInjector = AuthRemoteSource.create(fileDataSourceProvider);
    this.imageDataSourceProvider = AuthRepoProvider.create(imageDataSourceMembersInjector, applicationProvider);
    this.deviceDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.giftLocalSourceProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.keyLocalSourceProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.authDataSourceProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Argument order must match AppRepository_MembersInjector.create exactly. Several of these
    // providers share types with their neighbours, so a swap could still compile.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            commentDataSourceProvider,
            localDataSourceProvider,
            circleMemberDataSourceProvider,
            cacheDataSourceProvider,
            badgeLocalSourceProvider,
            commentDataSource2Provider,
            channelDataSourceProvider,
            accountDataSourceProvider,
            apiDataSourceProvider,
            channelLocalSourceProvider,
            categoryDataSourceProvider,
            favoriteLocalSourceProvider,
            localDataSource2Provider,
            addressDataSourceProvider,
            configDataSourceProvider,
            detailDataSourceProvider,
            imageDataSourceProvider,
            fileDataSourceProvider,
            deviceDataSourceProvider,
            giftLocalSourceProvider,
            keyLocalSourceProvider,
            authDataSourceProvider);
    // This is the second AppComponent adapter. Like the Application adapter it is uncached, calls
    // serviceManager() on each get, and rejects a null result with a NullPointerException.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return provideServiceManager();
          }

          public RemoteServiceManager provideServiceManager() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // AppRepository receives the service manager at construction and all data sources afterwards
    // through appRepositoryMembersInjector, which is why that injector has to be built first.
    this.repositoryProvider = AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);
    // CoverRepository needs only the service manager and gets nothing injected afterwards.
    this.remoteServiceProvider = CoverRepository_Factory.create(serviceManagerProvider);
    // UserRepository2 gets LocalDataSource2, AccountSourceFactory, AppRepository, Application and
    // CoverRepository providers injected, so repositoryProvider and remoteServiceProvider must
    // already be set.
    this.mainRepositoryFactory =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            commentDataSourceProvider,
            repositoryProvider,
            applicationProvider,
            remoteServiceProvider);
    this.mainRepositoryProvider = UserRepository2_Factory.create(mainRepositoryFactory, serviceManagerProvider);
    // UserRepository has a UserRepository2 provider injected, forming the chain AppRepository,
    // then UserRepository2, then UserRepository. This class wraps none of these providers in a
    // caching provider.
    this.cacheRepositoryFactory = UserRepository_MembersInjector.create(mainRepositoryProvider);
    this.cacheRepositoryProvider = UserRepository_Factory.create(cacheRepositoryFactory, serviceManagerProvider);
    // Only the presenter injector below consumes this provider; no repository here depends on it.
    this.searchRepositoryProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // UserInfoRepository has the LocalDataSource2 and AccountDataSourceModule providers injected
    // after construction, while the service manager and Application go to its factory for
    // construction.
    this.localRepositoryFactory = UserInfoRepository_MembersInjector.create(localDataSource2Provider, apiDataSourceProvider);
    this.localRepositoryProvider =
        UserInfoRepository_Factory.create(localRepositoryFactory, serviceManagerProvider, applicationProvider);
    // The argument order must match LocationSearchPresenterMembersInjector's constructor:
    // Application, AppRepository, UserRepository, LocalDataSource2, UserDataSource,
    // UserInfoRepository.
    this.presenterFactory =
        LocationSearchPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            cacheRepositoryProvider,
            localDataSource2Provider,
            searchRepositoryProvider,
            localRepositoryProvider);
    // The view enters the graph only here, from the module given to the builder, so a different
    // module changes which view every presenter receives.
    this.viewProvider = LocationSearchModuleProvideViewFactory.create(builder.locationSearchModule);
    // Each presenter is constructed with a view and then passed through presenterFactory. The view
    // is therefore available inside the constructor, but the repositories are not.
    this.presenterProvider = LocationSearchPresenterFactory.create(presenterFactory, viewProvider);
    // This is the last link in the chain and the only injector that injectActivity uses.
    this.activityMembersInjector = LocationSearchActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Hands the activity to the injector built last in initialize. That injector passes
   * presenterProvider to BaseActivity_MembersInjector to set the activity's presenter.
   */
  public void injectActivity(LocationSearchActivity locationSearchActivity) {
    activityMembersInjector.injectMembers(locationSearchActivity);
  }

  /**
   * Holds the two required inputs. Each setter rejects null immediately and returns this for
   * chaining, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private LocationSearchModule locationSearchModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing inputs are caught here rather than in the setters, so a setter that was never called
     * fails at build() with an IllegalStateException naming the missing type's canonical name.
     */
    public LocationSearchComponent build() {
      if (locationSearchModule == null) {
        throw new IllegalStateException(LocationSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationSearchComponent(this);
    }

    public Builder locationSearchModule(LocationSearchModule locationSearchModule) {
      // A null argument throws NullPointerException at once, which leaves build() to detect only
      // setters that were never called.
      this.locationSearchModule = Preconditions.checkNotNull(locationSearchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
