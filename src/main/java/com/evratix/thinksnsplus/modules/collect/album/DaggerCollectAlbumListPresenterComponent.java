package com.evratix.thinksnsplus.modules.collect.album;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiClientModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AuthDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AuthRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChatRepositoryFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DetailDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.ImageDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.local.LocalAccountFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.local.LocalAlbumFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository;
import com.evratix.thinksnsplus.data.source.repository.MusicAlbumRepository;
import com.evratix.thinksnsplus.data.source.repository.MusicAlbumRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MusicAlbumRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryB;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryC;
import com.evratix.thinksnsplus.modules.music_fm.music_album_list.MusicAlbumListPresenter;
import com.evratix.thinksnsplus.modules.music_fm.music_album_list.MusicAlbumListPresenter_Factory;
import com.evratix.thinksnsplus.modules.music_fm.music_album_list.MusicAlbumListPresenter_MembersInjector;
import com.evratix.thinksnsplus.modules.music_fm.music_album_list.MusicContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the provider graph for the collected-album screen once per component and injects
 * CollectAlbumListActivity from it.
 */
public final class DaggerCollectAlbumListPresenterComponent implements CollectAlbumListPresenterComponent{
    private static final boolean $assertionsDisabled = true;
    private Provider<Application> applicationProvider;
    private MembersInjector<CollectAlbumListActivity> collectAlbumListActivityInjector;
    private MembersInjector<MusicAlbumListPresenter> musicAlbumListPresenterInjector;
    private MembersInjector<MusicAlbumRepository> musicAlbumRepositoryInjector;
    private MembersInjector<AppRepository> appRepositoryInjector;
    private MembersInjector<UserRepository> userRepositoryInjector;

