/*
 * Builds the object graph that gives an IntegrationDetailListFragment its presenter. A Builder
 * collects an IntegrationDetailModule and an AppComponent and refuses to build unless both are
 * set. The constructor then runs initialize once, which wires the providers in dependency order:
 * the Application and RemoteServiceManager come from the AppComponent, the local and cache sources
 * are built from the Application, and the repositories are built on top of those. The presenter's
 * members injector and the module's view then feed the presenter factory. inject hands the
 * fragment to the last injector, which asks that factory for a presenter. None of the providers is
 * wrapped in a caching provider in this class, so whether a get call reuses an object rests on
 * each factory.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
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
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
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
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.FeeRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegrationDetailComponentImpl implements IntegrationDetailComponent {
  /**
   * Each get delegates to AppComponent.serviceManager. It is shared by the AppRepository,
   * CoverRepository, UserRepository2, UserRepository, UserInfoRepository and FeeRepository
   * factories.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * Feeds both the UserRepository2 injector and the presenter injector, so it must be assigned
   * before either of them is created.
   */
  private Provider<AppRepository> dataRepositoryProvider;

  private Provider<CoverRepository> apiServiceProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  /**
   * Used in three places: the UserRepository injector, the FeeRepository injector and the
   * presenter injector, which also stores its value directly on the presenter.
   */
  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<FeeRepository> feeRepositoryMembersInjector;

  private Provider<FeeRepository> feeRepositoryProvider;

  private MembersInjector<IntegrationDetailPresenter> integrationDetailPresenterMembersInjector;

  /**
   * Reads the view from the builder's module. It is the only constructor argument the presenter
   * factory passes to the presenter.
   */
  private Provider<IntegrationDetailContract.View> viewProvider;

  private Provider<IntegrationDetailPresenter> presenterProvider;

  private MembersInjector<IntegrationDetailListFragment> fragmentMembersInjector;

  /**
   * Root of the graph: every data source factory below takes it, and its get delegates to
   * AppComponent.Application each time.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountSourceProvider;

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

  /**
   * Shared by the UserRepository2 injector, the UserInfoRepository injector and the presenter
   * injector.
   */
  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  /**
   * Used twice: once as the source for apiServiceModuleMembersInjector, and once directly as an
   * argument to the AppRepository injector.
   */
  private Provider<CacheModule> cacheModuleProvider;

  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  /**
   * Collects the Application and all the data source providers so the AppRepository factory can
   * fill an AppRepository's fields after constructing it.
   */
  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Private, so it is reached only through Builder.build, which has already checked that the
   * module and the AppComponent are non-null. The assert runs only when assertions are enabled.
   */
  private IntegrationDetailComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create call captures the current value of the provider
   * fields it is given, so a field read before it is assigned would be passed as null. Each
   * dependency must therefore be assigned above its first use.
   */
  private void initialize(final Builder builder) {
    // The anonymous Factory copies builder.appComponent when it is constructed, so later changes
    // to the builder do not reach it. If the AppComponent returns a null Application,
    // Preconditions.checkNotNull throws a NullPointerException with the message below instead of
    // handing null on.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // From here through configLocalFactoryProvider, each source factory gets a no-op members
    // injector and only the application provider. Their sole dependency is the Application, so
    // their relative order does not matter. The one exception is apiServiceModuleProvider, whose
    // factory gets a real injector.
    this.accountSourceProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    // Built from cacheModuleProvider, so it must come after the assignment just above it.
    this.apiServiceModuleMembersInjector =
        AuthRemoteSource.create(cacheModuleProvider);

    // Unlike its neighbours, this factory receives a real members injector rather than
    // MembersInjectors.noOp(). The objects it produces therefore have their fields filled from
    // cacheModuleProvider after construction.
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Needs every data source provider above, so it must stay after all of them. The argument
    // order must match what AppRepository_MembersInjector.create expects.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceProvider,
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

    // Same pattern as applicationProvider: it copies the AppComponent and null-checks
    // serviceManager on each get. It must be assigned before the repository factories below, all
    // of which take it.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the field injector built above with the service manager. An AppRepository therefore
    // needs both the AppComponent's service manager and every local source.
    this.dataRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    this.apiServiceProvider =
        CoverRepository_Factory.create(serviceManagerProvider);

    // Requires dataRepositoryProvider and apiServiceProvider, so both must be assigned above. The
    // five providers are passed in the order UserRepository2_MembersInjector.create declares them.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceProvider,
            dataRepositoryProvider,
            applicationProvider,
            apiServiceProvider);

    // The UserRepository2 chain starts here: UserRepository, FeeRepository and the presenter all
    // depend on this provider, so it must precede their injectors.
    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);

    // UserRepository gets only a UserRepository2 provider injected into its fields. Its
    // constructor argument comes from the service manager.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    // Only the presenter injector uses this source, so it can sit anywhere before that injector.
    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Both arguments come from the source block above, so this line must stay after that block.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

    // Unlike the other repository factories, this one also takes the application provider
    // alongside the service manager.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // The FeeRepository injector's only dependency is the UserRepository2 provider.
    this.feeRepositoryMembersInjector =
        FeeRepositoryFactory.create(userRepository2Provider);

    this.feeRepositoryProvider =
        FeeRepositoryProvider.create(feeRepositoryMembersInjector, serviceManagerProvider);

    // Every provider passed here must already be assigned. The argument order must match
    // IntegrationDetailPresenterMembersInjector.create: application, AppRepository,
    // UserRepository, LocalDataSource2, UserDataSource, UserInfoRepository, FeeRepository,
    // UserRepository2.
    this.integrationDetailPresenterMembersInjector =
        IntegrationDetailPresenterMembersInjector.create(
            applicationProvider,
            dataRepositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            feeRepositoryProvider,
            userRepository2Provider);

    // builder.module is captured here once. The view itself is requested from the module on every
    // get.
    this.viewProvider =
        IntegrationDetailViewFactory.create(builder.module);

    // The presenter gets its view through the constructor and everything else through the injector
    // built above.
    this.presenterProvider =
        IntegrationDetailPresenterFactory.create(integrationDetailPresenterMembersInjector, viewProvider);

    // Last link in the chain, and the only field inject uses, so it must be assigned last.
    this.fragmentMembersInjector =
        IntegrationDetailListFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(IntegrationDetailListFragment fragment) {
    // Each call runs the presenter factory, which builds a new IntegrationDetailPresenter.
    // Injecting the same fragment twice therefore replaces its presenter with a different
    // instance.
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The two setters can be called in either order. Each setter rejects null at once, and build
   * reports whichever required part was never set.
   */
  public static final class Builder {
    private IntegrationDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call creates a separate component that shares the same module and AppComponent. For
     * example, calling setModule but never setAppComponent makes the second check throw, naming
     * AppComponent's canonical class name.
     */
    public IntegrationDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(IntegrationDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new IntegrationDetailComponentImpl(this);
    }

    public Builder setModule(IntegrationDetailModule module) {
      // Preconditions.checkNotNull throws a NullPointerException here, so a null argument fails at
      // the setter rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
