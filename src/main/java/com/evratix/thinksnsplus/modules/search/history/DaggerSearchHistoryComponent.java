/*
 * Wires the search-history screen's dependency graph. A builder collects a SearchHistoryModule and
 * an AppComponent, and build() hands them to the private constructor, which runs initialize() once
 * to turn them into a chain of providers. The Application and RemoteServiceManager come from the
 * AppComponent through two inline factories. Most local sources are made from the Application
 * alone, then passed into repository injectors and factories, and finally into the presenter's
 * factory together with the view supplied by the module. The last link is a members injector for
 * SearchHistoryFragment, which both inject() and injectSearchHistory() run.
 */
package com.evratix.thinksnsplus.modules.search.history;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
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
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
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
import com.evratix.thinksnsplus.data.source.local.SearchHistoryDataSource;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider and injector field is set exactly once, inside initialize(), and none is changed
 * afterwards, so one component instance serves repeated injections with the same graph.
 */
public final class DaggerSearchHistoryComponent implements SearchHistoryComponent {
  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<Application> applicationProvider;

  private Provider<FileDataSourceModule> fileDataSourceProvider;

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
   * Unlike most fields, this holds a MembersInjector rather than a Provider; it is built from
   * cacheModuleProvider and then wrapped by apiServiceModuleProvider.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleLazy;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  /**
   * Collects the 23 providers that AppRepository_Factory needs alongside the service manager to
   * build repositoryProvider.
   */
  private MembersInjector<AppRepository> appRepositoryLazy;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> remoteRepositoryProvider;

  private MembersInjector<UserRepository2> userRepositoryProvider;

  private Provider<UserRepository2> userRepositoryLazyProvider;

  private MembersInjector<UserRepository> searchRepositoryLazy;

  private Provider<UserRepository> searchRepositoryProvider;

  private Provider<UserDataSource> historyDaoProvider;

  private MembersInjector<UserInfoRepository> historyRepositoryLazy;

  private Provider<UserInfoRepository> historyRepositoryProvider;

  /**
   * Typed as a MembersInjector although it is created by SearchHistoryPresenter_Factory;
   * presenterProvider combines it with the view and the listener source.
   */
  private MembersInjector<SearchHistoryPresenter> presenterLazy;

  private Provider<SearchHistoryContract.View> viewProvider;

  private Provider<SearchHistoryDataSource> listenerProvider;

  private Provider<SearchHistoryPresenter> presenterProvider;

  /**
   * End of the chain: the only field that inject() and injectSearchHistory() touch directly.
   */
  private MembersInjector<SearchHistoryFragment> membersInjector;

  @Override
  public void inject(SearchHistoryFragment fragment) {
    injectSearchHistory(fragment);
  }

