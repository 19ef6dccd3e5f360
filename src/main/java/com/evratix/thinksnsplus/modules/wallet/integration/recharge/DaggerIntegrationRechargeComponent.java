/*
 * Builds the object graph for the integration recharge screen and injects it into
 * IntegrationRechargeActivity. The Builder collects an IntegrationRechargeModule and an
 * AppComponent, and build() refuses to continue unless both are set. The constructor then runs
 * initialize, which wires every provider once. Application and RemoteServiceManager are read from
 * AppComponent. Most data sources are built from the Application alone, the repositories are built
 * on top of those, and the presenter factory combines the presenter's members injector with the
 * view supplied by the module. inject() hands the activity to the activity members injector, which
 * is the end of that chain.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_MembersInjector;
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
 * The fields are assigned only inside initialize and are only read afterwards, by other providers
 * and by inject.
 */
@SuppressWarnings("unchecked")
public final class DaggerIntegrationRechargeComponent implements
  IntegrationRechargeComponent {
  /**
   * Nearly every data-source factory below takes this provider as its only dependency, so it is
   * assigned first.
   */
  private Provider<Application> applicationProvider;
  private Provider<AccountSourceFactory> accountSourceFactoryProvider;
  private Provider<LocalDataSource> localDataSourceProvider;
  private Provider<ChatDataSource> chatDataSourceProvider;
  private Provider<CacheDataSource> cacheDataSourceProvider;
  private Provider<FileDataSourceModule>
    fileDataSourceModuleProvider;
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
  private Provider<CurrencyDataSourceModule>
    currencyDataSourceModuleProvider;
  private Provider<CacheModule> cacheModuleProvider;
  /**
   * Among the data sources, this is the one members injector that is not a no-op. It is built from
   * cacheModuleProvider and then passed into apiServiceModuleProvider.
   */
  private MembersInjector<ApiServiceModule>
    apiServiceModuleMembersInjector;
  private Provider<ApiServiceModule> apiServiceModuleProvider;
  private Provider<CircleMemberDataSource>
    circleMemberDataSourceProvider;
  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;
  private Provider<CommentRepoProvider> commentRepoProvider;
  private Provider<ConfigLocalFactory> configLocalFactoryProvider;
  private Provider<RemoteServiceManager> remoteServiceManagerProvider;
  private MembersInjector<AppRepository> appRepositoryMembersInjector;
  private Provider<AppRepository> appRepositoryProvider;
  private Provider<CoverRepository> coverRepositoryProvider;
  private Provider<UserRepository2> userRepository2Provider;
  private MembersInjector<UserRepository2> userRepository2MembersInjector;
  private Provider<UserRepository> userRepositoryProvider;
  private MembersInjector<UserRepository> userRepositoryMembersInjector;
  private Provider<UserDataSource> userDataSourceProvider;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  private MembersInjector<UserInfoRepository>
    userInfoRepositoryMembersInjector;
  private Provider<FeeRepository> feeRepositoryProvider;
  private MembersInjector<FeeRepository> feeRepositoryMembersInjector;
  private MembersInjector<IntegrationRechargePresenter>
    presenterMembersInjector;
  /**
   * The view is not constructed here. It is whatever the module instance given to the Builder
   * returns from provideView.
   */
  private Provider<IntegrationRechargeContract.View> viewProvider;
  private Provider<IntegrationRechargePresenter> presenterProvider;
  private MembersInjector<IntegrationRechargeActivity>
    activityMembersInjector;

  /**
   * This constructor is private, so instances come only from Builder.build, which has already
   * rejected a missing module or AppComponent.
   */
  private DaggerIntegrationRechargeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create(...) call receives the value its argument field holds at that moment, so a
   * provider must be assigned before any line that passes it on. For example, cacheModuleProvider
   * is set before the ApiServiceModule injector that uses it, and appRepositoryProvider is set
   * before UserRepository2. Reordering these lines would hand a factory a field that has not been
   * set yet.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.appComponent into its own field when it is created.
    // Each get() asks AppComponent again and throws NullPointerException with the given message if
    // the result is null.
    this.applicationProvider =
      new Factory<Application>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public Application get() {
          return
            Preconditions.checkNotNull(
              appComponent.Application(),
              "Cannot return null from a non-@Nullable component method");
        }
      };
    // Each of these data sources gets a no-op members injector, meaning no field injection after
    // construction, and the application provider as its only input.
    this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);
    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), applicationProvider);
    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), applicationProvider);
    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), applicationProvider);
    this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);
    this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);
    this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);
    this.chatRemoteSourceProvider =  ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);
    this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);
    this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);
    this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);
    this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);
    this.localDataSource2Provider =  LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);
    this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);
    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);
    // These three lines form one chain. The CacheModule provider feeds a members injector, and
    // that injector, together with the application, produces the ApiServiceModule provider.
    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), applicationProvider);
    this.apiServiceModuleMembersInjector =  AuthRemoteSource.create(cacheModuleProvider);
    this.apiServiceModuleProvider =  AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);
    this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);
    this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);
    this.commentRepoProvider =  CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);
    this.configLocalFactoryProvider =  ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);
    // The 23 providers are passed by position, so their order must match the parameter order of
    // AppRepository_MembersInjector.create. Swapping two of the same type would compile but inject
    // the wrong object.
    this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(applicationProvider, accountSourceFactoryProvider, localDataSourceProvider, chatDataSourceProvider, cacheDataSourceProvider, fileDataSourceModuleProvider, commentDataSource2Provider, channelDataSourceProvider, chatRemoteSourceProvider, accountDataSourceModuleProvider, badgeLocalSourceProvider, deviceDataSourceModuleProvider, favoriteLocalSourceProvider, localDataSource2Provider, albumRepoProvider, baseRepoModuleProvider, currencyDataSourceModuleProvider, apiServiceModuleProvider, cacheModuleProvider, circleMemberDataSourceProvider, badgeLocalFactoryProvider, commentRepoProvider, configLocalFactoryProvider);
    // This follows the same pattern as the application provider, reading from AppComponent on each
    // get(). Every repository factory below takes this provider.
    this.remoteServiceManagerProvider =
      new Factory<RemoteServiceManager>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public RemoteServiceManager get() {
          return
            Preconditions.checkNotNull(
              appComponent.serviceManager(),
              "Cannot return null from a non-@Nullable component method");
        }
      };
    // AppRepository is built from the service manager, and its remaining fields are then filled by
    // the 23-provider injector above.
    this.appRepositoryProvider =  AppRepository_Factory.create(appRepositoryMembersInjector, remoteServiceManagerProvider);
    this.coverRepositoryProvider =  CoverRepository_Factory.create(remoteServiceManagerProvider);
    // UserRepository2 depends on appRepositoryProvider and coverRepositoryProvider, so both are
    // assigned before it. UserRepository and FeeRepository each take userRepository2Provider, so
    // it must precede both.
    this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(localDataSource2Provider, accountSourceFactoryProvider, appRepositoryProvider, applicationProvider, coverRepositoryProvider);
    this.userRepository2Provider =  UserRepository2_Factory.create(userRepository2MembersInjector, remoteServiceManagerProvider);
    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryMembersInjector,
      remoteServiceManagerProvider);
    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), applicationProvider);
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider =  UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, remoteServiceManagerProvider, applicationProvider);
    this.feeRepositoryMembersInjector = FeeRepository_MembersInjector.create(userRepository2Provider);
    this.feeRepositoryProvider =  FeeRepository_Factory.create(feeRepositoryMembersInjector, remoteServiceManagerProvider);
    // These eight providers are also positional and must follow the parameter order of
    // IntegrationRechargePresenter_MembersInjector.create: context, AppRepository, UserRepository,
    // LocalDataSource2, UserDataSource, UserInfoRepository, FeeRepository, UserRepository2.
    this.presenterMembersInjector =
      IntegrationRechargePresenter_MembersInjector.create(
        applicationProvider,
        appRepositoryProvider,
        userRepositoryProvider,
        localDataSource2Provider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        feeRepositoryProvider,
        userRepository2Provider);
    this.viewProvider =
      IntegrationRechargeModule_ProvideViewFactory.create(builder.integrationRechargeModule);
    // Every get() on this factory builds a new presenter around the module's view and then injects
    // its fields.
    this.presenterProvider =
      IntegrationRechargePresenter_Factory.create(
        presenterMembersInjector, viewProvider);
    this.activityMembersInjector =
      IntegrationRechargeActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Each call sets the activity's presenter through presenterProvider, so injecting twice yields a
   * second, separate presenter instance.
   */
  @Override
  public void inject(IntegrationRechargeActivity integrationRechargeActivity) {
    activityMembersInjector.injectMembers(integrationRechargeActivity);
  }

  /**
   * Both setters must be called, in any order, before build(). Each setter returns the Builder so
   * calls can be chained.
   */
  public static final class Builder {
    private IntegrationRechargeModule integrationRechargeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module or AppComponent is reported by an IllegalStateException naming the missing
     * class, before any provider is wired.
     */
    public IntegrationRechargeComponent build() {
      if (integrationRechargeModule == null) {
        throw new IllegalStateException(
          IntegrationRechargeModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
          AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIntegrationRechargeComponent(this);
    }

    /**
     * A null argument is rejected here with NullPointerException, so build() only ever sees a
     * module that was never set, not one that was set to null.
     */
    public Builder integrationRechargeModule(
      IntegrationRechargeModule integrationRechargeModule) {
      this.integrationRechargeModule =
        Preconditions.checkNotNull(integrationRechargeModule);
      return this;
    }

    /**
     * Like the module setter, this rejects null immediately and returns the Builder for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent =
        Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
