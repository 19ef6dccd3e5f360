/*
 * Builds the object graph for the search-someone screen. initialize turns a completed Builder into
 * a chain of providers and members injectors, and injectActivity or inject(fragment) then fill a
 * SearchSomeOneActivity or SearchUserFragment from that chain. Application and
 * RemoteServiceManager come from the AppComponent and the view comes from SearchModule; every
 * other object is composed from these through factory classes. Data flows from the application
 * provider into local and cache sources, then through AppRepository, UserRepository2,
 * UserRepository and UserInfoRepository, and finally into the presenter's members injector and
 * SearchSomeOnePresenterProvider.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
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
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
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
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.modules.search.user.SearchUserFragment;
import com.evratix.thinksnsplus.modules.search.user.SearchUserFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All fields are set once in initialize and never reassigned, and the constructor is private, so a
 * usable instance only comes from builder().build().
 */
public final class SearchSomeOneComponentImpl implements SearchSomeOneComponent {
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule>
      fileDataSourceModuleProvider;

  private Provider<CommentDataSource2> commentDataSource2Provider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<AccountDataSourceModule>
      accountDataSourceModuleProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<DeviceDataSourceModule>
      deviceDataSourceModuleProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<CurrencyDataSourceModule>
      currencyDataSourceModuleProvider;

  private Provider<CacheModule> cacheModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Despite its name this holds the AppRepository provider, and the presenter injector receives it
   * as its AppRepository argument.
   */
  private Provider<AppRepository> userRepositoryProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * Supplies CoverRepository, which is built from the service manager provider alone.
   */
  private Provider<CoverRepository> serviceProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  /**
   * Holds the UserRepository provider, which the presenter injector receives as its UserRepository
   * argument.
   */
  private Provider<UserRepository> commentRepository2Provider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository>
      userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * This is a members injector, not a provider: it fills a presenter's fields after
   * SearchSomeOnePresenterProvider has constructed the presenter.
   */
  private MembersInjector<SearchSomeOnePresenter> presenterFactoryProvider;

  private Provider<SearchSomeOneContract.View> viewProvider;

  /**
   * Both members injectors at the end use this provider, and each get() on it builds a new
   * presenter.
   */
  private Provider<SearchSomeOnePresenter> presenterProvider;

  private MembersInjector<SearchSomeOneActivity> activityMembersInjector;

  private MembersInjector<SearchUserFragment> searchMembersInjector;

  /**
   * Only Builder.build calls this, and by then it has already checked that both required parts are
   * set; the assert adds a check only when assertions are enabled.
   */
  private SearchSomeOneComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before the first create call that takes it. Java passes the
   * field's current value, so if an assignment moved below its first use, that factory would keep
   * a null provider even after the field is set.
   */
  private void initialize(final Builder builder) {
    // Wraps the AppComponent's Application() method in a provider so the factories below can
    // depend on it.
    this.applicationProvider = new Factory<Application>() {
      // The AppComponent is read from the builder once, when this provider is created, so later
      // changes to the builder do not reach it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        // A null Application from the AppComponent fails with a NullPointerException when get() is
        // called, not when the component is built.
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This factory and the similar ones after it receive only a no-op members injector and the
    // application provider, so this component asks for no field injection on them. None is wrapped
    // in a caching provider here, so whether repeated get() calls share an instance depends on
    // each factory.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // CacheModule has two consumers: the ApiServiceModule members injector on the next line, and
    // the AppRepository injector, which takes it directly.
    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // Unlike the sources above, ApiServiceModule gets a real members injector, so this line must
    // come after cacheModuleProvider and before the ApiServiceModule provider that uses it.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModuleProvider);
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);
    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // The providers are passed by position, so this list must follow the parameter order of
    // AppRepository_MembersInjector.create. Every provider in it is assigned above.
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
    // Second adapter onto the AppComponent, this one for RemoteServiceManager. It is assigned
    // after the AppRepository injector, which does not use it, and before the first factory that
    // does.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        // Same null rule as the Application provider: a null service manager fails only when get()
        // is called.
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The AppRepository factory combines the injector assembled above with the service manager
    // provider.
    this.userRepositoryProvider =
        AppRepository_Factory.create(this.appRepositoryMembersInjector, this.serviceManagerProvider);
    this.serviceProvider = CoverRepository_Factory.create(this.serviceManagerProvider);
    // UserRepository2's injector needs LocalDataSource2, the account source, the AppRepository
    // provider, the application and CoverRepository, so userRepositoryProvider and serviceProvider
    // must already be assigned.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            userRepositoryProvider,
            applicationProvider,
            serviceProvider);
    // UserRepository2 feeds two places: UserRepository's injector just below, and the presenter
    // constructor through SearchSomeOnePresenterProvider.
    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);
    // The UserRepository2 provider is the only dependency UserRepository's injector receives.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);
    this.commentRepository2Provider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);
    // UserDataSource follows the same pattern as the sources at the top, with a no-op injector and
    // the application provider.
    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // UserInfoRepository gets two fields, from LocalDataSource2 and the account data source, and
    // its factory also receives the service manager and the application.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // Arguments are positional and must follow SearchSomeOnePresenterMembersInjector.create:
    // application, AppRepository, UserRepository, LocalDataSource2, UserDataSource,
    // UserInfoRepository.
    this.presenterFactoryProvider =
        SearchSomeOnePresenterMembersInjector.create(
            applicationProvider,
            userRepositoryProvider,
            commentRepository2Provider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider);
    // The view comes from the SearchModule given to the builder; build() has already rejected a
    // missing module.
    this.viewProvider = SearchSomeOneViewProvider.create(builder.searchModule);
    // Joins the constructor inputs (the view and UserRepository2) with the field injector; every
    // get() creates a new presenter.
    this.presenterProvider =
        SearchSomeOnePresenterProvider.create(
            presenterFactoryProvider, viewProvider, userRepository2Provider);
    // The activity and fragment injectors both receive presenterProvider. Because its get() builds
    // a new presenter each time, any two get() calls return two different presenters.
    this.activityMembersInjector = SearchSomeOneActivityMembersInjector.create(presenterProvider);
    this.searchMembersInjector = SearchUserFragmentMembersInjector.create(presenterProvider);
  }

  /**
   * Fills a SearchSomeOneActivity; a null activity is refused with a NullPointerException by the
   * activity injector.
   */
  public void injectActivity(SearchSomeOneActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchUserFragment fragment) {
    // Injects a SearchUserFragment through the same presenter provider the activity uses.
    searchMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(Object activity) {
    // The cast throws ClassCastException for any object that is not a SearchSomeOneActivity. A
    // null reference passes the cast and is then refused by the activity injector.
    injectActivity((SearchSomeOneActivity) activity);
  }

  /**
   * Collects the two required parts, SearchModule and AppComponent; both setters must be called
   * before build().
   */
  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * searchModule is checked first, so when both parts are missing the exception names
     * SearchModule.
     */
    public SearchSomeOneComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Every build() creates a new component with its own set of providers, which share this
      // builder's module and AppComponent.
      return new SearchSomeOneComponentImpl(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      // A null argument is refused here with a NullPointerException, so build()'s null checks only
      // catch a setter that was never called.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
