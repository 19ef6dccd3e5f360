/*
 * Builds the object graph that gives a PreCircleActivity its presenter. The Builder collects a
 * PreCircleModule and a parent AppComponent, and the private constructor runs initialize once.
 * initialize wires a fixed chain: data sources made from the Application, then repositories built
 * from those and from the RemoteServiceManager, then the presenter's members injector, the view
 * from the module, the presenter factory, and last the activity's members injector. inject hands
 * the activity to that last injector. None of the providers is wrapped in a caching provider here,
 * so whether a get returns a shared instance depends on each factory.
 */
package com.evratix.thinksnsplus.modules.circle.pre;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.local.LocalStore_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, because the constructor is private.
 */
public final class DaggerPreCircleComponent implements PreCircleComponent {
  /**
   * Root of nearly every factory below; each get asks the parent AppComponent for its Application.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<com.evratix.thinksnsplus.data.source.local.ChatDataSource> chatDataSourceProvider;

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

  /**
   * Fills an ApiServiceModule's members from cacheModuleProvider; it is the only non-no-op
   * injector among the data-source providers.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  /**
   * Takes 23 providers, all assigned earlier in initialize, and is consumed only by
   * appRepositoryProvider.
   */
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

  /**
   * Supplies LocalStore instances, which are passed only to the circle repository's injector.
   */
  private Provider<LocalStore> configDataSourceProvider;

  private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;

  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  /**
   * Fills the presenter's repository and data-source fields after construction.
   */
  private MembersInjector<PreCirclePresenter> presenterMembersInjector;

  /**
   * Reads the view from the PreCircleModule that the Builder required.
   */
  private Provider<PreCircleContract.View> viewProvider;

  private Provider<PreCirclePresenter> presenterProvider;

  /**
   * The last link of the chain; inject and injectActivity both call it, so it must be set before
   * either runs.
   */
  private MembersInjector<PreCircleActivity> activityMembersInjector;

  /**
   * The assert only runs when assertions are enabled; build has already checked that both builder
   * fields are set, so initialize can read them without further checks.
   */
  private DaggerPreCircleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The caller must set both preCircleModule and appComponent before build, or build throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Delegates to injectActivity, so both entry points inject the same way.
   */
  @Override
  public void inject(PreCircleActivity activity) {
    injectActivity(activity);
  }

