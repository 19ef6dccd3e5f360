/*
 * Builds the object graph for the group member list screen. A Builder collects a
 * GroupMemberListModule and an AppComponent, and build() refuses to continue if either is missing.
 * The constructor then runs initialize(), which creates providers in dependency order: Application
 * and RemoteServiceManager come from the AppComponent, data sources are built on the application
 * provider, and repositories combine those sources. The repositories feed the
 * GroupMemberListPresenter members injector, the module supplies the view, and
 * inject(GroupMemberListActivity) gives the resulting presenter provider to the activity. Every
 * field is assigned exactly once, inside initialize(), and is read afterwards without further
 * checks.
 */
package com.evratix.thinksnsplus.modules.chat.member;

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
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.cache.UnitSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.GroupMemberRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupMemberRepoProvider;
import com.evratix.thinksnsplus.data.source.repository.GroupMemberRepoFactory;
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

public final class DaggerGroupMemberListComponent implements GroupMemberListComponent {
  /**
   * Each provider field below is filled by initialize() and captured by reference in later create
   * calls, so its value must be set before any step that passes it on.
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
   * Built from cacheModuleProvider and used only to create apiServiceModuleProvider, so it sits
   * between those two steps.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Anonymous factory that reads the service manager from the AppComponent on every get();
   * AppRepository, CoverRepository and the other repository factories all share it.
   */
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

  private Provider<ThemeSource> themeSourceProvider;

  private MembersInjector<GroupMemberRepository> groupMemberRepositoryMembersInjector;

  private Provider<GroupMemberRepository> groupMemberRepositoryProvider;

  private MembersInjector<GroupMemberListPresenter> presenterMembersInjector;

  /**
   * Wraps builder.module; Builder.build() has already ensured the module is non-null.
   */
  private Provider<GroupMemberListContract.View> viewProvider;

  private Provider<GroupMemberListPresenter> presenterProvider;

  /**
   * The only field read by inject(); all other providers are reached through it when the activity
   * is injected.
   */
  private MembersInjector<GroupMemberListActivity> activityMembersInjector;

  /**
   * Reachable only from Builder.build(), which has already rejected a missing module or
   * AppComponent; the assert runs only when the JVM is started with assertions enabled.
   */
  private DaggerGroupMemberListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because Java passes each field's current value: if a provider field is used as
   * an argument before it is assigned, null is passed. For example, appRepositoryMembersInjector
   * needs apiServiceModuleProvider, which in turn needs apiServiceModuleMembersInjector and
   * cacheModuleProvider, so those three come first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The factory captures the AppComponent once, but each get() asks it again for the
    // Application. A null result throws NullPointerException with the message shown rather than
    // passing null on.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Most data sources follow this pattern: a no-op members injector, since nothing is
    // field-injected into them, plus the shared application provider.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), (applicationProvider));

    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), (applicationProvider));

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), (applicationProvider));

    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), (applicationProvider));

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.noOp(), (applicationProvider));

    // Needs cacheModuleProvider, which is assigned just above; the result is then passed to
    // AuthRepoProvider on the next step.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create((cacheModuleProvider));

    this.apiServiceModuleProvider =
        AuthRepoProvider.create((apiServiceModuleMembersInjector), (applicationProvider));

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), (applicationProvider));

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    // The argument order must match AppRepository_MembersInjector.create's parameter order, because
    // several of these providers could be swapped without a compile error.
    this.appRepositoryMembersInjector =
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

    // Defined here, after appRepositoryMembersInjector, because that injector does not take it;
    // AppRepository_Factory on the next step is the first consumer.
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
    // Joins the AppRepository members injector with the service manager; the UserRepository2
    // injector and the presenter injector both depend on this provider.
    this.repositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    // Depends only on the service manager; it is shared by the UserRepository2 and
    // GroupMemberRepository injectors.
    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2 needs repositoryProvider and coverRepositoryProvider, so this step must
    // follow both.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            repositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);

    // UserRepository takes only a UserRepository2 provider, which forms the chain AppRepository,
    // then UserRepository2, then UserRepository; reordering these steps would pass null.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    // Not used by any repository here; only the presenter injector below consumes it.
    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), (applicationProvider));

    // Takes localDataSource2Provider and accountDataSourceModuleProvider, both assigned much
    // earlier in this method.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.themeSourceProvider =
        UnitSource.create(MembersInjectors.noOp(), (applicationProvider));

    // Field injection for GroupMemberRepository uses the cover repository, localDataSource2 and
    // the theme source assigned just above.
    this.groupMemberRepositoryMembersInjector =
        GroupMemberRepoFactory.create(coverRepositoryProvider, localDataSource2Provider, themeSourceProvider);

    this.groupMemberRepositoryProvider =
        GroupMemberRepoProvider.create(groupMemberRepositoryMembersInjector, serviceManagerProvider);

    // Argument order must match GroupMemberListPresenterMembersInjector.create: application, app
    // repository, user repository, LocalDataSource2, user data source, user info repository, group
    // member repository.
    this.presenterMembersInjector =
        GroupMemberListPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            groupMemberRepositoryProvider);

    // The view comes from the screen's own module rather than from the AppComponent.
    this.viewProvider = GroupMemberListViewProvider.create(builder.module);

    // Joins the view and the presenter injector; every get() on this provider builds a new
    // presenter.
    this.presenterProvider =
        GroupMemberListPresenterProvider.create(presenterMembersInjector, viewProvider);

    // The activity receives the presenter provider, not a built presenter.
    this.activityMembersInjector =
        GroupMemberListActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Calling this is what triggers the presenter to be built and injected into the activity,
   * through BaseActivity_MembersInjector.
   */
  @Override
  public void inject(GroupMemberListActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build(); there are no default values for either field.
   */
  public static final class Builder {
    private GroupMemberListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so if both are missing the exception names
     * GroupMemberListModule.
     */
    public GroupMemberListComponent build() {
      if (module == null) {
        throw new IllegalStateException(GroupMemberListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupMemberListComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException rather than waiting for build(); a second
     * call replaces the earlier module.
     */
    public Builder setModule(GroupMemberListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same rules as setModule: null is rejected immediately, and the method returns this so calls
     * can be chained.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
