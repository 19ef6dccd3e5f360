/*
 * Builds the object graph for the topic search screen out of Dagger Provider, Factory and
 * MembersInjector objects, then uses it to fill the presenter into SearchTopicActivity and
 * SearchTopicListFragment. The Builder must be given a SearchTopicModule and an AppComponent, and
 * build() constructs the component, which runs initialize exactly once. Every provider in
 * initialize ultimately draws on the Application and RemoteServiceManager that the AppComponent
 * exposes. The wiring runs in dependency order: local data sources, then AppRepository and the
 * other repositories, then the presenter's injector, view and constructor arguments, and last the
 * two injectors that the inject methods call.
 */
package com.evratix.thinksnsplus.modules.topic.search;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.TopicListDataSource;
import com.evratix.thinksnsplus.data.source.cache.TopicListDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.modules.search.list.SearchTopicListFragment;
import com.evratix.thinksnsplus.modules.search.list.SearchTopicListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements SearchTopicComponent by holding one provider or members injector per dependency, all
 * assigned in initialize and only read afterwards.
 */
@SuppressWarnings("unchecked")
public final class DaggerSearchTopicComponent implements SearchTopicComponent {
    /**
     * Shared by every repository factory below as its RemoteServiceManager source.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AppRepository> repositoryProvider;
    private Provider<CoverRepository> cacheRepositoryProvider;
    /**
     * Holds the members injector that fills a UserRepository2 with LocalDataSource2,
     * AccountSourceFactory, AppRepository, Application and CoverRepository providers.
     */
    private MembersInjector<UserRepository2> localRepositoryProvider;
    private Provider<UserRepository2> topicRepositoryProvider;
    private MembersInjector<UserRepository> topicRemoteProvider;
    /**
     * Supplies UserRepository, which the presenter's members injector uses and not its
     * constructor.
     */
    private Provider<UserRepository> topicRemoteRepositoryProvider;
    private Provider<UserDataSource> searchHistoryProvider;
    private MembersInjector<UserInfoRepository> historyRepositoryProvider;
    private Provider<UserInfoRepository> historyRemoteProvider;
    /**
     * Sets the presenter's fields after construction, as opposed to presenterProvider, which also
     * supplies the constructor arguments.
     */
    private MembersInjector<SearchTopicPresenter> presenterMembersInjector;
    /**
     * Reads the view from the module the Builder received.
     */
    private Provider<SearchTopicContract.View> viewProvider;
    private MembersInjector<BaseDynamicRepository> presenterCacheProvider;
    private Provider<BaseDynamicRepository> presenterRepositoryProvider;
    private Provider<TopicListDataSource> presenterDaoProvider;
    /**
     * Single source of SearchTopicPresenter for both the activity and the fragment injectors.
     */
    private Provider<SearchTopicPresenter> presenterProvider;
    private MembersInjector<SearchTopicActivity> topicActivityMembersInjector;
    private MembersInjector<SearchTopicListFragment> searchMembersInjector;
    /**
     * Root dependency; almost every local source below is created from this provider alone.
     */
    private Provider<Application> applicationProvider;
    private Provider<AccountSourceFactory> userBeanProvider;
    private Provider<LocalDataSource> userProvider;
    private Provider<ChatDataSource> followProvider;
    private Provider<CacheDataSource> postProvider;
    private Provider<FileDataSourceModule> messageProvider;
    private Provider<CommentDataSource2> friendProvider;
    private Provider<ChannelDataSource> chatProvider;
    private Provider<ChatRemoteSource> notificationProvider;
    private Provider<AccountDataSourceModule> dynamicProvider;
    private Provider<BadgeLocalSource> channelProvider;
    private Provider<DeviceDataSourceModule> tagProvider;
    private Provider<FavoriteLocalSource> commentProvider;
    private Provider<LocalDataSource2> searchProvider;
    private Provider<AlbumRepoProvider> paymentProvider;
    private Provider<BaseRepoModule> configProvider;
    private Provider<CurrencyDataSourceModule> recommendProvider;
    private Provider<CacheModule> imageProvider;
    /**
     * The one local-source injector here that is not a no-op; it needs imageProvider.
     */
    private MembersInjector<ApiServiceModule> uploadFactoryInjector;
    private Provider<ApiServiceModule> uploadProvider;
    private Provider<CircleMemberDataSource> fileProvider;
    private Provider<BadgeLocalFactory> walletProvider;
    private Provider<CommentRepoProvider> rewardProvider;
    private Provider<ConfigLocalFactory> topicProvider;
    /**
     * Injects the AppRepository's many local sources; repositoryProvider depends on it.
     */
    private MembersInjector<AppRepository> repositoryInjector;

    /**
     * Reached only through Builder.build, which has already rejected a missing module or
     * AppComponent, so initialize can read both without checks.
     */
    private DaggerSearchTopicComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point: call setAppComponent and setSearchTopicModule in either order, then build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each create call receives the provider objects held in the fields at
     * that moment; a field read before it is assigned is still null and would be passed on as
     * null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Captures the AppComponent once; each get() asks it for the Application and throws
        // NullPointerException with the given message if it returns null.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each of these local sources is created with a no-op members injector, so nothing is
        // field-injected, and with applicationProvider as its only dependency.
        this.userBeanProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.userProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.followProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.postProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.messageProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

        this.friendProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.chatProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.notificationProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.dynamicProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.channelProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.tagProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.commentProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.searchProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.paymentProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.configProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.recommendProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Must be assigned before the next two lines, because uploadFactoryInjector is built from
        // it.
        this.imageProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