  /**
   * Order matters: each create call receives a field's current value, so a provider must be
   * assigned before any later line passes it on. For example, assigning appRepositoryProvider
   * before appRepositoryMembersInjector would hand null to AppRepository_Factory.create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Application supplied by the parent AppComponent
    this.applicationProvider =
        new Factory<Application>() {
          // Captures the builder's AppComponent when initialize runs, so this factory keeps no
          // reference to the builder afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null Application from the parent throws NullPointerException with this message on
            // each get, instead of passing null into the data sources.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Most providers from here to configLocalFactoryProvider follow one pattern: a no-op members
    // injector plus the Application provider, so each one is given only the Application and gets
    // no field injection.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The LocalDataSource provider comes from DigLocalFactory.create; the field type, not the
    // factory's name, fixes what AppRepository's injector receives in this slot.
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

    // cacheModuleProvider must be assigned before this line, since its current value is captured
    // here.
    this.apiServiceModuleMembersInjector =
        AuthRemoteSource.create(cacheModuleProvider);

    // Is handed the injector above along with the Application provider, so it depends on both
    // cacheModuleProvider and apiServiceModuleMembersInjector being set first.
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

    // The arguments are positional. Their order must match the parameter order of
    // AppRepository_MembersInjector.create, or same-typed slots would be silently swapped.
    this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(applicationProvider, accountSourceFactoryProvider, localDataSourceProvider, chatDataSourceProvider, cacheDataSourceProvider, fileDataSourceModuleProvider, commentDataSource2Provider, channelDataSourceProvider, chatRemoteSourceProvider, accountDataSourceModuleProvider, badgeLocalSourceProvider, deviceDataSourceModuleProvider, favoriteLocalSourceProvider, localDataSource2Provider, albumRepoProvider, baseRepoModuleProvider, currencyDataSourceModuleProvider, apiServiceModuleProvider, cacheModuleProvider, circleMemberDataSourceProvider, badgeLocalFactoryProvider, commentRepoProvider, configLocalFactoryProvider);

    // Service manager supplied by the parent AppComponent
    this.remoteServiceManagerProvider =
        new Factory<RemoteServiceManager>() {
          // Same capture as the Application factory: the AppComponent is read from the builder
          // once.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            // A null service manager throws NullPointerException on each get rather than reaching
            // the repositories.
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // First consumer of remoteServiceManagerProvider, which is why that factory is assigned just
    // above. Each AppRepository is built with the service manager and then given members from the
    // 23-provider injector.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, remoteServiceManagerProvider);

    // Needs only the service manager and no members injector.
    this.coverRepositoryProvider =
        CoverRepository_Factory.create(remoteServiceManagerProvider);

    // Depends on appRepositoryProvider and coverRepositoryProvider, so the chain must run
    // AppRepository, then UserRepository2, then UserRepository.
    this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(localDataSource2Provider, accountSourceFactoryProvider, appRepositoryProvider, applicationProvider, coverRepositoryProvider);

    this.userRepository2Provider = UserRepository2_Factory.create(userRepository2MembersInjector, remoteServiceManagerProvider);

    // UserRepository gets a single member, a UserRepository2, so userRepository2Provider must
    // already exist.
    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, remoteServiceManagerProvider);

    // Used only by the presenter injector, so it may sit anywhere before presenterMembersInjector
    // is created.
    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Takes LocalDataSource2 and AccountDataSourceModule, both assigned in the data-source group
    // above.
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, remoteServiceManagerProvider, applicationProvider);

    this.configDataSourceProvider =
        LocalStore_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Reuses userRepository2Provider and cacheModuleProvider from above and adds the LocalStore
    // provider, so all three must be set before this line.
    this.baseCircleRepositoryMembersInjector =
        BaseCircleRepositoryMembersInjector.create(applicationProvider, userRepository2Provider, cacheModuleProvider, configDataSourceProvider);

    // Builds each BaseCircleRepository with the service manager, then applies the injector above.
    this.baseCircleRepositoryProvider =
        CircleRepositoryFactory.create(baseCircleRepositoryMembersInjector, remoteServiceManagerProvider);

    // Arguments are positional in this order: Application, AppRepository, UserRepository,
    // LocalDataSource2, UserDataSource, UserInfoRepository, BaseCircleRepository; each has a
    // distinct Provider type, so a swap fails to compile.
    this.presenterMembersInjector =
        PreCirclePresenter_MembersInjector.create(applicationProvider, appRepositoryProvider, userRepositoryProvider, localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider, baseCircleRepositoryProvider);

    // Receives the builder's module reference here, so later calls to the builder's setters do not
    // change this component.
    this.viewProvider =
        PreCircleModule_ProvideViewFactory.create(builder.preCircleModule);

    // Combines the view and the presenter injector; every get yields a presenter that is already
    // fully injected.
    this.presenterProvider =
        PreCircleModule_ProvidePresenterFactory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        PreCircleActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Public alternative to inject; a null activity makes the activity injector throw
   * NullPointerException.
   */
  public void injectActivity(PreCircleActivity preCircleActivity) {
    activityMembersInjector.injectMembers(preCircleActivity);
  }

  /**
   * Setters can be called in any order and more than once, and the last value wins; initialize
   * reads the builder only while the component is being constructed.
   */
  public static final class Builder {
    private PreCircleModule preCircleModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, so when both values are missing the message names PreCircleModule.
     */
    public PreCircleComponent build() {
      if (preCircleModule == null) {
        throw new IllegalStateException(PreCircleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call creates a separate component with its own provider fields.
      return new DaggerPreCircleComponent(this);
    }

    public Builder preCircleModule(PreCircleModule preCircleModule) {
      // Rejects null as soon as it is passed, rather than waiting for build.
      this.preCircleModule = Preconditions.checkNotNull(preCircleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null as soon as it is passed, so build only needs to check for values that were
      // never set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
