/*
 * Wires the object graph for the like-list screen. initialize turns an AppComponent and a
 * DigListModule into a chain of providers that ends in a members injector for DigListActivity. The
 * Application and the RemoteServiceManager come from the AppComponent, and each local or cache
 * source is built by a factory that is fed the application provider. Those sources feed the
 * repository field injectors and factories, which in turn feed the DigListPresenter field
 * injector. The presenter is built from that injector plus the View supplied by the module, and
 * inject hands it to the activity. Builder must receive both inputs before build, and initialize
 * runs once from the constructor, so the graph is fixed for each component instance.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.local.LocalStore_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each build() call makes a separate instance with its own provider fields, so two components
 * never share a presenter.
 */
public final class DaggerDigListComponent implements DigListComponent {
  private static final boolean ASSERTIONS_DISABLED = !DaggerDigListComponent.class.desiredAssertionStatus();

  /**
   * Nearly every local source factory below takes this as its only dependency besides a no-op
   * members injector.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountDataSourceProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceProvider;

  private Provider<CommentDataSource2> commentDataSourceProvider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<AccountDataSourceModule> addressDataSourceProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<DeviceDataSourceModule> deviceDataSourceProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<AlbumRepoProvider> albumDataSourceProvider;

  private Provider<BaseRepoModule> categoryDataSourceProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceProvider;

  private Provider<CacheModule> detailDataSourceProvider;

  /**
   * Field injector for ApiServiceModule instances. It is read only by
   * circleMemberDataSourceProvider, which is assigned right after it.
   */
  private MembersInjector<ApiServiceModule> circleMemberDataSourceMembersInjector;

  private Provider<ApiServiceModule> circleMemberDataSourceProvider;

  private Provider<CircleMemberDataSource> apiDataSourceProvider;

  private Provider<BadgeLocalFactory> giftLocalSourceProvider;

  private Provider<CommentRepoProvider> keyLocalSourceProvider;

  private Provider<ConfigLocalFactory> configLocalSourceProvider;

  /**
   * Receives the 23 providers listed in initialize. Together with serviceManagerProvider, it is
   * the only input to appRepositoryProvider.
   */
  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Each repository factory in this component takes this provider as its constructor input.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> serviceRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<ChatRepository> chatRepositoryMembersInjector;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<LocalStore> draftCacheProvider;

  private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;

  private Provider<BaseCircleRepository> circleRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<DigListPresenter> digListPresenterMembersInjector;

  private Provider<DigListContract.View> digListViewProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later call,
   * including repeated inject calls, returns that same instance.
   */
  private Provider<DigListPresenter> digListPresenterProvider;

  /**
   * Last link of the chain. It is the only provider the activity receives, and every other
   * provider is reached through it.
   */
  private MembersInjector<DigListActivity> digListActivityInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set. The whole graph is built here, before the component is returned.
   */
  private DaggerDigListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields strictly in dependency order. Java passes the current value of each field to
   * the create calls, so a field read before its own assignment would be passed as null. For
   * example, dynamicRepositoryProvider needs baseDynamicRepositoryMembersInjector, which needs
   * userRepository2Provider, which needs appRepositoryProvider. None of those lines can be moved
   * above the ones they read.
   */
  private void initialize(final Builder builder) {

    // Reads builder.appComponent once, when this factory is created, and calls Application() on
    // every get(). checkNotNull turns a null result into a NullPointerException with the given
    // message instead of passing null on.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each of these source providers pairs a no-op members injector, so no field injection
    // happens, with the application provider as the only constructor dependency.
    this.accountDataSourceProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.fileDataSourceProvider =
        ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    this.commentDataSourceProvider =
        CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    this.addressDataSourceProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    this.deviceDataSourceProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    this.albumDataSourceProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);

