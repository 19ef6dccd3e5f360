/*
 * Assembles the provider graph that gives a StickTopActivity its StickTopPresenter, starting from
 * a Builder that must hold both a StickTopModule and an AppComponent. The AppComponent is the only
 * source of the Application and the RemoteServiceManager. Most data-source providers get just a
 * no-op members injector and the Application provider. The repositories are layered on those
 * sources and the service manager, and the presenter provider gathers nine of them together with
 * the module's view. All wiring happens once, in dependency order, so callers must run builder(),
 * both setters and build() before inject.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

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
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.SettingsRepository;
import com.evratix.thinksnsplus.data.source.repository.SettingsRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StickTopComponentImpl implements StickTopComponent {
  private Provider<ChatDataSource> localProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<SettingsRepository> requestProvider;

  private Provider<UserInfoRepository> stickTopProvider;

  private Provider<StickTopContract.View> viewProvider;

  private Provider<ChatRemoteSource> authProvider;

  private Provider<DeviceDataSourceModule> likeProvider;

  private Provider<CacheDataSource> gsonProvider;

  private Provider<CommentRepoProvider> settingsProvider;

  private Provider<AccountSourceFactory> cacheProvider;

  private Provider<BaseRepoModule> chatProvider;

  private Provider<UserRepository> walletProvider;

  /**
   * Feeds the activity injector and wraps viewProvider and presenterMembersInjector, so it is
   * assigned after both of them.
   */
  private Provider<StickTopPresenter> presenterProvider;

  private MembersInjector<StickTopPresenter> presenterMembersInjector;

  private MembersInjector<ApiServiceModule> rankMembersInjector;

  private Provider<ApiServiceModule> rankDataProvider;

  private Provider<CircleMemberDataSource> noticeProvider;

  private Provider<CacheModule> rankProvider;

  private Provider<AppRepository> repositoryProvider;

  private Provider<CurrencyDataSourceModule> balanceProvider;

  private Provider<LocalDataSource> dataProvider;

  private Provider<AlbumRepoProvider> messageProvider;

  private MembersInjector<UserInfoRepository> stickTopMembersInjector;

  private MembersInjector<UserRepository2> userInfoMembersInjector;

  private Provider<UserRepository2> userInfoProvider;

  private Provider<LocalDataSource2> dbProvider;

  private Provider<UserDataSource> userDataProvider;

  private Provider<CoverRepository> remoteSourceProvider;

  private Provider<ChannelDataSource> userProvider;

  private MembersInjector<UserRepository> walletFactoryProvider;

  private Provider<FileDataSourceModule> imageProvider;

  private MembersInjector<AppRepository> repositoryMembersInjector;

  private Provider<BadgeLocalFactory> searchProvider;

  private Provider<AccountDataSourceModule> feedProvider;

  private Provider<BadgeLocalSource> commentProvider;

  /**
   * Most sources and repositories below take this provider, so it is assigned before any of them.
   */
  private Provider<Application> applicationProvider;

  private Provider<CommentDataSource2> tokenProvider;

  private Provider<FavoriteLocalSource> topicProvider;

  private Provider<ConfigLocalFactory> pushProvider;

  /**
   * Assigned last in initialize; it is the only field that inject uses.
   */
  private MembersInjector<StickTopActivity> activityMembersInjector;

  /**
   * Only build() calls this, after both builder fields have been checked, so the whole graph is
   * wired exactly once per component.
   */
  private StickTopComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts an empty Builder; build() fails until both setters have been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field in dependency order. Each create call receives the current field values,
   * so a provider that is used before its own assignment would be passed as null. Moving a block
   * above the providers it consumes still compiles but breaks the graph.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Asks the AppComponent for the Application on every get. A null result throws
    // NullPointerException with the message shown, rather than spreading through the graph.
    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is read from the builder while the graph is being built, so later
          // changes to that builder do not reach this provider.
          private final AppComponent component = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                component.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each local source from here on gets a no-op members injector, so nothing is set on it after
    // construction, and the Application provider as its only dependency.
    this.cacheProvider =
        AccountSourceFactory_Factory.create(
            MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.dataProvider =
        DigLocalFactory.create(
            MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.localProvider =
        ChatDataSource_Factory.create(
            MembersInjectors.<ChatDataSource>noOp(), applicationProvider);

    this.gsonProvider =
        CacheDataSource_Factory.create(
            MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.imageProvider =
        ImageDataSourceModule.create(
            MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    this.tokenProvider =
        CommentDataSource2_Factory.create(
            MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    this.userProvider =
        ChannelDataSource_Factory.create(
            MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.authProvider =
        ChatRepositoryFactory.create(
            MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    this.feedProvider =
        AccountDataSourceModule_Factory.create(
            MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);

    this.commentProvider =
        BadgeLocalSource_Factory.create(
            MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    this.likeProvider =
        DeviceDataSourceModule_Factory.create(
            MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);

    this.topicProvider =
        FavoriteLocalSource_Factory.create(
            MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    this.dbProvider =
        LocalDataSource2_Factory.create(
            MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    this.messageProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);

    this.chatProvider =
        ApiDataSource.create(
            MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);

    this.balanceProvider =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);

    // rankProvider must be assigned before the next statement, which captures it.
    this.rankProvider =
        ApiClientModule.create(
            MembersInjectors.<CacheModule>noOp(), applicationProvider);

    this.rankMembersInjector =
        AuthRemoteSource.create(rankProvider);

    // Unlike its neighbours, rankDataProvider is built with a real members injector derived from
    // rankProvider instead of a no-op one, so it depends on two earlier fields.
    this.rankDataProvider =
        AuthRepoProvider.create(rankMembersInjector, applicationProvider);

    this.noticeProvider =
        DetailDataSource.create(
            MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    this.searchProvider =
        BadgeLocalFactory_Factory.create(
            MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);

    this.settingsProvider =
        CommentRepoProvider_Factory.create(
            MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);

    this.pushProvider =
        ConfigLocalFactory_Factory.create(
            MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);

    // The argument order must match the parameter order of
    // AppRepository_MembersInjector.create. Swapping two providers of the same type would
    // compile and silently inject the wrong source into AppRepository.
    this.repositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            cacheProvider,
            dataProvider,
            localProvider,
            gsonProvider,
            imageProvider,
            tokenProvider,
            userProvider,
            authProvider,
            feedProvider,
            commentProvider,
            likeProvider,
            topicProvider,
            dbProvider,
            messageProvider,
            chatProvider,
            balanceProvider,
            rankDataProvider,
            rankProvider,
            noticeProvider,
            searchProvider,
            settingsProvider,
            pushProvider);

    // The second bridge to the AppComponent, and it rejects null in the same way. It is passed to
    // the six repository factories below.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                component.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // AppRepository combines the service manager with the 23-provider members injector built just
    // above.
    this.repositoryProvider =
        AppRepository_Factory.create(repositoryMembersInjector, serviceManagerProvider);

    // CoverRepository depends on the service manager alone.
    this.remoteSourceProvider =
        CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2 depends on repositoryProvider and remoteSourceProvider, so both are
    // assigned above this point.
    this.userInfoMembersInjector =
        UserRepository2_MembersInjector.create(
            dbProvider, cacheProvider, repositoryProvider, applicationProvider, remoteSourceProvider);

    // This provider is then fed both to UserRepository's injector and to the presenter's injector.
    this.userInfoProvider =
        UserRepository2_Factory.create(userInfoMembersInjector, serviceManagerProvider);

    // UserRepository has userInfoProvider injected into it, so userInfoProvider has to exist
    // before this injector is built.
    this.walletFactoryProvider =
        UserRepository_MembersInjector.create(userInfoProvider);

    // In this graph UserRepository reaches the AppRepository and CoverRepository providers only
    // indirectly, through UserRepository2.
    this.walletProvider =
        UserRepository_Factory.create(walletFactoryProvider, serviceManagerProvider);

    // Used only by the presenter's injector below.
    this.userDataProvider =
        UserDataSource_Factory.create(
            MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    // Both providers given here, LocalDataSource2 and AccountDataSourceModule, were assigned
    // earlier.
    this.stickTopMembersInjector =
        UserInfoRepository_MembersInjector.create(dbProvider, feedProvider);

    // The factory also takes the service manager and the Application, so both must already exist.
    this.stickTopProvider =
        UserInfoRepository_Factory.create(
            stickTopMembersInjector, serviceManagerProvider, applicationProvider);

    // SettingsRepository is created from the service manager alone.
    this.requestProvider =
        SettingsRepositoryFactory.create(serviceManagerProvider);

    // Gathers the nine providers whose objects are set on each presenter after it is constructed.
    // The view is not among them because it is passed through the presenter's constructor.
    this.presenterMembersInjector =
        StickTopPresenter_MembersInjector.create(
            applicationProvider,
            repositoryProvider,
            walletProvider,
            dbProvider,
            userDataProvider,
            stickTopProvider,
            userInfoProvider,
            requestProvider,
            tokenProvider);

    // build() has already checked builder.module for null, so StickTopViewFactory receives a real
    // module.
    this.viewProvider = StickTopViewFactory.create(builder.module);

    // Each get on this provider builds and injects a fresh presenter, and nothing in this class
    // caches it.
    this.presenterProvider =
        StickTopPresenterFactory.create(presenterMembersInjector, viewProvider);

    // This step completes the chain from activity to presenter, and from the presenter to its view
    // and repositories.
    this.activityMembersInjector =
        StickTopActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Throws NullPointerException for a null activity. Otherwise it hands the presenter provider to
   * the activity's base-class injector.
   */
  @Override
  public void inject(StickTopActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs the graph needs; both are required and neither has a default.
   */
  public static final class Builder {
    private StickTopModule module;

    private AppComponent appComponent;

    /**
     * Private, so a Builder can be obtained only through StickTopComponentImpl.builder().
     */
    private Builder() {}

    /**
     * Checks the module first and then appComponent. With neither set, the error names
     * StickTopModule, for example "com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopModule
     * must be set".
     */
    public StickTopComponent build() {
      if (module == null) {
        throw new IllegalStateException(StickTopModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StickTopComponentImpl(this);
    }

    /**
     * Rejects null at once with NullPointerException and returns this so calls can chain, as in
     * builder().setModule(m).setAppComponent(c).build().
     */
    public Builder setModule(StickTopModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null check and chaining as setModule; calling it twice keeps the last value.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
