package com.evratix.thinksnsplus.modules.settings;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.api2.RemoteRepositoryFactory;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.cache.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource;
import com.evratix.thinksnsplus.data.source.cache.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.cache.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSource;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.cache.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.cache.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ArticleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ArticleRepositoryModule;
import com.evratix.thinksnsplus.data.source.repository.CarInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SettingsActivity's presenter and its repositories. No caching wrapper is applied to any
 * provider here, so any reuse of instances depends on the factories themselves.
 */
public final class DaggerSettingsComponent implements SettingsComponent {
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

  private MembersInjector<ApiServiceModule> membersInjectorFactory;

  private Provider<ApiServiceModule> fileProvider;

  private Provider<CircleMemberDataSource> ossProvider;

  private Provider<BadgeLocalFactory> chatProvider;

  private Provider<CommentRepoProvider> walletProvider;

  private Provider<ConfigLocalFactory> sessionProvider;

  private MembersInjector<AppRepository> repositoryFactory;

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

  private MembersInjector<SettingsPresenter> presenterFactory;

  private Provider<SettingsContract.View> viewProvider;

  private Provider<SettingsPresenter> presenterProvider;

  private MembersInjector<SettingsActivity> activityInjector;

  private DaggerSettingsComponent(Builder builder) {  
    // Only Builder.build calls this, and build has already checked both dependencies. Java
    // assertions are off by default, so this line enforces nothing at runtime.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters throughout. Each create call reads the provider fields at that moment, so a
   * provider used before it is assigned would be passed as null.
   */
  private void initialize(final Builder builder) {  
    // Asks the AppComponent on every get. A null Application fails with NullPointerException at
    // that point, not when the component is built.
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

    // This provider and the next ones inject no members (noOp) and depend only on the Application.
    this.appProvider = AccountDataSource.create(
        MembersInjectors.noOp(), applicationProvider);

    this.userInfoProvider = DigLocalFactory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.dataProvider = CategoryDataSource.create(
        MembersInjectors.noOp(), applicationProvider);

    this.cacheProvider = AuthDataSourceModule.create(
        MembersInjectors.noOp(), applicationProvider);

    this.authProvider = ImageDataSourceModule.create(
        MembersInjectors.noOp(), applicationProvider);

    this.pushProvider = CommentRepositoryFactory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.settingsProvider = CommentDataSource.create(
        MembersInjectors.noOp(), applicationProvider);

    this.feedProvider = ChatRepositoryFactory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.logProvider = AddressDataSource.create(
        MembersInjectors.noOp(), applicationProvider);

    this.messageProvider = ChannelLocalSource.create(
        MembersInjectors.noOp(), applicationProvider);

    this.commentProvider = LocalAccountFactory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.photoProvider = GiftLocalSource.create(
        MembersInjectors.noOp(), applicationProvider);

    this.dbProvider = LocalAlbumFactory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.userProvider = CacheDataSourceModule.create(
        MembersInjectors.noOp(), applicationProvider);

    this.versionProvider = ApiDataSource.create(
        MembersInjectors.noOp(), applicationProvider);

    this.tagProvider = BadgeRepoProvider.create(
        MembersInjectors.noOp(), applicationProvider);

    this.configProvider = ApiClientModule.create(
        MembersInjectors.noOp(), applicationProvider);

    // Unlike its neighbours, fileProvider gets a real members injector built from configProvider,
    // so configProvider must already be assigned.
    this.membersInjectorFactory = AuthRemoteSource.create(configProvider);

    this.fileProvider = AuthRepoProvider.create(
        membersInjectorFactory, applicationProvider);

    this.ossProvider = DetailDataSource.create(
        MembersInjectors.noOp(), applicationProvider);

    this.chatProvider = ChannelDataSourceModule.create(
        MembersInjectors.noOp(), applicationProvider);

    this.walletProvider = KeyLocalSource.create(
        MembersInjectors.noOp(), applicationProvider);

    this.sessionProvider = AuthDataSource.create(
        MembersInjectors.noOp(), applicationProvider);

    // Combines the application provider with the 22 data-source providers above. All of them,
    // including fileProvider and configProvider, must be assigned before this line.
    this.repositoryFactory = com.evratix.thinksnsplus.data.source.repository.ApplicationRepository.create(applicationProvider, appProvider, userInfoProvider, dataProvider, cacheProvider, authProvider, pushProvider, settingsProvider, feedProvider, logProvider, messageProvider, commentProvider, photoProvider, dbProvider, userProvider, versionProvider, tagProvider, fileProvider, configProvider, ossProvider, chatProvider, walletProvider, sessionProvider);

    // Same pattern as applicationProvider. A null service manager only fails when get is called.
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

    // Needs repositoryFactory and remoteServiceProvider, so it cannot move above either of them.
    this.repositoryProvider = AppRepositoryFactory.create(
        repositoryFactory, remoteServiceProvider);

    this.ibProvider = ChatRepository2.create(remoteServiceProvider);

    // This starts a chain that cannot be reordered. jgFactory needs repositoryProvider and
    // ibProvider, jgProvider needs jgFactory, foFactory needs jgProvider, and foProvider needs
    // foFactory.
    this.jgFactory = AlbumRepoMembersInjector.create(dbProvider, appProvider, repositoryProvider, applicationProvider, ibProvider);

    this.jgProvider = AlbumRepoFactory.create(jgFactory, remoteServiceProvider);

    this.foFactory = AlbumDataRepoFactory.create(jgProvider);

    this.foProvider = CommentRepository2.create(foFactory, remoteServiceProvider);

    this.dwProvider = LocalRecordFactory.create(
        MembersInjectors.noOp(), applicationProvider);

    this.hyFactory = CommentDataRepoFactory.create(dbProvider, logProvider);

    this.hyProvider = UserInfoRepositoryFactory.create(hyFactory, remoteServiceProvider, applicationProvider);

    this.frFactory = ArticleRepositoryModule.create(applicationProvider);

    this.frProvider = ArticleRepositoryFactory.create(frFactory, remoteServiceProvider);

    this.renvenixProvider = RemoteRepositoryFactory.create(remoteServiceProvider);

    // Takes eight providers. Nothing is resolved until a presenter is actually requested.
    this.presenterFactory = SettingsPresenter_MembersInjector.create(applicationProvider, repositoryProvider, foProvider, dbProvider, dwProvider, hyProvider, frProvider, renvenixProvider);

    // Uses the SettingsModule held by the builder, which build has already checked is non-null.
    this.viewProvider = SettingsModule_ProvideViewFactory.create(builder.settingsModule);

    this.presenterProvider = SettingsPresenter_Factory.create(presenterFactory, viewProvider);

    this.activityInjector = SettingsActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SettingsActivity activity) {  
    activityInjector.injectMembers(activity);
  }

  /**
   * Both dependencies are required. The setters reject null at once, so the checks in build only
   * catch a setter that was never called.
   */
  public static final class Builder {
    private SettingsModule settingsModule;

    private AppComponent appComponent;

    private Builder() {  
    }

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
     * Calling this again replaces the earlier module. Passing null throws NullPointerException.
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
