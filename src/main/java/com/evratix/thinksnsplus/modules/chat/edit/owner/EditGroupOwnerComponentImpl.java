/*
 * Builds the object graph for the group-owner editing screen and injects an EditGroupOwnerActivity
 * from it. Builder.build requires both an EditGroupOwnerModule and an AppComponent, then the
 * constructor runs initialize once, wiring every provider field in dependency order. Application
 * and the remote service manager come from the AppComponent, and most data sources are derived
 * from the Application. Those sources feed a chain of repositories that ends in the presenter's
 * members injector and factory. The activity injector is built last on top of that presenter
 * factory. inject only hands the activity to that injector, so providers are queried at injection
 * time, not while wiring.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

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
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.cache.UnitSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.TransferOwnerRepository;
import com.evratix.thinksnsplus.data.source.repository.TransferOwnerRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.TransferOwnerRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditGroupOwnerComponentImpl implements EditGroupOwnerComponent {
  /**
   * Supplies the contract view from the module; the presenter factory pairs it with the presenter
   * injector.
   */
  private Provider<EditGroupOwnerContract.View> viewProvider;

  private Provider<EditGroupOwnerPresenter> presenterProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds an AccountSourceFactory provider despite its name; both the AppRepository injector and
   * the UserRepository2 injector read it.
   */
  private Provider<AccountSourceFactory> chatSettingProvider;

  /**
   * Holds a CoverRepository provider built from the service manager alone; the UserRepository2 and
   * TransferOwnerRepository injectors both depend on it.
   */
  private Provider<CoverRepository> groupRepositoryProvider;

  /**
   * Shared by every repository factory here as the source of the remote service manager.
   */
  private Provider<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager> serviceManagerProvider;

  private MembersInjector<AppRepository> repositoryMembersInjector;

  private Provider<AppRepository> repositoryProvider;

  private Provider<LocalDataSource> groupInfoProvider;

  private Provider<com.evratix.thinksnsplus.data.source.local.ChatDataSource> groupMemberProvider;

  private MembersInjector<UserRepository> groupMembersInjector;

  private Provider<UserRepository> groupDataSourceProvider;

  private MembersInjector<UserRepository2> fetchGroupMembersInjector;

  private Provider<UserRepository2> fetchGroupProvider;

  private Provider<CacheDataSource> friendListProvider;

  private Provider<FileDataSourceModule> conversationProvider;

  private Provider<CommentDataSource2> messageProvider;

  private Provider<ChannelDataSource> chatRoomProvider;

  private Provider<ChatRemoteSource> groupListProvider;

  private Provider<AccountDataSourceModule> userInfoProvider;

  private Provider<BadgeLocalSource> groupCacheProvider;

  private Provider<DeviceDataSourceModule> searchProvider;

  private Provider<FavoriteLocalSource> imageProvider;

  /**
   * LocalDataSource2 provider, the most shared source here: the AppRepository, UserRepository2,
   * UserInfoRepository, TransferOwnerRepository and presenter injectors all take it.
   */
  private Provider<LocalDataSource2> cacheProvider;

  private Provider<AlbumRepoProvider> fileProvider;

  private Provider<BaseRepoModule> baseProvider;

  private Provider<CurrencyDataSourceModule> settingProvider;

  private Provider<CacheModule> authProvider;

  private MembersInjector<ApiServiceModule> apiServiceMembersInjector;

  private Provider<ApiServiceModule> apiServiceProvider;

  private Provider<CircleMemberDataSource> circleMemberProvider;

  private Provider<BadgeLocalFactory> badgeProvider;

  private Provider<CommentRepoProvider> commentProvider;

  private Provider<ConfigLocalFactory> configProvider;

  private Provider<UserDataSource> friendRepositoryProvider;

  private MembersInjector<UserInfoRepository> searchFriendsMembersInjector;

  private Provider<UserInfoRepository> searchFriendsProvider;

  private Provider<ThemeSource> userProvider;

  private MembersInjector<TransferOwnerRepository> transferOwnerMembersInjector;

  private Provider<TransferOwnerRepository> transferOwnerProvider;

  private MembersInjector<EditGroupOwnerPresenter> presenterMembersInjector;

  private MembersInjector<EditGroupOwnerActivity> activityMembersInjector;

  /**
   * Private, so it is reached only through Builder.build, which has already checked that the
   * module and AppComponent are present.
   */
  private EditGroupOwnerComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current field values, so a field read before its
   * assignment would be passed as null. For example, the UserRepository2 injector needs
   * repositoryProvider and groupRepositoryProvider, so both must be assigned first. None of these
   * providers is wrapped in a caching provider here, so every get reaches the underlying factory.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = EditGroupOwnerModule_ProvideViewFactory.create(builder.module);

    // Copies appComponent into its own field, so later get calls never touch the builder. A null
    // Application from the component makes checkNotNull throw with the message shown.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // This and most of the following local sources are each built from a no-op members injector
    // plus the shared applicationProvider, so they get the Application but no field injection.
    this.chatSettingProvider = AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.groupInfoProvider = DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.groupMemberProvider = ChatDataSource_Factory.create(MembersInjectors.<com.evratix.thinksnsplus.data.source.local.ChatDataSource>noOp(), applicationProvider);

    this.friendListProvider = CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.conversationProvider = ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    this.messageProvider = CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    this.chatRoomProvider = ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.groupListProvider = ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    this.userInfoProvider = AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);

    this.groupCacheProvider = BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    this.searchProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);

    this.imageProvider = FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    this.cacheProvider = LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    this.fileProvider = AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);

    this.baseProvider = ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);

    this.settingProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);

    this.authProvider = ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), applicationProvider);

    // The ApiServiceModule source differs: its members injector is built from authProvider, so
    // authProvider must be assigned before this line and before apiServiceProvider.
    this.apiServiceMembersInjector = AuthRemoteSource.create(authProvider);

    this.apiServiceProvider = AuthRepoProvider.create(apiServiceMembersInjector, applicationProvider);

    this.circleMemberProvider = DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    this.badgeProvider = BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);

    this.commentProvider = CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);

    this.configProvider = ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);

    // Takes 23 providers, from applicationProvider through configProvider; all of them are
    // assigned above, which is why this injector comes after the whole block of local sources.
    this.repositoryMembersInjector = AppRepository_MembersInjector.create(applicationProvider, chatSettingProvider, groupInfoProvider, groupMemberProvider, friendListProvider, conversationProvider, messageProvider, chatRoomProvider, groupListProvider, userInfoProvider, groupCacheProvider, searchProvider, imageProvider, cacheProvider, fileProvider, baseProvider, settingProvider, apiServiceProvider, authProvider, circleMemberProvider, badgeProvider, commentProvider, configProvider);

    // Same pattern as the Application factory: the component is captured once, and a null service
    // manager is rejected with a NullPointerException on each get.
    this.serviceManagerProvider = new Factory<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Pairs the fully populated AppRepository injector with the service manager;
    // serviceManagerProvider must already exist, which is why it is assigned just before.
    this.repositoryProvider = AppRepository_Factory.create(repositoryMembersInjector, serviceManagerProvider);

    this.groupRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // Depends on cacheProvider, chatSettingProvider, repositoryProvider, applicationProvider and
    // groupRepositoryProvider, so it must follow both repository providers assigned just above.
    this.fetchGroupMembersInjector = UserRepository2_MembersInjector.create(cacheProvider, chatSettingProvider, repositoryProvider, applicationProvider, groupRepositoryProvider);

    this.fetchGroupProvider = UserRepository2_Factory.create(fetchGroupMembersInjector, serviceManagerProvider);

    // The UserRepository injector's only input is the UserRepository2 provider, giving the chain
    // AppRepository, then UserRepository2, then UserRepository.
    this.groupMembersInjector = UserRepository_MembersInjector.create(fetchGroupProvider);

    this.groupDataSourceProvider = UserRepository_Factory.create(groupMembersInjector, serviceManagerProvider);

    this.friendRepositoryProvider = UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    // Only cacheProvider and userInfoProvider feed this injector, and the factory also takes the
    // Application in addition to the service manager.
    this.searchFriendsMembersInjector = UserInfoRepository_MembersInjector.create(cacheProvider, userInfoProvider);

    this.searchFriendsProvider = UserInfoRepository_Factory.create(searchFriendsMembersInjector, serviceManagerProvider, applicationProvider);

    this.userProvider = UnitSource.create(MembersInjectors.<ThemeSource>noOp(), applicationProvider);

    // Combines the shared CoverRepository provider, cacheProvider and the ThemeSource provider
    // assigned just before.
    this.transferOwnerMembersInjector = TransferOwnerRepository_MembersInjector.create(groupRepositoryProvider, cacheProvider, userProvider);

    this.transferOwnerProvider = TransferOwnerRepository_Factory.create(transferOwnerMembersInjector, serviceManagerProvider);

    // Gathers the seven providers the presenter needs; every one is assigned earlier in this
    // method.
    this.presenterMembersInjector = EditGroupOwnerMembersInjector.create(applicationProvider, repositoryProvider, groupDataSourceProvider, cacheProvider, friendRepositoryProvider, searchFriendsProvider, transferOwnerProvider);

    // The presenter is built from the injector above plus the module's view, so each presenter get
    // depends on the module's provideView.
    this.presenterProvider = EditGroupOwnerFactory.create(presenterMembersInjector, viewProvider);

    // Assigned last because it needs presenterProvider, which needs everything else.
    this.activityMembersInjector = EditGroupOwnerActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(EditGroupOwnerActivity activity) {
    // Runs the activity injector; a null activity makes it throw a NullPointerException.
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null at once with checkNotNull, and calling a setter again replaces the
   * earlier value. Each build call returns a new component with its own provider graph.
   */
  public static final class Builder {
    private EditGroupOwnerModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public EditGroupOwnerComponent build() {
      // A missing part is reported as an IllegalStateException naming its class, before any wiring
      // happens.
      if (module == null) {
        throw new IllegalStateException(EditGroupOwnerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EditGroupOwnerComponentImpl(this);
    }

    public Builder module(EditGroupOwnerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
