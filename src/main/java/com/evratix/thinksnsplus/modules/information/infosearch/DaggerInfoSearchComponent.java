/*
 * Assembles the search screen's dependencies: a Builder collects an InfoSearchModule and an
 * AppComponent, and the constructor runs initialize once to wire every provider and injector
 * before the component is handed out. The Application and RemoteServiceManager come from the
 * AppComponent through two anonymous Factory bridges. Most data sources are built from the
 * Application provider alone, while repositories pair a members injector with the service manager
 * provider. The presenter provider joins the presenter's members injector, the module's view and
 * the chat repository. Both entry points, the activity and the SearchPageFragment, receive
 * presenters from that one provider.
 */
package com.evratix.thinksnsplus.modules.information.infosearch;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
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
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.modules.search.page.SearchPageFragment;
import com.evratix.thinksnsplus.modules.search.page.SearchPageFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInfoSearchComponent implements InfoSearchComponent {
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<CoverRepository> remoteDataSourceProvider;

  private Provider<AppRepository> repositoryProvider;

  private MembersInjector<UserRepository2> userRepository2Injector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  /**
   * Fills a presenter's fields after construction; only searchPresenterProvider consumes it.
   */
  private MembersInjector<MusicCommentActivityMembersInjector> searchPresenterInjector;

  /**
   * View binding taken from the builder's InfoSearchModule, the only input besides the
   * AppComponent.
   */
  private Provider<SearchContract.View> searchViewProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private MembersInjector<ChatRepository> chatRepositoryInjector;

  /**
   * Shared by both the activity injector and the fragment injector, so both draw presenters from
   * the same factory.
   */
  private Provider<MusicCommentActivityMembersInjector> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityInjector;

  private MembersInjector<SearchPageFragment> searchFragmentInjector;

  private Provider<AccountSourceFactory> appComponentProvider;

  /**
   * Bridge to AppComponent.Application(); nearly every data source factory below is built from
   * this provider alone.
   */
  private Provider<Application> applicationProvider;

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
   * Built from cacheModuleProvider and passed to the factory for apiServiceModuleProvider, the one
   * data source binding here that gets a real injector instead of a no-op.
   */
  private MembersInjector<ApiServiceModule> authRemoteSourceInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryInjector;

  /**
   * Accepts any Object but casts straight to SearchActivity, so any other type fails with
   * ClassCastException before injection starts.
   */
  @Override
  public void inject(Object target) {
    injectSearchActivity((SearchActivity) target);
  }

  /**
   * Reached only through Builder.build, which has already checked both inputs; the assert runs
   * only when the JVM has assertions enabled.
   */
  private DaggerInfoSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set both searchModule and appComponent on the returned Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignments matters: each create call receives the current value of the fields passed
   * to it, so a provider used as an argument must already be assigned, or the factory would get
   * null. For example, searchPresenterProvider can only be built after searchPresenterInjector,
   * searchViewProvider, favoriteLocalSourceProvider and chatRepositoryProvider.
   */
  private void initialize(final Builder builder) {

    // Copies builder.appComponent into a final field now, so the Builder isn't consulted later;
    // every get() asks the AppComponent again, and a null Application throws NullPointerException
    // with the message below.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // From here to configLocalFactoryProvider each provider is built from a no-op members injector
    // and the Application provider, except apiServiceModuleProvider, which gets a real injector,
    // and authRemoteSourceInjector, which is built from cacheModuleProvider.
    this.appComponentProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    // Depends on cacheModuleProvider, and apiServiceModuleProvider depends on this injector, so
    // these three assignments must stay in this order.
    this.authRemoteSourceInjector = AuthRemoteSource.create(cacheModuleProvider);

    this.apiServiceModuleProvider =
        AuthRepoProvider.create(authRemoteSourceInjector, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Receives 23 providers, every provider assigned so far; the resulting injector is used only
    // by repositoryProvider below, which is why it must come first.
    this.appRepositoryInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            appComponentProvider,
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

    // Second AppComponent bridge, built like applicationProvider; each repository factory from
    // here on (AppRepository, CoverRepository, UserRepository2, UserRepository,
    // UserInfoRepository, ChatRepository) takes it as an argument.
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

    this.repositoryProvider =
        AppRepository_Factory.create(appRepositoryInjector, serviceManagerProvider);

    this.remoteDataSourceProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // Needs repositoryProvider and remoteDataSourceProvider, so it follows them; UserRepository2
    // in turn feeds both UserRepository and ChatRepository.
    this.userRepository2Injector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            appComponentProvider,
            repositoryProvider,
            applicationProvider,
            remoteDataSourceProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2Injector, serviceManagerProvider);

    // UserRepository receives UserRepository2 through its members injector, so
    // userRepository2Provider must be assigned first.
    this.userRepositoryInjector = UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryInjector, serviceManagerProvider);

    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoRepositoryInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryInjector, serviceManagerProvider, applicationProvider);

    // Six providers whose positions match SearchPresenterMembersInjector's constructor:
    // Application, AppRepository, UserRepository, LocalDataSource2, UserDataSource,
    // UserInfoRepository.
    this.searchPresenterInjector =
        SearchPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider);

    // Reads builder.searchModule, which build() has already checked to be non-null.
    this.searchViewProvider = SearchViewFactory.create(builder.searchModule);

    // ChatRepository also depends on userRepository2Provider, reusing the chain built above.
    this.chatRepositoryInjector =
        ChatRepository_MembersInjector.create(
            userRepository2Provider, localDataSource2Provider, applicationProvider);

    this.chatRepositoryProvider =
        ChatRepository_Factory.create(chatRepositoryInjector, serviceManagerProvider);

    // Each get() on this provider builds a new presenter: view, FavoriteLocalSource and
    // ChatRepository go to the constructor, then searchPresenterInjector fills the remaining
    // fields.
    this.searchPresenterProvider =
        SearchPresenterFactory.create(
            searchPresenterInjector,
            searchViewProvider,
            favoriteLocalSourceProvider,
            chatRepositoryProvider);

    // Activity and fragment injectors share searchPresenterProvider; since that factory builds a
    // new presenter on every get(), sharing the provider does not by itself make them share one
    // presenter.
    this.searchActivityInjector = SearchActivityMembersInjector.create(searchPresenterProvider);

    this.searchFragmentInjector = SearchPageFragmentMembersInjector.create(searchPresenterProvider);
  }

  /**
   * Not an interface override; inject(Object) routes here after its cast.
   */
  public void injectSearchActivity(SearchActivity searchActivity) {
    searchActivityInjector.injectMembers(searchActivity);
  }

  /**
   * Fragment entry point; injects through searchFragmentInjector, which uses the same presenter
   * provider as the activity.
   */
  @Override
  public void inject(SearchPageFragment fragment) {
    searchFragmentInjector.injectMembers(fragment);
  }

  /**
   * Both fields are required: setters reject null at once, and build reports whichever is still
   * missing, checking the module first.
   */
  public static final class Builder {
    private InfoSearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, if only appComponent was set, this throws IllegalStateException with
     * "com.evratix.thinksnsplus.modules.information.infosearch.InfoSearchModule must be set"; if
     * neither was set, the module message wins because it is checked first.
     */
    public InfoSearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(InfoSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoSearchComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException rather than at build; returns this for
     * chaining.
     */
    public Builder searchModule(InfoSearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    /**
     * Same contract as searchModule: null fails immediately, otherwise the builder is returned for
     * chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
