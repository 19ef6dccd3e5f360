/*
 * Assembles the object graph for the wallet screen. The Builder collects a WalletModule and an
 * AppComponent, build checks that both are set, and the private constructor runs initialize, which
 * turns them into a chain of Provider and MembersInjector objects. Application and
 * RemoteServiceManager come from the AppComponent through two anonymous factories. Most data
 * sources are built from the Application provider, each repository provider also receives the
 * RemoteServiceManager provider, and the presenter factory combines the repositories with the view
 * taken from the module. inject casts its argument and runs the last injector in the chain, which
 * sets the activity's presenter.
 */
package com.evratix.thinksnsplus.modules.wallet;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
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
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletComponentImpl implements WalletComponent {
  
  /**
   * The constructor is private, so a component can only come from Builder.build, which has already
   * checked that the module and AppComponent are set. initialize then reads both from the builder.
   */
  private WalletComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  /**
   * Returns a new, empty Builder; build fails until both module and appComponent have been set on
   * it.
   */
  public static Builder builder() {  
      return new Builder();
  }
  
  // Wires the data sources, repositories and presenter used by the wallet screen.
  private void initialize(final Builder builder) {
    // Adapts AppComponent.Application() into a Factory so that other factories can depend on it.
    // The AppComponent is copied from the builder when this object is created, and a null
    // Application fails with NullPointerException on every get.
    this.application = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;
    
      @Override
      public Application get() {  
        return application();
      }
    
      public Application application() {  
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }  
    };
  
    // The local sources from here on are created with a no-op members injector and the Application
    // provider, so nothing is injected into them after construction.
    this.accountSourceFactory = AccountSourceFactory_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.localDataSource = DigLocalFactory.create(
        MembersInjectors.noOp(), application);
  
    this.chatDataSource = ChatDataSource_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.cacheDataSource = CacheDataSource_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.fileDataSourceModule = ImageDataSourceModule.create(
        MembersInjectors.noOp(), application);
  
    this.commentDataSource2 = CommentDataSource2_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.channelDataSource = ChannelDataSource_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.chatRemoteSource = ChatRepositoryFactory.create(
        MembersInjectors.noOp(), application);
  
    this.accountDataSourceModule = AccountDataSourceModule_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.badgeLocalSource = BadgeLocalSource_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.deviceDataSourceModule = DeviceDataSourceModule_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.favoriteLocalSource = FavoriteLocalSource_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.localDataSource2 = LocalDataSource2_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.albumRepoProvider = AlbumRepoProvider_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.applicationRepository = ApiDataSource.create(
        MembersInjectors.noOp(), application);
  
    this.currencyDataSourceModule = CurrencyDataSourceModule_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.cacheModule = ApiClientModule.create(
        MembersInjectors.noOp(), application);
  
    // This injector receives the cacheModule provider, so cacheModule must be assigned above this
    // line; otherwise a null would be passed in. AuthRepoProvider then pairs the injector with the
    // Application to supply ApiServiceModule.
    this.apiServiceModuleMembers = AuthRemoteSource.create(cacheModule);
  
    this.apiServiceModuleProvider = AuthRepoProvider.create(
        apiServiceModuleMembers, application);
  
    this.circleMemberDataSource = DetailDataSource.create(
        MembersInjectors.noOp(), application);
  
    this.badgeLocalFactory = BadgeLocalFactory_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.commentRepoProvider = CommentRepoProvider_Factory.create(
        MembersInjectors.noOp(), application);
  
    this.configLocalFactory = ConfigLocalFactory_Factory.create(
        MembersInjectors.noOp(), application);
  
    // Passes the Application provider plus twenty-two source providers. Each of them must already
    // be assigned above, because create captures the references it is given at this moment.
    this.appRepositoryInjector = AppRepository_MembersInjector.create(application, accountSourceFactory, localDataSource, chatDataSource, cacheDataSource, fileDataSourceModule, commentDataSource2, channelDataSource, chatRemoteSource, accountDataSourceModule, badgeLocalSource, deviceDataSourceModule, favoriteLocalSource, localDataSource2, albumRepoProvider, applicationRepository, currencyDataSourceModule, apiServiceModuleProvider, cacheModule, circleMemberDataSource, badgeLocalFactory, commentRepoProvider, configLocalFactory);
  
    // Uses the same adapter pattern as the Application factory, here for RemoteServiceManager.
    // Every repository factory below receives this provider, and a null manager from the
    // AppComponent fails on get.
    this.remoteServiceProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;
    
      @Override
      public RemoteServiceManager get() {  
        return remoteServiceManager();
      }
    
      public RemoteServiceManager remoteServiceManager() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }  
    };
  
    // AppRepository needs both its members injector and the remote service provider, so it can
    // only be created after both are assigned above.
    this.appRepositoryProvider = AppRepository_Factory.create(appRepositoryInjector, remoteServiceProvider);
  
    // The view comes from the WalletModule held by the builder. The factory asks the module for
    // the view on each get and rejects a null view.
    this.viewProvider = WalletModule_ProvideViewFactory.create(builder.module);
  
    // CoverRepository depends only on the remote service manager.
    this.coverRepositoryProvider = CoverRepository_Factory.create(remoteServiceProvider);
  
    // UserRepository2's members draw on the AppRepository and CoverRepository providers, so both
    // must exist first. UserRepository and FeeRepository in turn take their members from the
    // UserRepository2 provider.
    this.userRepository2Injector = UserRepository2_MembersInjector.create(localDataSource2, accountSourceFactory, appRepositoryProvider, application, coverRepositoryProvider);
  
    this.userRepository2Provider = UserRepository2_Factory.create(userRepository2Injector, remoteServiceProvider);
  
    // UserRepository's injector holds only the UserRepository2 provider.
    this.userRepositoryInjector = UserRepository_MembersInjector.create(userRepository2Provider);
  
    this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryInjector, remoteServiceProvider);
  
    this.userDataSourceProvider = UserDataSource_Factory.create(
        MembersInjectors.noOp(), application);
  
    // UserInfoRepository's members come from localDataSource2 and accountDataSourceModule, both
    // created earlier in this method.
    this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(localDataSource2, accountDataSourceModule);
  
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryInjector, remoteServiceProvider, application);
  
    // Like UserRepository, FeeRepository is injected with the UserRepository2 provider.
    this.feeRepositoryInjector = FeeRepository_MembersInjector.create(userRepository2Provider);
  
    this.feeRepositoryProvider = FeeRepository_Factory.create(feeRepositoryInjector, remoteServiceProvider);
  
    // The presenter factory takes the Application, five repository providers (app, user, user
    // info, UserRepository2 and fee), localDataSource2 and the UserDataSource provider.
    this.walletPresenterFactory = WalletPresenter_Factory.create(application, appRepositoryProvider, userRepositoryProvider, localDataSource2, userDataSourceProvider, userInfoRepositoryProvider, userRepository2Provider, feeRepositoryProvider);
  
    // Combines the presenter factory with the view provider. This is the provider that the
    // activity injector hands to each WalletActivity.
    this.walletPresenterProvider = WalletModule_ProvidePresenterFactory.create(walletPresenterFactory, viewProvider);
  
    // Last step of the chain: the activity injector wraps the presenter provider, which links the
    // AppComponent inputs to WalletActivity.
    this.walletActivityInjector = WalletActivity_MembersInjector.create(walletPresenterProvider);
  }

  
  /**
   * Accepts any Object but casts it to WalletActivity, so an argument of another type throws
   * ClassCastException before any injection happens.
   */
  @Override
  public void inject(Object activity) {
    injectWalletActivity((WalletActivity) activity);
  }
  /**
   * These fields are declared after the methods, but initialize assigns all of them once during
   * construction, so they are set before inject can be called.
   */
  private MembersInjector<UserRepository2> userRepository2Injector;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<WalletActivity> walletActivityInjector;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModule;

  private MembersInjector<AppRepository> appRepositoryInjector;
  private Provider<ChannelDataSource> channelDataSource;

  private Provider<WalletPresenter> walletPresenterProvider;

  private Provider<BaseRepoModule> applicationRepository;
  private Provider<LocalDataSource2> localDataSource2;

  private Provider<AccountSourceFactory> accountSourceFactory;
  private Provider<CircleMemberDataSource> circleMemberDataSource;

  private Provider<BadgeLocalSource> badgeLocalSource;

  private Provider<RemoteServiceManager> remoteServiceProvider;
  private Provider<CommentRepoProvider> commentRepoProvider;
  private Provider<FavoriteLocalSource> favoriteLocalSource;
  private Provider<WalletContract.View> viewProvider;
  private Provider<AlbumRepoProvider> albumRepoProvider;
  private Provider<CommentDataSource2> commentDataSource2;
  private Provider<FeeRepository> feeRepositoryProvider;
  private Provider<LocalDataSource> localDataSource;
  private Provider<CacheModule> cacheModule;
  private MembersInjector<WalletPresenter> walletPresenterFactory;
  private MembersInjector<ApiServiceModule> apiServiceModuleMembers;
  private Provider<DeviceDataSourceModule> deviceDataSourceModule;
  private Provider<CacheDataSource> cacheDataSource;
  private Provider<AccountDataSourceModule> accountDataSourceModule;
  private Provider<ApiServiceModule> apiServiceModuleProvider;
  private Provider<UserDataSource> userDataSourceProvider;
  private Provider<Application> application;
  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
  private MembersInjector<FeeRepository> feeRepositoryInjector;
  private MembersInjector<UserRepository> userRepositoryInjector;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  private Provider<AppRepository> appRepositoryProvider;
  private Provider<UserRepository2> userRepository2Provider;

  private Provider<BadgeLocalFactory> badgeLocalFactory;
  private Provider<FileDataSourceModule> fileDataSourceModule;
  private Provider<ConfigLocalFactory> configLocalFactory;
  private Provider<ChatRemoteSource> chatRemoteSource;
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ChatDataSource> chatDataSource;
  
  /**
   * Delegates to the injector built in initialize, which throws NullPointerException for a null
   * activity.
   */
  public void injectWalletActivity(WalletActivity walletActivity) {  
    walletActivityInjector.injectMembers(walletActivity);
  }
  
  /**
   * Collects the two inputs the component needs. Each setter rejects null and returns the builder,
   * so the calls can be chained in any order.
   */
  public static final class Builder {
    private AppComponent appComponent;
  
    private WalletModule module;
  
    private Builder() {
    }
  
    public WalletComponent build() {
      // The module is checked first, so when both inputs are missing the error names WalletModule.
      if (module == null) {
        throw new IllegalStateException(WalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WalletComponentImpl(this);
    }
  
    /**
     * Replaces any module set earlier. A null argument throws NullPointerException at once rather
     * than at build.
     */
    public Builder module(WalletModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    /**
     * Follows the same rule as module: the last non-null AppComponent set is the one used.
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
