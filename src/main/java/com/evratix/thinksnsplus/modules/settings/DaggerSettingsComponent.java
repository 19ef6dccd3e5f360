/*
 * Builds the dependency graph for the settings screen with Dagger and injects it into a
 * SettingsActivity. A Builder collects a SettingsModule and an AppComponent, and the private
 * constructor passes it to initialize. initialize turns the Application and RemoteServiceManager
 * exposed by AppComponent into providers, builds local data-source providers on the Application,
 * stacks repository providers on those and on the remote service manager, and feeds them into the
 * SettingsPresenter members injector. Every provider is wired once per component and reused by
 * each later inject call.
 */
package com.evratix.thinksnsplus.modules.settings;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.api2.RemoteRepositoryFactory;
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
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CarInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CarInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CarInfoRepository;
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

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * Source of the Application for most providers below: the data sources, the AppRepository and
   * UserRepository2 injectors, the UserInfoRepository factory, the CarInfoRepository injector and
   * the presenter injector.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> appProvider;

  private Provider<LocalDataSource> userInfoProvider;

  private Provider<ChatDataSource> dataProvider;

  private Provider<CacheDataSource> cacheProvider;

  private Provider<FileDataSourceModule> authProvider;

  private Provider<CommentDataSource2> pushProvider;

  private Provider<ChannelDataSource> settingsProvider;

  private Provider<ChatRemoteSource> feedProvider;

  private Provider<AccountDataSourceModule> logProvider;

  private Provider<BadgeLocalSource> messageProvider;

  private Provider<DeviceDataSourceModule> commentProvider;

  private Provider<FavoriteLocalSource> photoProvider;

  private Provider<LocalDataSource2> dbProvider;

  private Provider<AlbumRepoProvider> userProvider;

  private Provider<BaseRepoModule> versionProvider;

  private Provider<CurrencyDataSourceModule> tagProvider;

  private Provider<CacheModule> configProvider;

  /**
   * The only data-source injector here that is not a no-op; it is used solely to build
   * fileProvider.
   */
  private MembersInjector<ApiServiceModule> membersInjectorFactory;

  private Provider<ApiServiceModule> fileProvider;

  private Provider<CircleMemberDataSource> ossProvider;

  private Provider<BadgeLocalFactory> chatProvider;

  private Provider<CommentRepoProvider> walletProvider;

  private Provider<ConfigLocalFactory> sessionProvider;

  private MembersInjector<AppRepository> repositoryFactory;

  /**
   * Shared source of the RemoteServiceManager for each repository factory and for
   * renvenixProvider.
   */
  private Provider<RemoteServiceManager> remoteServiceProvider;

  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> ibProvider;

  private MembersInjector<UserRepository2> jgFactory;

  private Provider<UserRepository2> jgProvider;

  private MembersInjector<UserRepository> foFactory;

  private Provider<UserRepository> foProvider;

  private Provider<UserDataSource> dwProvider;

  private MembersInjector<UserInfoRepository> hyFactory;

  private Provider<UserInfoRepository> hyProvider;

  private MembersInjector<CarInfoRepository> frFactory;

  private Provider<CarInfoRepository> frProvider;

  private Provider<RemoteRepository> renvenixProvider;

  /**
   * Fills the presenter's injected members from eight providers after the presenter is constructed
   * with its view.
   */
  private MembersInjector<SettingsPresenter> presenterFactory;

  private Provider<SettingsContract.View> viewProvider;

  private Provider<SettingsPresenter> presenterProvider;

  /**
   * Used by inject; it holds presenterProvider, so it is the last field assigned in initialize.
   */
  private MembersInjector<SettingsActivity> activityInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or AppComponent. The assert checks only when the JVM runs with assertions enabled.
   */
  private DaggerSettingsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters: each create call captures the current value of the fields passed to
   * it. Moving a line above the field it reads would hand a null provider to that factory, and the
   * factories shown here assert their arguments are non-null.
   */
  private void initialize(final Builder builder) {  
    // Captures builder.appComponent once, at initialize time. Each get then calls
    // appComponent.Application() again, and checkNotNull throws a NullPointerException with this
    // message if the component returns null.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        return instance();
      }

      public Application instance() {  
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each local data source is built with a no-op members injector and the Application provider
    // only. None of them depends on another data source, so their relative order does not matter.
    this.appProvider = AccountSourceFactory_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.userInfoProvider = DigLocalFactory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.dataProvider = ChatDataSource_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.cacheProvider = CacheDataSource_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.authProvider = ImageDataSourceModule.create(
        MembersInjectors.noOp(), applicationProvider);

    this.pushProvider = CommentDataSource2_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.settingsProvider = ChannelDataSource_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.feedProvider = ChatRepositoryFactory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.logProvider = AccountDataSourceModule_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.messageProvider = BadgeLocalSource_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.commentProvider = DeviceDataSourceModule_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.photoProvider = FavoriteLocalSource_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.dbProvider = LocalDataSource2_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.userProvider = AlbumRepoProvider_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.versionProvider = ApiDataSource.create(
        MembersInjectors.noOp(), applicationProvider);

    this.tagProvider = CurrencyDataSourceModule_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.configProvider = ApiClientModule.create(
        MembersInjectors.noOp(), applicationProvider);

    // configProvider must already be assigned, because this injector captures it; fileProvider
    // then uses the injector.
    this.membersInjectorFactory = AuthRemoteSource.create(configProvider);

    this.fileProvider = AuthRepoProvider.create(
        membersInjectorFactory, applicationProvider);

    this.ossProvider = DetailDataSource.create(
        MembersInjectors.noOp(), applicationProvider);

    this.chatProvider = BadgeLocalFactory_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.walletProvider = CommentRepoProvider_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.sessionProvider = ConfigLocalFactory_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    // Twenty-three providers in the order the AppRepository injector's create expects. Here
    // fileProvider comes before configProvider, the reverse of their field order, so keep this
    // argument order when editing.
    this.repositoryFactory = com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector.create(applicationProvider, appProvider, userInfoProvider, dataProvider, cacheProvider, authProvider, pushProvider, settingsProvider, feedProvider, logProvider, messageProvider, commentProvider, photoProvider, dbProvider, userProvider, versionProvider, tagProvider, fileProvider, configProvider, ossProvider, chatProvider, walletProvider, sessionProvider);

    // Same pattern as applicationProvider: AppComponent is read from the builder once, and each
    // get asks it for serviceManager() and rejects null.
    this.remoteServiceProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {  
        return instance();
      }

      public RemoteServiceManager instance() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // AppRepository is constructed with the remote service manager, then has its members filled by
    // repositoryFactory.
    this.repositoryProvider = AppRepository_Factory.create(
        repositoryFactory, remoteServiceProvider);

    this.ibProvider = CoverRepository_Factory.create(remoteServiceProvider);

    // UserRepository2 depends on AppRepository and CoverRepository through repositoryProvider and
    // ibProvider, so both are assigned first.
    this.jgFactory = UserRepository2_MembersInjector.create(dbProvider, appProvider, repositoryProvider, applicationProvider, ibProvider);

    this.jgProvider = UserRepository2_Factory.create(jgFactory, remoteServiceProvider);

    // UserRepository's only injected dependency is the UserRepository2 provider, giving the chain
    // AppRepository → UserRepository2 → UserRepository.
    this.foFactory = UserRepository_MembersInjector.create(jgProvider);

    this.foProvider = UserRepository_Factory.create(foFactory, remoteServiceProvider);

    // Read only by the presenter injector below.
    this.dwProvider = UserDataSource_Factory.create(
        MembersInjectors.noOp(), applicationProvider);

    // Reuses dbProvider and logProvider, which were built earlier for AppRepository.
    this.hyFactory = UserInfoRepository_MembersInjector.create(dbProvider, logProvider);

    this.hyProvider = UserInfoRepository_Factory.create(hyFactory, remoteServiceProvider, applicationProvider);

    // CarInfoRepository injects only the Application; its factory adds the remote service manager.
    this.frFactory = CarInfoRepository_MembersInjector.create(applicationProvider);

    this.frProvider = CarInfoRepository_Factory.create(frFactory, remoteServiceProvider);

    this.renvenixProvider = RemoteRepositoryFactory.create(remoteServiceProvider);

    // The eight arguments follow the order SettingsPresenter_MembersInjector.create expects;
    // adding a presenter dependency means adding its provider here.
    this.presenterFactory = SettingsPresenter_MembersInjector.create(applicationProvider, repositoryProvider, foProvider, dbProvider, dwProvider, hyProvider, frProvider, renvenixProvider);

    // builder.settingsModule is non-null by this point, because build refuses to construct the
    // component without it.
    this.viewProvider = SettingsModule_ProvideViewFactory.create(builder.settingsModule);

    // The presenter factory combines the view from the module with the members injector above.
    this.presenterProvider = SettingsPresenter_Factory.create(presenterFactory, viewProvider);

    this.activityInjector = SettingsActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SettingsActivity activity) {  
    activityInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private SettingsModule settingsModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Checks settingsModule first, so if both are missing the exception names SettingsModule.
     */
    public SettingsComponent build() {  
      if (settingsModule == null) {  
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException at set time, so a null module fails here rather
     * than in build.
     */
    public Builder settingsModule(SettingsModule settingsModule) {  
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
