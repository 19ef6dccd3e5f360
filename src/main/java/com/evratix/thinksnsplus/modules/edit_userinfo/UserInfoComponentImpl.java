/*
 * Wires the objects for the user-info editing screen, building in one pass the providers that lead
 * from the application-wide component to a UserInfoPresenter and then to the activity injector.
 * Builder collects a UserInfoModule and an AppComponent, and build checks both before running
 * initialize. initialize assigns each provider field from fields assigned before it. Data sources
 * come first, then the repository chain of AppRepository, CoverRepository, UserRepository2,
 * UserRepository and UserInfoRepository, then the presenter's member injector, the view and the
 * presenter. After that, inject(activity) is the only entry point, and it feeds the cached
 * presenter provider to the activity.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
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
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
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
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoComponentImpl implements UserInfoComponent {
  /**
   * Most factories in initialize take this provider; each get() asks the AppComponent again rather
   * than holding an Application.
   */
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
  /**
   * Unlike the MembersInjectors.noOp() passed to the other data-source factories, this injector
   * carries cacheModuleProvider into the ApiServiceModule provider.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;
  private Provider<ApiServiceModule> apiServiceModuleProvider;
  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;
  private Provider<CommentRepoProvider> commentRepoProvider;
  private Provider<ConfigLocalFactory> configLocalFactoryProvider;
  private MembersInjector<com.evratix.thinksnsplus.data.source.repository.AppRepository> appRepositoryMembersInjector;
  private Provider<RemoteServiceManager> serviceManagerProvider;
  private Provider<AppRepository> repositoryProvider;
  private Provider<CoverRepository> coverRepositoryProvider;
  private MembersInjector<UserRepository2> userRepository2MembersInjector;
  private Provider<UserRepository2> userRepository2Provider;
  private MembersInjector<UserRepository> userRepositoryMembersInjector;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<UserDataSource> userDataSourceProvider;
  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  private MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;
  private Provider<UserInfoContract.View> viewProvider;
  /**
   * Wrapped in DoubleCheck in initialize, so the first presenter it returns is kept and returned
   * by every later get() on this component.
   */
  private Provider<UserInfoPresenter> presenterProvider;
  /**
   * Holds the MembersInjector that inject delegates to; it is built last because it needs
   * presenterProvider.
   */
  private MembersInjector<UserInfoActivity> injectorProvider;

  /**
   * Reachable only through Builder.build, which has already checked that both builder fields are
   * set, so initialize can read them without null checks.
   */
  private UserInfoComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers strictly in dependency order: each create call receives provider fields by
   * value, so a field read before its own assignment would be captured as null.
   */
  private void initialize(final Builder builder) {
    // Bridges to the parent AppComponent: get() calls Application() each time and turns a null
    // result into a NullPointerException carrying the given message.
    this.applicationProvider = new Factory<Application>() {
      // Read once when this factory is created; every later get() reuses this reference.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each data source from here to the cache module gets MembersInjectors.noOp(), so no fields
    // are injected after construction, and the application provider is its only other input.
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
    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // Built before apiServiceModuleProvider because that provider takes this injector, and this
    // injector in turn needs cacheModuleProvider from the line above.
    this.apiServiceModuleMembersInjector =
        AuthRemoteSource.create(cacheModuleProvider);
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);
    // These four follow the same no-op-injector pattern and sit before
    // appRepositoryMembersInjector, which takes all of them.
    this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Collects every provider built so far, the application included, and passes them to
    // AppRepository's member injector; the arguments are positional, so their order must match
    // that create signature.
    this.appRepositoryMembersInjector = com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector.create(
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
    // A second bridge to the parent: each get() asks AppComponent.serviceManager() and rejects
    // null with NullPointerException. Every repository factory below takes it.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // AppRepository gets the service manager as constructor input and the member injector above
    // for its fields; it must exist before UserRepository2's injector, which takes
    // repositoryProvider.
    this.repositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);
    // CoverRepository needs only the service manager.
    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);
    // UserRepository2's fields come from LocalDataSource2, the account source factory,
    // AppRepository, the application and CoverRepository, so all five providers must already be
    // assigned.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            repositoryProvider,
            applicationProvider,
            coverRepositoryProvider);
    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector
, serviceManagerProvider);
    // UserRepository depends on UserRepository2 only through this member injector, which fixes the
    // order: UserRepository2 first, then UserRepository.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);
    // No repository here takes this one; it is built only for the presenter injector below.
    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // UserInfoRepository takes LocalDataSource2 and the account data-source module as fields, and
    // the service manager and application as constructor input.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // Gathers the nine providers the presenter needs; UserRepository2 reaches the presenter both
    // directly here and inside UserRepository.
    this.userInfoPresenterMembersInjector =
        UserInfoPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            coverRepositoryProvider,
            currencyDataSourceModuleProvider,
            userRepository2Provider);
    // The view comes from the UserInfoModule set on the builder. This provider is not cached, so
    // provideView runs each time the presenter factory runs, which DoubleCheck below limits to the
    // first successful request.
    this.viewProvider = UserInfoViewFactory.create(builder.userInfoModule);
    // DoubleCheck keeps one presenter per component, so the activity and any later inject call on
    // this component share it; the other providers here are used unwrapped.
    this.presenterProvider =
        DoubleCheck.provider(UserInfoPresenterFactory.create(userInfoPresenterMembersInjector, viewProvider));
    this.injectorProvider = UserInfoActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Runs the activity injector, which rejects a null activity with NullPointerException and then
   * sets the presenter from the cached provider.
   */
  @Override
  public void inject(UserInfoActivity activity) {
    injectorProvider.injectMembers(activity);
  }

  /**
   * Both setters must be called before build, in either order, and each returns the builder for
   * chaining, e.g. builder().setAppComponent(app).setUserInfoModule(module).build().
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the component, so when both are missing the message names
     * UserInfoModule; either gap raises IllegalStateException instead of failing later inside
     * initialize.
     */
    public UserInfoComponent build() {
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserInfoComponentImpl(this);
    }

    /**
     * A null argument fails here with NullPointerException, so build's null check only catches a
     * setter that was never called.
     */
    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /**
     * Same null rule as setUserInfoModule; both bridging factories in initialize read this
     * component.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
