/*
 * Builds and holds the app's object graph. A Builder collects the module instances, and build()
 * runs the constructor, which assigns every Provider and MembersInjector field once, in dependency
 * order. The Application, the OkHttp cache, client and Retrofit chain, each network client,
 * RemoteServiceManager, the cache manager, the error handler and the image loader are wrapped in
 * DoubleCheck. Each of these is created on its first get() and reused for the life of the
 * component. Most local sources and repositories are not wrapped, so their factories are asked
 * again on each get(). Callers pass screens, services and the application object to the inject
 * overloads, which forward them to the matching members injector, and read shared singletons
 * through the accessor methods.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.renvenix.cache.DeviceSoftManager;
import com.renvenix.cache.DeviceSoftManager_MembersInjector;
import com.renvenix.data.api.ApiService;
import com.renvenix.data.api.remote.HttpClientApi;
import com.renvenix.data.api.repository.RemoteRepository;
import com.renvenix.data.api.repository.RemoteRepository_Factory;
import com.renvenix.diagnose.activity.shop.DeviceListFragment;
import com.renvenix.diagnose.activity.shop.DeviceListFragment_MembersInjector;
import com.renvenix.diagnose.activity.shop.DownloadSoftFragment;
import com.evratix.baseproject.cache.CacheImp;
import com.evratix.common.dagger.module.AppModule;
import com.evratix.common.dagger.module.AppModule_ProvideApplicationFactory;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.dagger.module.HttpClientModule_ProRxErrorHandlerFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideBaseUrlFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideCacheFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideCacheFileFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideClientFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideInterceptFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideRetrofitFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideRxCacheFactory;
import com.evratix.common.dagger.module.ImageModule;
import com.evratix.common.dagger.module.ImageModule_ProvideImageLoaderFactory;
import com.evratix.common.utils.imageloader.core.ImageLoader;
import com.evratix.rxerrorhandler.RxErrorHandler;
import com.evratix.thinksnsplus.comment.CommentActivity;
import com.evratix.thinksnsplus.comment.CommentActivity_MembersInjector;
import com.evratix.thinksnsplus.comment.CommentFragment;
import com.evratix.thinksnsplus.comment.CommentFragment_MembersInjector;
import com.evratix.thinksnsplus.comment.CommonCommentClient;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeDataSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.BusinessDataSource;
import com.evratix.thinksnsplus.data.source.cache.BusinessDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CacheManager;
import com.evratix.thinksnsplus.data.source.cache.CacheManager_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.DraftLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.DraftLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FeedDataSource;
import com.evratix.thinksnsplus.data.source.cache.FeedDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.LocalAlbumSource;
import com.evratix.thinksnsplus.data.source.cache.LocalAlbumSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.cache.LocalDownloadFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.MessageLocalSource;
import com.evratix.thinksnsplus.data.source.cache.MessageLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.cache.ThemeSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.AccelerationTimerClient;
import com.evratix.thinksnsplus.data.source.remote.ChannelClient;
import com.evratix.thinksnsplus.data.source.remote.ChatInfoClient;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.DiagnoseClient;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.InfoMainClient;
import com.evratix.thinksnsplus.data.source.remote.LoginClient;
import com.evratix.thinksnsplus.data.source.remote.MusicClient;
import com.evratix.thinksnsplus.data.source.remote.OrderClient;
import com.evratix.thinksnsplus.data.source.remote.PasswordClient;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.RankClient;
import com.evratix.thinksnsplus.data.source.remote.RegisterClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager_Factory;
import com.evratix.thinksnsplus.data.source.remote.TopicClient;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.modules.home.car.ShopMainFragment;
import com.evratix.thinksnsplus.modules.home.car.ShopMainFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseCheckFragment;
import com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseCheckFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseCheckMiniFragment;
import com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseCheckMiniFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseFragment;
import com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.home.find.FindFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.home.main.MainFragment;
import com.evratix.thinksnsplus.modules.home.main.MainFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.home.productsearch.ProductSearchFragment;
import com.evratix.thinksnsplus.modules.home.productsearch.ProductSearchFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.q_a.QA_Fragment;
import com.evratix.thinksnsplus.modules.q_a.QA_Fragment_MembersInjector;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.rx_cache.internal.RxCache;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * One instance is one graph: every DoubleCheck provider is an instance field, so two components
 * built from separate Builders hold separate singletons.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Set to true in the static block, which makes the builder null check in the constructor stop
   * before it ever tests builder.
   */
  private static final boolean assertionsOff;
  /**
   * Every Provider and MembersInjector field below is assigned exactly once, during construction,
   * by initialize or initializeImageLoader, and is never reassigned afterwards. The inject and
   * accessor methods can therefore read them without null checks.
   */
  private Provider<AlbumRepoProvider> albumRepoProvider;
  /**
   * DoubleCheck-wrapped provider of the Application from AppModule. Most local source factories
   * receive it, which is why it is assigned first in initialize.
   */
  private Provider<Application> application;
  private Provider<AccountSourceFactory> accountSource;
  private Provider<LocalDataSource> localDataSource;
  private Provider<ChatDataSource> categoryDataSource;
  private Provider<CacheDataSource> cacheDataSource;
  private Provider<FileDataSourceModule> fileDataSource;
  private Provider<CommentDataSource2> commentDataSource;
  private Provider<ChannelDataSource> channelDataSource;
  private Provider<ChatRemoteSource> chatRemoteSource;
  private Provider<AccountDataSourceModule> addressDataSource;
  private Provider<BadgeLocalSource> badgeLocalSource;
  private Provider<DeviceDataSourceModule> deviceDataSource;
  private Provider<FavoriteLocalSource> favoriteLocalSource;
  private Provider<LocalDataSource2> localDataSource2;
  private Provider<BaseRepoModule> baseRepoModule;
  private Provider<CurrencyDataSourceModule> currencyDataSource;
  private Provider<CacheModule> circleMemberDataSource;
  private MembersInjector<ApiServiceModule> circleDataSourceInjector;
  private Provider<ApiServiceModule> circleDataSourceProvider;
  private Provider<CircleMemberDataSource> appLocalDataSource;
  private Provider<BadgeLocalFactory> badgeLocalFactory;
  private Provider<CommentRepoProvider> commentRepoProvider;
  private Provider<ConfigLocalFactory> configLocalFactory;
  private MembersInjector<AppRepository> appRepositoryInjector;
  /**
   * One cached File feeds both the OkHttp Cache and the RxCache provider, so both are rooted in
   * the same File instance.
   */
  private Provider<File> cacheFile;
  private Provider<Cache> cache;
  private Provider<Interceptor> interceptor;
  private Provider<OkHttpClient> okHttpClient;
  private Provider<HttpUrl> baseUrl;
  private Provider<Retrofit> retrofit;
  private Provider<CommonClient> commonClient;
  private Provider<LoginClient> loginClient;
  private Provider<RegisterClient> registerClient;
  private Provider<PasswordClient> passwordClient;
  private Provider<UserInfoClient> userInfoClient;
  private Provider<ChatInfoClient> chatInfoClient;
  private Provider<MusicClient> musicClient;
  private Provider<InfoMainClient> infoMainClient;
  private Provider<FollowFansClient> followFansClient;
  private Provider<DynamicClient> dynamicClient;
  private Provider<ChannelClient> channelClient;
  private Provider<WalletClient> walletClient;
  private Provider<QAClient> QAClient;
  private Provider<CommonCommentClient> commonCommentClient;
  private Provider<RankClient> rankClient;
  private Provider<CircleClient> circleClient;
  private Provider<EasemobClient> easemobClient;
  private Provider<TopicClient> topicClient;
  private Provider<DiagnoseClient> diagnoseClient;
  private Provider<OrderClient> orderClient;
  private Provider<ApiService> apiService;
  private Provider<HttpClientApi> httpClientApi;
  private Provider<AccelerationTimerClient> accelerationTimerClient;
  /**
   * A single RemoteServiceManager per component. Every repository factory and several screen
   * injectors take this same provider, so they all share one manager.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;
  private Provider<AppRepository> repositoryProvider;
  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  /**
   * Used by injectApplication and, through it, by inject(Object).
   */
  private MembersInjector<AppApplication> applicationInjector;
  private Provider<MessageLocalSource> messageLocalSource;
  private Provider<CoverRepository> chatRepository2Provider;
  private MembersInjector<UserRepository2> userRepository2Injector;
  private Provider<UserRepository2> userRepository2Provider;
  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  /**
   * Built from the same inputs as baseDynamicRepositoryInjector but kept as a separate injector
   * and provider pair. BackgroundTaskHandler receives both providers.
   */
  private MembersInjector<BaseDynamicRepository> serviceRepositoryInjector;
  private Provider<BaseDynamicRepository> serviceRepositoryProvider;
  private Provider<FeedDataSource> feedDataSource;
  private Provider<BadgeDataSource> badgeDataSource;
  private Provider<BusinessDataSource> businessDataSource;
  private Provider<LocalDownloadFactory> localDownloadFactory;
  private Provider<LocalAlbumSource> localAlbumSource;
  private Provider<DraftLocalFactory> draftLocalFactory;
  private MembersInjector<ConfigLocalSource> configLocalSourceInjector;
  private Provider<ConfigLocalSource> configLocalSourceProvider;
  private Provider<ThemeSource> themeSource;
  private MembersInjector<GroupRepository> groupRepositoryInjector;
  private Provider<GroupRepository> groupRepositoryProvider;
  private MembersInjector<BackgroundTaskHandler> backgroundTaskHandlerInjector;
  private MembersInjector<MainFragment> mainFragmentInjector;
  private MembersInjector<FindFragment> findFragmentInjector;
  private MembersInjector<CommentActivity> commentActivityInjector;
  private MembersInjector<CommentFragment> commentFragmentInjector;
  private MembersInjector<QA_Fragment> qA_FragmentInjector;
  private MembersInjector<DiagnoseFragment> diagnoseFragmentInjector;
  /**
   * Unwrapped RemoteRepository provider whose only input is serviceManagerProvider. The
   * diagnose-check, shop, device and product search injectors share it.
   */
  private Provider<RemoteRepository> remoteRepository2Provider;
  private MembersInjector<DiagnoseCheckFragment> diagnoseCheckFragmentInjector;
  private MembersInjector<DiagnoseCheckMiniFragment> diagnoseCheckMiniFragmentInjector;
  private MembersInjector<ShopMainFragment> shopMainFragmentInjector;
  private MembersInjector<DeviceSoftManager> deviceSoftManagerInjector;
  private MembersInjector<MyFindPersonalPageFragment> myFindPersonalPageFragmentInjector;
  private MembersInjector<DeviceListFragment> deviceListFragmentInjector;
  private MembersInjector<UserRepository> userRepositoryInjector;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<UserDataSource> userDataSource;
  private MembersInjector<ProductSearchFragment> productSearchFragmentInjector;
  private Provider<RxCache> rxCache;
  private Provider<CacheImp> provideCacheManager;
  private Provider<CacheManager> cacheManager;
  private Provider<RxErrorHandler> proRxErrorHandler;
  private Provider<ImageLoader> provideImageLoader;

  static {
    // Fixed when the class loads; nothing else writes this field.
    assertionsOff = true;
  }

  /**
   * The cast is unchecked: any argument that is not an AppApplication throws ClassCastException
   * before injection starts. An AppApplication receives the repository and user info repository
   * through applicationInjector.
   */
  @Override
  public void inject(Object object) {
    injectApplication((AppApplication) object);
  }

  /**
   * Private, so the only way in is Builder.build, which always passes itself. initialize must
   * finish before any inject or accessor call reads a field. initializeImageLoader touches only
   * provideImageLoader, which no other field depends on, so its position after initialize carries
   * no ordering need.
   */
  private DaggerAppComponent(Builder builder) {
    // With assertionsOff true, !assertionsOff is false and the && stops there, so this branch
    // never throws.
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
    initializeImageLoader(builder);
  }

  /**
   * Returns a fresh, empty Builder; each call can lead to an independent graph.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order. Each create call reads the current value of the fields it
   * is given, so a provider must be assigned before any later line passes it on. Moving a line
   * above one of its inputs would hand a null provider to that factory. Providers not wrapped in
   * DoubleCheck keep no instance of their own.
   */
  private void initialize(final Builder builder) {
    // Wrapped in DoubleCheck so every factory below that takes application gets the one
    // Application returned through AppModule, fetched lazily on the first get().
    this.application =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // Factories created with MembersInjectors.noOp() get an injector that does nothing, so their
    // only real input here is application; the same holds for each noOp line that follows.
    this.accountSource =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), application);
    this.localDataSource =
        DigLocalFactory.create(MembersInjectors.noOp(), application);
    this.categoryDataSource =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), application);
    this.cacheDataSource =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), application);
    this.fileDataSource =
        ImageDataSourceModule.create(MembersInjectors.noOp(), application);
    this.commentDataSource =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), application);
    this.channelDataSource =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), application);
    this.chatRemoteSource =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), application);
    this.addressDataSource =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
    this.badgeLocalSource =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), application);
    this.deviceDataSource =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
    this.favoriteLocalSource =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), application);
    this.localDataSource2 =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), application);
    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), application);
    this.baseRepoModule =
        ApiDataSource.create(MembersInjectors.noOp(), application);
    this.currencyDataSource =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
    this.circleMemberDataSource =
        ApiClientModule.create(MembersInjectors.noOp(), application);
    // ApiServiceModule is the one data source here with field injection. Its injector needs
    // circleMemberDataSource, so that provider must be assigned first.
    this.circleDataSourceInjector =
        AuthRemoteSource.create(circleMemberDataSource);
    // Takes the injector built just above, so each ApiServiceModule produced here also has
    // circleMemberDataSource supplied through its members injector.
    this.circleDataSourceProvider =
        AuthRepoProvider.create(circleDataSourceInjector, application);
    this.appLocalDataSource =
        DetailDataSource.create(MembersInjectors.noOp(), application);
    this.badgeLocalFactory =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), application);
    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), application);
    this.configLocalFactory =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), application);
    // Takes 23 providers, including circleDataSourceProvider and circleMemberDataSource, so it
    // must come after every source line above it. repositoryProvider later pairs it with
    // serviceManagerProvider.
    this.appRepositoryInjector =
        AppRepository_MembersInjector.create(application, accountSource, localDataSource, categoryDataSource, cacheDataSource, fileDataSource, commentDataSource, channelDataSource, chatRemoteSource, addressDataSource, badgeLocalSource, deviceDataSource, favoriteLocalSource, localDataSource2, albumRepoProvider, baseRepoModule, currencyDataSource, circleDataSourceProvider, circleMemberDataSource, appLocalDataSource, badgeLocalFactory, commentRepoProvider, configLocalFactory);
    // The network chain starts here. cacheFile feeds cache; cache and interceptor feed
    // okHttpClient; okHttpClient and baseUrl feed retrofit. Each step is DoubleCheck-wrapped, so
    // one OkHttpClient and one Retrofit serve every client below.
    this.cacheFile =
        DoubleCheck.provider(HttpClientModule_ProvideCacheFileFactory.create(builder.httpClientModule, application));
    this.cache =
        DoubleCheck.provider(HttpClientModule_ProvideCacheFactory.create(builder.httpClientModule, cacheFile));
    this.interceptor =
        DoubleCheck.provider(HttpClientModule_ProvideInterceptFactory.create(builder.httpClientModule));
    this.okHttpClient =
        DoubleCheck.provider(HttpClientModule_ProvideClientFactory.create(builder.httpClientModule, cache, interceptor));
    this.baseUrl =
        DoubleCheck.provider(HttpClientModule_ProvideBaseUrlFactory.create(builder.httpClientModule));
    this.retrofit =
        DoubleCheck.provider(HttpClientModule_ProvideRetrofitFactory.create(builder.httpClientModule, okHttpClient, baseUrl));
    // Each client provider below takes the shared retrofit plus builder.didFor3rdPartyModel, which
    // build() fills with a default instance when the caller set none.
    this.commonClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideCommonClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.loginClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideLoginClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.registerClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideRegisterClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.passwordClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvidePasswordClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.userInfoClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideUserInfoClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.chatInfoClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideChatInfoClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.musicClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideMusicClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.infoMainClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideInfoMainClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.followFansClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideFollowFansClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.dynamicClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideDynamicClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.channelClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideChannelClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.walletClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideWalletClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.QAClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideQAClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.commonCommentClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideCommonCommentClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.rankClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideRankClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.circleClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideCircleClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.easemobClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideEasemobClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.topicClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideTopicClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.diagnoseClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideDiagnoseClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.orderClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideOrderClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    this.apiService =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideApiServiceFactory.create(builder.didFor3rdPartyModel, retrofit));
    // Unlike its neighbours, httpClientApi is built from okHttpClient directly rather than from
    // retrofit, so it shares the HTTP client and its cache but not the base URL.
    this.httpClientApi =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideHttpClientApiFactory.create(builder.didFor3rdPartyModel, okHttpClient));
    this.accelerationTimerClient =
        DoubleCheck.provider(DidFor3rdPartyModel_ProvideAccelerationTimerClientFactory.create(builder.didFor3rdPartyModel, retrofit));
    // Gathers all 23 client providers: 22 from retrofit and httpClientApi from okHttpClient. Being
    // DoubleCheck-wrapped, the RemoteServiceManager is created on its first get() and then shared
    // by every repository, every injector that takes it, and the serviceManager() accessor.
    this.serviceManagerProvider =
        DoubleCheck.provider(RemoteServiceManager_Factory.create(commonClient, loginClient, registerClient, passwordClient, userInfoClient, chatInfoClient, musicClient, infoMainClient, followFansClient, dynamicClient, channelClient, walletClient, QAClient, commonCommentClient, rankClient, circleClient, easemobClient, topicClient, diagnoseClient, orderClient, apiService, httpClientApi, accelerationTimerClient));
    // Not wrapped in DoubleCheck. appRepositoryInjector fills the AppRepository members from the
    // sources above, and serviceManagerProvider supplies the shared manager.
    this.repositoryProvider =
        AppRepository_Factory.create(appRepositoryInjector, serviceManagerProvider);
    this.userInfoRepositoryInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2, addressDataSource);
    // The injector supplies localDataSource2 and addressDataSource; the factory adds
    // serviceManagerProvider and application.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryInjector, serviceManagerProvider, application);
    // Needs both repositoryProvider and userInfoRepositoryProvider, so it must follow both of
    // them.
    this.applicationInjector =
        AppApplication_MembersInjector.create(repositoryProvider, userInfoRepositoryProvider);
    this.messageLocalSource =
        MessageLocalSource_Factory.create(MembersInjectors.noOp(), application);
    // Named chatRepository2Provider but holds a CoverRepository provider. Its only input is
    // serviceManagerProvider.
    this.chatRepository2Provider =
        CoverRepository_Factory.create(serviceManagerProvider);
    // Uses repositoryProvider and chatRepository2Provider, so both must already be assigned when
    // this line runs.
    this.userRepository2Injector =
        UserRepository2_MembersInjector.create(localDataSource2, accountSource, repositoryProvider, application, chatRepository2Provider);
    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2Injector, serviceManagerProvider);
    // Depends on userRepository2Provider plus three local sources: commentDataSource,
    // localDataSource and categoryDataSource.
    this.baseDynamicRepositoryInjector =
        BaseDynamicRepository_MembersInjector.create(userRepository2Provider, application, commentDataSource, localDataSource, categoryDataSource);
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(baseDynamicRepositoryInjector, serviceManagerProvider);
    // Same arguments as baseDynamicRepositoryInjector. It produces a second, independent injector
    // and provider pair, which BackgroundTaskHandler receives alongside the first.
    this.serviceRepositoryInjector =
        BaseDynamicRepository_MembersInjector.create(userRepository2Provider, application, commentDataSource, localDataSource, categoryDataSource);
    this.serviceRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceRepositoryInjector, serviceManagerProvider);
    this.feedDataSource =
        FeedDataSource_Factory.create(MembersInjectors.noOp(), application);
    this.badgeDataSource =
        BadgeDataSource_Factory.create(MembersInjectors.noOp(), application);
    this.businessDataSource =
        BusinessDataSource_Factory.create(MembersInjectors.noOp(), application);
    this.localDownloadFactory =
        LocalDownloadFactory_Factory.create(MembersInjectors.noOp(), application);
    this.localAlbumSource =
        LocalAlbumSource_Factory.create(MembersInjectors.noOp(), application);
    this.draftLocalFactory =
        DraftLocalFactory_Factory.create(MembersInjectors.noOp(), application);
    // draftLocalFactory must already be set because the ConfigLocalSource injector receives it.
    // The same provider also goes straight to BackgroundTaskHandler.
    this.configLocalSourceInjector =
        ConfigLocalSource_MembersInjector.create(draftLocalFactory);
    this.configLocalSourceProvider =
        ConfigLocalSource_Factory.create(configLocalSourceInjector, application);
    this.themeSource =
        ThemeSource_Factory.create(MembersInjectors.noOp(), application);
    // Combines application, userRepository2Provider, localDataSource2, userInfoRepositoryProvider
    // and themeSource, so it sits after all of them.
    this.groupRepositoryInjector =
        GroupRepository_MembersInjector.create(application, userRepository2Provider, localDataSource2, userInfoRepositoryProvider, themeSource);
    this.groupRepositoryProvider =
        GroupRepository_Factory.create(groupRepositoryInjector, serviceManagerProvider);
    // The widest injector: 20 providers spanning the remote manager, the repositories and the
    // local sources. It can only be built once groupRepositoryProvider, the last of its inputs,
    // exists.
    this.backgroundTaskHandlerInjector =
        BackgroundTaskHandler_MembersInjector.create(application, serviceManagerProvider, messageLocalSource, repositoryProvider, userInfoRepositoryProvider, userRepository2Provider, baseDynamicRepositoryProvider, chatRepository2Provider, serviceRepositoryProvider, commentDataSource, feedDataSource, badgeDataSource, circleMemberDataSource, businessDataSource, localDataSource, localDownloadFactory, localAlbumSource, configLocalSourceProvider, draftLocalFactory, groupRepositoryProvider);
    // From here on, the screen injectors are used only by the inject overloads and are never
    // passed into another field.
    this.mainFragmentInjector =
        MainFragment_MembersInjector.create(repositoryProvider, accountSource, localDataSource2, userRepository2Provider);
    this.findFragmentInjector =
        FindFragment_MembersInjector.create(repositoryProvider);
    this.commentActivityInjector =
        CommentActivity_MembersInjector.create(serviceManagerProvider);
    this.commentFragmentInjector =
        CommentFragment_MembersInjector.create(serviceManagerProvider);
    this.qA_FragmentInjector =
        QA_Fragment_MembersInjector.create(repositoryProvider);
    this.diagnoseFragmentInjector =
        DiagnoseFragment_MembersInjector.create(localDataSource2, userRepository2Provider, repositoryProvider);
    // Must precede the diagnose-check, shop, device soft, device list and product search
    // injectors, all of which take it.
    this.remoteRepository2Provider =
        RemoteRepository_Factory.create(serviceManagerProvider);
    this.diagnoseCheckFragmentInjector =
        DiagnoseCheckFragment_MembersInjector.create(remoteRepository2Provider);
    this.diagnoseCheckMiniFragmentInjector =
        DiagnoseCheckMiniFragment_MembersInjector.create(remoteRepository2Provider, repositoryProvider);
    this.shopMainFragmentInjector =
        ShopMainFragment_MembersInjector.create(remoteRepository2Provider);
    this.deviceSoftManagerInjector =
        DeviceSoftManager_MembersInjector.create(remoteRepository2Provider);
    this.myFindPersonalPageFragmentInjector =
        MyFindPersonalPageFragment_MembersInjector.create(accountSource);
    this.deviceListFragmentInjector =
        DeviceListFragment_MembersInjector.create(remoteRepository2Provider);
    // UserRepository receives userRepository2Provider through its members injector, while its
    // factory adds serviceManagerProvider.
    this.userRepositoryInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryInjector, serviceManagerProvider);
    this.userDataSource =
        UserDataSource_Factory.create(MembersInjectors.noOp(), application);
    // Takes seven providers, including userRepositoryProvider and userDataSource assigned just
    // above, so it has to come after both.
    this.productSearchFragmentInjector =
        ProductSearchFragment_MembersInjector.create(application, repositoryProvider, userRepositoryProvider, localDataSource2, userDataSource, userInfoRepositoryProvider, remoteRepository2Provider);
    // Reuses cacheFile instead of creating another file provider, so RxCache and the OkHttp Cache
    // share one File.
    this.rxCache =
        DoubleCheck.provider(HttpClientModule_ProvideRxCacheFactory.create(builder.httpClientModule, cacheFile));
    // CacheImp comes from repositoryModule, which build() defaults when unset. cacheManager then
    // wraps it, giving the chain rxCache, then provideCacheManager, then cacheManager.
    this.provideCacheManager =
        DoubleCheck.provider(RepositoryModule_ProvideCacheImpFactory.create(builder.repositoryModule, rxCache));
    this.cacheManager =
        DoubleCheck.provider(CacheManager_Factory.create(provideCacheManager));
    // Needs only httpClientModule and application, so this singleton is independent of the client
    // and Retrofit chain above.
    this.proRxErrorHandler =
        DoubleCheck.provider(HttpClientModule_ProRxErrorHandlerFactory.create(builder.httpClientModule, application));
  }

  /**
   * Its one field depends only on imageModule, which build() refuses to leave null, so the factory
   * always receives a module instance.
   */
  private void initializeImageLoader(final Builder builder) {
    this.provideImageLoader =
        DoubleCheck.provider(ImageModule_ProvideImageLoaderFactory.create(builder.imageModule));
  }

  /**
   * Public entry for the application object: applicationInjector supplies it from
   * repositoryProvider and userInfoRepositoryProvider.
   */
  public void injectApplication(AppApplication application) {
    applicationInjector.injectMembers(application);
  }

  /**
   * Hands the handler the 20 providers gathered in backgroundTaskHandlerInjector. The unscoped
   * ones among them call their factory again on each get().
   */
  @Override
  public void inject(BackgroundTaskHandler backgroundTaskHandler) {
    backgroundTaskHandlerInjector.injectMembers(backgroundTaskHandler);
  }

  /**
   * Receives repositoryProvider, accountSource, localDataSource2 and userRepository2Provider.
   */
  @Override
  public void inject(MainFragment fragment) {
    mainFragmentInjector.injectMembers(fragment);
  }

  /**
   * Only repositoryProvider is supplied.
   */
  @Override
  public void inject(FindFragment fragment) {
    findFragmentInjector.injectMembers(fragment);
  }

  /**
   * Only serviceManagerProvider is supplied, so the activity works with the shared
   * RemoteServiceManager.
   */
  @Override
  public void inject(CommentActivity commentActivity) {
    commentActivityInjector.injectMembers(commentActivity);
  }

  /**
   * Like CommentActivity, receives only serviceManagerProvider.
   */
  @Override
  public void inject(CommentFragment fragment) {
    commentFragmentInjector.injectMembers(fragment);
  }

  /**
   * Only repositoryProvider is supplied.
   */
  @Override
  public void inject(QA_Fragment fragment) {
    qA_FragmentInjector.injectMembers(fragment);
  }

  /**
   * Receives localDataSource2, userRepository2Provider and repositoryProvider.
   */
  @Override
  public void inject(DiagnoseFragment fragment) {
    diagnoseFragmentInjector.injectMembers(fragment);
  }

  /**
   * Only remoteRepository2Provider is supplied.
   */
  @Override
  public void inject(DiagnoseCheckFragment fragment) {
    diagnoseCheckFragmentInjector.injectMembers(fragment);
  }

  /**
   * Receives remoteRepository2Provider and repositoryProvider.
   */
  @Override
  public void inject(DiagnoseCheckMiniFragment diagnoseCheckMiniFragment) {
    diagnoseCheckMiniFragmentInjector.injectMembers(diagnoseCheckMiniFragment);
  }

  /**
   * Only remoteRepository2Provider is supplied.
   */
  @Override
  public void inject(ShopMainFragment shopMainFragment) {
    shopMainFragmentInjector.injectMembers(shopMainFragment);
  }

  /**
   * MembersInjectors.noOp() does nothing, so calling this sets nothing on the fragment.
   */
  @Override
  public void inject(DownloadSoftFragment downloadSoftFragment) {
    MembersInjectors.noOp().injectMembers(downloadSoftFragment);
  }

  /**
   * Only remoteRepository2Provider is supplied.
   */
  @Override
  public void inject(DeviceSoftManager deviceSoftManager) {
    deviceSoftManagerInjector.injectMembers(deviceSoftManager);
  }

  /**
   * Only accountSource is supplied.
   */
  @Override
  public void inject(MyFindPersonalPageFragment myFindPersonalPageFragment) {
    myFindPersonalPageFragmentInjector.injectMembers(myFindPersonalPageFragment);
  }

  /**
   * Only remoteRepository2Provider is supplied.
   */
  @Override
  public void inject(DeviceListFragment deviceListFragment) {
    deviceListFragmentInjector.injectMembers(deviceListFragment);
  }

  /**
   * Receives application, repositoryProvider, userRepositoryProvider, localDataSource2,
   * userDataSource, userInfoRepositoryProvider and remoteRepository2Provider.
   */
  @Override
  public void inject(ProductSearchFragment productSearchFragment) {
    productSearchFragmentInjector.injectMembers(productSearchFragment);
  }

  /**
   * DoubleCheck-backed, so repeated calls return the same Application that every factory received.
   */
  @Override
  public Application Application() {
    return application.get();
  }

  /**
   * Returns the same RemoteServiceManager instance that every repository and injector here is
   * given.
   */
  @Override
  public RemoteServiceManager serviceManager() {
    return serviceManagerProvider.get();
  }

  /**
   * Returns the shared CacheManager built over provideCacheManager and, beneath it, rxCache.
   */
  @Override
  public CacheManager cacheManager() {
    return cacheManager.get();
  }

  /**
   * Singleton error handler created from httpClientModule and the Application on the first call.
   */
  @Override
  public RxErrorHandler rxErrorHandler() {
    return proRxErrorHandler.get();
  }

  /**
   * The same OkHttpClient that retrofit and httpClientApi were built with, so its cache and
   * interceptor apply to all of them.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return okHttpClient.get();
  }

  /**
   * Returns the single ImageLoader created from imageModule on the first call.
   */
  @Override
  public ImageLoader imageLoader() {
    return provideImageLoader.get();
  }

  /**
   * Collects module instances before construction. Setters may be called in any order, and a later
   * call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    /**
     * appModule, httpClientModule and imageModule have no default; didFor3rdPartyModel and
     * repositoryModule are created by build() when left null.
     */
    private AppModule appModule;

    private HttpClientModule httpClientModule;

    private DidFor3rdPartyModel didFor3rdPartyModel;

    private RepositoryModule repositoryModule;

    private ImageModule imageModule;

    /**
     * Private, so Builders come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Checks run in field order, so the first missing required module is the one reported. For
     * example, with appModule set but httpClientModule and imageModule unset, the message names
     * HttpClientModule. Defaults are written back into the Builder, so a second build() reuses
     * those default modules while still constructing a new component.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpClientModule == null) {
        throw new IllegalStateException(HttpClientModule.class.getCanonicalName() + " must be set");
      }
      if (didFor3rdPartyModel == null) {
        // Optional module: a fresh DidFor3rdPartyModel is stored when the caller set none.
        this.didFor3rdPartyModel = new DidFor3rdPartyModel();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Checked after the defaults are filled in, so a missing imageModule still throws even
      // though the two optional modules were already created and stored.
      if (imageModule == null) {
        throw new IllegalStateException(ImageModule.class.getCanonicalName() + " must be set");
      }
      // Passes this Builder, so the constructor reads the module fields directly.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a module can never be set
     * to null here. A required module that was never set is caught only by build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required. It backs cacheFile, cache, interceptor, okHttpClient, baseUrl, retrofit, rxCache
     * and the error handler.
     */
    public Builder httpClientModule(HttpClientModule httpClientModule) {
      this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    /**
     * Setter for didFor3rdPartyModel under the name DidFor3rdPartyModule. Skipping it is allowed
     * because build() supplies a default.
     */
    public Builder DidFor3rdPartyModule(DidFor3rdPartyModel didFor3rdPartyModel) {
      this.didFor3rdPartyModel = Preconditions.checkNotNull(didFor3rdPartyModel);
      return this;
    }

    /**
     * Optional; when it is skipped, build() creates a default, and provideCacheManager is built
     * from whichever instance ends up stored.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Required before build(); it is the only input of provideImageLoader.
     */
    public Builder imageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }
  }
}
