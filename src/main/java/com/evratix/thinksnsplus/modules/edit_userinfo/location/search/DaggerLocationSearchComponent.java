package com.evratix.thinksnsplus.modules.edit_userinfo.location.search;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource;
import com.evratix.thinksnsplus.data.source.local.AddressDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource;
import com.evratix.thinksnsplus.data.source.local.AuthDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigDataSource;
import com.evratix.thinksnsplus.data.source.local.ConfigDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DetailDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FileDataSource;
import com.evratix.thinksnsplus.data.source.local.FileDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ImageDataSource;
import com.evratix.thinksnsplus.data.source.local.ImageDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ImageDataSourceMembersInjector;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryB;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryC;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that wires the location search screen. Every provider is built once in
 * initialize() and is unscoped, so each get() call creates a new instance unless the target
 * factory caches it.
 */
public final class DaggerLocationSearchComponent implements LocationSearchComponent {
  /**
   * Always true, so the null checks guarded by it never run. Null inputs pass straight through the
   * constructors.
   */
  private static final boolean assertionsOff = true;
  private Provider<RemoteServiceManager> serviceManagerProvider;
  private Provider<AppRepository> repositoryProvider;
  private Provider<CoverRepository> remoteServiceProvider;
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
  private Provider<CommentDataSource> commentDataSourceProvider;
  private Provider<LocalDataSource> localDataSourceProvider;
  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
  private Provider<CacheDataSource> cacheDataSourceProvider;
  private Provider<BadgeLocalSource> badgeLocalSourceProvider;
  private Provider<CommentDataSource2> commentDataSource2Provider;
  private Provider<ChannelDataSource> channelDataSourceProvider;
  private Provider<AccountDataSource> accountDataSourceProvider;
  private Provider<ApiDataSource> apiDataSourceProvider;
  private Provider<ChannelLocalSource> channelLocalSourceProvider;
  private Provider<CategoryDataSource> categoryDataSourceProvider;
  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;
  private Provider<LocalDataSource2> localDataSource2Provider;
  private Provider<AddressDataSource> addressDataSourceProvider;
  private Provider<ConfigDataSource> configDataSourceProvider;
  private Provider<DetailDataSource> detailDataSourceProvider;
  private Provider<FileDataSource> fileDataSourceProvider;
  private MembersInjector<ImageDataSource> imageDataSourceMembersInjector;
  private Provider<ImageDataSource> imageDataSourceProvider;
  private Provider<DeviceDataSource> deviceDataSourceProvider;
  private Provider<GiftLocalSource> giftLocalSourceProvider;
  private Provider<KeyLocalSource> keyLocalSourceProvider;
  private Provider<AuthDataSource> authDataSourceProvider;
  private MembersInjector<AppRepository> appRepositoryMembersInjector;

	/**
	 * Takes any Object and casts it. Passing anything other than a LocationSearchActivity throws
	 * ClassCastException.
	 */
	@Override
	public void inject(Object obj) {
		injectActivity((LocationSearchActivity) obj);
	}

