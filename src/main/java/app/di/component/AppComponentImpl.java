/*
 * Assembles the application's object graph from Dagger Provider and MembersInjector objects. A
 * Builder collects the modules, and the private constructor turns them into a web of providers.
 * The public methods either return a provider's value or fill the fields of a fragment, presenter,
 * view model or service passed to inject. The constructor runs initViews and then initRemaining,
 * and each assignment reads provider fields written by earlier assignments, so assignment order is
 * dependency order. The application provider feeds the HTTP stack and the local DAOs; the shared
 * Retrofit feeds the API clients, which all flow into one RemoteServiceManager; that manager and
 * the DAOs feed the repositories, which feed the per-target injectors.
 */
package app.di.component;

import android.app.Application;

import com.renvenix.diagnose.activity.shop.DeviceListFragment;
import com.renvenix.diagnose.activity.shop.DownloadSoftFragment;
import com.renvenix.diagnose.activity.shop.ResetMainSoftFragment;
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
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.comment.CommonCommentClient;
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
import com.evratix.thinksnsplus.data.source.remote.TopicClient;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoViewModel;
import com.evratix.thinksnsplus.modules.guide.GuideViewModel;
import com.evratix.thinksnsplus.modules.home.car.ShopMainFragment;
import com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseCheckMiniFragment;
import com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseFragment;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;
import com.evratix.thinksnsplus.modules.home.main.MainFragment;
import com.evratix.thinksnsplus.modules.home.tools.ToolsFragment;
import com.evratix.thinksnsplus.modules.password.findpassword.ForgetPasswordViewModel;
import com.evratix.thinksnsplus.modules.q_a.QA_Fragment;
import com.evratix.thinksnsplus.modules.settings.NoticeSettingViewModel;
import com.evratix.thinksnsplus.service.StatisticsIntentService;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;
import com.evratix.thinksnsplus.service.log.LogIntentService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.community.core.comment.CommentDeleter;
import app.community.core.comment.CommentDeleterInjector;
import app.community.core.comment.CommentSender;
import app.community.core.comment.CommentSenderInjector;
import app.community.core.data.source.local.AdvertDao;
import app.di.dao.AnswerBeanGreenDao;
import app.di.dao.AnswerBeanGreenDaoFactory;
import app.community.core.data.source.local.BackgroundRequestTaskBeanGreenDao;
import app.community.core.data.source.local.BackgroundRequestTaskBeanGreenDaoFactory;
import app.community.core.data.source.local.CacheManager;
import app.community.core.data.source.local.CacheManagerFactory;
import app.di.dao.ChannelBeanGreenDao;
import app.di.dao.ChannelBeanGreenDaoFactory;
import app.community.core.data.source.local.ChatConversationBeanGreenDao;
import app.community.core.data.source.local.ChatConversationBeanGreenDaoFactory;
import app.community.core.data.source.local.ChatFactory;
import app.di.dao.ChatGroupBeanGreenDao;
import app.community.core.data.source.local.CircleBeanGreenDao;
import app.community.core.data.source.local.CircleBeanGreenDaoFactory;
import app.community.core.data.source.local.CircleInfoBeanGreenDao;
import app.community.core.data.source.local.CircleInfoBeanGreenDaoFactory;
import app.community.core.data.source.local.CircleInfoBeanGreenDaoInjector;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CircleRepositoryDao;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FollowFansBeanGreenDao;
import app.di.dao.FollowFansBeanGreenDaoFactory;
import app.di.dao.InfoListBeanGreenDao;
import app.di.dao.InfoListBeanGreenDaoFactory;
import app.di.dao.LikedBeanGreenDao;
import app.community.core.data.source.local.LikedBeanGreenDaoFactory;
import app.di.dao.MessageBeanGreenDao;
import app.di.dao.MessageBeanGreenDaoFactory;
import app.di.dao.MessageGroupBeanGreenDao;
import app.di.dao.MessageGroupBeanGreenDaoFactory;
import app.community.core.data.source.local.MessageGroupBeanGreenDaoInjector;
import app.di.dao.MessageItemBeanGreenDao;
import app.di.dao.MessageItemBeanGreenDaoFactory;
import app.di.dao.MusicAlbumBeanGreenDao;
import app.di.dao.MusicAlbumBeanGreenDaoFactory;
import app.di.dao.MusicBeanGreenDao;
import app.di.dao.MusicBeanGreenDaoFactory;
import app.community.core.data.source.local.OrderBeanGreenDao;
import app.community.core.data.source.local.OrderBeanGreenDaoFactory;
import app.community.core.data.source.local.QAListBeanGreenDao;
import app.community.core.data.source.local.QAListBeanGreenDaoFactory;
import app.di.dao.QuestionBeanGreenDao;
import app.di.dao.QuestionBeanGreenDaoFactory;
import app.di.dao.RankBeanGreenDao;
import app.di.dao.RankBeanGreenDaoFactory;
import app.di.dao.SystemConfigBeanGreenDao;
import app.di.dao.SystemConfigBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.TopicBeanGreenDao;
import app.di.dao.TopicBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.community.core.data.source.local.WalletConfigBeanGreenDao;
import app.community.core.data.source.local.WalletConfigBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.community.core.data.source.remote.ServiceManagerFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.community.core.data.source.repository.BaseDynamicRepositoryFactory;
import app.community.core.data.source.repository.BaseDynamicRepositoryInjector;
import app.di.factory.BaseMessageRepository;
import app.community.core.data.source.repository.BaseMessageRepositoryFactory;
import app.community.core.data.source.repository.BaseMessageRepositoryInjector;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommonRepository;
import app.community.core.data.source.repository.CommonRepositoryFactory;
import app.community.core.data.source.repository.CommonRepositoryInjector;
import app.di.factory.DynamicBeanMembersInjector;
import app.community.core.data.source.repository.MediaRepository;
import app.community.core.data.source.repository.MediaRepositoryFactory;
import app.community.core.data.source.repository.MediaRepositoryInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.community.core.modules.guide.GuideViewModelInjector;
import app.community.core.modules.home.car.ShopMainFragmentInjector;
import app.community.core.modules.home.diagnose.DiagnoseCheckMiniFragmentInjector;
import app.community.core.modules.home.diagnose.DiagnoseFragmentInjector;
import app.community.core.modules.home.find.FindFragmentInjector;
import app.community.core.modules.home.find.MyFindPersonalPageFragmentInjector;
import app.community.core.modules.home.main.MainFragmentInjector;
import app.productsearch.presenter.ProductSearchPresenter;
import app.community.core.modules.home.product.ProductSearchPresenterInjector;
import app.community.core.modules.home.tools.ToolsFragmentInjector;
import app.community.core.modules.home.tools.ToolsViewModel;
import app.community.core.modules.home.tools.ToolsViewModelInjector;
import app.community.core.modules.qa.QAFragmentInjector;
import app.settings.SettingsViewModel;
import app.community.core.modules.settings.SettingsViewModelInjector;
import app.task.inject.StatisticsIntentServiceInjector;
import app.task.callback.BackgroundTaskHandlerInjector;
import app.community.core.service.log.LogIntentServiceInjector;
import app.diagnose.data.source.remote.DiagnoseApiClient;
import app.diagnose.data.source.remote.DiagnoseHttpClient;
import app.diagnose.data.source.repository.DiagnoseRepository;
import app.diagnose.data.source.repository.DiagnoseRepositoryFactory;
import app.diag.soft.SoftDataManager;
import app.diagnose.soft.SoftDataManagerInjector;
import app.shop.inject.DeviceListFragmentInjector;
import app.shop.inject.ResetMainSoftFragmentInjector;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Keeps every binding as a field so that later bindings and the inject methods can reach it.
 * Fields are written only during construction, so after build() returns the graph does not change.
 * Bindings wrapped in DoubleCheck.provider call their wrapped factory on the first get() and then
 * return that same instance for the life of this component. Bindings without it return whatever
 * their factory gives on each get().
 */
