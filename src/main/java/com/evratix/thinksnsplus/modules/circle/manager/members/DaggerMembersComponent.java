/*
 * Builds the dependency graph for the circle members screen and injects a MembersPresenter into a
 * MembersListActivity. A MembersModule and an AppComponent must both be given to the Builder;
 * build rejects either one missing, and the private constructor then runs initialize once.
 * initialize wires Provider and MembersInjector objects in dependency order: first the data
 * sources that need only the Application, then the repositories, then the presenter and the
 * activity injector. The two anonymous factories ask the AppComponent for the Application or the
 * RemoteServiceManager only when get is called. inject is the single public entry after building,
 * and it reads only activityInjector.
 */
package com.evratix.thinksnsplus.modules.circle.manager.members;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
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
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalStore_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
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
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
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

public final class DaggerMembersComponent implements MembersComponent {
  private Provider<AccountSourceFactory> accountSourceProvider;

  private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;

  private MembersInjector<ApiServiceModule> apiServiceModuleInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<Application> application;

  private Provider<AppRepository> appRepositoryProvider;

  private MembersInjector<AppRepository> appRepositoryInjector;

  private MembersInjector<BaseCircleRepository> baseCircleRepositoryInjector;

  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<CommentDataSource2> commentDataSource2Provider;

  /**
   * Despite its name, this field holds the LocalStore provider; its only reader is
   * BaseCircleRepositoryMembersInjector.create.
   */
  private Provider<LocalStore> channelRepoProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceModuleProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  /**
   * Fills MembersPresenter fields after construction with seven repository and data-source
   * providers; MembersPresenterFactory applies it to each presenter it creates.
   */
  private MembersInjector<MembersPresenter> membersPresenterInjector;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private Provider<CacheModule> cacheModuleProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserRepository2> userRepository2Provider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<MembersPresenter> presenterProvider;

  /**
   * The last object initialize builds and the only field inject reads.
   */
  private MembersInjector<MembersListActivity> activityInjector;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserRepository> userRepositoryInjector;

  private MembersInjector<UserRepository2> userRepository2Injector;

  /**
   * Comes from the MembersModule passed to the Builder, so the view is whatever that module
   * supplies.
   */
  private Provider<MembersContract.View> viewProvider;

