/*
 * Builds the object graph that gives a CollectAlbumListActivity its presenter. A Builder collects
 * the module and the app-wide AppComponent, then the private constructor hands both to initialize.
 * Initialize wires a chain of providers and members injectors, and each step takes earlier ones as
 * inputs. The application and the service manager come from the AppComponent, while the view comes
 * from the module. inject(activity) then runs the activity injector, which pulls one memoized
 * MusicAlbumListPresenter through that chain.
 */
package com.evratix.thinksnsplus.modules.collect.album;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.MusicAlbumRepository;
import com.evratix.thinksnsplus.data.source.repository.MusicAlbumRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MusicAlbumRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.modules.music_fm.music_album_list.MusicAlbumListPresenter;
import com.evratix.thinksnsplus.modules.music_fm.music_album_list.MusicAlbumListPresenter_Factory;
import com.evratix.thinksnsplus.modules.music_fm.music_album_list.MusicAlbumListPresenter_MembersInjector;
import com.evratix.thinksnsplus.modules.music_fm.music_album_list.MusicContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCollectAlbumListPresenterComponent implements CollectAlbumListPresenterComponent{
    /**
     * Fixed at true, so the constructor's null check on the builder never throws.
     */
    private static final boolean $assertionsDisabled = true;
    /**
     * Wraps AppComponent.Application(), and almost every source, repository and injector below
     * takes it as an input.
     */
    private Provider<Application> applicationProvider;
    /**
     * The last link of the graph. inject(activity) reads only this field, and the other fields are
     * read only while initialize builds it.
     */
    private MembersInjector<CollectAlbumListActivity> collectAlbumListActivityInjector;
    private MembersInjector<MusicAlbumListPresenter> musicAlbumListPresenterInjector;
    private MembersInjector<MusicAlbumRepository> musicAlbumRepositoryInjector;
    private MembersInjector<AppRepository> appRepositoryInjector;
    private MembersInjector<UserRepository> userRepositoryInjector;

    private MembersInjector<UserRepository2> userRepository2Injector;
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
    private Provider<LocalDataSource2> localAlbumSourceProvider;
    private Provider<AlbumRepoProvider> albumRepoProvider;
    private Provider<BaseRepoModule> baseRepoModuleProvider;
    private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<CacheModule> cacheModuleProvider;
    private MembersInjector<ApiServiceModule> apiServiceModuleInjector;
    private Provider<ApiServiceModule> apiServiceModuleProvider;
    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;
    private Provider<CommentRepoProvider> commentRepoProvider;
    private Provider<ConfigLocalFactory> configLocalFactoryProvider;
    private Provider<AppRepository> repositoryProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private Provider<CoverRepository> coverRepositoryProvider;


    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private Provider<MusicAlbumRepository> musicAlbumRepositoryProvider;
    /**
     * Wrapped in DoubleCheck, so the presenter is created on the first get and that same instance
     * is returned for every later get on this component.
     */
    private Provider<MusicAlbumListPresenter> musicPresenterProvider;
    /**
     * Supplies the view from CollectAlbumListModule through MusicAlbumListViewFactory.
     */
    private Provider<MusicContract.View> musicViewProvider;

    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserRepository2> userRepository2Provider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
    /**
     * The cast means any object that is not a CollectAlbumListActivity throws ClassCastException.
     * An activity goes on to the typed overload.
     */
    @Override
    public void inject(final Object instance) {
        inject((CollectAlbumListActivity) instance);
    }

    /**
     * Reached only through Builder.build, which has already checked that both inputs are set.
     */
    private DaggerCollectAlbumListPresenterComponent(final Builder builder) {
        if (!$assertionsDisabled && (builder == null)) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    /**
     * Both collectAlbumListModule and appComponent must be given before build is called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters throughout. Each create call receives the provider references held at that
     * moment, so a field used as an input must be assigned on an earlier line, otherwise null is
     * passed instead.
     */
    private void initialize(final Builder builder) {
        // Reads the AppComponent from the builder once, when the graph is built, but calls
        // Application() again on every get. A null result throws NullPointerException with the
        // message below instead of being passed on.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return this.provideApplication();
            }

            public Application provideApplication() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // These sources take a no-op members injector, which injects nothing, so the application
        // provider is their only input.
        this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp() , applicationProvider);
        this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp() , applicationProvider);
        this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp() , applicationProvider);
        this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.localAlbumSourceProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp() , applicationProvider);
        this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp() , applicationProvider);
        // Created before the ApiServiceModule injector, which takes it as input.
        this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
        // Builds the members injector for ApiServiceModule from the cache module provider. The
        // next line passes it, together with the application, to the ApiServiceModule provider.
        this.apiServiceModuleInjector = AuthRemoteSource.create(cacheModuleProvider);
        this.apiServiceModuleProvider = AuthRepoProvider.create(apiServiceModuleInjector, applicationProvider);
        this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp() , applicationProvider);
        this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp() , applicationProvider);
        // The last input that the AppRepository injector needs, so the injector can be created
        // right after this line.
        this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp() , applicationProvider);
        // Takes twenty-three providers positionally; their order must match what
        // AppRepository_MembersInjector.create expects, since several share types with the same source.
        this.appRepositoryInjector = AppRepository_MembersInjector.create(applicationProvider,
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
                localAlbumSourceProvider,
                albumRepoProvider,
                baseRepoModuleProvider,
                currencyDataSourceModuleProvider,
                apiServiceModuleProvider,
                cacheModuleProvider,
                circleMemberDataSourceProvider,
                badgeLocalFactoryProvider,
                commentRepoProvider,
                configLocalFactoryProvider
        );
        // Follows the same pattern as the application wrapper but calls serviceManager() on each
        // get. Every repository factory below takes it alongside its members injector.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return this.provideServiceManager();
            }

            public RemoteServiceManager provideServiceManager() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Pairs the twenty-three-input injector with the service manager. repositoryProvider then
        // feeds both UserRepository2's injector and the presenter's injector.
        this.repositoryProvider = AppRepository_Factory.create( appRepositoryInjector, serviceManagerProvider);
        this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        // Takes only the service manager and no members injector.
        this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);
        // Needs repositoryProvider and coverRepositoryProvider, so it cannot move above them.
        // localAlbumSourceProvider and accountSourceFactoryProvider are reused from the
        // AppRepository wiring.
        this.userRepository2Injector = UserRepository2_MembersInjector.create(this.localAlbumSourceProvider ,this.accountSourceFactoryProvider, repositoryProvider, applicationProvider, coverRepositoryProvider);
        userRepository2Provider = UserRepository2_Factory.create(this.userRepository2Injector, this.serviceManagerProvider);
        // UserRepository's injector depends only on UserRepository2, which is why
        // UserRepository2's provider has to be built first.
        this.userRepositoryInjector = UserRepository_MembersInjector.create(userRepository2Provider);
        this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryInjector, this.serviceManagerProvider);
        // Reuses two sources from the AppRepository wiring. Its provider on the next line also
        // takes the service manager and the application.
        this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(localAlbumSourceProvider, accountDataSourceModuleProvider);
        this.userInfoRepositoryProvider = com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory.create(userInfoRepositoryInjector, serviceManagerProvider, applicationProvider);
        // The album repository receives the application, UserRepository2 and the badge local
        // factory through injection, and the service manager through its factory.
        musicAlbumRepositoryInjector = MusicAlbumRepository_MembersInjector.create(applicationProvider,userRepository2Provider ,badgeLocalFactoryProvider);
        musicAlbumRepositoryProvider = MusicAlbumRepository_Factory.create( musicAlbumRepositoryInjector,serviceManagerProvider);
        // Eight inputs matched by position, and every one must already be assigned. That is why
        // this line comes after all the repository providers.
        musicAlbumListPresenterInjector = MusicAlbumListPresenter_MembersInjector.create(applicationProvider, repositoryProvider, userRepositoryProvider, localAlbumSourceProvider, userDataSourceProvider, userInfoRepositoryProvider, badgeLocalFactoryProvider, musicAlbumRepositoryProvider);
        // The only place the module is used. build has already rejected a missing module, and the
        // view factory rejects a null view when get is called.
        musicViewProvider = MusicAlbumListViewFactory.create(builder.collectAlbumListModule);
        // DoubleCheck memoizes, so the presenter is created lazily on the first request and then
        // shared by every later injection through this component.
        musicPresenterProvider = dagger.internal.DoubleCheck.provider(MusicAlbumListPresenter_Factory.create(musicAlbumListPresenterInjector, musicViewProvider));

        // Built last because it needs the presenter provider, and it is the injector that
        // inject(activity) runs.
        collectAlbumListActivityInjector = CollectAlbumListMembersInjector.create(musicPresenterProvider);
    }

    /**
     * Sets the activity's presenter field. Repeated calls on one component hand every activity the
     * same presenter.
     */
    public void inject(final CollectAlbumListActivity activity) {
        this.collectAlbumListActivityInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs. The setters reject null immediately, and build rejects a
     * missing input with an IllegalStateException that names its class.
     */
    public static final class Builder {
        private CollectAlbumListModule collectAlbumListModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module before the AppComponent, so when both are missing the message names
         * CollectAlbumListModule.
         */
        public CollectAlbumListPresenterComponent build() {
            if (this.collectAlbumListModule == null) {
                throw new IllegalStateException(CollectAlbumListModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCollectAlbumListPresenterComponent(this);
        }

        /**
         * Returns this for chaining, and a null argument throws NullPointerException here rather
         * than at build.
         */
        public Builder collectAlbumListModule(final CollectAlbumListModule collectAlbumListModule) {
            this.collectAlbumListModule = Preconditions.checkNotNull(collectAlbumListModule);
            return this;
        }

        /**
         * Same contract as the module setter: returns this, and a null argument throws
         * NullPointerException here rather than at build.
         */
        public Builder appComponent(final AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