public final class AppComponentImpl implements AppComponent {

    // Values exposed directly by the component
    private Provider<CacheManager> cacheManagerProvider;
    /**
     * Built in initRemaining from the image module alone, and read only by imageLoader().
     */
    private Provider<ImageLoader> imageLoaderProvider;
    /**
     * Needs the HTTP client module and the application provider. It is memoized, so
     * rxErrorHandler() returns one handler per component.
     */
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    /**
     * Read by the Retrofit provider, by the DiagnoseHttpClient provider and by okHttpClient().
     * Because it is memoized, all three receive the same OkHttpClient, and so the same cache and
     * interceptor.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * The one aggregate of all API clients. Most repositories and both comment injectors take this
     * provider rather than individual clients.
     */
    private Provider<RemoteServiceManager> serviceManager;
    /**
     * Root of the graph: the cache file, the error handler, nearly every DAO factory and several
     * repositories read it, which is why it is assigned first.
     */
    private Provider<Application> application;

    // HttpClientModule
    private Provider<File> cacheFile;
    /**
     * OkHttp cache built over the File from cacheFile; only the OkHttpClient provider consumes it.
     */
    private Provider<Cache> httpCache;
    /**
     * Passed, together with httpCache, into the OkHttpClient provider and nowhere else.
     */
    private Provider<Interceptor> interceptor;
    /**
     * Combined with the OkHttpClient in the Retrofit provider, so every Retrofit-based client
     * inherits this URL.
     */
    private Provider<HttpUrl> baseUrl;
    /**
     * Memoized, so all twenty-two Retrofit-based clients are created from one Retrofit instance.
     */
    private Provider<Retrofit> retrofit;
    /**
     * Built from the same memoized cacheFile provider as httpCache, so the RxCache and the OkHttp
     * cache are handed the same File object.
     */
    private Provider<io.rx_cache.internal.RxCache> rxCacheProvider;

    // CacheModule
    private Provider<CacheImp> cacheImpProvide;

    // ServiceModule
    private Provider<CommonClient> commonClient;
    /**
     * Each client provider is memoized and built from serviceModule plus either retrofit or, for
     * diagnoseHttpClient, the OkHttpClient. None is returned directly; they are read only by the
     * ServiceManagerFactory call.
     */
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
    private Provider<QAClient> qaClient;
    private Provider<CommonCommentClient> commonCommentClient;
    private Provider<RankClient> rankClient;
    private Provider<CircleClient> circleClient;
    private Provider<EasemobClient> easemobClient;
    private Provider<TopicClient> topicClient;
    private Provider<DiagnoseClient> diagnoseClient;
    private Provider<OrderClient> orderClient;
    private Provider<DiagnoseApiClient> diagnoseApiClient;
    private Provider<DiagnoseHttpClient> diagnoseHttpClient;
    private Provider<AccelerationTimerClient> accelerationTimerClient;

