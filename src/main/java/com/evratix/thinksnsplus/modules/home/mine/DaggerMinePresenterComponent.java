/*
 * Assembles the object graph that supplies a MineFragment with its presenter. A Builder collects a
 * DriverMineModule and an AppComponent, build() checks that both are present, and the constructor
 * runs initialize(). initialize() wires providers in dependency order: Application and
 * RemoteServiceManager come from the AppComponent, local sources are built from the Application,
 * repositories combine those sources with the service manager, and the presenter combines the
 * repositories with the view from the module. inject() then passes the fragment to an injector
 * built on the presenter provider. Of the providers wired here, only the presenter one is wrapped
 * in DoubleCheck, so one component yields one presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.PayRepositoryFactory;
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
import com.evratix.thinksnsplus.data.source.cache.MineRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.MineRepositoryProviderFactory;
import com.evratix.thinksnsplus.data.source.local.MineSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MineSourceProviderFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements MinePresenterComponent; its only public entry points are builder() and inject(), and
 * every provider field is assigned once, inside initialize(), and never reassigned.
 */
public final class DaggerMinePresenterComponent implements MinePresenterComponent {
  /**
   * Feeds every source factory below that receives a no-op MembersInjector; each get() goes back
   * to the AppComponent rather than holding an Application itself.
   */
  private Provider<Application> applicationProvider;

  /**
   * Declared near the top but assigned midway through initialize(), just before
   * repositoryProvider, the first factory that needs it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<CoverRepository> serviceRepositoryProvider;

  private MembersInjector<UserRepository2> userRepositoryMembersInjector;

  private Provider<UserRepository2> userRepositoryProvider;

  private Provider<AccountSourceFactory> accountSourceProvider;

  private Provider<LocalDataSource> commentSourceProvider;

  private Provider<ChatDataSource> groupSourceProvider;

  private Provider<CacheDataSource> topicSourceProvider;

  private Provider<FileDataSourceModule> likeSourceProvider;

  private Provider<CommentDataSource2> commentRepositoryProvider;

  private Provider<ChannelDataSource> feedSourceProvider;

  private Provider<ChatRemoteSource> chatSourceProvider;

  private Provider<AccountDataSourceModule> digestSourceProvider;

  private Provider<BadgeLocalSource> notificationSourceProvider;

  private Provider<DeviceDataSourceModule> videoSourceProvider;

  private Provider<FavoriteLocalSource> searchSourceProvider;

  private Provider<LocalDataSource2> topicRepositoryProvider;

  private Provider<AlbumRepoProvider> photoSourceProvider;

  private Provider<BaseRepoModule> serviceHelperProvider;

  private Provider<CurrencyDataSourceModule> walletSourceProvider;

  private Provider<CacheModule> userSourceProvider;

  private MembersInjector<ApiServiceModule> userMembersInjector;

  private Provider<ApiServiceModule> userSourceFactoryProvider;

  private Provider<CircleMemberDataSource> followSourceProvider;

  private Provider<BadgeLocalFactory> shareSourceProvider;

  private Provider<CommentRepoProvider> walletRepositoryProvider;

  private Provider<ConfigLocalFactory> searchRepositoryProvider;

  private MembersInjector<AppRepository> repositoryMembersInjector;

  private Provider<AppRepository> repositoryProvider;

  private MembersInjector<UserInfoRepository> tokenRepositoryMembersInjector;

  private Provider<UserInfoRepository> tokenRepositoryProvider;

  private MembersInjector<UserRepository> localRepositoryMembersInjector;

  private Provider<UserRepository> localRepositoryProvider;

  private Provider<UserDataSource> messageSourceProvider;

  private Provider<PayRepository> localDataSourceProvider;

  /**
   * Comes from builder.mineModule, so the view reaches the presenter only through the
   * DriverMineModule given to the Builder.
   */
  private Provider<MineContract.View> viewProvider;

  private MembersInjector<MinePresenter> presenterMembersInjector;

