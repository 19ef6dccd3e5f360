package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.RepositoryG;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryB;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryC;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the share-code screen. It wires one MyShareCodeFragment and takes the Application
 * and the RemoteServiceManager from the parent AppComponent.
 */
@SuppressWarnings("unchecked")
public final class MyShareCodeComponentImpl implements MyShareCodeComponent {
    private MembersInjector<MyShareCodeFragment> fragmentMembersInjector;
    private MembersInjector<MyShareCodePresenter> presenterMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<MyShareCodeContract.View> viewProvider;
    private Provider<MyShareCodePresenter> presenterProvider;
    private Provider<AccountSourceFactory> contextProvider;
    private Provider<LocalDataSource> userProvider;
    private Provider<ChatDataSource> cacheManagerProvider;
    private Provider<CacheDataSource> settingsProvider;
    private Provider<FileDataSourceModule> dataProvider;
    private Provider<CommentDataSource2> historyProvider;
    private Provider<ChannelDataSource> imageProvider;
    private Provider<ChatRemoteSource> fileProvider;
    private Provider<AccountDataSourceModule> tokenProvider;
    private Provider<BadgeLocalSource> mapProvider;
    private Provider<DeviceDataSourceModule> listProvider;
    private Provider<FavoriteLocalSource> networkProvider;
    private Provider<LocalDataSource2> localProvider;
    private Provider<AlbumRepoProvider> dbProvider;
    private Provider<BaseRepoModule> mapperProvider;
    private Provider<CurrencyDataSourceModule> storeProvider;
    private Provider<CacheModule> apiProvider;
    private MembersInjector<ApiServiceModule> serviceFactory;
    private Provider<ApiServiceModule> serviceProvider;
    private Provider<CircleMemberDataSource> clientProvider;
    private Provider<BadgeLocalFactory> sessionProvider;
    private Provider<CommentRepoProvider> authProvider;
    private Provider<ConfigLocalFactory> configProvider;
    private MembersInjector<AppRepository> repositoryFactory;
    private Provider<RemoteServiceManager> remoteServiceManagerProvider;
    private Provider<AppRepository> repositoryProvider;
    private Provider<CoverRepository> shareCodeRepositoryFactory;
    private MembersInjector<UserRepository2> shareCodeRepositoryInjector;
    private MembersInjector<UserRepository> couponRepositoryInjector;
    private Provider<UserRepository> couponRepositoryProvider;
    private Provider<UserDataSource> presenterDependencyProvider;
    private MembersInjector<UserInfoRepository> cacheFactory;
    private Provider<UserInfoRepository> cacheProvider;
    private Provider<UserRepository2> shareCodeRepositoryProvider;