    // Local data
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;
    /**
     * None of the DAO providers is wrapped in DoubleCheck, so this component keeps no instance of
     * its own and each get() returns what the factory decides. Most are created from a no-op
     * members injector and the application provider.
     */
    private Provider<SystemConfigBeanGreenDao> systemConfigBeanGreenDao;
    private Provider<BackgroundRequestTaskBeanGreenDao> backgroundRequestTaskBeanGreenDao;
    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDao;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDao;
    private Provider<TopDynamicBeanGreenDao> topDynamicBeanGreenDao;
    private Provider<MusicAlbumBeanGreenDao> musicAlbumBeanGreenDao;
    /**
     * Read by one call only: the DynamicBeanMembersInjector call that builds
     * authRepository2Injector.
     */
    private Provider<DynamicToolBeanGreenDao> executorFactory;
    private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDao;
    private Provider<ChannelBeanGreenDao> channelBeanGreenDao;
    private Provider<InfoListBeanGreenDao> infoListBeanGreenDao;
    private Provider<QAListBeanGreenDao> qaListBeanGreenDao;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDao;
    private Provider<FollowFansBeanGreenDao> followFansBeanGreenDao;
    private Provider<ChatConversationBeanGreenDao> chatConversationBeanGreenDao;
    private Provider<CommentedBeanGreenDao> commentedBeanGreenDao;
    private Provider<TopicBeanGreenDao> topicBeanGreenDao;
    private Provider<MessageItemBeanGreenDao> messageItemBeanGreenDao;
    /**
     * Fills MessageGroupBeanGreenDao from the message-item DAO. It is passed to that DAO's factory
     * in place of a no-op injector, so messageItemBeanGreenDao must be assigned before it.
     */
    private MembersInjector<MessageGroupBeanGreenDao> messageGroupBeanGreenDaoInjector;
    private Provider<MessageGroupBeanGreenDao> messageGroupBeanGreenDao;
    private Provider<LikedBeanGreenDao> likedBeanGreenDao;
    private Provider<AnswerBeanGreenDao> answerBeanGreenDao;
    private Provider<QuestionBeanGreenDao> questionBeanGreenDao;
    private Provider<OrderBeanGreenDao> orderBeanGreenDao;
    private Provider<CircleBeanGreenDao> circleBeanGreenDao;
    private Provider<MusicBeanGreenDao> musicBeanGreenDao;
    private Provider<RankBeanGreenDao> rankBeanGreenDao;
    private Provider<ChatGroupBeanGreenDao> chatGroupBeanGreenDao;
    private Provider<WalletConfigBeanGreenDao> walletConfigBeanGreenDao;
    /**
     * Produced by AdvertDao.create. Read by circleInfoBeanGreenDaoInjector and by
     * backgroundTaskInjector.
     */
    private Provider<CircleRepositoryDao> circleRepositoryDao;
    /**
     * Captures circleRepositoryDao and is handed to the CircleInfoBeanGreenDao factory, so the
     * order is circleRepositoryDao, this injector, then circleInfoBeanGreenDao.
     */
    private MembersInjector<CircleInfoBeanGreenDao> circleInfoBeanGreenDaoInjector;
    private Provider<CircleInfoBeanGreenDao> circleInfoBeanGreenDao;
    private Provider<MessageBeanGreenDao> messageBeanGreenDao;
    private Provider<WalletBeanGreenDao> walletBeanGreenDao;

    // Repositories
    private MembersInjector<SystemRepository> systemRepositoryInjector;
    /**
     * Most repositories follow two steps: a MembersInjector built from DAOs or other repositories,
     * then a factory given that injector plus serviceManager and sometimes application. No
     * repository provider here is memoized.
     */
    private Provider<SystemRepository> systemRepository;
    private MembersInjector<AuthRepository2> authRepository2Injector;
    private Provider<AuthRepository2> authRepository2;
    /**
     * Built from serviceManager only. Read by the UserInfoRepository2 injector and by the
     * background task injector.
     */
    private Provider<ApiServiceProvider> apiServiceProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepository2Injector;
    private Provider<UserInfoRepository2> userInfoRepository2;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;
    private Provider<BaseDynamicRepository> baseDynamicRepository;
    private MembersInjector<MediaRepository> mediaRepositoryInjector;
    private Provider<MediaRepository> mediaRepository;
    private MembersInjector<BaseMessageRepository> baseMessageRepositoryInjector;
    private Provider<BaseMessageRepository> baseMessageRepository;
    /**
     * Built from serviceManager with no members injector. Ten injectors read it, more than any
     * other repository.
     */
    private Provider<DiagnoseRepository> diagnoseRepository;
    private MembersInjector<CommentRepository> commentRepositoryInjector;
    private Provider<CommentRepository> commentRepository;
    private MembersInjector<CommonRepository> commonRepositoryInjector;
    private Provider<CommonRepository> commonRepository;