  /**
   * Reached only through Builder.build, which has already checked that both builder fields are
   * non-null; the assert runs only when assertions are enabled.
   */
  private DaggerMembersComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is read the moment a later create call receives it, so a field must be assigned
   * above its first use; moving a line upward would hand a null field to that call. For example,
   * apiServiceModuleProvider needs apiServiceModuleInjector, which needs cacheModuleProvider, so
   * those three lines must stay in that order.
   */
  private void initialize(final Builder builder) {
    // Application instance exposed by the parent AppComponent
    this.application = new Factory<Application>() {
      // Read once, when this factory object is created, so it keeps the AppComponent the builder
      // held during initialize.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return applicationInstance();
      }

      public Application applicationInstance() {
        // A null from the AppComponent fails here with a NullPointerException carrying this
        // message, so callers never receive a null Application.
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // MembersInjectors.noOp means no fields are injected after construction; each such factory
    // needs only the Application provider.
    this.accountSourceProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.application);
    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), this.application);
    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.application);
    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.application);
    this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), this.application);
    this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.application);
    this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.application);
    this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.application);
    this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
    this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.application);
    this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
    this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.application);
    this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.application);
    this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);
    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), this.application);
    this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), this.application);
    // This is the one provider in this block that gets a real members injector, and it is built
    // from cacheModuleProvider.
    this.apiServiceModuleInjector = AuthRemoteSource.create(this.cacheModuleProvider);
    this.apiServiceModuleProvider = AuthRepoProvider.create(this.apiServiceModuleInjector, this.application);
    this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), this.application);
    this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);
    this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);
    this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);
    // The twenty-three providers are passed by position, so this argument order must match the
    // parameter order of AppRepository_MembersInjector.create. Two arguments of the same type that are
    // swapped would still compile.
    this.appRepositoryInjector = AppRepository_MembersInjector.create(this.application, this.accountSourceProvider, this.localDataSourceProvider, this.chatDataSourceProvider, this.cacheDataSourceProvider, this.fileDataSourceModuleProvider, this.commentDataSource2Provider, this.channelDataSourceProvider, this.chatRemoteSourceProvider, this.accountDataSourceModuleProvider, this.badgeLocalSourceProvider, this.deviceDataSourceModuleProvider, this.favoriteLocalSourceProvider, this.localDataSource2Provider, this.albumRepoProvider, this.baseRepoModuleProvider, this.currencyDataSourceModuleProvider, this.apiServiceModuleProvider, this.cacheModuleProvider, this.circleMemberDataSourceProvider, this.badgeLocalFactoryProvider, this.commentRepoProvider, this.configLocalFactoryProvider);
    // Service manager exposed by the parent AppComponent
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      // Same pattern as the Application factory: the AppComponent is captured when this object is
      // created and queried only on get.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return serviceManagerInstance();
      }

      public RemoteServiceManager serviceManagerInstance() {
        return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Every repository factory from here on takes serviceManagerProvider, so the anonymous factory
    // above must be assigned before this line.
    this.appRepositoryProvider = AppRepository_Factory.create(this.appRepositoryInjector, this.serviceManagerProvider);
    this.coverRepositoryProvider = CoverRepository_Factory.create(this.serviceManagerProvider);
    // UserRepository2 is injected with appRepositoryProvider and coverRepositoryProvider, so it
    // depends on the two lines above; UserRepository in turn depends on userRepository2Provider,
    // which fixes the order of the next three lines.
    this.userRepository2Injector = UserRepository2_MembersInjector.create(this.localDataSource2Provider, this.accountSourceProvider, this.appRepositoryProvider, this.application, this.coverRepositoryProvider);
    this.userRepository2Provider = UserRepository2_Factory.create(this.userRepository2Injector, this.serviceManagerProvider);
    this.userRepositoryInjector = UserRepository_MembersInjector.create(this.userRepository2Provider);
    this.userRepositoryProvider = UserRepository_Factory.create(this.userRepositoryInjector, this.serviceManagerProvider);
    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), this.application);
    // Unlike UserRepository2, UserInfoRepository takes the Application as a factory argument and
    // receives only two injected providers.
    this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(this.localDataSource2Provider, this.accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryInjector, this.serviceManagerProvider, this.application);
    this.channelRepoProvider = LocalStore_Factory.create(MembersInjectors.noOp(), this.application);
    // The circle repository reuses userRepository2Provider and cacheModuleProvider, so it must
    // come after both.
    this.baseCircleRepositoryInjector = BaseCircleRepositoryMembersInjector.create(this.application, this.userRepository2Provider, this.cacheModuleProvider, this.channelRepoProvider);
    this.baseCircleRepositoryProvider = CircleRepositoryFactory.create(this.baseCircleRepositoryInjector, this.serviceManagerProvider);
    // The seven providers go in by position and must match the parameter order of
    // MembersPresenterInjectorFactory.create, so two swapped providers of the same type would
    // still compile.
    this.membersPresenterInjector = MembersPresenterInjectorFactory.create(this.application, this.appRepositoryProvider, this.userRepositoryProvider, this.localDataSource2Provider, this.userDataSourceProvider, this.userInfoRepositoryProvider, this.baseCircleRepositoryProvider);
    // builder.membersModule is non-null here because build checked it before the constructor ran.
    this.viewProvider = MembersModuleProvideViewFactory.create(builder.membersModule);
    // The presenter is built from the view and then injected with the seven providers, and the
    // activity injector receives this provider instead of a ready presenter.
    this.presenterProvider = MembersPresenterFactory.create(this.membersPresenterInjector, this.viewProvider);
    this.activityInjector = MembersListActivityMembersInjector.create(this.presenterProvider);
  }

  @Override
  public void inject(MembersListActivity activity) {
    // Delegates to activityInjector, which throws a NullPointerException for a null activity.
    this.activityInjector.injectMembers(activity);
  }

  /**
   * Both membersModule and appComponent must be set before build; calling a setter twice keeps the
   * last value, and each setter returns the builder so calls can be chained.
   */
  public static final class Builder {
    private MembersModule membersModule;

    private AppComponent appComponent;

    private Builder() {}

    public MembersComponent build() {
      // For example, builder().appComponent(c).build() without membersModule throws an
      // IllegalStateException whose message names MembersModule.
      if (this.membersModule == null)
        throw new IllegalStateException(MembersModule.class.getCanonicalName() + " must be set");
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      return new DaggerMembersComponent(this);
    }

    public Builder membersModule(MembersModule membersModule) {
      // A null argument throws a NullPointerException right away, so the failure shows at the
      // setter call and not later at build.
      this.membersModule = Preconditions.checkNotNull(membersModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as membersModule; this component is the source of both the Application and
      // the RemoteServiceManager.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
