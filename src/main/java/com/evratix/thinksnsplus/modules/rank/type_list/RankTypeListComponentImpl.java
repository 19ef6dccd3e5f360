/*
 * Wires the objects for the rank type list screen. Starting from the Application and
 * RemoteServiceManager exposed by an AppComponent, initialize builds a chain of providers that
 * layers data sources and repositories on top, and ends in one presenter provider and an activity
 * injector. The Builder requires both an AppComponent and a RankTypeListModule before build()
 * creates the component. Only the presenter is cached, through DoubleCheck, so one component hands
 * the same presenter to every activity it injects. Callers pass the activity to inject or
 * injectActivity, which runs the activity injector.
 */
package com.evratix.thinksnsplus.modules.rank.type_list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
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
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.RankRepository;
import com.evratix.thinksnsplus.data.source.repository.RankRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.RankRepositoryMembersInjectorFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankTypeListComponentImpl implements RankTypeListComponent {
  /**
   * Assigned last in initialize, so it exists only after the whole provider chain has been set up.
   */
  private MembersInjector<RankTypeListActivity> activityMembersInjector;

  private MembersInjector<RankTypeListPresenter> presenterMembersInjector;

  /**
   * Holds the DoubleCheck wrapper rather than the raw module factory, and is the provider the
   * activity injector is built from.
   */
  private Provider<RankTypeListPresenter> presenterProvider;

  private Provider<RankTypeListContract.View> viewProvider;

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

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  private Provider<RemoteServiceManager> remoteServiceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<RankRepository> rankRepositoryMembersInjector;

  private Provider<RankRepository> rankRepositoryProvider;

  /**
   * Private, so a component comes only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private RankTypeListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Asks the AppComponent for the Application on every get() instead of caching it. A null from
    // appComponent.Application() becomes a NullPointerException carrying the message below.
    this.applicationProvider =
        new Factory<Application>() {
          // Read from the builder once, when this factory is created, so the provider keeps that
          // AppComponent for the life of the component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(appComponent.Application(),
                               "Cannot return null from a non-@Nullable component method");
          }
        };
    // This provider and the similar ones below that pass MembersInjectors.noOp() get no field
    // injection after construction; their only input from this component is the application
    // provider.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(
            dagger.internal.MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.localDataSourceProvider =
        DigLocalFactory.create(
            dagger.internal.MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(
            dagger.internal.MembersInjectors.<ChatDataSource>noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(
            dagger.internal.MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(
            dagger.internal.MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(
            dagger.internal.MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(
            dagger.internal.MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(
            dagger.internal.MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(
            dagger.internal.MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(
            dagger.internal.MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(
            dagger.internal.MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(
            dagger.internal.MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(
            dagger.internal.MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(
            dagger.internal.MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);

    this.baseRepoModuleProvider =
        ApiDataSource.create(
            dagger.internal.MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(
            dagger.internal.MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);

    this.cacheModuleProvider =
        ApiClientModule.create(
            dagger.internal.MembersInjectors.<CacheModule>noOp(), applicationProvider);

    // Unlike the neighbouring data sources, the provider below gets a real members injector. That
    // injector is built from cacheModuleProvider, so cacheModuleProvider has to be assigned first.
    this.apiServiceModuleMembersInjector =
        AuthRemoteSource.create(cacheModuleProvider);

    this.apiServiceModuleProvider =
        AuthRepoProvider.create(this.apiServiceModuleMembersInjector, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(
            dagger.internal.MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(
            dagger.internal.MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);

    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(
            dagger.internal.MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(
            dagger.internal.MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);

    // Collects twenty-three providers, including both apiServiceModuleProvider and
    // cacheModuleProvider, so it can only be built after every data-source provider above.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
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

    // Like the application provider, this asks the AppComponent on every get() and turns a null
    // service manager into a NullPointerException.
    this.remoteServiceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(),
                               "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each repository provider pairs a members injector with the service manager. Their
    // dependencies force this order: AppRepository, then CoverRepository, then UserRepository2,
    // which uses both, then UserRepository, which uses UserRepository2.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, remoteServiceManagerProvider);

    this.coverRepositoryProvider =
        CoverRepository_Factory.create(remoteServiceManagerProvider);

    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            appRepositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, remoteServiceManagerProvider);

    // The only provider given to UserRepository's injector is userRepository2Provider, which is
    // why that provider is assigned just above.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, remoteServiceManagerProvider);

    this.userDataSourceProvider =
        UserDataSource_Factory.create(
            dagger.internal.MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    // UserInfoRepository's injector takes the second local data source and the account data-source
    // module; its factory also takes the application provider alongside the service manager.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector,
            remoteServiceManagerProvider,
            applicationProvider);

    // RankRepository's injector needs only the application provider; the resulting provider
    // supplies the presenter's rankRepository field.
    this.rankRepositoryMembersInjector =
        RankRepositoryMembersInjectorFactory.create(applicationProvider);

    this.rankRepositoryProvider =
        RankRepositoryFactory.create(rankRepositoryMembersInjector, remoteServiceManagerProvider);

    // Uses only providers assigned above. The presenter receives the application provider plus
    // seven repository and data-source providers, the same provider objects the repository
    // injectors were built from.
    this.presenterMembersInjector =
        RankTypeListActivityPresenter_MembersInjector.create(
                applicationProvider,
                appRepositoryProvider,
                userRepositoryProvider,
                localDataSource2Provider,
                userDataSourceProvider,
                userInfoRepositoryProvider,
                userRepository2Provider,
                rankRepositoryProvider);

    // Reads the module from the builder, which build() has already checked is non-null.
    this.viewProvider = RankTypeListModule_ProvideViewFactory.create(builder.rankTypeListModule);

    // DoubleCheck makes the first get() construct and inject the presenter, and every later get()
    // return that same instance. It is the only caching wrapper in this method, so the other
    // providers run their factories on each call.
    this.presenterProvider =
        DoubleCheck.provider(
            RankTypeListModule_ProvidePresenterFactory.create(presenterMembersInjector, viewProvider));

    // Built last because it needs the cached presenter provider; handing it the raw factory
    // instead would give each injected activity a new presenter.
    this.activityMembersInjector =
        RankTypeListActivity_MembersInjector.create(this.presenterProvider);
  }

  @Override
  public void inject(Object instance) {
    injectActivity((RankTypeListActivity) instance);
  }

  /**
   * Runs the activity injector, which sets the activity's presenter from the shared cached
   * provider.
   */
  public void injectActivity(RankTypeListActivity rankTypeListActivity) {
    activityMembersInjector.injectMembers(rankTypeListActivity);
  }

  /**
   * Collects the two inputs of the component. Both setters reject null at once, and build()
   * refuses to run until both have been supplied.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private RankTypeListModule rankTypeListModule;

    private Builder() {
    }

    public RankTypeListComponent build() {
      // The module is checked before the AppComponent, so when both are missing the error names
      // RankTypeListModule.
      if (rankTypeListModule == null) {
        throw new IllegalStateException(RankTypeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() yields a new component with its own DoubleCheck, so a presenter is shared
      // only within one component instance.
      return new RankTypeListComponentImpl(this);
    }

    public Builder rankTypeListModule(RankTypeListModule rankTypeListModule) {
      // checkNotNull throws NullPointerException on null, so a builder field becomes non-null only
      // through these setters; returning this allows the calls to be chained.
      this.rankTypeListModule = Preconditions.checkNotNull(rankTypeListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