    // Members injectors for the inject(...) targets
    private MembersInjector<AppApplication> appInjector;
    /**
     * One injector for each inject overload whose target has dependencies. The four overloads
     * whose targets need nothing call MembersInjectors.noOp() directly and have no field.
     */
    private MembersInjector<BackgroundTaskHandler> backgroundTaskInjector;
    private MembersInjector<MainFragment> mainFragmentInjector;
    private MembersInjector<FindFragment> findFragmentInjector;
    private MembersInjector<CommentDeleter> deleteCommentInjector;
    private MembersInjector<CommentSender> sendCommentInjector;
    private MembersInjector<QA_Fragment> qaFragmentInjector;
    private MembersInjector<DiagnoseFragment> diagnoseFragmentInjector;
    private MembersInjector<DiagnoseCheckMiniFragment> diagnoseCheckMiniInjector;
    private MembersInjector<ShopMainFragment> shopMainInjector;
    private MembersInjector<ToolsFragment> toolsInjector;
    /**
     * Fills SoftDataManager instances, using only diagnoseRepository.
     */
    private MembersInjector<SoftDataManager> diagnoseInjector;
    private MembersInjector<MyFindPersonalPageFragment> findPersonalPageInjector;
    private MembersInjector<DeviceListFragment> deviceListInjector;
    private MembersInjector<ProductSearchPresenter> productSearchInjector;
    private MembersInjector<ResetMainSoftFragment> resetSoftInjector;
    private MembersInjector<SettingsViewModel> settingInjector;
    private MembersInjector<ToolsViewModel> toolsViewModelInjector;
    private MembersInjector<GuideViewModel> guideInjector;
    private MembersInjector<LogIntentService> logServiceInjector;
    private MembersInjector<StatisticsIntentService> statisticsServiceInjector;


    /**
     * The Builder's constructor is private, so this is the only way to obtain one, and
     * Builder.build() is the only way to create the component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * initViews must run first, because initRemaining reads diagnoseRepository, systemRepository,
     * userInfoRepository2, cacheFile and application. Java passes a field's current value, so if
     * the calls were swapped those factories would receive null.
     */
    private AppComponentImpl(Builder builder) {
        initViews(builder);
        initRemaining(builder);
    }

