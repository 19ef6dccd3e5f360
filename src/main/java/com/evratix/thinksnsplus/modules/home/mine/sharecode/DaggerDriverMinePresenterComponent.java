/*
 * Wires the object graph that fills a DriverMineFragment. The builder takes a DriverMineModule and
 * an AppComponent, and the constructor builds every provider once through initialize. Application
 * and RemoteServiceManager come from the AppComponent, and the local and cache data sources are
 * built from the application provider. Those sources feed the repository factories, which feed the
 * MinePresenter factory; that factory is wrapped in DoubleCheck and handed to the fragment's
 * members injector. Each factory captures the providers it is given when it is created, so
 * initialize must assign a provider before any later line passes it on.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.MusicCommentActivityMembersInjector;
import com.evratix.thinksnsplus.data.source.PayRepository;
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
import com.evratix.thinksnsplus.data.source.local.MineSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.MineRepositoryFactory;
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
import com.evratix.thinksnsplus.data.source.local.MineSourceProviderFactory;
import com.evratix.thinksnsplus.data.source.local.MineRepositoryProviderFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.modules.home.mine.DriverMineFragment;
import com.evratix.thinksnsplus.modules.home.mine.DriverMineModule;
import com.evratix.thinksnsplus.modules.home.mine.MineContract;
import com.evratix.thinksnsplus.modules.home.mine.MinePresenter;
import com.evratix.thinksnsplus.modules.home.mine.MinePresenter_Factory;
import com.evratix.thinksnsplus.modules.home.mine.MinePresenter_MembersInjector;
import com.evratix.thinksnsplus.modules.home.mine.RankTypeListModule_ProvideViewFactory;
import com.evratix.thinksnsplus.modules.home.mine.ViewModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDriverMinePresenterComponent implements DriverMinePresenterComponent {
    /**
     * Guards the builder null check in the constructor; its value is fixed once, in the static
     * block below.
     */
    private static final boolean assertionsDisabled;

    private Provider<Application> application;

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

    private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

    private Provider<CacheModule> cacheModuleProvider;

    private Provider<ApiServiceModule> apiServiceModuleProvider;

    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

    private Provider<CommentRepoProvider> commentRepoProvider;

    private Provider<ConfigLocalFactory> configLocalFactoryProvider;

    private MembersInjector<AppRepository> appRepositoryMembersInjector;

    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<AppRepository> appRepositoryProvider;

    private Provider<CoverRepository> coverRepositoryProvider;

    private MembersInjector<UserRepository2> userRepository2MembersInjector;

    private Provider<UserRepository2> userRepository2Provider;

    private MembersInjector<UserRepository> userRepositoryMembersInjector;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserDataSource> userDataSourceProvider;

    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private Provider<PayRepository> payRepositoryProvider;

    private MembersInjector<MinePresenter> minePresenterMembersInjector;

    private Provider<MineContract.View> mineViewProvider;

    private Provider<MineSourceFactory> mineSourceFactoryProvider;

    private Provider<MineSourceProviderFactory> mineSourceProviderFactoryProvider;

    private Provider<MinePresenter> minePresenterProvider;

    private MembersInjector<DriverMineFragment> driverMineFragmentMembersInjector;

    static {
        // With the flag true, the assertion branch in the constructor never runs; the only caller,
        // Builder.build, passes itself, so the builder is not null there anyway.
        assertionsDisabled = true;
    }

    /**
     * Interface entry point; it delegates to injectDriverMineFragment so both paths end in the
     * same members injector.
     */
    @Override
    public void inject(DriverMineFragment object) {
        injectDriverMineFragment(object);
    }

    /**
     * Private so that instances come only from Builder.build, which has already checked both
     * required inputs.
     */
    private DaggerDriverMinePresenterComponent(Builder builder) {
        if (!assertionsDisabled) {
            if (builder == null) {
                throw new AssertionError();
            }
        }
        // Assigns every provider field; the objects themselves are made later, when the fragment
        // injector calls get on the presenter provider and its dependencies.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder is final so the anonymous Factory classes below can read its appComponent; each
     * one copies it into a field when it is constructed.
     */
    private void initialize(final Builder builder) {

        // Adapts the AppComponent's application accessor into a Provider so the data source
        // factories can depend on it; the AppComponent is asked again on every get.
        this.application = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return getApplication();
            }

            public Application getApplication() {
                // A null from the AppComponent becomes a NullPointerException with this message
                // instead of flowing into the data sources.
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // This and the following data source providers are created with a no-op members injector,
        // so nothing is injected into their fields after construction, and with the application
        // provider as their only dependency.
        this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), application);

        this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), application);

        this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), application);

        this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), application);

        this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), application);

        this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), application);

        this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), application);

        this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), application);

        this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), application);

        this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), application);

        this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), application);

        this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), application);

        this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), application);

        this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp(), application);

        this.baseRepoModuleProvider = com.evratix.thinksnsplus.data.source.cache.ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), application);

        this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), application);

        // Must come before the next line, because AuthRemoteSource.create captures
        // cacheModuleProvider and would otherwise capture a still-null field.
        this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), application);

        this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModuleProvider);

        // Unlike the data sources around it, this provider gets the members injector built on
        // cacheModuleProvider rather than a no-op one.
        this.apiServiceModuleProvider = AuthRepoProvider.create(apiServiceModuleMembersInjector, application);

        this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), application);

        this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), application);

        this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), application);

        this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), application);

        // Gathers the application provider and all twenty-two data source providers above for
        // AppRepository's members injector; every one must already be assigned, or a null would be
        // captured.
        this.appRepositoryMembersInjector =
                AppRepository_MembersInjector.create(
                        application,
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

        // Same adapter pattern as the application provider, here for the RemoteServiceManager; it
        // must exist before the repository factories below that take it.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return getRemoteServiceManager();
            }

            public RemoteServiceManager getRemoteServiceManager() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // AppRepository's factory gets the members injector above together with the service
        // manager provider.
        this.appRepositoryProvider = AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

        this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

        // UserRepository2 depends on the AppRepository and CoverRepository providers, so both are
        // assigned just before this line.
        this.userRepository2MembersInjector =
                UserRepository2_MembersInjector.create(
                        localDataSource2Provider,
                        accountSourceFactoryProvider,
                        appRepositoryProvider,
                        application,
                        coverRepositoryProvider);

        this.userRepository2Provider = UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);

        // UserRepository's only injected dependency is the UserRepository2 provider, so the chain
        // runs AppRepository, then UserRepository2, then UserRepository.
        this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2Provider);

        this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

        this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), application);

        // Reuses the same LocalDataSource2 and AccountDataSourceModule providers that
        // AppRepository receives.
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider, application);

        // The PayRepository provider needs only the service manager.
        this.payRepositoryProvider = MusicCommentActivityMembersInjector.create(serviceManagerProvider);

        // MinePresenter's members injector draws on seven providers: the application plus the
        // AppRepository, UserRepository, LocalDataSource2, UserDataSource, UserInfoRepository and
        // PayRepository providers built above.
        this.minePresenterMembersInjector =
                MinePresenter_MembersInjector.create(
                        application,
                        appRepositoryProvider,
                        userRepositoryProvider,
                        localDataSource2Provider,
                        userDataSourceProvider,
                        userInfoRepositoryProvider,
                        payRepositoryProvider);

        // The view comes from the DriverMineModule passed to the builder; this is the module's
        // only use in the graph.
        this.mineViewProvider = ViewModule.create(builder.driverMineModule);

        // These two sources get no-op members injectors like the others and feed only the
        // presenter factory below.
        this.mineSourceFactoryProvider = MineRepositoryFactory.create(MembersInjectors.<MineSourceFactory>noOp(), application);

        this.mineSourceProviderFactoryProvider = MineRepositoryProviderFactory.create(MembersInjectors.<MineSourceProviderFactory>noOp(), application);

        // Wrapped by DoubleCheck.provider around the presenter factory; the fragment injector below receives this
        // wrapped provider.
        this.minePresenterProvider =
                DoubleCheck.provider(
                        MinePresenter_Factory.create(
                                minePresenterMembersInjector,
                                mineViewProvider,
                                mineSourceFactoryProvider,
                                userRepository2Provider,
                                mineSourceProviderFactoryProvider));

        // DoubleCheck makes every get on this component's presenter provider return the first
        // MinePresenter it built, so repeated inject calls on one component share a presenter.
        this.driverMineFragmentMembersInjector = RankTypeListModule_ProvideViewFactory.create(minePresenterProvider);
    }

    /**
     * Public twin of inject; it fills the fragment's injected members from the presenter provider.
     */
    public void injectDriverMineFragment(DriverMineFragment driverMineFragment) {
        driverMineFragmentMembersInjector.injectMembers(driverMineFragment);
    }

    /**
     * Collects the two required inputs; both setters reject null at once, and build rejects any
     * input that was never set.
     */
    public static final class Builder {
        private DriverMineModule driverMineModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module before the AppComponent, so with neither set, the
         * IllegalStateException names DriverMineModule.
         */
        public DriverMinePresenterComponent build() {
            if (driverMineModule == null) {
                throw new IllegalStateException(DriverMineModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDriverMinePresenterComponent(this);
        }

        public Builder driverMineModule(DriverMineModule driverMineModule) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null module
            // fails here rather than in build.
            this.driverMineModule = Preconditions.checkNotNull(driverMineModule);
            return this;
        }

        /**
         * Same null rejection for the AppComponent, which both anonymous Factory adapters read.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
