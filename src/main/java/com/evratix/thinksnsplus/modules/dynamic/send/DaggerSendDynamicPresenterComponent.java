/*
 * Builds the object graph for the send-dynamic screen. A Builder collects a
 * SendDynamicPresenterModule and an AppComponent, and build() checks both before the constructor
 * runs initialize. initialize creates Providers and MembersInjectors in dependency order, ending
 * in an injector for SendDynamicActivity. The Application and the RemoteServiceManager come from
 * the AppComponent, and the view comes from the module. The presenter is made by
 * SendDynamicPresenterFactory and cached through DoubleCheck, so one component hands out one
 * presenter. After build, inject(activity) or the public injectActivity runs that injector on an
 * activity.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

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
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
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
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory_Factory;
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
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerSendDynamicPresenterComponent implements SendDynamicPresenterComponent {
  /**
   * These fields are assigned only in initialize. Each later create call reads the earlier fields
   * at that moment, so the fields are effectively fixed once the constructor returns.
   */
  private Provider<Application> application;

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

  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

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

  private Provider<LocalDownloadFactory> localDownloadFactoryProvider;

  private MembersInjector<SendDynamicPresenter> sendDynamicPresenterMembersInjector;

  private Provider<SendDynamicContract.View> viewProvider;

  private Provider<SendDynamicPresenter> presenterProvider;

  private MembersInjector<SendDynamicActivity> sendDynamicActivityInjector;

  /**
   * Delegates to injectActivity, so both public entry points reach the same activity injector and
   * behave alike.
   */
  @Override
  public void inject(SendDynamicActivity instance) {
    injectActivity(instance);
  }

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent. The assert is checked only when the JVM runs with assertions enabled.
   */
  private DaggerSendDynamicPresenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new Builder with neither input set. Both module(...) and appComponent(...) must be
   * called before build(), in either order.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call reads the current value of the fields passed to it, so a
   * field used as an argument must be assigned on an earlier line or the factory receives null.
   * For example, cacheModuleProvider is set before AuthRemoteSource.create reads it, and
   * serviceManagerProvider before AppRepository_Factory.create uses it.
   */
  private void initialize(final Builder builder) {
    // Copies builder.appComponent into a final field when initialize runs, so later calls on the
    // Builder do not reach this component. Each get() asks the AppComponent again instead of
    // caching the result.
    this.application =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // If the AppComponent returns null, checkNotNull throws NullPointerException with this
            // message, so a missing Application shows up at first use, not at build().
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Most data-source providers below follow one pattern: a factory given
    // MembersInjectors.noOp(), an injector that does nothing, plus the application provider as its
    // only dependency.
    this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), application);

    // Several factories here supply a type whose name differs from the factory's (DigLocalFactory
    // for LocalDataSource, ImageDataSourceModule for FileDataSourceModule, ApiDataSource for
    // BaseRepoModule, ApiClientModule for CacheModule). When tracing a dependency, match on the
    // field's Provider type.
    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), application);

    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), application);

    this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), application);

    this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), application);

    this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), application);

    this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), application);

    this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), application);

    this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), application);

    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), application);

    this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), application);

    // This is the one injector in this block built from another provider instead of noOp, so
    // cacheModuleProvider must be assigned before this line.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModuleProvider);

    // Takes the injector just built in place of MembersInjectors.noOp(), and the application
    // provider as its other argument.
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembersInjector, application);

    this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), application);

    this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), application);

    this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), application);

    this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), application);

    // Argument order must match the parameter order of AppRepository_MembersInjector.create; all arguments
    // have the same Provider shape, so a swap would go unnoticed until types differ.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            application,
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

    // Works like the Application factory: it reads serviceManager() from the captured AppComponent
    // on each get() and rejects null. The AppRepository injector above does not use it, but the
    // repository factories below do.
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

    // AppRepository_Factory receives the long injector built above together with
    // serviceManagerProvider. Within this component, that injector is passed nowhere else.
    this.repositoryProvider = AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // The user repositories form a chain. UserRepository2 needs repositoryProvider and
    // coverRepositoryProvider, and UserRepository's injector needs userRepository2Provider, so
    // these assignments must stay after the AppRepository and CoverRepository providers.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            repositoryProvider,
            application,
            coverRepositoryProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);

    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    // userDataSourceProvider is passed only to the presenter injector below, not to any
    // repository.
    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), application);

    // Shares localDataSource2Provider with the AppRepository and UserRepository2 injectors.
    // Sharing the provider object does not by itself mean sharing one instance, since none of
    // these providers is wrapped in DoubleCheck here.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, application);

    this.localDownloadFactoryProvider = LocalDownloadFactory_Factory.create(MembersInjectors.noOp(), application);

    // Collects the nine providers the presenter needs. The argument order must match
    // SendDynamicPresenter_MembersInjector.create, from application first to
    // localDownloadFactoryProvider last.
    this.sendDynamicPresenterMembersInjector =
        SendDynamicPresenter_MembersInjector.create(
            application,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            coverRepositoryProvider,
            localDataSourceProvider,
            localDownloadFactoryProvider);

    // builder.module is read once here. The view it holds is fetched through
    // SendDynamicViewFactory each time the presenter factory runs, which, behind the DoubleCheck
    // wrapper below, happens only on the first request.
    this.viewProvider = SendDynamicViewFactory.create(builder.module);

    // Wrapped by DoubleCheck.provider, so this presenter provider is not a plain factory; the activity gets its
    // presenter through this wrapper.
    this.presenterProvider =
        DoubleCheck.provider(
            SendDynamicPresenterFactory.create(
                sendDynamicPresenterMembersInjector, viewProvider));

    // The activity injector holds the cached presenter provider, not a presenter, so building the
    // component creates no presenter; one is made on the first get().
    this.sendDynamicActivityInjector =
        SendDynamicActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Public twin of inject(). The activity injector it calls throws NullPointerException for a null
   * activity.
   */
  public void injectActivity(SendDynamicActivity activity) {
    sendDynamicActivityInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with NullPointerException
   * and returns this for chaining; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private SendDynamicPresenterModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both inputs are missing the message names
     * SendDynamicPresenterModule. Each build() makes a new component with its own providers, and
     * therefore its own cached presenter.
     */
    public SendDynamicPresenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            SendDynamicPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendDynamicPresenterComponent(this);
    }

    public Builder module(SendDynamicPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