    // Order matters: each binding may only use bindings assigned before it.
    private void initViews(final Builder builder) {
        // Memoized, so the module's application binding is resolved once, on the first get(). The
        // next two DAO providers and systemRepositoryInjector need nothing beyond it, so they can
        // follow at once.
        this.application = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        this.userInfoBeanGreenDao = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.systemConfigBeanGreenDao = SystemConfigBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        // Members injector for SystemRepository, built from two DAOs. The provider that uses it
        // also needs serviceManager, so it is created only after all the clients exist.
        this.systemRepositoryInjector = SystemRepositoryFactory2.create(userInfoBeanGreenDao, systemConfigBeanGreenDao);

        // The HTTP stack follows its dependencies: the cache file needs application, the cache
        // needs the file, the client needs the cache and the interceptor, and Retrofit needs the
        // client and baseUrl. DoubleCheck does not call its wrapped factory's get() until its own
        // get() is first called.
        this.cacheFile = DoubleCheck.provider(HttpClientModule_ProvideCacheFileFactory.create(builder.httpClientModule, application));
        this.httpCache = DoubleCheck.provider(HttpClientModule_ProvideCacheFactory.create(builder.httpClientModule, cacheFile));
        this.interceptor = DoubleCheck.provider(HttpClientModule_ProvideInterceptFactory.create(builder.httpClientModule));
        this.okHttpClientProvider = DoubleCheck.provider(HttpClientModule_ProvideClientFactory.create(builder.httpClientModule, httpCache, interceptor));
        this.baseUrl = DoubleCheck.provider(HttpClientModule_ProvideBaseUrlFactory.create(builder.httpClientModule));
        this.retrofit = DoubleCheck.provider(HttpClientModule_ProvideRetrofitFactory.create(builder.httpClientModule, okHttpClientProvider, baseUrl));

        // API clients, all but one built from the shared Retrofit instance
        this.commonClient = DoubleCheck.provider(CommonClientFactory.create(builder.serviceModule, retrofit));
        this.loginClient = DoubleCheck.provider(LoginClientFactory.create(builder.serviceModule, retrofit));
        this.registerClient = DoubleCheck.provider(RegisterClientFactory.create(builder.serviceModule, retrofit));
        this.passwordClient = DoubleCheck.provider(PasswordClientFactory.create(builder.serviceModule, retrofit));
        this.userInfoClient = DoubleCheck.provider(UserInfoClientFactory.create(builder.serviceModule, retrofit));
        this.chatInfoClient = DoubleCheck.provider(ChatInfoClientFactory.create(builder.serviceModule, retrofit));
        this.musicClient = DoubleCheck.provider(MusicClientFactory.create(builder.serviceModule, retrofit));
        this.infoMainClient = DoubleCheck.provider(InfoMainClientFactory.create(builder.serviceModule, retrofit));
        this.followFansClient = DoubleCheck.provider(FollowFansClientFactory.create(builder.serviceModule, retrofit));
        this.dynamicClient = DoubleCheck.provider(DynamicClientFactory.create(builder.serviceModule, retrofit));
        this.channelClient = DoubleCheck.provider(ChannelClientFactory.create(builder.serviceModule, retrofit));
        this.walletClient = DoubleCheck.provider(WalletClientFactory.create(builder.serviceModule, retrofit));
        this.qaClient = DoubleCheck.provider(QAClientFactory.create(builder.serviceModule, retrofit));
        this.commonCommentClient = DoubleCheck.provider(CommonCommentClientFactory.create(builder.serviceModule, retrofit));
        this.rankClient = DoubleCheck.provider(RankClientFactory.create(builder.serviceModule, retrofit));
        this.circleClient = DoubleCheck.provider(CircleClientFactory.create(builder.serviceModule, retrofit));
        this.easemobClient = DoubleCheck.provider(EasemobClientFactory.create(builder.serviceModule, retrofit));
        this.topicClient = DoubleCheck.provider(TopicClientFactory.create(builder.serviceModule, retrofit));
        this.diagnoseClient = DoubleCheck.provider(DiagnoseClientFactory.create(builder.serviceModule, retrofit));
        this.orderClient = DoubleCheck.provider(OrderClientFactory.create(builder.serviceModule, retrofit));
        this.diagnoseApiClient = DoubleCheck.provider(DiagnoseApiClientFactory.create(builder.serviceModule, retrofit));
        // this one is built on the OkHttpClient instead of Retrofit
        this.diagnoseHttpClient = DoubleCheck.provider(DiagnoseHttpClientFactory.create(builder.serviceModule, okHttpClientProvider));
        // Like the others it is built from retrofit. It still has to be assigned before the
        // ServiceManagerFactory call below, which reads it.
        this.accelerationTimerClient = DoubleCheck.provider(AccelerationTimerClientFactory.create(builder.serviceModule, retrofit));
        // RemoteServiceManager aggregates every client above and must come after all of them. Its
        // argument order must match the factory's parameter order exactly. The factory takes 23
        // providers of distinct types, so a swap of two clients would not compile, but a dropped
        // or added client would also fail to compile.
        this.serviceManager = DoubleCheck.provider(ServiceManagerFactory.create(commonClient, loginClient, registerClient, passwordClient, userInfoClient, chatInfoClient, musicClient, infoMainClient, followFansClient, dynamicClient, channelClient, walletClient, qaClient, commonCommentClient, rankClient, circleClient, easemobClient, topicClient, diagnoseClient, orderClient, diagnoseApiClient,
                diagnoseHttpClient, accelerationTimerClient));

        // Completes the SystemRepository binding from the earlier injector plus serviceManager and
        // application. appInjector reads this provider, so AppApplication's fields are filled from
        // it when inject(AppApplication) runs.
        this.systemRepository = SystemRepositoryFactory.create(systemRepositoryInjector, serviceManager, application);
        this.appInjector = AppApplicationInjector.create(systemRepository);

        // This DAO block feeds authRepository2Injector, so every DAO that injector lists must be
        // assigned here or earlier. userInfoBeanGreenDao and systemConfigBeanGreenDao were already
        // set at the top.
        this.backgroundRequestTaskBeanGreenDao = BackgroundRequestTaskBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.dynamicBeanGreenDao = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.dynamicDetailBeanV2GreenDao = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.topDynamicBeanGreenDao = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.musicAlbumBeanGreenDao = MusicAlbumBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        // DynamicToolBeanGreenDao is built in the same way as the DAOs, through a factory with a no-op
        // injector and the application.
        this.executorFactory = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.dynamicCommentBeanGreenDao = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.channelBeanGreenDao = ChannelBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.infoListBeanGreenDao = InfoListBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.qaListBeanGreenDao = QAListBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.circlePostListBeanGreenDao = CirclePostListBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.followFansBeanGreenDao = FollowFansBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.chatConversationBeanGreenDao = ChatConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.commentedBeanGreenDao = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.topicBeanGreenDao = TopicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.messageItemBeanGreenDao = MessageItemBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        // messageItemBeanGreenDao must already be non-null here; otherwise this injector would
        // capture a null provider.
        this.messageGroupBeanGreenDaoInjector = MessageGroupBeanGreenDaoInjector.create(messageItemBeanGreenDao);
        this.messageGroupBeanGreenDao = MessageGroupBeanGreenDaoFactory.create(messageGroupBeanGreenDaoInjector, application);
        this.likedBeanGreenDao = LikedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.answerBeanGreenDao = AnswerBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.questionBeanGreenDao = QuestionBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.orderBeanGreenDao = OrderBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);