  private Provider<MineSourceFactory> mineSourceProvider;

  private Provider<MineSourceProviderFactory> mineRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and later calls on the same
   * component, including repeated inject() calls, return that same instance.
   */
  private Provider<MinePresenter> presenterProvider;

  /**
   * The only object inject() uses; it sits at the end of the dependency chain, so it is assigned
   * last.
   */
  private MembersInjector<MineFragment> fragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerMinePresenterComponent(Builder builder) {
    // The assert runs only when the JVM enables assertions; without them a null builder fails in
    // initialize() when the first Factory reads builder.appComponent.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Both Builder setters must be called before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current field values, so a provider must be assigned before any
   * line that passes it on; moving a line above its dependencies would hand a null field to that
   * factory. For example, userMembersInjector reads userSourceProvider, and
   * repositoryMembersInjector reads twenty-three providers, all assigned above it.
   */
  private void initialize(final Builder builder) {

    // Adapts the AppComponent into a Provider so that factories can depend on Application in the
    // same way as on any other provider.
    this.applicationProvider =
        new Factory<Application>() {
          // Captured when the Factory is constructed, so builder.appComponent must already be set;
          // build() guarantees this.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }

          // checkNotNull turns a null from appComponent.Application() into a NullPointerException
          // with the given message at the moment get() is called, not when the component is built.
          private Application provideApplication() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each source created this way gets a no-op MembersInjector, so this component injects none of
    // its fields and supplies only the Application through its factory.
    this.accountSourceProvider = AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.commentSourceProvider = DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.groupSourceProvider = ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), applicationProvider);

    this.topicSourceProvider = CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.likeSourceProvider = ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    this.commentRepositoryProvider = CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    this.feedSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.chatSourceProvider = ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    this.digestSourceProvider = AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);