    /**
     * Reached only through Builder.build(), which has already checked that both the module and the
     * AppComponent are set.
     */
    private MyShareCodeComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each provider is assigned before any later line passes it on, because a
     * provider still null at that point would be captured as null for good.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Reads the Application from the parent component on each get(). A null result fails at
        // that call with a message, not later in a consumer.
        applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // These single-dependency providers take a no-op members injector, so each one only
        // receives the Application through its factory.
        contextProvider = AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);
        userProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
        cacheManagerProvider = CategoryDataSource.create(MembersInjectors.noOp(), applicationProvider);
        settingsProvider = AuthDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
        dataProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
        historyProvider = CommentRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
        imageProvider = CommentDataSource.create(MembersInjectors.noOp(), applicationProvider);
        fileProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
        tokenProvider = AddressDataSource.create(MembersInjectors.noOp(), applicationProvider);
        mapProvider = ChannelLocalSource.create(MembersInjectors.noOp(), applicationProvider);
        listProvider = LocalAccountFactory.create(MembersInjectors.noOp(), applicationProvider);
        networkProvider = GiftLocalSource.create(MembersInjectors.noOp(), applicationProvider);
        localProvider = LocalAlbumFactory.create(MembersInjectors.noOp(), applicationProvider);
        dbProvider = CacheDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
        mapperProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
        storeProvider = BadgeRepoProvider.create(MembersInjectors.noOp(), applicationProvider);
        apiProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
        // apiProvider is wired into serviceFactory, so it has to be assigned first.
        // serviceProvider then depends on that injector.
        serviceFactory = AuthRemoteSource.create(apiProvider);
        serviceProvider = AuthRepoProvider.create(serviceFactory, applicationProvider);
        clientProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
        sessionProvider = ChannelDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
        authProvider = KeyLocalSource.create(MembersInjectors.noOp(), applicationProvider);
        configProvider = AuthDataSource.create(MembersInjectors.noOp(), applicationProvider);
        // Argument order has to match the factory's parameter order exactly. Several providers
        // share similar generic types, so a swap may compile but wire the wrong source.
        repositoryFactory = ApplicationRepository_Factory.create(applicationProvider, contextProvider, userProvider, cacheManagerProvider, settingsProvider, dataProvider, historyProvider, imageProvider, fileProvider, tokenProvider, mapProvider, listProvider, networkProvider, localProvider, dbProvider, mapperProvider, storeProvider, serviceProvider, apiProvider, clientProvider, sessionProvider, authProvider, configProvider);
        // Same pattern as applicationProvider. A null service manager from the parent fails at
        // get() time.
        remoteServiceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // repositoryProvider needs repositoryFactory and remoteServiceManagerProvider to exist, so
        // it cannot move above them.
        repositoryProvider = RepositoryG.create(repositoryFactory, remoteServiceManagerProvider);
        shareCodeRepositoryFactory = com.evratix.thinksnsplus.data.source.repository.ChatRepository2.create(remoteServiceManagerProvider);
        // Depends on repositoryProvider and shareCodeRepositoryFactory, which are both built just
        // above.
        shareCodeRepositoryInjector = AlbumRepoFactoryC.create(localProvider, contextProvider, repositoryProvider, applicationProvider, shareCodeRepositoryFactory);
        presenterDependencyProvider = LocalRecordFactory.create(MembersInjectors.noOp(), applicationProvider);
        cacheFactory = CommentDataRepoFactory.create(localProvider, tokenProvider);
        cacheProvider = UserInfoRepositoryFactory.create(cacheFactory, remoteServiceManagerProvider, applicationProvider);
        // shareCodeRepositoryProvider is consumed by couponRepositoryInjector and by the presenter
        // injector, so it must come before both.
        shareCodeRepositoryProvider = AlbumRepoFactoryB.create(shareCodeRepositoryInjector, remoteServiceManagerProvider);
        couponRepositoryInjector = AlbumDataRepoFactory.create(shareCodeRepositoryProvider);
        couponRepositoryProvider = CommentRepository2.create(couponRepositoryInjector, remoteServiceManagerProvider);
        // The seven providers must follow the parameter order of
        // MyShareCodePresenter_MembersInjector.create. Its last argument ends up in the
        // presenter's repository field.
        presenterMembersInjector = MyShareCodePresenter_MembersInjector.create(applicationProvider, repositoryProvider, couponRepositoryProvider, localProvider, presenterDependencyProvider, cacheProvider, shareCodeRepositoryProvider);
        // Fails at construction if moduleInstance is null, which is why build() insists it is set.
        viewProvider = MyShareCodeModule_ProvideViewFactory.create(builder.moduleInstance);
        presenterProvider = MyShareCodePresenter_Factory.create(presenterMembersInjector, viewProvider);
        // This is the last step, because it needs the whole presenter chain above it.
        fragmentMembersInjector = MyShareCodeFragment_MembersInjector.create(presenterProvider);
    }

    /**
     * Accepts any Object but casts it. Anything other than a MyShareCodeFragment throws
     * ClassCastException.
     */
    @Override
    public void inject(Object fragment) {
        injectFragment((MyShareCodeFragment) fragment);
    }

    public void injectFragment(MyShareCodeFragment myShareCodeFragment) {
        fragmentMembersInjector.injectMembers(myShareCodeFragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private MyShareCodeModule moduleInstance;

        private Builder() {
        }

        /**
         * Both dependencies are required. Leaving either unset throws IllegalStateException here
         * rather than a NullPointerException inside initialize.
         */
        public MyShareCodeComponent build() {
            if (moduleInstance == null) {
                throw new IllegalStateException(MyShareCodeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MyShareCodeComponentImpl(this);
        }

        /**
         * Null is rejected right away, so build() only sees null when this setter was never
         * called.
         */
        public Builder moduleInstance(MyShareCodeModule moduleInstance) {
            this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
