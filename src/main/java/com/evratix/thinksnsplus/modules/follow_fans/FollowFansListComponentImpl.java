/*
 * Hand-written Dagger-style component that puts the follow/fans list presenter into
 * FollowFansListFragment. The constructor runs initialize once, which builds a chain of providers:
 * the application and the service manager come from the AppComponent, local sources and
 * repositories are built from factories over those, and these feed the presenter's members
 * injector. The presenter provider is wrapped so that one presenter is shared per component, and
 * injecting a fragment only assigns that presenter to its presenter field. The Builder must be
 * given both the presenter module and the AppComponent before build.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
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
import com.evratix.thinksnsplus.data.source.cache.MineSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.MineRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.BlacklistFactory;
import com.evratix.thinksnsplus.data.source.cache.RecommendFactory;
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

public final class FollowFansListComponentImpl implements FollowFansListPresenterComponent {
  /**
   * Fixed to true, so the constructor's null check on the builder never runs.
   */
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  /**
   * Each provider field is assigned once in initialize. Each one is passed by reference into later
   * create calls, so it must be assigned before any call that takes it, or that call receives
   * null.
   */
  private Provider<Application> application;

  private Provider<AccountSourceFactory> accountSourceFactory;

  private Provider<LocalDataSource> localDataSource;

  private Provider<ChatDataSource> chatDataSource;

  private Provider<CacheDataSource> cacheDataSource;

  private Provider<FileDataSourceModule> fileDataSourceModule;

  private Provider<CommentDataSource2> commentDataSource2;

  private Provider<ChannelDataSource> channelDataSource;

  private Provider<ChatRemoteSource> chatRemoteSource;

  private Provider<AccountDataSourceModule> accountDataSourceModule;

  private Provider<BadgeLocalSource> badgeLocalSource;

  private Provider<DeviceDataSourceModule> deviceDataSourceModule;

  private Provider<FavoriteLocalSource> favoriteLocalSource;

  private Provider<LocalDataSource2> localDataSource2;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<BaseRepoModule> baseRepoModule;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModule;

  private Provider<CacheModule> cacheModule;

  private MembersInjector<ApiServiceModule> apiServiceModuleInjector;

  private Provider<ApiServiceModule> apiServiceModule;

  private Provider<CircleMemberDataSource> circleMemberDataSource;

  private Provider<BadgeLocalFactory> badgeLocalFactory;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactory;

  private MembersInjector<AppRepository> appRepositoryInjector;

  private Provider<RemoteServiceManager> remoteServiceManager;

  private Provider<AppRepository> appRepository;

  private Provider<CoverRepository> coverRepository;

  private MembersInjector<UserRepository2> userRepository2Injector;

  private Provider<UserRepository2> userRepository2;

  private MembersInjector<UserRepository> userRepositoryInjector;

  private Provider<UserRepository> userRepository;

  private Provider<UserDataSource> userDataSource;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<UserInfoRepository> userInfoRepository;

  private Provider<BlacklistFactory> blacklistFactory;

  private Provider<MineSourceFactory> mineSourceFactory;

  private MembersInjector<FollowFansListPresenter> presenterInjector;

  private Provider<FollowFansListContract.View> view;

  private Provider<FollowFansListPresenter> presenterProvider;

  private MembersInjector<FollowFansListFragment> membersInjector;

  /**
   * Any argument that is not a FollowFansListFragment fails the cast with ClassCastException.
   */
  @Override
  public void inject(Object arg0) {
    injectFragment((FollowFansListFragment) arg0);
  }

  private FollowFansListComponentImpl(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    // All wiring happens here during construction, so a built component needs no further setup
    // before inject.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.application =
        new Factory<Application>() {
          // The AppComponent is read from the builder when this factory is created, so it is
          // captured once for the component's life.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Each get asks the AppComponent again and throws NullPointerException with this
            // message if it returns null, instead of passing null on.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each local source factory in this block gets a no-op members injector and depends only on
    // the application provider. None of them is wrapped in DoubleCheck here.
    this.accountSourceFactory =
        AccountSourceFactory_Factory.create(
            MembersInjectors.<AccountSourceFactory>noOp(), application);

    this.localDataSource =
        DigLocalFactory.create(
            MembersInjectors.<LocalDataSource>noOp(), application);

    this.chatDataSource =
        ChatDataSource_Factory.create(
            MembersInjectors.<ChatDataSource>noOp(), application);

    this.cacheDataSource =
        CacheDataSource_Factory.create(
            MembersInjectors.<CacheDataSource>noOp(), application);

    this.fileDataSourceModule =
        ImageDataSourceModule.create(
            MembersInjectors.<FileDataSourceModule>noOp(), application);

    this.commentDataSource2 =
        CommentDataSource2_Factory.create(
            MembersInjectors.<CommentDataSource2>noOp(), application);

    this.channelDataSource =
        ChannelDataSource_Factory.create(
            MembersInjectors.<ChannelDataSource>noOp(), application);

    this.chatRemoteSource =
        ChatRepositoryFactory.create(
            MembersInjectors.<ChatRemoteSource>noOp(), application);

    this.accountDataSourceModule =
        AccountDataSourceModule_Factory.create(
            MembersInjectors.<AccountDataSourceModule>noOp(), application);

    this.badgeLocalSource =
        BadgeLocalSource_Factory.create(
            MembersInjectors.<BadgeLocalSource>noOp(), application);

    this.deviceDataSourceModule =
        DeviceDataSourceModule_Factory.create(
            MembersInjectors.<DeviceDataSourceModule>noOp(), application);

    this.favoriteLocalSource =
        FavoriteLocalSource_Factory.create(
            MembersInjectors.<FavoriteLocalSource>noOp(), application);

    this.localDataSource2 =
        LocalDataSource2_Factory.create(
            MembersInjectors.<LocalDataSource2>noOp(), application);

    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.<AlbumRepoProvider>noOp(), application);

    // The BaseRepoModule provider is created by ApiDataSource.create. Several factory classes in
    // this block do not share their provided type's name, so go by the field type when editing.
    this.baseRepoModule =
        ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), application);

    this.currencyDataSourceModule =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.<CurrencyDataSourceModule>noOp(), application);

    // cacheModule has to exist before the next two assignments, because the ApiServiceModule
    // injector is built from it.
    this.cacheModule =
        ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), application);

    this.apiServiceModuleInjector = AuthRemoteSource.create(cacheModule);

    // Unlike the no-op sources above, ApiServiceModule is created with an injector that depends on
    // cacheModule.
    this.apiServiceModule = AuthRepoProvider.create(apiServiceModuleInjector, application);

    this.circleMemberDataSource =
        DetailDataSource.create(
            MembersInjectors.<CircleMemberDataSource>noOp(), application);

    this.badgeLocalFactory =
        BadgeLocalFactory_Factory.create(
            MembersInjectors.<BadgeLocalFactory>noOp(), application);

    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(
            MembersInjectors.<CommentRepoProvider>noOp(), application);

    this.configLocalFactory =
        ConfigLocalFactory_Factory.create(
            MembersInjectors.<ConfigLocalFactory>noOp(), application);

    // The 23 arguments are positional and must follow the parameter order of
    // AppRepository_MembersInjector.create. Every provider listed here has to be assigned above this line.
    this.appRepositoryInjector =
        AppRepository_MembersInjector.create(
            application,
            accountSourceFactory,
            localDataSource,
            chatDataSource,
            cacheDataSource,
            fileDataSourceModule,
            commentDataSource2,
            channelDataSource,
            chatRemoteSource,
            accountDataSourceModule,
            badgeLocalSource,
            deviceDataSourceModule,
            favoriteLocalSource,
            localDataSource2,
            albumRepoProvider,
            baseRepoModule,
            currencyDataSourceModule,
            apiServiceModule,
            cacheModule,
            circleMemberDataSource,
            badgeLocalFactory,
            commentRepoProvider,
            configLocalFactory);

    // Same pattern as the application provider: each get delegates to AppComponent.serviceManager
    // and rejects a null result.
    this.remoteServiceManager =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // AppRepository is created with the remote service manager and given the 23-provider injector
    // built above.
    this.appRepository =
        AppRepository_Factory.create(appRepositoryInjector, remoteServiceManager);

    this.coverRepository = CoverRepository_Factory.create(remoteServiceManager);

    // This depends on appRepository and coverRepository, so both must be assigned before it.
    this.userRepository2Injector =
        UserRepository2_MembersInjector.create(
            localDataSource2,
            accountSourceFactory,
            appRepository,
            application,
            coverRepository);

    // UserRepository2 combines the injector above with the same remote service manager the other
    // repositories get.
    this.userRepository2 = UserRepository2_Factory.create(userRepository2Injector, remoteServiceManager);

    // UserRepository's injector needs only the UserRepository2 provider, which therefore has to
    // come first.
    this.userRepositoryInjector = UserRepository_MembersInjector.create(userRepository2);

    this.userRepository = UserRepository_Factory.create(userRepositoryInjector, remoteServiceManager);

    this.userDataSource =
        UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), application);

    // The injector draws on two local sources assigned earlier in initialize, localDataSource2 and
    // accountDataSourceModule.
    this.userInfoRepositoryInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2, accountDataSourceModule);

    this.userInfoRepository =
        UserInfoRepository_Factory.create(
            userInfoRepositoryInjector, remoteServiceManager, application);

    this.blacklistFactory =
        RecommendFactory.create(
            MembersInjectors.<BlacklistFactory>noOp(), application);

    this.mineSourceFactory =
        MineRepositoryFactory.create(
            MembersInjectors.<MineSourceFactory>noOp(), application);

    // The nine providers are positional and must follow the parameter order of
    // FollowFansPresenterFactory.create, and each has to be assigned above this point.
    this.presenterInjector =
        FollowFansPresenterFactory.create(
            application,
            appRepository,
            userRepository,
            localDataSource2,
            userDataSource,
            userInfoRepository,
            blacklistFactory,
            userRepository2,
            mineSourceFactory);

    // The view comes from the presenter module set on the Builder, which build has already checked
    // is non-null.
    this.view = FollowFansViewModule.create(builder.presenterModule);

    // DoubleCheck makes the first get create the presenter and each later get return that same
    // instance, so every fragment injected through this component shares one presenter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(FollowFansPresenterProvider.create(presenterInjector, view));

    // The fragment injector is given the cached presenter provider, not the raw factory, so it
    // never builds a second presenter.
    this.membersInjector = FollowFansPresenterMembersInjector.create(presenterProvider);
  }

  /**
   * Only the presenter field is set, and it is the same instance on every call.
   */
  public void injectFragment(FollowFansListFragment fansListFragment) {
    membersInjector.injectMembers(fansListFragment);
  }

  public static final class Builder {
    private FollowFansPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required, and a missing one fails here with IllegalStateException naming its
     * class, rather than later while wiring.
     */
    public FollowFansListPresenterComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            FollowFansPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FollowFansListComponentImpl(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException, so build only has to check
     * for an unset field.
     */
    public Builder presenterModule(FollowFansPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
