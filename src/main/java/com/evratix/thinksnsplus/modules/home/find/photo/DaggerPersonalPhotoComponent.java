/*
 * Builds the object graph behind PersonalPhotoFragment. A Builder collects a PersonalPhotoModule
 * and an AppComponent, build checks both, and the constructor runs initialize once. initialize
 * turns the AppComponent's Application and RemoteServiceManager into providers, layers data-source
 * factories on the Application, then repository factories on those, then the presenter injector
 * and a cached presenter provider. inject hands a fragment to the fragment's members injector,
 * which draws on that cached provider, so fragments injected through one component share a
 * presenter while separate components each build their own.
 */
package com.evratix.thinksnsplus.modules.home.find.photo;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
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
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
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
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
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

import personal.photo.PersonalPhotoFragment;
import personal.photo.PersonalPhotoFragment_MembersInjector;

public final class DaggerPersonalPhotoComponent implements PersonalPhotoComponent {
  /**
   * Backed by AppComponent.serviceManager() and passed to every repository factory in initialize.
   */
  private Provider<RemoteServiceManager> remoteServiceManagerProvider;

  private Provider<com.evratix.thinksnsplus.data.source.repository.AppRepository> appRepositoryProvider;

  private Provider<com.evratix.thinksnsplus.data.source.repository.CoverRepository> coverRepositoryProvider;

  /**
   * Each MembersInjector field is handed to the factory of the same type in initialize, so it must
   * be assigned before that factory is created.
   */
  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<PersonalPhotoPresenter> personalPhotoPresenterMembersInjector;

  private Provider<PersonalPhotoContract.View> personalPhotoViewProvider;

  /**
   * Wrapped in DoubleCheck, the only provider in this component that is: its first get() builds
   * the presenter and later calls return that same object.
   */
  private Provider<PersonalPhotoPresenter> personalPhotoPresenterProvider;

  private MembersInjector<PersonalPhotoFragment> personalPhotoFragmentMembersInjector;

  /**
   * Backed by AppComponent.Application(); almost every data-source factory and several
   * repositories take it.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceProvider;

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

  /**
   * Used twice: by the ApiServiceModule injector and by the AppRepository injector.
   */
  private Provider<CacheModule> cacheModuleProvider;

  /**
   * The only data-source-level injector here that is not MembersInjectors.noOp().
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  /**
   * Gathers every data-source provider and is passed to the AppRepository factory.
   */
  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Only creates provider and injector objects and calls no get(), so nothing is read from
   * AppComponent until some provider's get() runs. Statement order is dependency order: each
   * create call receives the current value of the fields it names, so moving a line above the
   * assignment of a provider it uses would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures builder.appComponent once, when initialize runs. Every get() asks that component
    // again, and a null answer becomes a NullPointerException carrying the message below rather
    // than a null dependency.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The data sources from here on are built from applicationProvider alone with a noOp members
    // injector, so no field injection follows construction.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.fileDataSourceProvider =
        ImageDataSourceModule.create(
            MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(
            MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(
            MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(
            MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(
            MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(
            MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(
            MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(
            MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);

    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);

    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), applicationProvider);

    // AuthRemoteSource.create builds an injector from cacheModuleProvider, so that provider must
    // already be set here; the next statement hands the injector to the ApiServiceModule factory.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModuleProvider);

    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(
            MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(
            MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);

    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(
            MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(
            MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);

    // Takes every data-source provider assigned above, so all of them must exist before this
    // point; the arguments are positional and follow AppRepository_MembersInjector.create's
    // parameter order.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceProvider,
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

    // Same pattern as applicationProvider, for the service manager; it is created here, after the
    // data sources, because only the repository factories below use it.
    this.remoteServiceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // AppRepository comes first among the repositories because userRepository2MembersInjector
    // needs appRepositoryProvider, as well as coverRepositoryProvider just below.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, remoteServiceManagerProvider);

    this.coverRepositoryProvider =
        CoverRepository_Factory.create(remoteServiceManagerProvider);

    // Start of a chain: UserRepository2 needs the app and cover repositories, UserRepository needs
    // UserRepository2, and BaseDynamicRepository also needs UserRepository2, so these blocks keep
    // this relative order.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            appRepositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, remoteServiceManagerProvider);

    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, remoteServiceManagerProvider);

    // Used only by the presenter injector below.
    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    // UserInfoRepository's injector uses localDataSource2 and accountDataSourceModule, and its
    // factory also takes applicationProvider alongside the remote manager.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            localDataSource2Provider, accountDataSourceModuleProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, remoteServiceManagerProvider, applicationProvider);

    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            userRepository2Provider,
            applicationProvider,
            commentDataSource2Provider,
            localDataSourceProvider,
            chatDataSourceProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            baseDynamicRepositoryMembersInjector, remoteServiceManagerProvider);

    // Holds providers, not values, for the application and the six repositories and data sources
    // that the presenter receives.
    this.personalPhotoPresenterMembersInjector =
        PersonalPhotoPresenter_MembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            baseDynamicRepositoryProvider);

    // The view comes from the PersonalPhotoModule given to the Builder; build refuses to run
    // without one, so builder.personalPhotoModule is non-null here.
    this.personalPhotoViewProvider =
        PersonalPhotoModule_ProvideViewFactory.create(builder.personalPhotoModule);

    // DoubleCheck caches the first presenter built, using double-checked locking, so every later
    // get() on this component returns that presenter with the same view.
    this.personalPhotoPresenterProvider =
        DoubleCheck.provider(
            PersonalPhotoPresenter_Factory.create(
                personalPhotoPresenterMembersInjector, personalPhotoViewProvider));

    // The fragment injector takes the cached presenter provider, so any presenter a fragment
    // receives through this component is that one instance.
    this.personalPhotoFragmentMembersInjector =
        PersonalPhotoFragment_MembersInjector.create(personalPhotoPresenterProvider);
  }

  @Override
  public void inject(PersonalPhotoFragment target) {
        injectPersonalPhoto(target);
  }

  /**
   * May be called repeatedly; each call re-runs the fragment injector against the same cached
   * presenter provider.
   */
  public void injectPersonalPhoto(PersonalPhotoFragment personalPhotoFragment) {
    personalPhotoFragmentMembersInjector.injectMembers(personalPhotoFragment);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Private, so a component comes only from Builder.build, which has already checked both inputs;
   * the assert acts only with assertions enabled.
   */
  private DaggerPersonalPhotoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Setters may be called in any order and more than once, and the last value wins; calling build
   * again yields an independent component with its own cached presenter.
   */
  public static final class Builder {
    private PersonalPhotoModule personalPhotoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks personalPhotoModule before appComponent, so with neither set the exception names
     * PersonalPhotoModule.
     */
    public PersonalPhotoComponent build() {
      if (personalPhotoModule == null) {
        throw new IllegalStateException(PersonalPhotoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalPhotoComponent(this);
    }

    /**
     * checkNotNull makes a null argument fail here with NullPointerException rather than later in
     * build; returning this allows chaining.
     */
    public Builder personalPhotoModule(PersonalPhotoModule personalPhotoModule) {
      this.personalPhotoModule = Preconditions.checkNotNull(personalPhotoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
