/*
 * Wires the object graph for the account-management screen with Dagger. The Builder must receive
 * both an AccountManagementModule and an AppComponent. build() then constructs the component, and
 * the constructor runs initialize once. initialize links providers in dependency order: the
 * application and service manager from AppComponent, then the data sources, the app and user
 * repositories, the presenter, and finally the activity's members injector. inject and
 * injectActivity run only that last injector. The presenter provider it was given constructs a new
 * presenter on each get().
 */
package com.evratix.thinksnsplus.modules.settings.account;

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
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryB;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryC;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountManagementComponent implements AccountManagementComponent {
  /**
   * Every field is written only in initialize, which the constructor calls once. No field is
   * reassigned afterwards.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<AccountManagementPresenter> accountManagementPresenterMembersInjector;

  private Provider<AccountManagementContract.View> provideViewProvider;

  private Provider<AccountManagementPresenter> accountManagementPresenterProvider;

  private MembersInjector<AccountManagementActivity> accountManagementActivityMembersInjector;

  /**
   * Almost every factory in initialize takes this provider as its input. It must therefore be
   * assigned before all of them.
   */
  private Provider<Application> applicationProvider;

  private Provider<LocalDataSource2> localDataSource2Provider;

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

  private Provider<AlbumRepoProvider> albumRepoProviderProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  private Provider<CacheModule> cacheModuleProvider;

  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProviderProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * build() has already checked both builder parts. This assert only runs when assertions are
   * enabled.
   */
  private DaggerAccountManagementComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The argument is cast to AccountManagementActivity. Any other object throws ClassCastException
   * before anything is injected.
   */
  @Override
  public void inject(Object activity) {
    injectActivity((AccountManagementActivity) activity);
  }

  /**
   * Order matters throughout this method. Each create call receives the field's value at that
   * moment, so a provider must be assigned before any line that passes it on. Otherwise null would
   * be captured in its place.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads builder.appComponent once, when this factory is created. Application() is then called
    // on every get(), and a null result throws NullPointerException with the given message.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each of these factories receives a no-op members injector. No field injection follows
    // construction, and the application provider is their only input here.
    this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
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
    this.albumRepoProviderProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // This is the one provider in the block that gets a real members injector. That injector is
    // built from cacheModuleProvider, which is why cacheModuleProvider is assigned on the line
    // before.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModuleProvider);
    // Both the injector above and applicationProvider are handed over here.
    this.apiServiceModuleProvider = AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);
    this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProviderProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Gathers all the data-source providers above into one injector for AppRepository, so it must
    // come after every one of them. The arguments are positional and must follow the order that
    // create declares.
    this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(applicationProvider,
        accountSourceFactoryProvider, localDataSourceProvider, chatDataSourceProvider, cacheDataSourceProvider,
        fileDataSourceModuleProvider, commentDataSource2Provider, channelDataSourceProvider,
        chatRemoteSourceProvider, accountDataSourceModuleProvider, badgeLocalSourceProvider,
        deviceDataSourceModuleProvider, favoriteLocalSourceProvider, localDataSource2Provider,
        albumRepoProviderProvider, baseRepoModuleProvider, currencyDataSourceModuleProvider,
        apiServiceModuleProvider, cacheModuleProvider, circleMemberDataSourceProvider,
        badgeLocalFactoryProvider, commentRepoProviderProvider, configLocalFactoryProvider);

    // Follows the same pattern as applicationProvider. The service manager is fetched from
    // AppComponent on every get(), and a null result throws.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // AppRepository needs the injector above and the service manager. This provider then feeds
    // both the user-repository injector and the presenter injector.
    this.appRepositoryProvider = AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);
    this.coverRepositoryProvider = ChatRepository2.create(serviceManagerProvider);
    // Its inputs include appRepositoryProvider and coverRepositoryProvider, so both must already
    // be assigned at this point.
    this.userRepository2MembersInjector = AlbumRepoFactoryC.create(localDataSource2Provider,
        accountSourceFactoryProvider, appRepositoryProvider, applicationProvider, coverRepositoryProvider);
    this.userRepository2Provider = AlbumRepoFactoryB.create(userRepository2MembersInjector, serviceManagerProvider);
    // Reuses applicationProvider, localDataSource2Provider and appRepositoryProvider. The
    // presenter and the user-repository injector therefore draw from the same provider objects.
    this.accountManagementPresenterMembersInjector = AccountManagementPresenter_MembersInjector.create(
        applicationProvider, userRepository2Provider, localDataSource2Provider, appRepositoryProvider);
    // The view comes from the module passed to the builder. build() guarantees that this module is
    // non-null.
    this.provideViewProvider = AccountManagementModule_ProvideViewFactory.create(builder.accountManagementModule);
    this.accountManagementPresenterProvider = AccountManagementPresenter_Factory.create(
        accountManagementPresenterMembersInjector, provideViewProvider);
    // This is the last link in the chain and depends on the presenter provider assigned just
    // above.
    this.accountManagementActivityMembersInjector =
        AccountManagementActivity_MembersInjector.create(accountManagementPresenterProvider);
  }

  /**
   * Typed entry point that inject(Object) delegates to after its cast. A null activity goes
   * straight to the injector.
   */
  public void injectActivity(AccountManagementActivity activity) {
    accountManagementActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AccountManagementModule accountManagementModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent. When both are missing, the exception names
     * only the module.
     */
    public AccountManagementComponent build() {
      if (accountManagementModule == null) {
        throw new IllegalStateException(AccountManagementModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountManagementComponent(this);
    }


    /**
     * A null argument throws NullPointerException here, so it never reaches build()'s
     * IllegalStateException check. Calling a setter again replaces the earlier value.
     */
    public Builder accountManagementModule(AccountManagementModule accountManagementModule) {
      this.accountManagementModule = Preconditions.checkNotNull(accountManagementModule);
      return this;
    }

    /**
     * Same null rule as the module setter. The stored component supplies both the application and
     * the service manager to initialize.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
