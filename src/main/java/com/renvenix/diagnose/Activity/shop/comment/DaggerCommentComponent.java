/*
 * Builds the object graph that supplies CommentListFragment with a ShopCommentPresenter. The
 * Builder takes a ShopCommentModule and the app-wide AppComponent, and its builder() method checks
 * both before calling the constructor, which runs initialize once. initialize wires providers in
 * dependency order: Application and RemoteServiceManager are pulled from the AppComponent, local
 * data sources are made from the Application, repositories are composed from those, then the
 * presenter and the fragment injector. inject then only hands the fragment to the last injector,
 * so all wiring cost is paid when the component is built.
 */
package com.renvenix.diagnose.activity.shop.comment;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.api2.RemoteRepositoryFactory;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All providers live in instance fields set once by initialize, so one component can inject any
 * number of fragments through the same provider graph.
 */
public final class DaggerCommentComponent implements ShopCommentComponent {
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    /**
     * Reachable only from Builder.builder(), which has already rejected a missing module or
     * AppComponent.
     */
    private DaggerCommentComponent(Builder builder) {

        // $assertionsOff is set to true in the static block, so this check never throws.
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order of assignments matters: each create call captures the provider fields as they are at
     * that moment, so a provider must be assigned before any later line that passes it on.
     */
    private void initialize(final Builder builder) {
        // Application and service manager come from the parent AppComponent
        this.applicationProvider = new Factory<Application>() {

            // Captures the Builder's AppComponent once at wiring time, so setting a different one
            // on the same Builder afterwards does not affect this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // Each get() asks the AppComponent again; a null result throws
                // NullPointerException with this message instead of passing null down the graph.
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }


        };
        // These sources each take only applicationProvider and a no-op members injector, so
        // nothing is injected into them after construction. Their order among themselves is free,
        // but all must exist before repositoryInjector is created.
        this.cacheProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.databaseProvider = DigLocalFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dataManagerProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.settingsProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.tokenProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), this.applicationProvider);
        this.accountProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.feedProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.groupProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.messageProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.notificationProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.postProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.serviceProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.shopProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.imageProvider = ApiDataSource.create(MembersInjectors.noOp(), this.applicationProvider);
        this.fileProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // cacheRepoProvider is used twice: to build cacheInjector and, directly, as an argument to
        // repositoryInjector.
        this.cacheRepoProvider = ApiClientModule.create(MembersInjectors.noOp(), this.applicationProvider);
        this.cacheInjector = AuthRemoteSource.create(this.cacheRepoProvider);
        // Depends on cacheInjector from the previous line, which depends on cacheRepoProvider, so
        // these three lines must stay in this order.
        this.cacheRepositoryProvider = AuthRepoProvider.create(this.cacheInjector, this.applicationProvider);
        this.apiProvider = DetailDataSource.create(MembersInjectors.noOp(), this.applicationProvider);
        this.videoProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.walletProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.themeProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Twenty-three providers passed by position; the sequence must match the parameter list of
        // AppRepository_MembersInjector.create, and every field named here must already be
        // assigned above.
        this.repositoryInjector = AppRepository_MembersInjector.create(this.applicationProvider, this.cacheProvider, this.databaseProvider, this.dataManagerProvider, this.settingsProvider, this.tokenProvider, this.accountProvider, this.commentProvider, this.feedProvider, this.groupProvider, this.messageProvider, this.notificationProvider, this.postProvider, this.serviceProvider, this.shopProvider, this.imageProvider, this.fileProvider, this.cacheRepositoryProvider, this.cacheRepoProvider, this.apiProvider, this.videoProvider, this.walletProvider, this.themeProvider);
        // Wraps AppComponent.serviceManager() in the same way as the Application factory, again
        // with a null check on every get(). It is needed by every repository factory from here on
        // but not by repositoryInjector.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }

        };
        // Combines the member injector built above with the service manager, so every
        // AppRepository this provider supplies gets its constructor argument and its injected
        // members.
        this.dataRepositoryProvider = AppRepository_Factory.create(this.repositoryInjector, this.serviceManagerProvider);
        this.remoteDataSourceProvider = CoverRepository_Factory.create(this.serviceManagerProvider);
        // Starts a chain in which each step takes the one before: lookupInjector feeds
        // lookupProvider, which feeds userInjector, which feeds userProvider. It also needs
        // dataRepositoryProvider and remoteDataSourceProvider, both created just above.
        this.lookupInjector = UserRepository2_MembersInjector.create(this.serviceProvider, this.cacheProvider, this.dataRepositoryProvider, this.applicationProvider, this.remoteDataSourceProvider);
        this.lookupProvider = UserRepository2_Factory.create(this.lookupInjector, this.serviceManagerProvider);
        this.userInjector = UserRepository_MembersInjector.create(this.lookupProvider);
        this.userProvider = UserRepository_Factory.create(this.userInjector, this.serviceManagerProvider);
        this.eventBusProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Reuses serviceProvider and groupProvider from the source providers above;
        // sessionProvider then adds the service manager and Application.
        this.sessionInjector = UserInfoRepository_MembersInjector.create(this.serviceProvider, this.groupProvider);
        this.sessionProvider = UserInfoRepository_Factory.create(this.sessionInjector, this.serviceManagerProvider, this.applicationProvider);
        this.httpClientProvider = RemoteRepositoryFactory.create(this.serviceManagerProvider);
        // Collects everything the presenter receives by member injection; this is the only place
        // userProvider, eventBusProvider, sessionProvider and httpClientProvider are consumed.
        this.presenterInjector = ShopCommentPresenterMembersInjector.create(this.applicationProvider, this.dataRepositoryProvider, this.userProvider, this.serviceProvider, this.eventBusProvider, this.sessionProvider, this.httpClientProvider);
        // Reads the module straight from the Builder; in CommentListFragment the module is built
        // with the fragment itself, so this provider hands the fragment back as the presenter's
        // view.
        this.presenterFactoryProvider = ShopCommentModuleProvideViewFactory.create(builder.module);
        // The presenter gets its view from presenterFactoryProvider and its members from
        // presenterInjector.
        this.presenterProvider = ShopCommentPresenterFactory.create(this.presenterInjector, this.presenterFactoryProvider);
        // Created last because it needs presenterProvider; inject fails with NullPointerException
        // if this field were left unset.
        this.fragmentInjector = CommentListFragmentMembersInjector.create(this.presenterProvider);
    }


    /**
     * Shared by nearly every factory in initialize; each get() goes back to the AppComponent
     * rather than holding an Application itself.
     */
    private Provider<Application> applicationProvider;

    private Provider<AccountSourceFactory> cacheProvider;

    private Provider<LocalDataSource> databaseProvider;

    private Provider<ChatDataSource> dataManagerProvider;

    private Provider<CacheDataSource> settingsProvider;

    private Provider<FileDataSourceModule> tokenProvider;

    private Provider<CommentDataSource2> accountProvider;

    private Provider<ChannelDataSource> commentProvider;

    private Provider<ChatRemoteSource> feedProvider;

    private Provider<AccountDataSourceModule> groupProvider;

    private Provider<BadgeLocalSource> messageProvider;

    private Provider<DeviceDataSourceModule> notificationProvider;

    private Provider<FavoriteLocalSource> postProvider;

    /**
     * Used by four consumers: repositoryInjector, lookupInjector, sessionInjector and
     * presenterInjector.
     */
    private Provider<LocalDataSource2> serviceProvider;

    private Provider<AlbumRepoProvider> shopProvider;

    private Provider<BaseRepoModule> imageProvider;

    private Provider<CurrencyDataSourceModule> fileProvider;

    private Provider<CacheModule> cacheRepoProvider;

    private MembersInjector<ApiServiceModule> cacheInjector;

    private Provider<ApiServiceModule> cacheRepositoryProvider;

    private Provider<CircleMemberDataSource> apiProvider;

    private Provider<BadgeLocalFactory> videoProvider;

    private Provider<CommentRepoProvider> walletProvider;

    private Provider<ConfigLocalFactory> themeProvider;

    private MembersInjector<AppRepository> repositoryInjector;

    /**
     * Passed to every repository factory, to the RemoteRepository factory and, through them,
     * indirectly to the presenter.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<AppRepository> dataRepositoryProvider;

    private Provider<CoverRepository> remoteDataSourceProvider;

    private MembersInjector<UserRepository2> lookupInjector;

    private Provider<UserRepository2> lookupProvider;

    private MembersInjector<UserRepository> userInjector;

    private Provider<UserRepository> userProvider;

    private Provider<UserDataSource> eventBusProvider;

    private MembersInjector<UserInfoRepository> sessionInjector;

    private Provider<UserInfoRepository> sessionProvider;

    private Provider<RemoteRepository> httpClientProvider;

    private MembersInjector<ShopCommentPresenter> presenterInjector;

    private Provider<ShopCommentContract.CommentView> presenterFactoryProvider;

    /**
     * Feeds fragmentInjector; the presenter a fragment receives comes from this provider's get().
     */
    private Provider<ShopCommentPresenter> presenterProvider;

    private MembersInjector<CommentListFragment> fragmentInjector;

    /**
     * Called from CommentListFragment.onCreate; it sets the fragment's presenter field and nothing
     * else.
     */
    @Override
    public void inject(CommentListFragment instance) {
        injectFragment(instance);
    }

    /**
     * A null fragment is rejected by CommentListFragmentMembersInjector with NullPointerException
     * before any provider is called.
     */
    public void injectFragment(CommentListFragment fragment) {
        this.fragmentInjector.injectMembers(fragment);
    }

    /**
     * Both setters must be called, in either order, before builder(); the same Builder can produce
     * several components, each reading the values present at that moment.
     */
    public static final class Builder {
        private ShopCommentModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, so when both are missing the error names ShopCommentModule.
         */
        public ShopCommentComponent builder() {
            if (this.module == null) {
                throw new IllegalStateException(ShopCommentModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommentComponent(this);
        }

        /**
         * A null module throws NullPointerException here rather than at build time; calling again
         * replaces the earlier module and returns the same Builder for chaining.
         */
        public Builder setModule(ShopCommentModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same rules as setModule: null is refused at once, and a later call overrides the earlier
         * AppComponent.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