    this.notificationSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    this.videoSourceProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);

    this.searchSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    this.topicRepositoryProvider = LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    this.photoSourceProvider = AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);

    this.serviceHelperProvider = ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);

    this.walletSourceProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);

    this.userSourceProvider = ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), applicationProvider);

    // Unlike the no-op injectors above, this injector is built on userSourceProvider, so the
    // ApiServiceModule created next gets field injection that draws on the CacheModule provider.
    this.userMembersInjector = AuthRemoteSource.create(userSourceProvider);

    // userSourceProvider therefore has to be assigned before this line, and this line before
    // repositoryMembersInjector, which takes both.
    this.userSourceFactoryProvider =
        AuthRepoProvider.create(userMembersInjector, applicationProvider);

    this.followSourceProvider = DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    this.shareSourceProvider = BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);

    this.walletRepositoryProvider = CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);

    this.searchRepositoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);

    // Passes twenty-three providers by position. Their order has to match the parameter order of
    // AppRepository_MembersInjector.create, because several share compatible types and a swap would not
    // always fail to compile.
    this.repositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceProvider,
            commentSourceProvider,
            groupSourceProvider,
            topicSourceProvider,
            likeSourceProvider,
            commentRepositoryProvider,
            feedSourceProvider,
            chatSourceProvider,
            digestSourceProvider,
            notificationSourceProvider,
            videoSourceProvider,
            searchSourceProvider,
            topicRepositoryProvider,
            photoSourceProvider,
            serviceHelperProvider,
            walletSourceProvider,
            userSourceFactoryProvider,
            userSourceProvider,
            followSourceProvider,
            shareSourceProvider,
            walletRepositoryProvider,
            searchRepositoryProvider);

    // Mirrors applicationProvider: each get() asks the AppComponent for its RemoteServiceManager
    // and turns a null into a NullPointerException with the same message.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return provideServiceManager();
          }

          private RemoteServiceManager provideServiceManager() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the service manager with repositoryMembersInjector, which carries the twenty-three
    // providers above, so building an AppRepository depends on all of them being assigned.
    this.repositoryProvider =
        AppRepository_Factory.create(repositoryMembersInjector, serviceManagerProvider);

    // Takes only the service manager; it has no Application or local source.
    this.serviceRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2 receives AppRepository and CoverRepository through field injection, so
    // repositoryProvider and serviceRepositoryProvider must be assigned first.
    this.userRepositoryMembersInjector =
        UserRepository2_MembersInjector.create(
            topicRepositoryProvider, accountSourceProvider, repositoryProvider, applicationProvider, serviceRepositoryProvider);

    this.userRepositoryProvider =
        UserRepository2_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    // UserRepository builds on UserRepository2, which builds on AppRepository, so a get() on
    // localRepositoryProvider can reach through all three factories.
    this.localRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepositoryProvider);

    this.localRepositoryProvider =
        UserRepository_Factory.create(localRepositoryMembersInjector, serviceManagerProvider);

    // UserInfoRepository receives two local sources by field injection, both assigned earlier in
    // initialize().
    this.tokenRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(topicRepositoryProvider, digestSourceProvider);

    // Besides the injector, its factory takes the service manager and the Application directly.
    this.tokenRepositoryProvider =
        UserInfoRepository_Factory.create(tokenRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.messageSourceProvider = UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    // PayRepository's factory takes only the service manager, with no Application.
    this.localDataSourceProvider = PayRepositoryFactory.create(serviceManagerProvider);

    // Seven providers are passed by position, so their order must match the parameter order of
    // MinePresenter_MembersInjector.create.
    this.presenterMembersInjector =
        MinePresenter_MembersInjector.create(
            applicationProvider,
            repositoryProvider,
            localRepositoryProvider,
            topicRepositoryProvider,
            messageSourceProvider,
            tokenRepositoryProvider,
            localDataSourceProvider);

    // Reads builder.mineModule once, here; build() has already checked that it is non-null.
    this.viewProvider = ViewModule.create(builder.mineModule);

    // mineSourceProvider and mineRepositoryProvider are passed only to MinePresenter_Factory and
    // are not shared with any repository above.
    this.mineSourceProvider = MineRepositoryFactory.create(MembersInjectors.<MineSourceFactory>noOp(), applicationProvider);

    this.mineRepositoryProvider = MineRepositoryProviderFactory.create(MembersInjectors.<MineSourceProviderFactory>noOp(), applicationProvider);

    // Besides its members injector, the presenter factory takes the view, both mine providers and
    // userRepositoryProvider; DoubleCheck then caches the single instance it builds.
    this.presenterProvider =
        DoubleCheck.provider(
            MinePresenter_Factory.create(
                presenterMembersInjector,
                viewProvider,
                mineSourceProvider,
                userRepositoryProvider,
                mineRepositoryProvider));

    // The fragment injector is given only presenterProvider, so it depends on everything the
    // presenter depends on.
    this.fragmentMembersInjector = FragmentInjector.create(presenterProvider);
  }

  /**
   * Can be called for several fragments; because presenterProvider is double-checked, any
   * presenter they receive from this component is the same instance.
   */
  @Override
  public void inject(MineFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs; each setter rejects null at once, and build() rejects an
   * input that was never set.
   */
  public static final class Builder {
    /**
     * Read by initialize() through ViewModule.create.
     */
    private DriverMineModule mineModule;

    /**
     * Read by both anonymous Factory instances in initialize().
     */
    private AppComponent appComponent;

    /**
     * Private; callers get a Builder only through builder().
     */
    private Builder() {}

    /**
     * Example: builder().appComponent(app).build() without mineDriverModule fails the first check
     * and throws IllegalStateException with DriverMineModule's canonical name followed by " must
     * be set". The module is checked before the AppComponent, so when both are missing, the module
     * is the one reported.
     */
    public MinePresenterComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(DriverMineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMinePresenterComponent(this);
    }

    /**
     * Named mineDriverModule but stores into mineModule; checkNotNull throws NullPointerException
     * on null, so a null never reaches build().
     */
    public Builder mineDriverModule(DriverMineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    /**
     * Returns this so the setters can be chained in any order before build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