    this.categoryDataSourceProvider =
        ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);

    this.currencyDataSourceProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);

    // This CacheModule provider is used three times: by the ApiServiceModule injector just below,
    // by the AppRepository injector, and by the circle repository injector.
    this.detailDataSourceProvider =
        ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), applicationProvider);

    // ApiServiceModule does get field injection, from detailDataSourceProvider. That is why
    // the detail source has to be assigned before this line.
    this.circleMemberDataSourceMembersInjector =
        AuthRemoteSource.create(detailDataSourceProvider);

    // Unlike the surrounding sources, this one gets a real members injector, so ApiServiceModule
    // instances also have their fields filled.
    this.circleMemberDataSourceProvider =
        AuthRepoProvider.create(circleMemberDataSourceMembersInjector, applicationProvider);

    this.apiDataSourceProvider =
        DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    this.giftLocalSourceProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);

    this.keyLocalSourceProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);

    this.configLocalSourceProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);

    // The arguments are positional and must follow the parameter order of
    // AppRepository_MembersInjector.create. Every provider passed here is assigned above.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountDataSourceProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceProvider,
            commentDataSourceProvider,
            channelDataSourceProvider,
            chatRemoteSourceProvider,
            addressDataSourceProvider,
            badgeLocalSourceProvider,
            deviceDataSourceProvider,
            favoriteLocalSourceProvider,
            localDataSource2Provider,
            albumDataSourceProvider,
            categoryDataSourceProvider,
            currencyDataSourceProvider,
            circleMemberDataSourceProvider,
            detailDataSourceProvider,
            apiDataSourceProvider,
            giftLocalSourceProvider,
            keyLocalSourceProvider,
            configLocalSourceProvider);

    // Same pattern as applicationProvider: it reads serviceManager() from the captured
    // AppComponent on each get() and rejects null.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the AppRepository field injector with the service manager as constructor input.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    this.serviceRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // The UserRepository2 fields draw on appRepositoryProvider and serviceRepositoryProvider, so
    // both must exist before this line. userRepositoryProvider, chatRepositoryProvider, both base
    // repositories and the presenter injector all depend on userRepository2Provider in turn.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountDataSourceProvider,
            appRepositoryProvider,
            applicationProvider,
            serviceRepositoryProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);

    // UserRepository has exactly one injected dependency, UserRepository2.
    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, addressDataSourceProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.chatRepositoryMembersInjector =
        ChatRepository_MembersInjector.create(
            userRepository2Provider, localDataSource2Provider, applicationProvider);

    this.chatRepositoryProvider =
        ChatRepository_Factory.create(chatRepositoryMembersInjector, serviceManagerProvider);

    this.draftCacheProvider =
        LocalStore_Factory.create(MembersInjectors.<LocalStore>noOp(), applicationProvider);

    // The circle repository fields reuse detailDataSourceProvider and the draft cache.
    // draftCacheProvider is assigned just above because nothing earlier reads it.
    this.baseCircleRepositoryMembersInjector =
        BaseCircleRepositoryMembersInjector.create(
            applicationProvider, userRepository2Provider, detailDataSourceProvider, draftCacheProvider);

    this.circleRepositoryProvider =
        CircleRepositoryFactory.create(baseCircleRepositoryMembersInjector, serviceManagerProvider);

    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            userRepository2Provider,
            applicationProvider,
            commentDataSourceProvider,
            localDataSourceProvider,
            chatDataSourceProvider);

    this.dynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // The argument order must match DigListPresenterMembersInjector.create. It runs application,
    // app repository, user repository, LocalDataSource2, user data source and user info
    // repository, then the four repositories the presenter uses directly.
    this.digListPresenterMembersInjector =
        DigListPresenterMembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            chatRepositoryProvider,
            userRepository2Provider,
            circleRepositoryProvider,
            dynamicRepositoryProvider);

    // The View comes from the module passed to Builder. DigListViewFactory calls provideView on
    // every get(), but because of DoubleCheck the presenter, and with it the view lookup, is built
    // only once.
    this.digListViewProvider = DigListViewFactory.create(builder.digListModule);

    this.digListPresenterProvider =
        DoubleCheck.provider(
            DigListPresenterFactory.create(digListPresenterMembersInjector, digListViewProvider));

    this.digListActivityInjector = DigListActivityMembersInjector.create(digListPresenterProvider);
  }

  @Override
  public void inject(DigListActivity digListActivity) {
    digListActivityInjector.injectMembers(digListActivity);
  }

  /**
   * Collects the two required inputs. The setters reject null at once and build rejects any input
   * that was never set, so the component never starts with a null module or AppComponent.
   */
  public static final class Builder {
    private DigListModule digListModule;

    private AppComponent appComponent;

    private Builder() {}

    public DigListComponent build() {
      // For example, calling build() after only appComponent(...) fails here with an
      // IllegalStateException naming DigListModule, before any provider exists.
      if (digListModule == null) {
        throw new IllegalStateException(DigListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDigListComponent(this);
    }

    public Builder digListModule(DigListModule digListModule) {
      // checkNotNull throws NullPointerException on null, so a null argument fails at the setter
      // rather than later in build.
      this.digListModule = Preconditions.checkNotNull(digListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
