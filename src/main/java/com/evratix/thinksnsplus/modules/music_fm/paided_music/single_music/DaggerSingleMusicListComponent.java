/*
 * Wires the object graph that ends in the presenter of a SingleMusicListFragment. A Builder
 * collects a SingleMusicListModule and an AppComponent, build checks that both are present, and
 * the constructor runs initialize once. initialize creates every provider and members injector in
 * dependency order and keeps them in fields. Application and RemoteServiceManager are read from
 * the AppComponent on demand, and the rest of the chain is built on them: data sources first, then
 * repositories, then the presenter injector and factory. inject hands a fragment to the last link,
 * which fetches a presenter and stores it on the fragment.
 */
package com.evratix.thinksnsplus.modules.music_fm.paided_music.single_music;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource;
import com.evratix.thinksnsplus.data.source.local.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.local.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.RepositoryDataSource;
import com.evratix.thinksnsplus.data.source.repository.RepositoryDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.RepositoryDataSourceProviderFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSingleMusicListComponent implements SingleMusicLIstComponent {
  /**
   * Every provider and injector field below is assigned only inside initialize. Their declaration
   * order carries no meaning; only the order of assignment there does.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2Injector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<RepositoryDataSource> repositoryDataSourceInjector;

  private Provider<RepositoryDataSource> repositoryDataSourceProvider;

  /**
   * Combined with viewProvider to build singleMusicListPresenterProvider, so both must exist
   * before that provider is created.
   */
  private MembersInjector<SingleMusicListPresenter> singleMusicListPresenterInjector;

  private Provider<SingleMusicListContract.View> viewProvider;

  private Provider<SingleMusicListPresenter> singleMusicListPresenterProvider;

  /**
   * Last link of the chain and the only field that inject uses directly.
   */
  private MembersInjector<SingleMusicListFragment> singleMusicListFragmentInjector;

  /**
   * Passed to most of the providers built in initialize, which is why it is assigned first.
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

  private MembersInjector<ApiServiceModule> apiServiceModuleInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryInjector;

  /**
   * Reached only from Builder.build, after both required parts are checked. All wiring happens
   * here once, and later inject calls reuse the same providers.
   */
  private DaggerSingleMusicListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers set both the module and the AppComponent on the returned builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each call receives the value a field holds at that moment, so a
   * field passed on before it is assigned would be handed on as null. For example,
   * cacheModuleProvider is set before apiServiceModuleInjector takes it, and
   * serviceManagerProvider is set before appRepositoryProvider needs it.
   */
  private void initialize(final Builder builder) {
    // Captures the AppComponent when initialize runs and asks it for the Application on every get.
    // A null answer throws NullPointerException with the message below instead of passing null
    // further into the graph.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each provider in this run pairs MembersInjectors.noOp(), which leaves the built object as it
    // is, with applicationProvider. All of them are later passed to appRepositoryInjector, and
    // several are reused further down.
    this.accountSourceFactoryProvider = AccountDataSource.a(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider = DigLocalFactory.a(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider = CategoryDataSource.a(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider = AuthDataSourceModule.a(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceModuleProvider = ImageDataSourceModule.a(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSource2Provider = CommentRepositoryFactory.a(MembersInjectors.noOp(), applicationProvider);
    this.channelDataSourceProvider = CommentDataSource.a(MembersInjectors.noOp(), applicationProvider);
    this.chatRemoteSourceProvider = ChatRepositoryFactory.a(MembersInjectors.noOp(), applicationProvider);
    this.accountDataSourceModuleProvider = AddressDataSource.a(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider = ChannelLocalSource.a(MembersInjectors.noOp(), applicationProvider);
    this.deviceDataSourceModuleProvider = LocalAccountFactory.a(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider = GiftLocalSource.a(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider = LocalAlbumFactory.a(MembersInjectors.noOp(), applicationProvider);
    this.albumRepoProvider = CacheDataSourceModule.a(MembersInjectors.noOp(), applicationProvider);
    this.baseRepoModuleProvider = ApiDataSource.a(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider = BadgeRepoProvider.a(MembersInjectors.noOp(), applicationProvider);
    this.cacheModuleProvider = ApiClientModule.a(MembersInjectors.noOp(), applicationProvider);
    // Unlike its neighbours, this provider gets a real members injector built from
    // cacheModuleProvider, so the cache module provider has to exist first.
    this.apiServiceModuleInjector = AuthRemoteSource.a(cacheModuleProvider);
    this.apiServiceModuleProvider = AuthRepoProvider.a(apiServiceModuleInjector, applicationProvider);
    this.circleMemberDataSourceProvider = DetailDataSource.a(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider = ChannelDataSourceModule.a(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProvider = KeyLocalSource.a(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider = AuthDataSource.a(MembersInjectors.noOp(), applicationProvider);
    // Takes twenty-three providers by position: applicationProvider first, then the providers
    // created above. The argument order differs from the creation order (apiServiceModuleProvider
    // comes before cacheModuleProvider), so any edit must keep every position lined up with the
    // receiving method.
    this.appRepositoryInjector = ApplicationRepository.a(applicationProvider, accountSourceFactoryProvider, localDataSourceProvider, chatDataSourceProvider, cacheDataSourceProvider, fileDataSourceModuleProvider, commentDataSource2Provider, channelDataSourceProvider, chatRemoteSourceProvider, accountDataSourceModuleProvider, badgeLocalSourceProvider, deviceDataSourceModuleProvider, favoriteLocalSourceProvider, localDataSource2Provider, albumRepoProvider, baseRepoModuleProvider, currencyDataSourceModuleProvider, apiServiceModuleProvider, cacheModuleProvider, circleMemberDataSourceProvider, badgeLocalFactoryProvider, commentRepoProvider, configLocalFactoryProvider);
    // Follows the same pattern as applicationProvider, but for the RemoteServiceManager. The
    // repository providers built next take it.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Repositories are built in dependency order: appRepository and coverRepository first, then
    // userRepository2, which takes both, then userRepository, which takes userRepository2 through
    // its injector.
    this.appRepositoryProvider = AppRepositoryFactory.a(appRepositoryInjector, serviceManagerProvider);
    this.coverRepositoryProvider = ChatRepository2.a(serviceManagerProvider);
    this.userRepository2Injector = UserRepository2MembersInjector.a(localDataSource2Provider, accountSourceFactoryProvider, appRepositoryProvider, applicationProvider, coverRepositoryProvider);
    this.userRepository2Provider = UserRepository2Factory.a(userRepository2Injector, serviceManagerProvider);
    this.userRepositoryInjector = AlbumDataRepoFactory.a(userRepository2Provider);
    this.userRepositoryProvider = CommentRepository2.a(userRepositoryInjector, serviceManagerProvider);
    // Built from the application provider alone, and used only by the presenter injector below.
    this.userDataSourceProvider = LocalRecordFactory.a(MembersInjectors.noOp(), applicationProvider);
    // Reuses localDataSource2Provider and accountDataSourceModuleProvider from the first block
    // rather than creating new providers.
    this.userInfoRepositoryInjector = CommentDataRepoFactory.a(localDataSource2Provider, accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider = UserInfoRepositoryFactory.a(userInfoRepositoryInjector, serviceManagerProvider, applicationProvider);
    // Depends on userRepository2Provider and badgeLocalFactoryProvider, so it has to come after
    // both.
    this.repositoryDataSourceInjector = RepositoryDataSourceFactory.a(applicationProvider, userRepository2Provider, badgeLocalFactoryProvider);
    this.repositoryDataSourceProvider = RepositoryDataSourceProviderFactory.a(repositoryDataSourceInjector, serviceManagerProvider);
    // Collects seven providers built above. The presenter factory needs this injector and
    // viewProvider, so these steps close the chain in this order.
    this.singleMusicListPresenterInjector = RankTypeListModule_ProvideViewFactory.a(applicationProvider, appRepositoryProvider, userRepositoryProvider, localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider, repositoryDataSourceProvider);
    // The only place the module is used: builder.singleMusicListModule is handed on here, and the
    // resulting provider supplies the view given to the presenter factory.
    this.viewProvider = RankTypeListActivityPresenter_MembersInjector.a(builder.singleMusicListModule);
    this.singleMusicListPresenterProvider = SingleMusicListPresenter_Factory.a(singleMusicListPresenterInjector, viewProvider);
    // The fragment injector needs only the presenter provider, and it asks that provider for a
    // presenter on each inject call.
    this.singleMusicListFragmentInjector = SingleMusicListFragment_MembersInjector.create(singleMusicListPresenterProvider);
  }

  /**
   * A null fragment makes the injector throw NullPointerException before any provider runs.
   */
  @Override
  public void inject(SingleMusicListFragment fragment) {
    singleMusicListFragmentInjector.injectMembers(fragment);
  }

  /**
   * Holds the two required inputs. Each setter rejects null at once and returns the builder for
   * chaining, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private SingleMusicListModule singleMusicListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required, and a missing one throws IllegalStateException naming its type. For
     * example, building with only the AppComponent set reports the SingleMusicListModule class
     * name.
     */
    public SingleMusicLIstComponent build() {
      if (singleMusicListModule == null) {
        throw new IllegalStateException(SingleMusicListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSingleMusicListComponent(this);
    }

    public Builder singleMusicListModule(SingleMusicListModule singleMusicListModule) {
      this.singleMusicListModule = Preconditions.checkNotNull(singleMusicListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
