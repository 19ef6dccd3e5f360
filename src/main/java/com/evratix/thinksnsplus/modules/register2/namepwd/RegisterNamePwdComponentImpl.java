/*
 * Builds the object graph for the name/password registration screen and injects its activity. A
 * Builder collects the screen module and the application-wide component, then the private
 * constructor runs initialize, which chains Dagger providers. Two anonymous factories expose the
 * Application and the RemoteServiceManager from the app component. Local data-source factories are
 * built on the Application provider and feed member injectors and factories for the repositories,
 * which in turn feed the presenter injector. The presenter provider is memoized and handed to the
 * activity injector, which inject and injectActivity call once for each activity.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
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
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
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

/**
 * Component wiring the presenter and its data sources for the name/password registration screen.
 */
public final class RegisterNamePwdComponentImpl implements RegisterNamePwdComponent {

  /**
   * The order of assignments matters: each create call receives the current value of a provider
   * field, so a field passed before its own assignment would be captured as null, even though Java
   * compiles the forward reference. For example, loggerProvider is set before
   * loggerMembersInjector, which is set before loggerInstance.
   */
  private void initialize(final Builder builder) {
    // Asks the app component on every get() instead of caching the result; a null Application
    // makes Preconditions.checkNotNull throw NullPointerException with the message shown.
    this.applicationProvider =
        new Factory<Application>() {
          // Read once while initialize runs, so a later call to the Builder's appComponent setter
          // does not reach this factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each local source below takes a no-op members injector, so the Application provider is its
    // only input; none is wrapped in DoubleCheck here, so any caching depends on the factories
    // themselves.
    this.contextProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.retrofitProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.gsonProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.okHttpProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheProviderB =
        ImageDataSourceModule.create(
            MembersInjectors.noOp(), applicationProvider);
    this.apiProvider =
        CommentDataSource2_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.dbProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.dbHelperProvider =
        ChatRepositoryFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.preferencesProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.loginProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.imageProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.appDataProvider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.interceptorProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.serviceProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.loggerProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // The injector for ApiServiceModule is built on loggerProvider and must exist before the next
    // statement, which takes it as loggerInstance's members injector.
    this.loggerMembersInjector = AuthRemoteSource.create(loggerProvider);
    this.loggerInstance =
        AuthRepoProvider.create(loggerMembersInjector, applicationProvider);
    this.deviceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.feedProvider =
        BadgeLocalFactory_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.commentProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.messageProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // The argument order must match the parameter order of AppRepository_MembersInjector.create. Swapping
    // two arguments of the same type would wire the wrong source without any compile error.
    this.repositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            contextProvider,
            retrofitProvider,
            gsonProvider,
            okHttpProvider,
            cacheProviderB,
            apiProvider,
            dbProvider,
            dbHelperProvider,
            preferencesProvider,
            fileProvider,
            loginProvider,
            imageProvider,
            appDataProvider,
            interceptorProvider,
            serviceProvider,
            userInfoProvider,
            loggerInstance,
            loggerProvider,
            deviceProvider,
            feedProvider,
            commentProvider,
            messageProvider);
    // Follows the same pattern as applicationProvider for the remote service manager: it is
    // fetched from the app component on each get() and null-checked.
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
    // AppRepository's members come from the twenty-three providers passed to the injector above;
    // its factory also receives the service manager provider.
    this.repositoryProvider =
        AppRepository_Factory.create(repositoryMembersInjector, serviceManagerProvider);
    // CoverRepository needs only the service manager and feeds the UserRepository2 injector below.
    this.userRepositoryProvider =
        CoverRepository_Factory.create(serviceManagerProvider);
    // UserRepository2 depends on repositoryProvider and userRepositoryProvider, so both must be
    // assigned above this statement.
    this.userRepositoryMembersInjector =
        UserRepository2_MembersInjector.create(
            appDataProvider, contextProvider, repositoryProvider, applicationProvider, userRepositoryProvider);
    this.userRepositoryInstance =
        UserRepository2_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);
    // The UserRepository2 provider is used only here, to inject UserRepository, whose provider
    // then goes to the presenter injector.
    this.dataRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepositoryInstance);
    this.dataRepositoryProvider =
        UserRepository_Factory.create(dataRepositoryMembersInjector, serviceManagerProvider);
    // UserDataSource is built like the local sources above and is used only by the presenter
    // injector.
    this.cacheProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // UserInfoRepository members come from appDataProvider and preferencesProvider; its factory
    // also takes the service manager and Application providers.
    this.authRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(appDataProvider, preferencesProvider);
    this.authRepositoryProvider =
        UserInfoRepository_Factory.create(
            authRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // The presenter's injected members come from six providers assembled above, among them the
    // AppRepository, UserRepository and UserInfoRepository providers.
    this.presenterMembersInjector =
        RegisterNamePwdPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            dataRepositoryProvider,
            appDataProvider,
            cacheProvider,
            authRepositoryProvider);
    // The view comes from the module given to the Builder; its factory throws NullPointerException
    // on get() if the module holds a null view.
    this.viewProvider = RegisterNamePwdModuleProvideViewFactory.create(builder.module);
    // DoubleCheck caches the first presenter produced, so every get() on this component, including
    // each activity injection, returns the same presenter and view.
    this.presenterProvider =
        DoubleCheck.provider(
            RegisterNamePwdModuleProvidePresenterFactory.create(presenterMembersInjector, viewProvider));
    this.activityMembersInjector =
        RegisterNamePwdActivityMembersInjector.create(
            presenterProvider);
  }

  /**
   * Delegates to injectActivity; a null activity reaches the activity injector, which throws
   * NullPointerException.
   */
  @Override
  public void inject(RegisterNamePwdActivity activity) {
    injectActivity(activity);
  }

  /**
   * Returns an empty Builder; module and appComponent must both be set before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public void injectActivity(RegisterNamePwdActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> userRepositoryProvider;

  private MembersInjector<UserRepository2> userRepositoryMembersInjector;

  private Provider<UserRepository2> userRepositoryInstance;

  private Provider<UserRepository> dataRepositoryProvider;

  private Provider<UserInfoRepository> authRepositoryProvider;

  private MembersInjector<RegisterNamePwdActivity> activityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked both inputs; the
   * assert runs only with JVM assertions enabled.
   */
  private RegisterNamePwdComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Collects the two inputs. The setters reject null at once with NullPointerException and may be
   * called in any order, and a second call replaces the earlier value.
   */
  public static final class Builder {
    private RegisterNamePwdModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks module before appComponent, so with neither set the error names
     * RegisterNamePwdModule, and with only the module set it names
     * com.evratix.thinksnsplus.base.AppComponent. Each call builds a new component with its own
     * presenter cache.
     */
    public RegisterNamePwdComponent build() {
      if (module == null) {
        throw new IllegalStateException(RegisterNamePwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RegisterNamePwdComponentImpl(this);
    }

    public Builder module(RegisterNamePwdModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private Provider<RegisterNamePwdContract.View> viewProvider;

  private MembersInjector<RegisterNamePwdPresenter> presenterMembersInjector;

  /**
   * Memoized, so it holds at most one presenter for the lifetime of this component.
   */
  private Provider<RegisterNamePwdPresenter> presenterProvider;

  /**
   * Used by the local source factories and by the AppRepository, UserRepository2,
   * UserInfoRepository and presenter wiring.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> contextProvider;

  private Provider<LocalDataSource> retrofitProvider;

  private Provider<ChatDataSource> gsonProvider;

  private Provider<CacheDataSource> okHttpProvider;

  private Provider<FileDataSourceModule> cacheProviderB;

  private Provider<CommentDataSource2> apiProvider;

  private Provider<ChannelDataSource> dbProvider;

  private Provider<ChatRemoteSource> dbHelperProvider;

  private Provider<AccountDataSourceModule> preferencesProvider;

  private Provider<BadgeLocalSource> fileProvider;

  private Provider<DeviceDataSourceModule> loginProvider;

  private Provider<FavoriteLocalSource> imageProvider;

  /**
   * Shared by the AppRepository, UserRepository2, UserInfoRepository and presenter injectors.
   */
  private Provider<LocalDataSource2> appDataProvider;

  private Provider<AlbumRepoProvider> interceptorProvider;

  private Provider<BaseRepoModule> serviceProvider;

  private Provider<CurrencyDataSourceModule> userInfoProvider;

  private Provider<CacheModule> loggerProvider;

  private MembersInjector<ApiServiceModule> loggerMembersInjector;

  private Provider<ApiServiceModule> loggerInstance;

  private Provider<CircleMemberDataSource> deviceProvider;

  private Provider<BadgeLocalFactory> feedProvider;

  private Provider<CommentRepoProvider> commentProvider;

  private Provider<ConfigLocalFactory> messageProvider;

  private MembersInjector<AppRepository> repositoryMembersInjector;

  /**
   * Shared by the AppRepository, CoverRepository, UserRepository2, UserRepository and
   * UserInfoRepository factories.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private MembersInjector<UserRepository> dataRepositoryMembersInjector;

  private Provider<UserDataSource> cacheProvider;

  private MembersInjector<UserInfoRepository> authRepositoryMembersInjector;
}
