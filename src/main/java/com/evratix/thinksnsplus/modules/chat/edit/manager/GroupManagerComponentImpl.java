/*
 * Wires the objects behind the group-manager screen. A Builder collects a GroupManagerModule and
 * an AppComponent, the constructor runs initialize once to chain providers and members injectors,
 * and inject hands the activity to the last injector in that chain. Every data source and
 * repository provider is built from the Application and RemoteServiceManager that the AppComponent
 * supplies. The repositories feed GroupManagerPresenter_MembersInjector, whose result, together
 * with the module's view, produces the presenter set on the activity. Fields are assigned only in
 * initialize, in dependency order: a create call given a field not yet assigned would receive null
 * instead of a provider.
 */
package com.evratix.thinksnsplus.modules.chat.edit.manager;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.cache.UnitSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupManagerComponentImpl implements GroupManagerComponent {
  /**
   * Supplies AppRepository instances built from repositoryFactoryInjector and the service manager.
   * It feeds both UserRepository2's injector and the presenter's injector.
   */
  private Provider<AppRepository> groupRepositoryProvider;

  /**
   * Creates a new presenter on each get; the activity injector is its only consumer.
   */
  private Provider<GroupManagerPresenter> presenterFactoryProvider;

  private Provider<AccountSourceFactory> dataSourceProvider;

  private Provider<LocalDataSource> dataSourceProvider1;

  private Provider<CoverRepository> remoteDataSourceProvider;

  private Provider<Application> applicationProvider;

  private Provider<UserRepository> repositoryProvider;

  private Provider<ChatDataSource> dataSourceProvider2;

  private Provider<CacheDataSource> dataSourceProvider3;

  /**
   * Fills a presenter's seven injected fields; presenterFactoryProvider applies it after
   * constructing each presenter.
   */
  private MembersInjector<GroupManagerPresenter> presenterInjector;

  private MembersInjector<UserRepository2> groupDataMembersInjector;

  private Provider<FileDataSourceModule> dataSourceProvider4;

  private Provider<UserRepository2> groupDataProvider;

  private Provider<CommentDataSource2> dataSourceProvider5;

  private Provider<ChannelDataSource> dataSourceProvider6;

  private MembersInjector<UserRepository> repositoryMembersInjector;

  private Provider<ChatRemoteSource> dataSourceProvider7;

  private Provider<AccountDataSourceModule> dataSourceProvider8;

  private Provider<BadgeLocalSource> dataSourceProvider9;

  private Provider<DeviceDataSourceModule> dataSourceProvider10;

  private Provider<FavoriteLocalSource> dataSourceProvider11;

  private Provider<LocalDataSource2> dataSourceProvider12;

  private Provider<AlbumRepoProvider> dataSourceProvider13;

  private Provider<BaseRepoModule> dataSourceProvider14;

  private Provider<CurrencyDataSourceModule> dataSourceProvider15;

  private MembersInjector<UserInfoRepository> contractMembersInjector;

  private Provider<CacheModule> dataSourceProvider16;

  private Provider<ApiServiceModule> dataSourceProvider17;

  private Provider<CircleMemberDataSource> dataSourceProvider18;

  private Provider<BadgeLocalFactory> dataSourceProvider19;

  private Provider<CommentRepoProvider> dataSourceProvider20;

  private Provider<ConfigLocalFactory> dataSourceProvider21;

  private Provider<UserDataSource> dataSourceProvider22;

  private Provider<UserInfoRepository> dataSourceProvider23;

  private MembersInjector<AppRepository> repositoryFactoryInjector;

  private MembersInjector<ApiServiceModule> dataSourceMembersInjector;

  /**
   * Last link of the chain and the only field injectActivity touches.
   */
  private MembersInjector<GroupManagerActivity> activityMembersInjector;

  private Provider<ThemeSource> localDataSourceProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<GroupManagerContract.View> viewProvider;

  /**
   * Supplies GroupRepository, which the presenter injector assigns to the presenter's contract
   * field.
   */
  private Provider<GroupRepository> contractProvider1;

  private MembersInjector<GroupRepository> repositoryFactoryInjector1;

  /**
   * Casts without checking, so passing anything other than a GroupManagerActivity throws
   * ClassCastException before any injection starts.
   */
  @Override
  public void inject(Object into) {
    injectActivity((GroupManagerActivity) into);
  }

  /**
   * Both setters must be called before build, and each rejects null through
   * Preconditions.checkNotNull. Setting one twice keeps the last value.
   */
  public static final class Builder {
    private GroupManagerModule groupManagerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the app component. With both missing, the exception therefore
     * names GroupManagerModule only.
     */
    public GroupManagerComponent build() {
      if (groupManagerModule == null) {
        throw new IllegalStateException(GroupManagerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GroupManagerComponentImpl(this);
    }

    public Builder setGroupManagerModule(GroupManagerModule module) {
      this.groupManagerModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The constructor is private, so instances come only from Builder.build. Build guarantees that
   * both builder fields are set before initialize reads them.
   */
  private GroupManagerComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The app component is copied into the anonymous factory when it is created. Application is
    // then fetched from it on every get rather than once, and a null result becomes a
    // NullPointerException with the given message.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each data source from here through dataSourceProvider21 receives a no-op members injector
    // and the Application provider, except dataSourceProvider17. Because they need only
    // applicationProvider, which is assigned first, their order among themselves does not matter.
    this.dataSourceProvider = AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.dataSourceProvider1 = DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.dataSourceProvider2 = ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), applicationProvider);

    this.dataSourceProvider3 = CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.dataSourceProvider4 = ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    this.dataSourceProvider5 = CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    this.dataSourceProvider6 = ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.dataSourceProvider7 = ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    this.dataSourceProvider8 = AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);

    this.dataSourceProvider9 = BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    this.dataSourceProvider10 = DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);

    this.dataSourceProvider11 = FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    this.dataSourceProvider12 = LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    this.dataSourceProvider13 = AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);

    this.dataSourceProvider14 = ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);

    this.dataSourceProvider15 = CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);

    this.dataSourceProvider16 = ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), applicationProvider);

    // ApiServiceModule needs CacheModule injected into its members, so this must follow
    // dataSourceProvider16.
    this.dataSourceMembersInjector = AuthRemoteSource.create(dataSourceProvider16);

    // The one data-source provider here built with a real members injector (the one just created)
    // instead of a no-op.
    this.dataSourceProvider17 = AuthRepoProvider.create(dataSourceMembersInjector, applicationProvider);

    this.dataSourceProvider18 = DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    this.dataSourceProvider19 = BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);

    this.dataSourceProvider20 = CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);

    this.dataSourceProvider21 = ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);

    // Takes the Application provider and twenty-two data-source providers by position.
    // dataSourceProvider17 comes before dataSourceProvider16, so any edit must keep the order that
    // create declares. This needs every data-source field above to be assigned already.
    this.repositoryFactoryInjector = AppRepository_MembersInjector.create(applicationProvider, dataSourceProvider, dataSourceProvider1, dataSourceProvider2, dataSourceProvider3, dataSourceProvider4, dataSourceProvider5, dataSourceProvider6, dataSourceProvider7, dataSourceProvider8, dataSourceProvider9, dataSourceProvider10, dataSourceProvider11, dataSourceProvider12, dataSourceProvider13, dataSourceProvider14, dataSourceProvider15, dataSourceProvider17, dataSourceProvider16, dataSourceProvider18, dataSourceProvider19, dataSourceProvider20, dataSourceProvider21);

    // Like applicationProvider, this asks the app component on every get and rejects a null
    // service manager. It must be set before the first repository factory below captures it.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs repositoryFactoryInjector and serviceManagerProvider, so it cannot move above either
    // of them.
    this.groupRepositoryProvider = AppRepository_Factory.create(repositoryFactoryInjector, serviceManagerProvider);

    // Built from the service manager alone, with no members injector.
    this.remoteDataSourceProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2's members take LocalDataSource2, AccountSourceFactory, AppRepository,
    // Application and CoverRepository, so this comes after groupRepositoryProvider and
    // remoteDataSourceProvider.
    this.groupDataMembersInjector = UserRepository2_MembersInjector.create(dataSourceProvider12, dataSourceProvider, groupRepositoryProvider, applicationProvider, remoteDataSourceProvider);

    // Repository factories follow a two-step pattern: a members injector first, then a factory
    // that takes that injector plus the service manager.
    this.groupDataProvider = UserRepository2_Factory.create(groupDataMembersInjector, serviceManagerProvider);

    // UserRepository's members receive the UserRepository2 provider, giving the chain
    // AppRepository, then UserRepository2, then UserRepository.
    this.repositoryMembersInjector = UserRepository_MembersInjector.create(groupDataProvider);

    // Needs repositoryMembersInjector, which in turn needs groupDataProvider, so these three
    // assignments must keep their relative order.
    this.repositoryProvider = UserRepository_Factory.create(repositoryMembersInjector, serviceManagerProvider);

    // Depends only on the Application. Its one use is in presenterInjector, so it could sit
    // anywhere after applicationProvider and before that call.
    this.dataSourceProvider22 = UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    // UserInfoRepository's members take LocalDataSource2 and AccountDataSourceModule.
    this.contractMembersInjector = UserInfoRepository_MembersInjector.create(dataSourceProvider12, dataSourceProvider8);

    // Unlike the other repository factories here, which take only the service manager, this one
    // also takes the Application.
    this.dataSourceProvider23 = UserInfoRepository_Factory.create(contractMembersInjector, serviceManagerProvider, applicationProvider);

    // Another no-op-injected source built from the Application. Only GroupRepository's injector
    // uses it, so it must precede repositoryFactoryInjector1.
    this.localDataSourceProvider = UnitSource.create(MembersInjectors.<ThemeSource>noOp(), applicationProvider);

    // GroupRepository's members take CoverRepository, LocalDataSource2 and ThemeSource.
    this.repositoryFactoryInjector1 = GroupRepository_MembersInjector.create(remoteDataSourceProvider, dataSourceProvider12, localDataSourceProvider);

    this.contractProvider1 = GroupRepository_Factory.create(repositoryFactoryInjector1, serviceManagerProvider);

    // The seven providers must match GroupManagerPresenter_MembersInjector.create's parameter
    // order: Application, AppRepository, UserRepository, LocalDataSource2, UserDataSource,
    // UserInfoRepository, GroupRepository.
    this.presenterInjector = GroupManagerPresenter_MembersInjector.create(applicationProvider, groupRepositoryProvider, repositoryProvider, dataSourceProvider12, dataSourceProvider22, dataSourceProvider23, contractProvider1);

    // The view is whatever the Builder's module returns from provideView. It is fetched anew each
    // time a presenter is created.
    this.viewProvider = GroupManagerModule_ProvideViewFactory.create(builder.groupManagerModule);

    // Needs both presenterInjector and viewProvider, so it comes after them and just before the
    // activity injector that consumes it.
    this.presenterFactoryProvider = GroupManagerPresenter_Factory.create(presenterInjector, viewProvider);

    this.activityMembersInjector = GroupManagerActivity_MembersInjector.create(presenterFactoryProvider);
  }

  /**
   * Public entry point; inject(Object) forwards here after its cast.
   */
  public void injectActivity(GroupManagerActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }
}
