package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.cache.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.cache.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.cache.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.cache.AlbumRepoProvider;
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
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2MembersInjector;
import com.evratix.thinksnsplus.modules.search.user.SearchUserFragment;
import com.evratix.thinksnsplus.modules.search.user.SearchUserFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the find-someone search screen: builds the provider graph once per component, then injects
 * SearchSomeOneActivity and SearchUserFragment from it. Every presenter request builds a new
 * SearchSomeOnePresenter, so the activity and the fragment never share one.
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

  private Provider<AppRepository> userRepositoryProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<CoverRepository> serviceProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> commentRepository2Provider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository>
      userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<SearchSomeOnePresenter> presenterFactoryProvider;

  private Provider<SearchSomeOneContract.View> viewProvider;

  private Provider<SearchSomeOnePresenter> presenterProvider;

  private MembersInjector<SearchSomeOneActivity> activityMembersInjector;

  private MembersInjector<SearchUserFragment> searchMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing searchModule or
   * appComponent. The assert only fires when assertions are enabled.
   */
  private SearchSomeOneComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the field's value at that moment, so a provider
   * must be assigned before any later line passes it on. Moving a line above one of its inputs
   * would hand a null to that factory.
   */
  private void initialize(final Builder builder) {
    // Asks appComponent for the Application on every get, not once at build time. A null answer
    // throws NullPointerException with the message below instead of spreading into the graph.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.accountSourceFactoryProvider =
        AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider =
        CategoryDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider =
        AuthDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSource2Provider =
        CommentRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelDataSourceProvider =
        CommentDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountDataSourceModuleProvider =
        AddressDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider =
        ChannelLocalSource.create(MembersInjectors.noOp(), applicationProvider);
    this.deviceDataSourceModuleProvider =
        LocalAccountFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider =
        GiftLocalSource.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider =
        LocalAlbumFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.albumRepoProvider =
        CacheDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider =
        BadgeRepoProvider.create(MembersInjectors.noOp(), applicationProvider);
    // cacheModuleProvider must exist before AuthRemoteSource.create uses it. That injector in turn
    // must exist before AuthRepoProvider.create. This is the one chain here that does not start
    // from noOp.
    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModuleProvider);
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);
    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider =
        ChannelDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProvider =
        KeyLocalSource.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider =
        AuthDataSource.create(MembersInjectors.noOp(), applicationProvider);
    // The providers are passed by position, so this list must follow the parameter order of
    // ApplicationRepository.create. Every provider in it is assigned above.
    this.appRepositoryMembersInjector =
        ApplicationRepository.create(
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
    // Same lazy, null-checked lookup as applicationProvider, this time for
    // appComponent.serviceManager().
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Needs appRepositoryMembersInjector and serviceManagerProvider, both assigned above.
    this.userRepositoryProvider =
        AppRepositoryFactory.create(this.appRepositoryMembersInjector, this.serviceManagerProvider);
    this.serviceProvider = ChatRepository2.create(this.serviceManagerProvider);
    // localDataSource2Provider, accountSourceFactoryProvider, userRepositoryProvider and
    // serviceProvider must all be set before this line.
    this.userRepository2MembersInjector =
        UserRepository2MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            userRepositoryProvider,
            applicationProvider,
            serviceProvider);
    this.userRepository2Provider =
        UserRepository2Factory.create(userRepository2MembersInjector, serviceManagerProvider);
    this.userRepositoryMembersInjector =
        AlbumDataRepoFactory.create(userRepository2Provider);
    this.commentRepository2Provider =
        CommentRepository2.create(userRepositoryMembersInjector, serviceManagerProvider);
    this.userDataSourceProvider =
        LocalRecordFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoRepositoryMembersInjector =
        CommentDataRepoFactory.create(localDataSource2Provider, accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // Covers only the presenter's injected members. Its constructor arguments arrive separately
    // through presenterProvider below.
    this.presenterFactoryProvider =
        SearchSomeOnePresenterMembersInjector.create(
            applicationProvider,
            userRepositoryProvider,
            commentRepository2Provider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider);
    // Holds builder.searchModule, which build has already checked for null.
    this.viewProvider = SearchSomeOneViewProvider.create(builder.searchModule);
    // Assigned after presenterFactoryProvider, viewProvider and userRepository2Provider, because
    // it combines all three.
    this.presenterProvider =
        SearchSomeOnePresenterProvider.create(
            presenterFactoryProvider, viewProvider, userRepository2Provider);
    // The activity and fragment injectors share presenterProvider, but each injection still gets
    // its own presenter from it.
    this.activityMembersInjector = SearchSomeOneActivityMembersInjector.create(presenterProvider);
    this.searchMembersInjector = SearchUserFragmentMembersInjector.create(presenterProvider);
  }

  public void injectActivity(SearchSomeOneActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchUserFragment fragment) {
    searchMembersInjector.injectMembers(fragment);
  }

  /**
   * Accepts Object but casts it. Anything other than a SearchSomeOneActivity throws
   * ClassCastException. A null passes the cast and then throws NullPointerException in
   * injectMembers.
   */
  @Override
  public void inject(Object activity) {
    injectActivity((SearchSomeOneActivity) activity);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both searchModule and appComponent are required. A missing one throws IllegalStateException
     * naming its class, and no component is created.
     */
    public SearchSomeOneComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchSomeOneComponentImpl(this);
    }

    /**
     * Null is rejected here with NullPointerException instead of being left for build to catch.
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