        this.uploadFactoryInjector = AuthRemoteSource.create(imageProvider);

        // Builds ApiServiceModule through uploadFactoryInjector, so it gets the CacheModule
        // provider as well as the Application.
        this.uploadProvider = AuthRepoProvider.create(uploadFactoryInjector, applicationProvider);

        this.fileProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.walletProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.rewardProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.topicProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // The arguments are matched by position to AppRepository_MembersInjector.create's parameters.
        // Every provider listed must already be assigned above.
        this.repositoryInjector = AppRepository_MembersInjector.create(
                applicationProvider,
                userBeanProvider,
                userProvider,
                followProvider,
                postProvider,
                messageProvider,
                friendProvider,
                chatProvider,
                notificationProvider,
                dynamicProvider,
                channelProvider,
                tagProvider,
                commentProvider,
                searchProvider,
                paymentProvider,
                configProvider,
                recommendProvider,
                uploadProvider,
                imageProvider,
                fileProvider,
                walletProvider,
                rewardProvider,
                topicProvider);


        // Same pattern as the Application factory: the AppComponent is captured once, and a null
        // serviceManager() fails with NullPointerException.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // AppRepository takes repositoryInjector, so every local source passed to
        // AppRepository_MembersInjector.create must exist before this line.
        this.repositoryProvider = AppRepository_Factory.create(
                repositoryInjector, serviceManagerProvider);

        // Needs only the service manager, but has to be ready before the UserRepository2 injector
        // on the next line.
        this.cacheRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

        // Uses repositoryProvider, so it must come after AppRepository is wired.
        this.localRepositoryProvider = UserRepository2_MembersInjector.create(
                searchProvider, userBeanProvider, repositoryProvider, applicationProvider, cacheRepositoryProvider);

        // Combines the injector above with the service manager; the UserRepository injector below
        // depends on this provider.
        this.topicRepositoryProvider = UserRepository2_Factory.create(
                localRepositoryProvider, serviceManagerProvider);

        this.topicRemoteProvider = UserRepository_MembersInjector.create(topicRepositoryProvider);

        // Resulting UserRepository provider is consumed only by the presenter's members injector.
        this.topicRemoteRepositoryProvider = UserRepository_Factory.create(
                topicRemoteProvider, serviceManagerProvider);

        this.searchHistoryProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Fills UserInfoRepository with the LocalDataSource2 and AccountDataSourceModule providers
        // created earlier.
        this.historyRepositoryProvider = UserInfoRepository_MembersInjector.create(
                searchProvider, dynamicProvider);

        // Unlike the other repository factories, this one also takes the Application provider.
        this.historyRemoteProvider = UserInfoRepository_Factory.create(historyRepositoryProvider, serviceManagerProvider, applicationProvider);

        // Arguments are matched by position: Application, AppRepository, UserRepository,
        // LocalDataSource2, UserDataSource, UserInfoRepository, in the same order as
        // SearchTopicPresenter_MembersInjector's constructor.
        this.presenterMembersInjector = SearchTopicPresenter_MembersInjector.create(applicationProvider, repositoryProvider, topicRemoteRepositoryProvider, searchProvider, searchHistoryProvider, historyRemoteProvider);

        // Reads builder.searchTopicModule, which build() has already checked is non-null.
        this.viewProvider = SearchTopicModule_ProvideViewFactory.create(builder.searchTopicModule);

        // Gives BaseDynamicRepository its UserRepository2, Application, CommentDataSource2,
        // LocalDataSource and ChatDataSource providers.
        this.presenterCacheProvider = BaseDynamicRepository_MembersInjector.create(topicRepositoryProvider, applicationProvider, friendProvider, userProvider, followProvider);

        // This repository becomes the presenter's topicRepository constructor argument.
        this.presenterRepositoryProvider = BaseDynamicRepository_Factory.create(presenterCacheProvider, serviceManagerProvider);

        // Becomes the presenter's topicDao constructor argument.
        this.presenterDaoProvider = TopicListDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Combines the constructor arguments (view, BaseDynamicRepository, TopicListDataSource)
        // with the field injector wired above.
        this.presenterProvider = SearchTopicPresenter_Factory.create(presenterMembersInjector, viewProvider, presenterRepositoryProvider, presenterDaoProvider);

        this.topicActivityMembersInjector = SearchTopicActivity_MembersInjector.create(presenterProvider);

        // The fragment draws from the same presenterProvider as the activity.
        this.searchMembersInjector = SearchTopicListFragment_MembersInjector.create(presenterProvider);
    }

    /**
     * Delegates to the activity injector, which sets the activity's presenter.
     */
    @Override
    public void inject(SearchTopicActivity activity) {
        topicActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Delegates to the fragment injector built from presenterProvider.
     */
    @Override
    public void inject(SearchTopicListFragment arg0) {
        searchMembersInjector.injectMembers(arg0);
    }

    /**
     * Collects the two required inputs; the component cannot be created without it.
     */
    public static final class Builder {
        private SearchTopicModule searchTopicModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming the first missing input, the module before the
         * AppComponent, so nothing is wired from a half-filled builder.
         */
        public SearchTopicComponent build() {
            if (searchTopicModule == null) {
                throw new IllegalStateException(SearchTopicModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchTopicComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException rather than waiting for build; returns
         * this for chaining.
         */
        public Builder setSearchTopicModule(SearchTopicModule searchTopicModule) {
            this.searchTopicModule = Preconditions.checkNotNull(searchTopicModule);
            return this;
        }

        /**
         * Same null rejection and chaining as the module setter.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
