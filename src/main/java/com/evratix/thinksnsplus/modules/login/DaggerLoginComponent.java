/*
 * Builds the login screen's object graph with Dagger. A Builder collects a LoginViewModule and an
 * AppComponent, build() checks that both are present, and the constructor runs initialize once to
 * chain the providers. The Application and RemoteServiceManager come from the AppComponent. Most
 * data sources are built from the Application provider, and repositories combine those sources
 * with the service manager. All of them feed the LoginPresenter members injector. The presenter
 * provider is wrapped in DoubleCheck, and inject(LoginActivity) passes the activity to a members
 * injector built over that provider.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LoginPreferenceSource;
import com.evratix.thinksnsplus.data.source.local.LoginPreferenceSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.AppRepositoryModule;
import com.evratix.thinksnsplus.data.source.local.AppRepositoryModuleFactory;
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
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.AccountRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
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

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Supplies the Application read from the AppComponent; most factories below take it as their
   * source.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> contextProvider;

  /**
   * Returns the view held by the LoginViewModule; it is the only constructor argument
   * LoginPresenter_Factory uses.
   */
  private Provider<LoginContract.View> viewProvider;

  private Provider<LocalDataSource> dbProvider;

  private Provider<ChatDataSource> preferenceProvider;

  private Provider<CacheDataSource> gsonProvider;

  private Provider<FileDataSourceModule> retrofitProvider;

  private Provider<CommentDataSource2> okHttpProvider;

  private Provider<ChannelDataSource> cacheProvider;

  private Provider<ChatRemoteSource> apiProvider;

  private Provider<AccountDataSourceModule> loggerProvider;

  private Provider<BadgeLocalSource> interceptorProvider;

  private Provider<DeviceDataSourceModule> converterProvider;

  private Provider<FavoriteLocalSource> errorProvider;

  private Provider<LocalDataSource2> storageProvider;

  private Provider<AlbumRepoProvider> fileProvider;

  private Provider<BaseRepoModule> deviceProvider;

  private Provider<CurrencyDataSourceModule> versionProvider;

  private Provider<CacheModule> configProvider;

  /**
   * Injector for ApiServiceModule built over configProvider; it replaces the noOp injector the
   * neighbouring data-source factories receive.
   */
  private MembersInjector<ApiServiceModule> bridgeMembersInjector;

  private Provider<ApiServiceModule> bridgeProvider;

  private Provider<CircleMemberDataSource> socketProvider;

  private Provider<BadgeLocalFactory> pushProvider;

  private Provider<CommentRepoProvider> mediaProvider;

  private Provider<ConfigLocalFactory> uploadProvider;

  /**
   * Holds twenty-three providers for AppRepository's members and is passed, with the service
   * manager provider, to AppRepository_Factory.
   */
  private MembersInjector<AppRepository> repositoryFactory;

  /**
   * Reads the RemoteServiceManager from the AppComponent on every get(); each repository factory
   * below takes it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> repositoryManagerProvider;

  private Provider<CoverRepository> requestInterceptorProvider;

  private MembersInjector<UserRepository2> oauthProvider;

  /**
   * UserRepository2 provider, reused by tokenProvider, circleMembersInjector and the presenter
   * injector, so it must be assigned before all three.
   */
  private Provider<UserRepository2> authProvider;

  private MembersInjector<UserRepository> tokenProvider;

  private Provider<UserRepository> tokenRepositoryProvider;

  private Provider<UserDataSource> userProvider;

  private MembersInjector<UserInfoRepository> accountMembersInjector;

  private Provider<UserInfoRepository> accountRepositoryProvider;

  private Provider<AppRepositoryModule> paymentProvider;

  private Provider<LoginPreferenceSource> loginPreferenceProvider;

  private MembersInjector<BaseCircleRepository> circleMembersInjector;

  private Provider<BaseCircleRepository> circleRepositoryProvider;

  private Provider<AccountRepository> sessionProvider;

  private MembersInjector<LoginPresenter> presenterMembersInjector;

  /**
   * Wrapped in DoubleCheck, so after the first get() the same LoginPresenter is returned for the
   * life of this component.
   */
  private Provider<LoginPresenter> presenterProvider;

  private MembersInjector<LoginActivity> activityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    // The assert runs only with assertions enabled; build() is the only caller and passes itself,
    // so builder is never null there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call stores the current value of the fields it is given, so
   * a provider must be assigned before any later line passes it. Moving the configProvider
   * assignment below bridgeMembersInjector, for example, would hand AuthRemoteSource.create a
   * null. A reordering like that still compiles, so nothing catches it until the graph is used.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Captured once when initialize runs; build() has already rejected a null appComponent.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Nothing is cached here: each get() asks the component again and throws
            // NullPointerException with this message if it returns null.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.contextProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Delegates to the LoginViewModule given to the builder, so the presenter receives that
    // module's view.
    this.viewProvider = LoginViewModule_ProvideViewFactory.create(builder.loginViewModule);
    this.dbProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.preferenceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.gsonProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.retrofitProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.okHttpProvider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.apiProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.loggerProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.interceptorProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.converterProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.errorProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.storageProvider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.deviceProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.versionProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // configProvider must already be set here, because the ApiServiceModule injector is built over
    // it and then passed to AuthRepoProvider in place of a noOp injector.
    this.bridgeMembersInjector = AuthRemoteSource.create(configProvider);
    this.bridgeProvider =
        AuthRepoProvider.create(bridgeMembersInjector, applicationProvider);
    this.socketProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.pushProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.mediaProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.uploadProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // The argument order must match AppRepository_MembersInjector.create's parameter order. Several
    // providers share supertypes, so a swap may still compile.
    this.repositoryFactory =
        AppRepository_MembersInjector.create(
            applicationProvider,
            contextProvider,
            dbProvider,
            preferenceProvider,
            gsonProvider,
            retrofitProvider,
            okHttpProvider,
            cacheProvider,
            apiProvider,
            loggerProvider,
            interceptorProvider,
            converterProvider,
            errorProvider,
            storageProvider,
            fileProvider,
            deviceProvider,
            versionProvider,
            bridgeProvider,
            configProvider,
            socketProvider,
            pushProvider,
            mediaProvider,
            uploadProvider);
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
    // Takes repositoryFactory and serviceManagerProvider, so both must be assigned above this
    // line.
    this.repositoryManagerProvider = AppRepository_Factory.create(repositoryFactory, serviceManagerProvider);
    this.requestInterceptorProvider =
        CoverRepository_Factory.create(serviceManagerProvider);
    // UserRepository2 members draw on the LocalDataSource2, AccountSourceFactory, AppRepository,
    // Application and CoverRepository providers, so this must follow repositoryManagerProvider and
    // requestInterceptorProvider.
    this.oauthProvider =
        UserRepository2_MembersInjector.create(
            storageProvider,
            contextProvider,
            repositoryManagerProvider,
            applicationProvider,
            requestInterceptorProvider);
    this.authProvider = UserRepository2_Factory.create(oauthProvider, serviceManagerProvider);
    // Chains UserRepository2 into UserRepository: this injector's only input is authProvider.
    this.tokenProvider = UserRepository_MembersInjector.create(authProvider);
    this.tokenRepositoryProvider =
        UserRepository_Factory.create(tokenProvider, serviceManagerProvider);
    this.userProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // UserInfoRepository members come from the LocalDataSource2 and AccountDataSourceModule
    // providers.
    this.accountMembersInjector =
        UserInfoRepository_MembersInjector.create(storageProvider, loggerProvider);
    this.accountRepositoryProvider =
        UserInfoRepository_Factory.create(
            accountMembersInjector, serviceManagerProvider, applicationProvider);
    this.paymentProvider =
        AppRepositoryModuleFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.loginPreferenceProvider =
        LoginPreferenceSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The circle repository injector combines the Application, UserRepository2, CacheModule and
    // LoginPreferenceSource providers.
    this.circleMembersInjector =
        BaseCircleRepositoryMembersInjector.create(
            applicationProvider, authProvider, configProvider, loginPreferenceProvider);
    this.circleRepositoryProvider =
        CircleRepositoryFactory.create(circleMembersInjector, serviceManagerProvider);
    this.sessionProvider = AccountRepositoryFactory.create(serviceManagerProvider);
    // Unlike the AppRepository injector above, all ten providers here have distinct types, so
    // swapping two arguments fails to compile.
    this.presenterMembersInjector =
        LoginPresenter_MembersInjector.create(
            applicationProvider,
            repositoryManagerProvider,
            tokenRepositoryProvider,
            storageProvider,
            userProvider,
            accountRepositoryProvider,
            authProvider,
            paymentProvider,
            circleRepositoryProvider,
            sessionProvider);
    // LoginPresenter_Factory creates a presenter from the view and then applies
    // presenterMembersInjector; DoubleCheck makes that happen at most once per component.
    this.presenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(presenterMembersInjector, viewProvider));
    // Built last because it needs presenterProvider.
    this.activityMembersInjector = LoginActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    // Each call runs the same injector on the given activity; any presenter it obtains from
    // presenterProvider is the same instance across calls on this component.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginViewModule loginViewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both modules are required, and a missing one throws IllegalStateException naming its class.
     * Calling build() after only appComponent(...) fails on the LoginViewModule check first.
     */
    public LoginComponent build() {
      if (loginViewModule == null) {
        throw new IllegalStateException(LoginViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginViewModule(LoginViewModule loginViewModule) {
      // A null argument is rejected at once with NullPointerException, so build()'s null checks
      // only catch a setter that was never called.
      this.loginViewModule = Preconditions.checkNotNull(loginViewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same contract as loginViewModule: null fails immediately and the builder is returned for
      // chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
