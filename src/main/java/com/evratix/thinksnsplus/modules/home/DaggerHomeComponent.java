/*
 * Builds the object graph for the home screen and injects a HomeFragment with it. The Builder
 * collects a HomeModule and an AppComponent, and the private constructor passes the builder to
 * initialize, which assigns every provider and members injector once. Two providers read straight
 * from the AppComponent: the service manager and the Application. Almost all data sources are made
 * from the Application alone, the repositories are layered on those sources and on each other, and
 * the presenter and fragment injectors draw on the result. Only the presenter provider is wrapped
 * in DoubleCheck, so one HomePresenter is shared by every fragment this component injects.
 */
package com.evratix.thinksnsplus.modules.home;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.api2.RemoteRepositoryFactory;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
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
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.cache.UnitSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import app.home.injection.HomeModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
    /**
     * Passed as the sole remote input to dataService and to every repository factory below, so all
     * of them reach the service manager through this one provider.
     */
    private Provider<RemoteServiceManager> apiServiceManager;

    private Provider<RemoteRepository> dataService;

    /**
     * Handed to almost every data source factory and to several injectors, so a failure here
     * surfaces in nearly every object the component builds.
     */
    private Provider<Application> application;

    private MembersInjector<AppRepository>
            dynamicRepositoryInjector;

    /**
     * Feeds both the UserRepository2 injector and the presenter injector, so the AppRepository
     * sits under two branches of the graph.
     */
    private Provider<AppRepository> dynamicRepository;

    private Provider<CoverRepository> walletRepository;

    private MembersInjector<UserRepository2>
            adRepositoryInjector;

    private Provider<UserRepository2> adRepository;

    private MembersInjector<UserRepository>
            noticeRepositoryInjector;

    private Provider<UserRepository>
            noticeRepository;

    private Provider<UserDataSource>
            widgetLocalSource;

    private MembersInjector<UserInfoRepository>
            topicRepositoryInjector;

    private Provider<UserInfoRepository> topicRepository;

    private Provider<ThemeSource> themeSource;

    private MembersInjector<GroupRepository>
            groupRepositoryInjector;

    private Provider<GroupRepository> groupRepository;

    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;

    private Provider<BaseDynamicRepository> baseDynamicRepository;

    private MembersInjector<HomePresenter>
            homePresenterInjector;

    private Provider<HomeContract.View> homeView;

    /**
     * Holds the DoubleCheck wrapper rather than the raw factory, which is what lets all gets share
     * one presenter.
     */
    private Provider<HomePresenter> homePresenter;

    private MembersInjector<HomeFragment>
            homeFragmentInjector;

    private Provider<AccountSourceFactory> groupRemoteSource;

    private Provider<LocalDataSource> settingsLocalSource;

    private Provider<ChatDataSource> rankLocalSource;

    private Provider<CacheDataSource> paymentRemoteSource;

    private Provider<FileDataSourceModule> videoRemoteSource;

    private Provider<CommentDataSource2> likeRemoteSource;

    private Provider<ChannelDataSource> feedRemoteSource;

    private Provider<ChatRemoteSource> chatRemoteSource;

    private Provider<AccountDataSourceModule> photoLocalSource;

    private Provider<BadgeLocalSource> badgeLocalSource;

    private Provider<DeviceDataSourceModule> notifyLocalSource;

    private Provider<FavoriteLocalSource> favoriteLocalSource;

    private Provider<LocalDataSource2> userInfoLocalSource;

    private Provider<AlbumRepoProvider> locationLocalSource;

    private Provider<BaseRepoModule> headerSource;

    private Provider<CurrencyDataSourceModule> uploadLocalSource;

    private Provider<CacheModule> exportSource;

    private MembersInjector<ApiServiceModule> zipSourceInjector;

    private Provider<ApiServiceModule> zipSource;

    private Provider<CircleMemberDataSource> voteSource;

    private Provider<BadgeLocalFactory> historyLocalSource;

    private Provider<CommentRepoProvider> jumpLocalSource;

    private Provider<ConfigLocalFactory> draftLocalSource;

    /**
     * The flag is true when assertions are off, so every check guarded by !assertionsDisabled
     * throws only when the JVM runs with assertions enabled.
     */
    private static final boolean assertionsDisabled = !DaggerHomeComponent.class.desiredAssertionStatus();

    private DaggerHomeComponent(Builder builder) {
        // Only build() calls this constructor and passes itself, so the builder is never null on
        // that path; the check fires only under enabled assertions.
        if (!assertionsDisabled && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The anonymous factory captures builder.appComponent once, but asks the AppComponent
        // again on every get; a null answer throws NullPointerException with the given message
        // instead of reaching a repository.
        this.apiServiceManager = new Factory() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object get() {
                return serviceManager();
            }

            public RemoteServiceManager serviceManager() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // dataService must be created after apiServiceManager is assigned, because create receives
        // the field's current value and would otherwise receive null.
        this.dataService = RemoteRepositoryFactory.create(apiServiceManager);
        this.application = new Factory() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object get() {
                return application();
            }

            public Application application() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each create call takes the current value of the fields it is given, so a provider must
        // be assigned before any later line passes it on; moving a line above its inputs hands
        // over null. These sources get a no-op members injector, so the Application is their only
        // input here.
        this.userInfoLocalSource = LocalDataSource2_Factory.create(MembersInjectors.noOp(), application);
        this.groupRemoteSource = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), application);
        this.settingsLocalSource = DigLocalFactory.create(MembersInjectors.noOp(), application);
        this.rankLocalSource = ChatDataSource_Factory.create(MembersInjectors.noOp(), application);
        this.paymentRemoteSource = CacheDataSource_Factory.create(MembersInjectors.noOp(), application);
        this.videoRemoteSource = ImageDataSourceModule.create(MembersInjectors.noOp(), application);
        this.likeRemoteSource = CommentDataSource2_Factory.create(MembersInjectors.noOp(), application);
        this.feedRemoteSource = ChannelDataSource_Factory.create(MembersInjectors.noOp(), application);
        this.chatRemoteSource = ChatRepositoryFactory.create(MembersInjectors.noOp(), application);
        this.photoLocalSource = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
        this.badgeLocalSource = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), application);
        this.notifyLocalSource = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
        this.favoriteLocalSource = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), application);
        this.locationLocalSource = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), application);
        this.headerSource = ApiDataSource.create(MembersInjectors.noOp(), application);
        this.uploadLocalSource = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
        this.exportSource = ApiClientModule.create(MembersInjectors.noOp(), application);
        // zipSource is the one data source with a real members injector: exportSource feeds
        // AuthRemoteSource's injector, which AuthRepoProvider then uses, so exportSource,
        // zipSourceInjector and zipSource must stay in this order.
        this.zipSourceInjector = AuthRemoteSource.create(exportSource);
        this.zipSource = AuthRepoProvider.create(zipSourceInjector, application);
        this.voteSource = DetailDataSource.create(MembersInjectors.noOp(), application);
        this.historyLocalSource = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), application);
        this.jumpLocalSource = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), application);
        this.draftLocalSource = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), application);
        // Receives 23 providers, all assigned above, matched by position, so their order has to
        // follow the parameter order of AppRepository_MembersInjector.create.
        this.dynamicRepositoryInjector =
                AppRepository_MembersInjector.create(application, groupRemoteSource, settingsLocalSource, rankLocalSource, paymentRemoteSource, videoRemoteSource, likeRemoteSource, feedRemoteSource, chatRemoteSource, photoLocalSource, badgeLocalSource, notifyLocalSource, favoriteLocalSource, userInfoLocalSource, locationLocalSource, headerSource, uploadLocalSource, zipSource, exportSource, voteSource, historyLocalSource, jumpLocalSource, draftLocalSource);
        this.dynamicRepository = AppRepository_Factory.create(dynamicRepositoryInjector, apiServiceManager);
        this.walletRepository = CoverRepository_Factory.create(apiServiceManager);
        // UserRepository2 depends on dynamicRepository and walletRepository, and UserRepository
        // depends on UserRepository2. The chain therefore has to be built in the order
        // AppRepository, CoverRepository, UserRepository2, UserRepository.
        this.adRepositoryInjector =
                UserRepository2_MembersInjector.create(userInfoLocalSource, groupRemoteSource, dynamicRepository, application, walletRepository);
        this.adRepository = UserRepository2_Factory.create(adRepositoryInjector, apiServiceManager);
        this.noticeRepositoryInjector =
                UserRepository_MembersInjector.create(adRepository);
        this.noticeRepository = UserRepository_Factory.create(noticeRepositoryInjector, apiServiceManager);
        this.widgetLocalSource = UserDataSource_Factory.create(MembersInjectors.noOp(), application);
        this.topicRepositoryInjector =
                UserInfoRepository_MembersInjector.create(userInfoLocalSource, photoLocalSource);
        // Unlike the other repository factories, which take only apiServiceManager,
        // UserInfoRepository also gets the Application at construction.
        this.topicRepository = UserInfoRepository_Factory.create(topicRepositoryInjector, apiServiceManager, application);
        this.themeSource = UnitSource.create(MembersInjectors.noOp(), application);
        // Needs adRepository, topicRepository and themeSource, so it has to follow all three
        // assignments.
        this.groupRepositoryInjector =
                GroupRepository_MembersInjector.create(application, adRepository, userInfoLocalSource, topicRepository, themeSource);
        this.groupRepository = GroupRepository_Factory.create(groupRepositoryInjector, apiServiceManager);
        this.baseDynamicRepositoryInjector = BaseDynamicRepository_MembersInjector.create(adRepository, application, likeRemoteSource, settingsLocalSource, rankLocalSource);
        this.baseDynamicRepository = BaseDynamicRepository_Factory.create(baseDynamicRepositoryInjector, apiServiceManager);
        // Receives twelve providers, the last being baseDynamicRepository, so this injector can
        // only be built once every repository above exists.
        this.homePresenterInjector =
                HomePresenter_MembersInjector.create(application, dynamicRepository, noticeRepository, userInfoLocalSource, widgetLocalSource, topicRepository, adRepository, dataService, groupRepository, themeSource, settingsLocalSource, baseDynamicRepository);
        // Reads builder.homeModule, which build() has already checked to be non-null.
        this.homeView = HomeModule_ProvideViewFactory.create(builder.homeModule);
        // DoubleCheck keeps the first presenter made, so later gets, including those for later
        // fragments, return it. The inner factory alone would build and inject a new HomePresenter
        // on every call.
        this.homePresenter = dagger.internal.DoubleCheck.provider(HomeModule_ProvidePresenterFactory.create(homePresenterInjector, homeView));
        // Built last because it needs homePresenter; the fragment gets the same dataService,
        // adRepository and userInfoLocalSource providers that the presenter uses.
        this.homeFragmentInjector =
                HomeFragment_MembersInjector.create(dataService, adRepository, userInfoLocalSource, homePresenter);
    }

    /** Fills the fragment's injected fields through injectFragment. */
    @Override
    public void inject(HomeFragment instance) {
        injectFragment(instance);

    }

    /**
     * Forwards to the fragment injector, which throws NullPointerException for a null fragment
     * before asking any provider.
     */
    public void injectFragment(HomeFragment fragment) {
        homeFragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private HomeModule homeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public HomeComponent build() {
            // Both parts are required. For example, calling build() after only setAppComponent
            // throws IllegalStateException naming HomeModule, and no component is made.
            if (homeModule == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }

        public Builder setHomeModule(HomeModule homeModule) {
            // A null argument fails here through checkNotNull, so build's null checks only catch a
            // setter that was never called.
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