  /**
   * Private, so the only route in is builder().build(), which has already rejected a missing
   * module or AppComponent; the assert only runs when JVM assertions are enabled.
   */
  private DaggerSearchHistoryComponent(SearchHistoryComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static SearchHistoryComponentBuilder builder() {
    return new SearchHistoryComponentBuilder();
  }

  /**
   * Order matters throughout: each create call receives the current value of the fields named in
   * its arguments. If a line moved above the assignment of a field it reads, that field would
   * still be null when passed. For example, apiServiceModuleLazy must follow cacheModuleProvider,
   * and repositoryProvider must follow both appRepositoryLazy and serviceManagerProvider.
   */
  private void initialize(final SearchHistoryComponentBuilder builder) {

    // The inline factory copies builder.appComponent into its own field when it is created. Every
    // get() asks the AppComponent again and fails with Dagger's null check instead of handing a
    // null Application to the sources below.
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

    // The same pattern runs from here to configLocalFactoryProvider: a no-op members injector plus
    // the Application provider, so none of these sources depends on another source.
    this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.fileDataSourceProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    // Built from cacheModuleProvider, which is why the ApiClientModule line must come first.
    this.apiServiceModuleLazy = AuthRemoteSource.create(cacheModuleProvider);

    // Combines the injector just built with the Application provider. The result is passed to
    // AppRepository's injector below, under the argument name apiServiceModuleProvider.
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(
            apiServiceModuleLazy, applicationProvider);

    this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Takes 23 providers, each already assigned above. Everything from the Application through
    // configLocalFactoryProvider must be initialised before this call.
    this.appRepositoryLazy =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceProvider,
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

    // Mirrors the Application factory: it copies the AppComponent and rejects a null
    // serviceManager() on every get().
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

    // First consumer of serviceManagerProvider, so the factory above must be in place before this
    // line.
    this.repositoryProvider = AppRepository_Factory.create(appRepositoryLazy, serviceManagerProvider);

    // Depends only on the service manager. It has to precede userRepositoryProvider, which reads
    // it.
    this.remoteRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // This MembersInjector reuses localDataSource2Provider and accountSourceFactoryProvider from
    // the earlier block, plus the AppRepository and CoverRepository providers just built.
    this.userRepositoryProvider =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider, accountSourceFactoryProvider, repositoryProvider, applicationProvider, remoteRepositoryProvider);

    // Chain step: the UserRepository2 provider feeds UserRepository's injector, whose result feeds
    // searchRepositoryProvider.
    this.userRepositoryLazyProvider = UserRepository2_Factory.create(userRepositoryProvider, serviceManagerProvider);

    this.searchRepositoryLazy =
        UserRepository_MembersInjector.create(
            userRepositoryLazyProvider);

    this.searchRepositoryProvider =
        UserRepository_Factory.create(
            searchRepositoryLazy, serviceManagerProvider);

    // UserDataSource is built like the earlier local sources, but only the presenter factory reads
    // it.
    this.historyDaoProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Shares localDataSource2Provider and accountDataSourceModuleProvider with the app-wide wiring
    // rather than creating its own.
    this.historyRepositoryLazy = UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

    // Needs its injector, the service manager and the Application; all three are assigned above.
    this.historyRepositoryProvider =
        UserInfoRepository_Factory.create(
            historyRepositoryLazy, serviceManagerProvider, applicationProvider);

    // Gathers six providers for the presenter: the Application, AppRepository, UserRepository,
    // LocalDataSource2, the UserDataSource under the name historyDaoProvider, and
    // UserInfoRepository.
    this.presenterLazy =
        SearchHistoryPresenter_Factory.create(
            applicationProvider,
            repositoryProvider,
            searchRepositoryProvider,
            localDataSource2Provider,
            historyDaoProvider,
            historyRepositoryProvider);

    // The only read of builder.searchHistoryModule. build() guarantees it is non-null by this
    // point.
    this.viewProvider = SearchHistoryModule_ProvideViewFactory.create(builder.searchHistoryModule);

    // Named listenerProvider, but it supplies a SearchHistoryDataSource built from the Application
    // like the other local sources.
    this.listenerProvider = SearchHistoryDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Joins the presenter injector with the view and the data source. This is the provider the
    // fragment injector draws from.
    this.presenterProvider =
        SearchHistoryPresenter_Provider_Factory.create(
            presenterLazy, viewProvider, listenerProvider);

    // Needs only presenterProvider, so it must be the last assignment.
    this.membersInjector =
        SearchHistoryFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Each call runs injectMembers on the given fragment. The fragment gets whatever
   * presenterProvider yields at that moment.
   */
  public void injectSearchHistory(SearchHistoryFragment searchHistoryFragment) {
    membersInjector.injectMembers(searchHistoryFragment);
  }

  /**
   * Both setters must be called before build(), in either order. Because each setter rejects null
   * at once, the checks in build() only catch a setter that was never called.
   */
  public static final class SearchHistoryComponentBuilder {
    private SearchHistoryModule searchHistoryModule;

    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerSearchHistoryComponent.builder().
     */
    private SearchHistoryComponentBuilder() {}

    /**
     * If both values are missing, the module check runs first, so the exception names
     * SearchHistoryModule.
     */
    public SearchHistoryComponent build() {
      if (searchHistoryModule == null) {
        throw new IllegalStateException(SearchHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads the builder's fields during initialize(). Each call to build()
      // therefore produces a separate component with its own provider chain.
      return new DaggerSearchHistoryComponent(this);
    }

    public SearchHistoryComponentBuilder searchHistoryModule(SearchHistoryModule searchHistoryModule) {
      // Fails immediately with a NullPointerException on null, rather than waiting for build().
      this.searchHistoryModule = Preconditions.checkNotNull(searchHistoryModule);
      return this;
    }

    public SearchHistoryComponentBuilder appComponent(AppComponent appComponent) {
      // Returns this, like the other setter, so the two calls can be chained before build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
