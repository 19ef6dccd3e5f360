/*
 * Builds the object graph for the init-password screen. A Builder collects an InitPasswordModule
 * and an AppComponent, build() checks that both are set, and the constructor runs initialize() to
 * assign every provider field once. Application and RemoteServiceManager come from the
 * AppComponent. The local data sources, repositories and their member injectors are layered on top
 * of those two and end in one memoized InitPasswordPresenter, which the activity injector hands to
 * an InitPasswordActivity. Callers use builder().module(...).appComponent(...).build() and then
 * inject the activity.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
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
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInitPasswordComponent implements InitPasswordComponent {

  /**
   * Accepts any object but casts it to InitPasswordActivity, so passing anything else throws
   * ClassCastException before any injection happens. The cast activity then takes the same path as
   * injectInitPasswordActivity.
   */
  @Override
  public void inject(Object object) {
    injectInitPasswordActivity((InitPasswordActivity) object);
  }

  /**
   * Reads the Application from the AppComponent on each get(). Almost every data-source factory
   * below is built from it.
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
   * Members injector for ApiServiceModule, built from cacheModuleProvider and passed to the
   * factory behind apiServiceModuleProvider together with applicationProvider.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  /**
   * Holds the AppRepository members injector that is built from the data-source providers;
   * repositoryProvider is created from it.
   */
  private MembersInjector<AppRepository> applicationRepository;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> repositoryProvider;

  /**
   * Holds the Provider<CoverRepository>. It is built only from serviceManagerProvider and is
   * passed to the UserRepository2 injector.
   */
  private Provider<CoverRepository> jobManagerProvider;

  /**
   * Holds the MembersInjector<UserRepository2>. It is passed to UserRepository2_Factory together
   * with serviceManagerProvider.
   */
  private MembersInjector<UserRepository2> presenterProvider;

  private Provider<UserRepository2> userRepositoryFactoryProvider;

  private MembersInjector<UserRepository> userRepositoryProvider;

  /**
   * Holds the Provider<UserRepository>. The presenter injector receives it as its third argument
   * and stores it as fileProvider.
   */
  private Provider<UserRepository> authRepositoryProvider;

  private Provider<UserDataSource> cacheProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  /**
   * Holds the Provider<UserInfoRepository>. It reaches the presenter injector's eventProvider.
   */
  private Provider<UserInfoRepository> tokenProvider;

  /**
   * Holds the Provider<AuthRepository> that ends up in the presenter's userRepository field.
   */
  private Provider<AuthRepository> presenterAuthRepositoryProvider;

  private MembersInjector<InitPasswordPresenter> presenterInjectorProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private Provider<InitPasswordContract.View> viewProvider;

  /**
   * This is the only provider here wrapped in DoubleCheck. The first get() builds and injects the
   * presenter, and later calls on this component return that same instance.
   */
  private Provider<InitPasswordPresenter> presenterProviderLazy;

  private MembersInjector<InitPasswordActivity> activityMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * rejected a missing module or AppComponent. The assert runs only when assertions are enabled.
   */
  private DaggerInitPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the providers in dependency order. Each field is read as an argument by later
   * statements, so moving a statement above the one that assigns its inputs would pass null into
   * that factory. The presenter itself is only built on the first get() of presenterProviderLazy.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Captures the builder's AppComponent when this factory is created. get() asks it for
          // the Application on every call and throws NullPointerException with the given message
          // if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Most local sources are created with MembersInjectors.noOp(), so no field injection follows
    // their construction, and they depend only on the Application.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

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

    // This injector needs cacheModuleProvider, so cacheModuleProvider must be assigned first.
    // apiServiceModuleProvider in turn needs this injector.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModuleProvider);

    this.apiServiceModuleProvider =
        AuthRepoProvider.create(
            apiServiceModuleMembersInjector, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Arguments are matched to the create method's parameters by position. All of them must
    // already be assigned, which is why this statement follows configLocalFactoryProvider.
    this.applicationRepository =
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

    // Like applicationProvider, this defers to the AppComponent, here for the
    // RemoteServiceManager, and rejects a null return. Every repository factory below takes it.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // AppRepository combines the members injector built above with the service manager. This
    // provider feeds both the UserRepository2 injector and the presenter.
    this.repositoryProvider =
        AppRepository_Factory.create(applicationRepository, serviceManagerProvider);

    this.jobManagerProvider =
        CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2's injector needs repositoryProvider and jobManagerProvider, so both are
    // assigned above it. The chain then runs from UserRepository2 to the UserRepository injector
    // and on to UserRepository.
    this.presenterProvider = UserRepository2_MembersInjector.create(localDataSource2Provider, accountSourceFactoryProvider, repositoryProvider, applicationProvider, jobManagerProvider);

    this.userRepositoryFactoryProvider = UserRepository2_Factory.create(presenterProvider, serviceManagerProvider);

    this.userRepositoryProvider = UserRepository_MembersInjector.create(userRepositoryFactoryProvider);

    this.authRepositoryProvider = UserRepository_Factory.create(userRepositoryProvider, serviceManagerProvider);

    this.cacheProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // UserInfoRepository gets its fields from localDataSource2Provider and
    // accountDataSourceModuleProvider. Its factory also takes the service manager and the
    // Application.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

    this.tokenProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.presenterAuthRepositoryProvider =
        AuthRepository_Factory.create(
            MembersInjectors.noOp(), serviceManagerProvider);

    // Arguments map onto the presenter injector's parameters by position. repositoryProvider
    // becomes its authRepositoryProvider (AppRepository), and authRepositoryProvider becomes
    // fileProvider (UserRepository). cacheProvider becomes userInfoProvider (UserDataSource),
    // tokenProvider becomes eventProvider (UserInfoRepository), and
    // presenterAuthRepositoryProvider becomes userRepositoryProvider (AuthRepository).
    this.presenterInjectorProvider =
        InitPasswordPresenter_MembersInjector.create(
            applicationProvider,
            repositoryProvider,
            authRepositoryProvider,
            localDataSource2Provider,
            cacheProvider,
            tokenProvider,
            presenterAuthRepositoryProvider);

    // Reads the view from the module given to the builder; build() has already checked that this
    // module is non-null.
    this.viewProvider = InitPasswordModule_ProvideViewFactory.create(builder.module);

    // Constructs the presenter with the view, applies presenterInjectorProvider to it, and
    // memoizes the result through DoubleCheck, so repeated injections from this component share
    // one presenter.
    this.presenterProviderLazy =
        dagger.internal.DoubleCheck.provider(
            InitPasswordModule_ProvidePresenterFactory.create(
                presenterInjectorProvider, viewProvider));

    // Assigned last because it needs the finished presenter provider.
    this.activityMembersInjector =
        InitPasswordActivity_MembersInjector.create(presenterProviderLazy);
  }

  /**
   * Delegates to the activity injector, which throws NullPointerException for a null activity.
   */
  public void injectInitPasswordActivity(InitPasswordActivity initPasswordActivity) {
    activityMembersInjector.injectMembers(initPasswordActivity);
  }

  /**
   * Both setters reject null at once through Preconditions.checkNotNull. Calling a setter again
   * replaces the earlier value.
   */
  public static final class Builder {
    private InitPasswordModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type. The module is checked before the
     * AppComponent, so a builder missing both reports only the module.
     */
    public InitPasswordComponent build() {
      if (module == null) {
        throw new IllegalStateException(InitPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInitPasswordComponent(this);
    }

    public Builder module(InitPasswordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