        // The injector for AuthRepository2 is built by DynamicBeanMembersInjector from application
        // and 22 DAO providers. AuthRepositoryFactory then pairs it with serviceManager. Because
        // current field values are passed, each of the 22 DAO fields must be assigned before this
        // call, including systemConfigBeanGreenDao and userInfoBeanGreenDao from the top of the
        // method.
        this.authRepository2Injector = DynamicBeanMembersInjector.create(application, dynamicBeanGreenDao, dynamicDetailBeanV2GreenDao, topDynamicBeanGreenDao,
                musicAlbumBeanGreenDao, executorFactory, dynamicCommentBeanGreenDao, channelBeanGreenDao, infoListBeanGreenDao, systemConfigBeanGreenDao,
                qaListBeanGreenDao, circlePostListBeanGreenDao, followFansBeanGreenDao, userInfoBeanGreenDao, chatConversationBeanGreenDao,
                commentedBeanGreenDao, topicBeanGreenDao, messageGroupBeanGreenDao, messageItemBeanGreenDao, likedBeanGreenDao,
                answerBeanGreenDao, questionBeanGreenDao, orderBeanGreenDao);
        // authRepository2 is read by the user-info injector and by most fragment injectors below,
        // so it sits early in the repository chain.
        this.authRepository2 = AuthRepositoryFactory.create(authRepository2Injector, serviceManager);
        // Wraps serviceManager alone. It must precede the next line, which captures it.
        this.apiServiceProvider = ApiServiceFactory.create(serviceManager);
        // Depends on authRepository2 and apiServiceProvider, so both come first. The dynamic,
        // media, message and comment repositories, and several injectors, in turn depend on
        // userInfoRepository2.
        this.userInfoRepository2Injector = CertificationDetailHolder.create(userInfoBeanGreenDao, dynamicBeanGreenDao, authRepository2, application, apiServiceProvider);
        this.userInfoRepository2 = UserInfoRepositoryFactory.create(userInfoRepository2Injector, serviceManager);
        // The BaseDynamicRepository and MediaRepository injectors take the same five arguments:
        // the user-info repository, application and three dynamic DAOs. They are still separate
        // injectors for separate types.
        this.baseDynamicRepositoryInjector = BaseDynamicRepositoryInjector.create(userInfoRepository2, application, dynamicCommentBeanGreenDao, dynamicDetailBeanV2GreenDao, topDynamicBeanGreenDao);
        this.baseDynamicRepository = BaseDynamicRepositoryFactory.create(baseDynamicRepositoryInjector, serviceManager);
        this.mediaRepositoryInjector = MediaRepositoryInjector.create(userInfoRepository2, application, dynamicCommentBeanGreenDao, dynamicDetailBeanV2GreenDao, topDynamicBeanGreenDao);
        this.mediaRepository = MediaRepositoryFactory.create(mediaRepositoryInjector, serviceManager);

        // Second DAO block: these feed the circle-info, message and background task bindings, not
        // authRepository2Injector, so they can come after it.
        this.circleBeanGreenDao = CircleBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.musicBeanGreenDao = MusicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.rankBeanGreenDao = RankBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        // chatGroupBeanGreenDao comes from ChatFactory rather than a factory named after the DAO;
        // it is read only by backgroundTaskInjector.
        this.chatGroupBeanGreenDao = ChatFactory.create(MembersInjectors.noOp(), application);
        this.walletConfigBeanGreenDao = WalletConfigBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        // Must precede circleInfoBeanGreenDaoInjector on the next line, which captures it.
        this.circleRepositoryDao = AdvertDao.create(MembersInjectors.noOp(), application);
        this.circleInfoBeanGreenDaoInjector = CircleInfoBeanGreenDaoInjector.create(circleRepositoryDao);
        this.circleInfoBeanGreenDao = CircleInfoBeanGreenDaoFactory.create(circleInfoBeanGreenDaoInjector, application);
        this.messageBeanGreenDao = MessageBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        // Needs systemRepository and userInfoRepository2, both assigned above, plus
        // messageBeanGreenDao from the previous line.
        this.baseMessageRepositoryInjector = BaseMessageRepositoryInjector.create(application, userInfoRepository2, userInfoBeanGreenDao, systemRepository, messageBeanGreenDao);
        this.baseMessageRepository = BaseMessageRepositoryFactory.create(baseMessageRepositoryInjector, serviceManager);

