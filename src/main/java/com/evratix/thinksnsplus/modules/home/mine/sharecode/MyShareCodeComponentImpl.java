/*
 * Builds the object graph for the share-code screen and uses it to inject a presenter into
 * MyShareCodeFragment. The Builder collects an AppComponent and a MyShareCodeModule, and build()
 * rejects either one if it is missing. The private constructor then runs initialize once, which
 * assigns every provider and injector field in dependency order, each from fields set earlier in
 * the same method. Application and RemoteServiceManager are read from the AppComponent through
 * anonymous factories, and the view comes from the module. The chain ends at
 * fragmentMembersInjector, which inject() and injectFragment() use to put a presenter into the
 * fragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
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
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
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
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MyShareCodeComponentImpl implements MyShareCodeComponent {
    /**
     * Every field below is assigned exactly once, inside initialize. Apart from
     * fragmentMembersInjector, which injectFragment reads, they are read only later in that same
     * method.
     */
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
     * Only Builder.build calls this, and only after both builder inputs have passed their null
     * checks, so initialize can read builder.appComponent and builder.moduleInstance directly.
     */
    private MyShareCodeComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point: callers chain moduleInstance(...) and appComponent(...) on the returned
     * builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The statement order in initialize is the dependency order. Each create call captures the
     * provider fields passed to it at that moment, so moving a line above the assignment of one of
     * its inputs would pass null where a provider is expected.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Wraps the AppComponent so the Application is fetched on each get() rather than once. A
        // null result makes Preconditions.checkNotNull throw NullPointerException with the message
        // shown.
        applicationProvider = new Factory<Application>() {
            // The component is copied into a field when the factory is created. A later call to
            // builder.appComponent(...) therefore does not change what this provider returns.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // This run of data sources, through configProvider, is built the same way: a no-op members
        // injector plus the Application provider. Each therefore depends only on the Application.
        contextProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
        userProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
        cacheManagerProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        settingsProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        dataProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
        historyProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
        imageProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        fileProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
        tokenProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
        mapProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        listProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
        networkProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        localProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
        dbProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
        mapperProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
        storeProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
        apiProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
        // serviceFactory is a members injector, not a provider, built from apiProvider.
        // apiProvider has to be assigned first, and serviceFactory then feeds
        // AuthRepoProvider.create together with the Application provider.
        serviceFactory = AuthRemoteSource.create(apiProvider);
        serviceProvider = AuthRepoProvider.create(serviceFactory, applicationProvider);
        clientProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
        sessionProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
        authProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
        configProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // The AppRepository injector takes 23 providers positionally: applicationProvider plus
        // every provider assigned above except serviceFactory, which is an injector. Their order
        // must follow the create signature.
        repositoryFactory = AppRepository_MembersInjector.create(applicationProvider, contextProvider, userProvider, cacheManagerProvider, settingsProvider, dataProvider, historyProvider, imageProvider, fileProvider, tokenProvider, mapProvider, listProvider, networkProvider, localProvider, dbProvider, mapperProvider, storeProvider, serviceProvider, apiProvider, clientProvider, sessionProvider, authProvider, configProvider);
        // Same wrapper pattern as applicationProvider, but it fetches the RemoteServiceManager. A
        // null from the AppComponent throws NullPointerException on get().
        remoteServiceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // AppRepository is produced from its members injector and the service manager. It is then
        // shared by the UserRepository2 injector and the presenter injector.
        repositoryProvider = AppRepository_Factory.create(repositoryFactory, remoteServiceManagerProvider);
        // CoverRepository needs only the service manager. It is passed below as the last argument
        // to the UserRepository2 injector.
        shareCodeRepositoryFactory = com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory.create(remoteServiceManagerProvider);
        // The UserRepository2 injector draws on LocalDataSource2, the AccountSourceFactory
        // provider, AppRepository, the Application and CoverRepository, so all five must already
        // be assigned.
        shareCodeRepositoryInjector = UserRepository2_MembersInjector.create(localProvider, contextProvider, repositoryProvider, applicationProvider, shareCodeRepositoryFactory);
        presenterDependencyProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // UserInfoRepository gets LocalDataSource2 and AccountDataSourceModule through field
        // injection, and the service manager and Application through its factory.
        cacheFactory = UserInfoRepository_MembersInjector.create(localProvider, tokenProvider);
        cacheProvider = UserInfoRepository_Factory.create(cacheFactory, remoteServiceManagerProvider, applicationProvider);
        // This must come before the UserRepository injector on the next line, which takes this
        // provider as its only input.
        shareCodeRepositoryProvider = UserRepository2_Factory.create(shareCodeRepositoryInjector, remoteServiceManagerProvider);
        couponRepositoryInjector = UserRepository_MembersInjector.create(shareCodeRepositoryProvider);
        couponRepositoryProvider = UserRepository_Factory.create(couponRepositoryInjector, remoteServiceManagerProvider);
        // The seven arguments line up by type with MyShareCodePresenter_MembersInjector:
        // Application, AppRepository, UserRepository, LocalDataSource2, UserDataSource,
        // UserInfoRepository, UserRepository2.
        presenterMembersInjector = MyShareCodePresenter_MembersInjector.create(applicationProvider, repositoryProvider, couponRepositoryProvider, localProvider, presenterDependencyProvider, cacheProvider, shareCodeRepositoryProvider);
        // The view is whatever object was handed to the MyShareCodeModule given to the builder.
        viewProvider = MyShareCodeModule_ProvideViewFactory.create(builder.moduleInstance);
        // The presenter factory combines the presenter injector with the view provider. It builds
        // a new presenter on each get().
        presenterProvider = MyShareCodePresenter_Factory.create(presenterMembersInjector, viewProvider);
        // Created last because it depends, through presenterProvider, on every other field.
        fragmentMembersInjector = MyShareCodeFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(MyShareCodeFragment fragment) {
        // Delegates so both the interface method and the public injectFragment use the same
        // injector.
        injectFragment(fragment);
    }

    /**
     * Each call obtains a presenter from presenterProvider.get(). Injecting the same fragment
     * twice gives it two different presenter instances in turn, the second replacing the first.
     */
    public void injectFragment(MyShareCodeFragment myShareCodeFragment) {
        fragmentMembersInjector.injectMembers(myShareCodeFragment);
    }

    /**
     * Both setters are mandatory. A null argument to either setter fails at once with
     * NullPointerException, and a setter never called fails at build().
     */
    public static final class Builder {
        private AppComponent appComponent;

        private MyShareCodeModule moduleInstance;

        private Builder() {
        }

        public MyShareCodeComponent build() {
            // The module is checked before the AppComponent, so when neither has been set the
            // IllegalStateException names MyShareCodeModule.
            if (moduleInstance == null) {
                throw new IllegalStateException(MyShareCodeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MyShareCodeComponentImpl(this);
        }

        public Builder moduleInstance(MyShareCodeModule moduleInstance) {
            // Rejecting null here makes build()'s null check detect only a setter that was never
            // called.
            this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