    private MembersInjector<UserRepository2> userRepository2Injector;
    private Provider<AccountDataSource> accountSourceFactoryProvider;
    private Provider<LocalDataSource> localDataSourceProvider;
    private Provider<CategoryDataSource> chatDataSourceProvider;
    private Provider<AuthDataSourceModule> cacheDataSourceProvider;
    private Provider<ImageDataSourceModule> fileDataSourceModuleProvider;
    private Provider<CommentRepositoryFactory> commentDataSource2Provider;
    private Provider<CommentDataSource> channelDataSourceProvider;
    private Provider<ChatRepositoryFactory> chatRemoteSourceProvider;
    private Provider<AddressDataSource> accountDataSourceModuleProvider;
    private Provider<ChannelLocalSource> badgeLocalSourceProvider;
    private Provider<LocalAccountFactory> deviceDataSourceModuleProvider;
    private Provider<GiftLocalSource> favoriteLocalSourceProvider;
    private Provider<LocalAlbumFactory> localAlbumSourceProvider;
    private Provider<CacheDataSourceModule> albumRepoProvider;
    private Provider<ApiDataSource> baseRepoModuleProvider;
    private Provider<BadgeRepoProvider> currencyDataSourceModuleProvider;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<ApiClientModule> cacheModuleProvider;
    private MembersInjector<AuthRepoProvider> apiServiceModuleInjector;
    private Provider<AuthRepoProvider> apiServiceModuleProvider;
    private Provider<DetailDataSource> circleMemberDataSourceProvider;
    private Provider<ChannelDataSourceModule> badgeLocalFactoryProvider;
    private Provider<KeyLocalSource> commentRepoProvider;
    private Provider<AuthDataSource> configLocalFactoryProvider;
    private Provider<AppRepository> repositoryProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private Provider<CoverRepository> coverRepositoryProvider;


    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private Provider<MusicAlbumRepository> musicAlbumRepositoryProvider;
    private Provider<MusicAlbumListPresenter> musicPresenterProvider;
    private Provider<MusicContract.View> musicViewProvider;

    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserRepository2> userRepository2Provider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
    @Override
    public void inject(final Object instance) {
        // Any other argument type throws ClassCastException here.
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

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is created before any later line that passes it on, and the
     * fields are read at creation time, so moving a line below its users would hand them null.
     */
    private void initialize(final Builder builder) {
        // Reads the application from the parent AppComponent on every get() and turns a null
        // result into an exception instead of passing it on.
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
        // These data sources need only the application and have no members to inject, hence the
        // no-op injector.
        this.accountSourceFactoryProvider = AccountDataSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp() , applicationProvider);
        this.chatDataSourceProvider = CategoryDataSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.cacheDataSourceProvider = AuthDataSourceModule_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.fileDataSourceModuleProvider = ImageDataSourceModule_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.commentDataSource2Provider = CommentRepositoryFactory_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.channelDataSourceProvider = CommentDataSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.chatRemoteSourceProvider = ChatRepositoryFactory_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.accountDataSourceModuleProvider = AddressDataSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.badgeLocalSourceProvider = ChannelLocalSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.deviceDataSourceModuleProvider = LocalAccountFactory_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.favoriteLocalSourceProvider = GiftLocalSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.localAlbumSourceProvider = LocalAlbumFactory_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.albumRepoProvider = CacheDataSourceModule_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.baseRepoModuleProvider = ApiDataSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.currencyDataSourceModuleProvider = BadgeRepoProvider_Factory.create(MembersInjectors.noOp() , applicationProvider);
        // Created before the AuthRepoProvider injector, which takes it as input.
        this.cacheModuleProvider = ApiClientModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceModuleInjector = AuthRemoteSource.create(cacheModuleProvider);
        // Unlike its neighbours, this source is built with a real members injector fed by
        // cacheModuleProvider.
        this.apiServiceModuleProvider = AuthRepoProvider_Factory.create(apiServiceModuleInjector, applicationProvider);
        this.circleMemberDataSourceProvider = DetailDataSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.badgeLocalFactoryProvider = ChannelDataSourceModule_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.commentRepoProvider = KeyLocalSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        this.configLocalFactoryProvider = AuthDataSource_Factory.create(MembersInjectors.noOp() , applicationProvider);
        // Takes twenty-three providers positionally; their order must match what
        // ApplicationRepository.create expects, since several share types with the same source.
        this.appRepositoryInjector = ApplicationRepository.create(applicationProvider,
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
        // Same pattern as the application provider: the service manager comes from the parent
        // component and may not be null.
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
        // The app repository needs both the injector above, with all local sources, and the
        // service manager.
        this.repositoryProvider = AppRepository_Factory.create( appRepositoryInjector, serviceManagerProvider);
        this.userDataSourceProvider = LocalRecordFactory.create(MembersInjectors.noOp() , applicationProvider);
        this.coverRepositoryProvider = ChatRepository2.create(serviceManagerProvider);
        // Depends on repositoryProvider and coverRepositoryProvider, so it must stay after both.
        this.userRepository2Injector = AlbumRepoFactoryC.create(this.localAlbumSourceProvider ,this.accountSourceFactoryProvider, repositoryProvider, applicationProvider, coverRepositoryProvider);
        // Several later repositories and the music album repository build on this provider.
        userRepository2Provider = AlbumRepoFactoryB.create(this.userRepository2Injector, this.serviceManagerProvider);
        this.userRepositoryInjector = AlbumDataRepoFactory.create(userRepository2Provider);
        // Built from the injector on the line above, which in turn needs userRepository2Provider.
        this.userRepositoryProvider = CommentRepository2.create(userRepositoryInjector, this.serviceManagerProvider);
        this.userInfoRepositoryInjector = CommentDataRepoFactory.create(localAlbumSourceProvider, accountDataSourceModuleProvider);
        // Needs the service manager and the application in addition to its injector.
        this.userInfoRepositoryProvider = com.evratix.thinksnsplus.data.source.repository.ChatDataSource.create(userInfoRepositoryInjector, serviceManagerProvider, applicationProvider);
        // Uses userRepository2Provider and badgeLocalFactoryProvider, so it must follow both.
        musicAlbumRepositoryInjector = MusicAlbumRepository_MembersInjector.create(applicationProvider,userRepository2Provider ,badgeLocalFactoryProvider);
        musicAlbumRepositoryProvider = MusicAlbumRepository_Factory.create( musicAlbumRepositoryInjector,serviceManagerProvider);
        // The presenter's fields come from eight providers; all of them must already exist at this
        // point.
        musicAlbumListPresenterInjector = MusicAlbumListPresenter_MembersInjector.create(applicationProvider, repositoryProvider, userRepositoryProvider, localAlbumSourceProvider, userDataSourceProvider, userInfoRepositoryProvider, badgeLocalFactoryProvider, musicAlbumRepositoryProvider);
        // The view comes from the module given to the builder; build() guarantees it is set.
        musicViewProvider = MusicAlbumListViewFactory.create(builder.collectAlbumListModule);
        // Created after both the presenter injector and the view provider it is built from.
        musicPresenterProvider = dagger.internal.DoubleCheck.provider(MusicAlbumListPresenter_Factory.create(musicAlbumListPresenterInjector, musicViewProvider));

        // Last step: the activity injector needs the finished presenter provider.
        collectAlbumListActivityInjector = CollectAlbumListMembersInjector.create(musicPresenterProvider);
    }

    /**
     * Fills the activity's presenter field; a null activity throws NullPointerException.
     */
    public void inject(final CollectAlbumListActivity activity) {
        this.collectAlbumListActivityInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs; build() fails fast if either is missing.
     */
    public static final class Builder {
        private CollectAlbumListModule collectAlbumListModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing input rather than building a half-wired
         * graph.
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

        public Builder collectAlbumListModule(final CollectAlbumListModule collectAlbumListModule) {
            // Null is rejected at set time, so build() only catches inputs that were never set.
            this.collectAlbumListModule = Preconditions.checkNotNull(collectAlbumListModule);
            return this;
        }

        public Builder appComponent(final AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