        // The largest injector: 20 providers spanning serviceManager, repositories and DAOs. Its
        // last argument, baseMessageRepository, is the most recently built binding, so this call
        // cannot move above the message repository lines.
        this.backgroundTaskInjector = BackgroundTaskHandlerInjector.create(application, serviceManager, backgroundRequestTaskBeanGreenDao, authRepository2,
                systemRepository, userInfoRepository2, baseDynamicRepository, apiServiceProvider, mediaRepository, dynamicCommentBeanGreenDao,
                circleBeanGreenDao, musicBeanGreenDao, messageItemBeanGreenDao, rankBeanGreenDao, dynamicDetailBeanV2GreenDao, chatGroupBeanGreenDao,
                walletConfigBeanGreenDao, circleInfoBeanGreenDao, circleRepositoryDao, baseMessageRepository);
        // MainFragment receives two DAOs and two repositories; the other early fragment injectors
        // below need only one or two providers each.
        this.mainFragmentInjector = MainFragmentInjector.create(authRepository2, dynamicBeanGreenDao, userInfoBeanGreenDao, userInfoRepository2);
        this.findFragmentInjector = FindFragmentInjector.create(authRepository2);
        // Both comment injectors read serviceManager directly instead of a repository.
        this.deleteCommentInjector = CommentDeleterInjector.create(serviceManager);
        this.sendCommentInjector = CommentSenderInjector.create(serviceManager);
        this.qaFragmentInjector = QAFragmentInjector.create(authRepository2);
        this.diagnoseFragmentInjector = DiagnoseFragmentInjector.create(userInfoBeanGreenDao, userInfoRepository2, authRepository2);
        // Assigned between two injectors because diagnoseCheckMiniInjector on the next line is its
        // first reader; moving it lower would hand null to that injector and to later ones.
        this.diagnoseRepository = DiagnoseRepositoryFactory.create(serviceManager);
        this.diagnoseCheckMiniInjector = DiagnoseCheckMiniFragmentInjector.create(diagnoseRepository, authRepository2);
        this.shopMainInjector = ShopMainFragmentInjector.create(diagnoseRepository);
        this.toolsInjector = ToolsFragmentInjector.create(diagnoseRepository);
        this.diagnoseInjector = SoftDataManagerInjector.create(diagnoseRepository);
        this.findPersonalPageInjector = MyFindPersonalPageFragmentInjector.create(dynamicBeanGreenDao);
        this.deviceListInjector = DeviceListFragmentInjector.create(diagnoseRepository);
        // Comment repository: an injector from userInfoRepository2, then a factory with
        // serviceManager. productSearchInjector is its only reader.
        this.commentRepositoryInjector = CacheRepositoryMembers.create(userInfoRepository2);
        this.commentRepository = CommentRepositoryFactory.create(commentRepositoryInjector, serviceManager);
        // Created late, just before productSearchInjector, its only reader.
        this.walletBeanGreenDao = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        // Takes seven providers, mixing application, two DAOs and four repositories, so it must
        // follow both commentRepository and walletBeanGreenDao.
        this.productSearchInjector = ProductSearchPresenterInjector.create(application, authRepository2, commentRepository, userInfoBeanGreenDao, walletBeanGreenDao, systemRepository, diagnoseRepository);
        this.resetSoftInjector = ResetMainSoftFragmentInjector.create(diagnoseRepository);
        // CommonRepository's injector needs only application. settingInjector on the line after
        // next is the only reader of commonRepository.
        this.commonRepositoryInjector = CommonRepositoryInjector.create(application);
        this.commonRepository = CommonRepositoryFactory.create(commonRepositoryInjector, serviceManager);
        // Last binding in initViews; it reads commonRepository from the line before.
        this.settingInjector = SettingsViewModelInjector.create(authRepository2, systemRepository, commonRepository, diagnoseRepository);
    }

    private void initRemaining(final Builder builder) {
        // These four injectors read repositories built in initViews, which is why the constructor
        // runs initViews first.
        this.toolsViewModelInjector = ToolsViewModelInjector.create(diagnoseRepository);
        this.guideInjector = GuideViewModelInjector.create(systemRepository, userInfoRepository2);
        this.logServiceInjector = LogIntentServiceInjector.create(diagnoseRepository);
        this.statisticsServiceInjector = StatisticsIntentServiceInjector.create(userInfoRepository2);
        // Cache chain: RxCache over the shared cache file, CacheImp over RxCache through
        // cacheModule, and CacheManager over CacheImp. All three are memoized, so each is built at
        // most once per component.
        this.rxCacheProvider = DoubleCheck.provider(HttpClientModule_ProvideRxCacheFactory.create(builder.httpClientModule, cacheFile));
        this.cacheImpProvide = DoubleCheck.provider(CacheImpFactory.create(builder.cacheModule, rxCacheProvider));
        this.cacheManagerProvider = DoubleCheck.provider(CacheManagerFactory.create(cacheImpProvide));
        // Reads application, which is assigned at the top of initViews.
        this.rxErrorHandlerProvider = DoubleCheck.provider(HttpClientModule_ProRxErrorHandlerFactory.create(builder.httpClientModule, application));
        // Needs nothing but the image module, so its position does not matter.
        this.imageLoaderProvider = DoubleCheck.provider(ImageModule_ProvideImageLoaderFactory.create(builder.imageModule));
    }

    /**
     * Returns the memoized application, the same instance every DAO factory and repository here
     * was given through the application provider.
     */
    @Override
    public Application Application() {
        return application.get();
    }

    /**
     * The first call builds the memoized CacheManager; later calls return that instance.
     */
    @Override
    public CacheManager cacheManager() {
        return cacheManagerProvider.get();
    }

    /**
     * The same ImageLoader is returned on every call within this component.
     */
    @Override
    public ImageLoader imageLoader() {
        return imageLoaderProvider.get();
    }

    /**
     * The same client Retrofit and DiagnoseHttpClient are built on, so changes to its
     * configuration reach every API client.
     */
    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClientProvider.get();
    }

    /**
     * Returns the memoized handler; it is built from the HTTP client module and the application.
     */
    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandlerProvider.get();
    }

    /**
     * Returns the memoized aggregate; repositories and injectors in this component hold the same
     * provider, so they share this instance.
     */
    @Override
    public RemoteServiceManager serviceManager() {
        return serviceManager.get();
    }

    /**
     * Writes into the instance passed in and returns nothing. The values come from appInjector,
     * which draws on systemRepository.
     */
    @Override
    public void inject(AppApplication app) {
        appInjector.injectMembers(app);
    }

    /**
     * Backed by the 20-provider injector built last in the background task section of initViews.
     */
    @Override
    public void inject(BackgroundTaskHandler service) {
        backgroundTaskInjector.injectMembers(service);
    }

    /**
     * Fills the fragment from authRepository2, two DAOs and userInfoRepository2.
     */
    @Override
    public void inject(MainFragment fragment) {
        mainFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FindFragment fragment) {
        findFragmentInjector.injectMembers(fragment);
    }

    /**
     * Backed by an injector that holds serviceManager only.
     */
    @Override
    public void inject(CommentDeleter presenter) {
        deleteCommentInjector.injectMembers(presenter);
    }

    @Override
    public void inject(CommentSender presenter) {
        sendCommentInjector.injectMembers(presenter);
    }

    @Override
    public void inject(QA_Fragment fragment) {
        qaFragmentInjector.injectMembers(fragment);
    }

    /**
     * Fills the fragment from the user-info DAO plus the user-info and auth repositories.
     */
    @Override
    public void inject(DiagnoseFragment fragment) {
        diagnoseFragmentInjector.injectMembers(fragment);
    }

    /**
     * Receives diagnoseRepository and authRepository2.
     */
    @Override
    public void inject(DiagnoseCheckMiniFragment fragment) {
        diagnoseCheckMiniInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ShopMainFragment fragment) {
        shopMainInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ToolsFragment fragment) {
        toolsInjector.injectMembers(fragment);
    }

    /**
     * This fragment has no dependencies here: the no-op injector leaves the instance unchanged.
     */
    @Override
    public void inject(DownloadSoftFragment fragment) {
        MembersInjectors.noOp().injectMembers(fragment);
    }

    /**
     * Delegates to diagnoseInjector, which holds diagnoseRepository.
     */
    @Override
    public void inject(SoftDataManager fragment) {
        diagnoseInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MyFindPersonalPageFragment fragment) {
        findPersonalPageInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DeviceListFragment fragment) {
        deviceListInjector.injectMembers(fragment);
    }

    /**
     * Receives seven providers, including the comment repository and the wallet DAO, which no
     * other target uses.
     */
    @Override
    public void inject(ProductSearchPresenter presenter) {
        productSearchInjector.injectMembers(presenter);
    }

    @Override
    public void inject(ResetMainSoftFragment fragment) {
        resetSoftInjector.injectMembers(fragment);
    }

    /**
     * Receives the auth, system, common and diagnose repositories.
     */
    @Override
    public void inject(SettingsViewModel viewModel) {
        settingInjector.injectMembers(viewModel);
    }

    /**
     * The no-op injector sets no fields on the view model.
     */
    @Override
    public void inject(NoticeSettingViewModel viewModel) {
        MembersInjectors.noOp().injectMembers(viewModel);
    }

    @Override
    public void inject(ToolsViewModel viewModel) {
        toolsViewModelInjector.injectMembers(viewModel);
    }

    /**
     * Like NoticeSettingViewModel, nothing is injected; the view model is left unchanged.
     */
    @Override
    public void inject(UserInfoViewModel viewModel) {
        MembersInjectors.noOp().injectMembers(viewModel);
    }

    /**
     * Receives systemRepository and userInfoRepository2, wired in initRemaining.
     */
    @Override
    public void inject(GuideViewModel viewModel) {
        guideInjector.injectMembers(viewModel);
    }

    /**
     * No dependencies are bound for this view model; the no-op injector leaves it unchanged.
     */
    @Override
    public void inject(ForgetPasswordViewModel viewModel) {
        MembersInjectors.noOp().injectMembers(viewModel);
    }

    /**
     * Receives diagnoseRepository through an injector wired in initRemaining.
     */
    @Override
    public void inject(LogIntentService service) {
        logServiceInjector.injectMembers(service);
    }

    /**
     * Receives userInfoRepository2 only.
     */
    @Override
    public void inject(StatisticsIntentService service) {
        statisticsServiceInjector.injectMembers(service);
    }

    /**
     * Collects five modules. AppModule, HttpClientModule and ImageModule must be supplied;
     * ServiceModule and CacheModule are created with their no-argument constructors if left unset.
     */
    public static final class Builder {
        private AppModule appModule;

        private HttpClientModule httpClientModule;

        private ServiceModule serviceModule;

        private CacheModule cacheModule;

        private ImageModule imageModule;

        private Builder() {
        }

        /**
         * Modules are checked in field order, so with both appModule and imageModule missing the
         * message names AppModule. Each call creates a separate component with its own memoized
         * instances, though module objects set on this builder are shared between those
         * components.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (httpClientModule == null) {
                throw new IllegalStateException(HttpClientModule.class.getCanonicalName() + " must be set");
            }
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            if (imageModule == null) {
                throw new IllegalStateException(ImageModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a module cannot be
         * cleared by passing null; calling again replaces the earlier value.
         */
        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Required: build() throws IllegalStateException if this was never called.
         */
        public Builder setHttpClientModule(HttpClientModule httpClientModule) {
            this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
            return this;
        }

        /**
         * Optional: if this is never called, build() creates a new ServiceModule.
         */
        public Builder setServiceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        /**
         * Optional like ServiceModule: if this is never called, build() supplies a new
         * CacheModule.
         */
        public Builder setCacheModule(CacheModule cacheModule) {
            this.cacheModule = Preconditions.checkNotNull(cacheModule);
            return this;
        }

        /**
         * Required, although the image module is read only by the ImageLoader binding in
         * initRemaining.
         */
        public Builder setImageModule(ImageModule imageModule) {
            this.imageModule = Preconditions.checkNotNull(imageModule);
            return this;
        }
    }
}