	/**
	 * Only reachable through Builder.build(), which has already rejected a missing module or app
	 * component.
	 */
	private DaggerLocationSearchComponent(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider must be assigned before it is passed to a later create()
   * call. A provider passed while still null would be captured as null and fail only on first
   * get().
   */
  private void initialize(final Builder builder) {
    // Adapts the parent AppComponent's Application into a provider. It throws NullPointerException
    // if the component returns null.
    this.applicationProvider =
        new Factory<Application>() {
          // Captured when the provider is built, so later changes to the builder do not affect it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }

          public Application provideApplication() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The data sources that follow need nothing injected after construction, hence noOp(). Each
    // one depends only on the Application.
    this.commentDataSourceProvider = CommentDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider = LocalDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.circleMemberDataSourceProvider =
        CircleMemberDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider = CacheDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider = BadgeLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSource2Provider = CommentDataSource2Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelDataSourceProvider = ChannelDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountDataSourceProvider = AccountDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.apiDataSourceProvider = ApiDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelLocalSourceProvider = ChannelLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.categoryDataSourceProvider = CategoryDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider =
        FavoriteLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider = LocalDataSource2Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.addressDataSourceProvider = AddressDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.configDataSourceProvider = ConfigDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.detailDataSourceProvider = DetailDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceProvider = FileDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    // ImageDataSource is the exception: it gets the file data source injected. For that reason
    // fileDataSourceProvider must be assigned first.
    this.imageDataSourceMembersInjector = ImageDataSourceMembersInjector.create(fileDataSourceProvider);
    this.imageDataSourceProvider = ImageDataSourceFactory.create(imageDataSourceMembersInjector, applicationProvider);
    this.deviceDataSourceProvider = DeviceDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.giftLocalSourceProvider = GiftLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.keyLocalSourceProvider = KeyLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.authDataSourceProvider = AuthDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Argument order must match AppRepositoryMembersInjector.create exactly. Several of these
    // providers share types with their neighbours, so a swap could still compile.
    this.appRepositoryMembersInjector =
        AppRepositoryMembersInjector.create(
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
    // Second bridge from the parent component, with the same null-rejecting rule as the
    // Application provider.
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
    // The repository gets constructor injection from the service manager, then the member
    // injection built above.
    this.repositoryProvider = AppRepositoryFactory.create(appRepositoryMembersInjector, serviceManagerProvider);
    this.remoteServiceProvider = ChatRepository2.create(serviceManagerProvider);
    // The chain that follows is order dependent. mainRepositoryProvider feeds
    // cacheRepositoryFactory, which in turn feeds cacheRepositoryProvider.
    this.mainRepositoryFactory =
        AlbumRepoFactoryC.create(
            localDataSource2Provider,
            commentDataSourceProvider,
            repositoryProvider,
            applicationProvider,
            remoteServiceProvider);
    this.mainRepositoryProvider = AlbumRepoFactoryB.create(mainRepositoryFactory, serviceManagerProvider);
    this.cacheRepositoryFactory = AlbumDataRepoFactory.create(mainRepositoryProvider);
    this.cacheRepositoryProvider = CommentRepository2.create(cacheRepositoryFactory, serviceManagerProvider);
    this.searchRepositoryProvider = LocalRecordFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localRepositoryFactory = CommentDataRepoFactory.create(localDataSource2Provider, apiDataSourceProvider);
    this.localRepositoryProvider =
        ChatDataSource.create(localRepositoryFactory, serviceManagerProvider, applicationProvider);
    // Positional arguments: application, app repository, user repository, LocalDataSource2,
    // UserDataSource, UserInfoRepository. Keep this order aligned with
    // LocationSearchPresenterMembersInjector.create.
    this.presenterFactory =
        LocationSearchPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            cacheRepositoryProvider,
            localDataSource2Provider,
            searchRepositoryProvider,
            localRepositoryProvider);
    // The view comes from the module passed to the builder. It is read only now, so build() must
    // have already checked it.
    this.viewProvider = LocationSearchModuleProvideViewFactory.create(builder.locationSearchModule);
    this.presenterProvider = LocationSearchPresenterFactory.create(presenterFactory, viewProvider);
    // The last link in the chain: the activity receives only the presenter, which pulls in
    // everything above when created.
    this.activityMembersInjector = LocationSearchActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Each call builds a fresh presenter for the given activity.
   */
  public void injectActivity(LocationSearchActivity locationSearchActivity) {
    activityMembersInjector.injectMembers(locationSearchActivity);
  }

  public static final class Builder {
    private LocationSearchModule locationSearchModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. A missing one fails here with IllegalStateException instead of
     * later at injection time.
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
      // Rejects null immediately, so build() only sees null when the setter was never called.
      this.locationSearchModule = Preconditions.checkNotNull(locationSearchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
