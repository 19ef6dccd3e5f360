/*
 * Builds the dependency graph for the information container screen and uses it to inject an
 * InfoActivity. Builder collects an AppComponent and an InfoContainerModule, build rejects either
 * one if missing, and the constructor runs initialize, which assigns each provider field once in
 * dependency order. The application and RemoteServiceManager come from the parent component
 * through anonymous factories. Local data sources hang off the application, repositories layer on
 * those and the service manager, and the presenter's injector draws on both. The presenter
 * provider, paired with the view from the module and memoized, goes to
 * InfoActivityMembersInjector, which inject and injectActivity then call.
 */
package com.evratix.thinksnsplus.modules.information.infomain.container;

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
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.modules.information.infomain.InfoActivity;
import com.evratix.thinksnsplus.modules.information.infomain.InfoActivityMembersInjector;
import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InfoContainerComponentImpl
        implements InfoContainerComponent {
    /**
     * This untyped entry point, used through InfoContainerComponent, casts its argument, so any
     * target other than an InfoActivity throws ClassCastException.
     */
    @Override
    public void inject(Object target) {
        injectActivity((InfoActivity) target);
    }
    /**
     * Fixed at true, so the builder null check in the constructor never throws; its only caller,
     * Builder.build, has already validated the builder's fields.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    /**
     * Each field below is one node of the graph, assigned once in initialize; the declared type
     * parameter, not the field name, tells what it supplies.
     */
    private Provider<Application> application;

    private Provider<AccountSourceFactory> authRemoteSource;

    private Provider<LocalDataSource> commentRepositoryFactory;

    /**
     * accountDataSourceModule and chatDataSource are two ChatDataSource providers from separate
     * create calls; the first feeds the AppRepository injector, the second the presenter's
     * injector.
     */
    private Provider<ChatDataSource> accountDataSourceModule;

    private Provider<CacheDataSource> commentDataSource;

    private Provider<FileDataSourceModule> accountDataSource;

    private Provider<CommentDataSource2> chatRepositoryFactory;

    private Provider<ChannelDataSource> albumRepoProvider;

    private Provider<ChatRemoteSource> apiClientModule;

    private Provider<AccountDataSourceModule> deviceDataSourceModule;

    private Provider<BadgeLocalSource> digLocalFactory;

    private Provider<DeviceDataSourceModule> keyLocalSource;

    /**
     * Built by its own FavoriteLocalSource_Factory.create call; this one feeds the AppRepository
     * injector, while authDataSource, a separate provider of the same type, goes to the
     * presenter's injector.
     */
    private Provider<FavoriteLocalSource> channelLocalSource;

    private Provider<LocalDataSource2> mineSourceProviderFactory;

    private Provider<AlbumRepoProvider> channelDataSourceModule;

    private Provider<BaseRepoModule> userDataSource;

    private Provider<CurrencyDataSourceModule> albumLocalSource;

    private Provider<CacheModule> detailDataSource;

    private MembersInjector<ApiServiceModule> circleMemberDataSourceMembersInjector;

    private Provider<ApiServiceModule> circleMemberDataSource;

    private Provider<CircleMemberDataSource> baseRepoModule;

    private Provider<BadgeLocalFactory> giftLocalSource;

    private Provider<CommentRepoProvider> infoTypeCacheFactory;

    private Provider<ConfigLocalFactory> imageDataSourceModule;

    private MembersInjector<AppRepository> appRepositoryMembersInjector;

    /**
     * Supplied by the parent component and passed to each repository factory in initialize.
     */
    private Provider<RemoteServiceManager> serviceManager;

    private Provider<AppRepository> repository;

    private Provider<CoverRepository> serviceRepository;

    private MembersInjector<UserRepository2> albumRepositoryMembersInjector;

    private Provider<UserRepository2> albumRepository;

    private MembersInjector<UserRepository> userRepositoryMembersInjector;

    private Provider<UserRepository> userRepository;

    private Provider<UserDataSource> currencyDataSourceModule;

    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

    private Provider<UserInfoRepository> userInfoRepository;

    private Provider<FavoriteLocalSource> authDataSource;

    private Provider<ChatDataSource> chatDataSource;

    private MembersInjector<ChatRepository> chatRepositoryMembersInjector;

    private Provider<ChatRepository> chatRepository;

    /**
     * Holds a MembersInjector for InfoContainerPresenter, not a provider;
     * InfoPresenterProvider.create combines it with the view provider to produce presenters.
     */
    private MembersInjector<InfoContainerPresenter> presenterFactory;

    private Provider<InfoMainContract.InfoContainerView> providerInfoContainerViewProvider;

    private Provider<InfoContainerPresenter> presenter;

    private MembersInjector<InfoActivity> injector;

    /**
     * Private, so instances come only from Builder.build; all wiring happens here, before the
     * component can inject anything.
     */
    private InfoContainerComponentImpl(Builder builder) {
        Builder builderLocal = builder;
        if (!$assertionsOff && builderLocal == null) {
            throw new AssertionError();
        }
        initialize(builderLocal);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call receives the current value of the fields passed to it, so a
     * provider used before its assignment would be passed as null. For example, serviceManager is
     * set before repository, which needs it, and detailDataSource is set before the
     * AuthRemoteSource injector that wraps it.
     */
    private void initialize(final Builder builder) {
        // Exposes the application held by the parent component
        this.application = new Factory() {
            // Captured once when initialize runs, so setting a new AppComponent on the builder
            // afterwards has no effect. get asks the parent for the application on every call, and
            // checkNotNull throws NullPointerException with the given message if the parent
            // returns null.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object get() {
                return getApplication();
            }

            public Application getApplication() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each of these local sources takes a no-op members injector, so nothing is injected after
        // construction. They depend only on the application provider, so their order relative to
        // each other does not matter.
        this.authRemoteSource = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.application);
        this.commentRepositoryFactory = DigLocalFactory.create(MembersInjectors.noOp(), this.application);
        this.accountDataSourceModule = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.commentDataSource = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.accountDataSource = ImageDataSourceModule.create(MembersInjectors.noOp(), this.application);
        this.chatRepositoryFactory = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.application);
        this.albumRepoProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.apiClientModule = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.application);
        this.deviceDataSourceModule = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
        this.digLocalFactory = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.keyLocalSource = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
        this.channelLocalSource = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.mineSourceProviderFactory = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.application);
        this.channelDataSourceModule = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);
        this.userDataSource = ApiDataSource.create(MembersInjectors.noOp(), this.application);
        this.albumLocalSource = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
        this.detailDataSource = ApiClientModule.create(MembersInjectors.noOp(), this.application);
        // detailDataSource is wrapped into the members injector for ApiServiceModule, which
        // AuthRepoProvider then uses with the application, so circleMemberDataSource depends on
        // the ApiClientModule provider set just above.
        this.circleMemberDataSourceMembersInjector = AuthRemoteSource.create(this.detailDataSource);
        this.circleMemberDataSource = AuthRepoProvider.create(this.circleMemberDataSourceMembersInjector, this.application);
        this.baseRepoModule = DetailDataSource.create(MembersInjectors.noOp(), this.application);
        this.giftLocalSource = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);
        this.infoTypeCacheFactory = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);
        this.imageDataSourceModule = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);
        // Takes the application and then twenty-two source providers, in the positional order this
        // create method expects; every one of them must already be assigned above.
        this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(this.application, this.authRemoteSource,
                this.commentRepositoryFactory, this.accountDataSourceModule, this.commentDataSource, this.accountDataSource,
                this.chatRepositoryFactory, this.albumRepoProvider, this.apiClientModule, this.deviceDataSourceModule,
                this.digLocalFactory, this.keyLocalSource, this.channelLocalSource, this.mineSourceProviderFactory,
                this.channelDataSourceModule, this.userDataSource, this.albumLocalSource, this.circleMemberDataSource,
                this.detailDataSource, this.baseRepoModule, this.giftLocalSource, this.infoTypeCacheFactory,
                this.imageDataSourceModule);
        // Follows the same pattern as the application factory: it captures the parent component
        // once and re-reads serviceManager on each get, rejecting null. It is first needed by
        // repository below, not by the AppRepository injector.
        this.serviceManager = new Factory() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object get() {
                return getServiceManager();
            }

            public RemoteServiceManager getServiceManager() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // AppRepository pairs its members injector with the service manager, while CoverRepository
        // needs only the service manager. Both must exist before the UserRepository2 injector
        // below takes them.
        this.repository = AppRepository_Factory.create(this.appRepositoryMembersInjector, this.serviceManager);
        this.serviceRepository = CoverRepository_Factory.create(this.serviceManager);
        this.albumRepositoryMembersInjector = UserRepository2_MembersInjector.create(this.mineSourceProviderFactory,
                this.authRemoteSource, this.repository, this.application, this.serviceRepository);
        // Repositories stack: UserRepository2 is injected with AppRepository and CoverRepository,
        // UserRepository is injected with UserRepository2, and the ChatRepository injector later
        // reuses UserRepository2 as well.
        this.albumRepository = UserRepository2_Factory.create(this.albumRepositoryMembersInjector, this.serviceManager);
        this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(this.albumRepository);
        this.userRepository = UserRepository_Factory.create(this.userRepositoryMembersInjector, this.serviceManager);
        this.currencyDataSourceModule = UserDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        // Reuses the same LocalDataSource2 and AccountDataSourceModule providers already given to
        // the AppRepository injector.
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.mineSourceProviderFactory,
                this.deviceDataSourceModule);
        this.userInfoRepository = UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector,
                this.serviceManager, this.application);
        this.authDataSource = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.chatDataSource = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        // The ChatRepository injector takes UserRepository2, LocalDataSource2 and the application,
        // so albumRepository must be assigned before this line.
        this.chatRepositoryMembersInjector = ChatRepository_MembersInjector.create(this.albumRepository,
                this.mineSourceProviderFactory, this.application);
        // Fully qualified because a different CommentDataSource2 from data.source.local is
        // imported under the same simple name.
        this.chatRepository = com.evratix.thinksnsplus.data.source.repository.ChatRepository_Factory.create(
                this.chatRepositoryMembersInjector, this.serviceManager);
        // The presenter's members injector collects ten providers, from the application through
        // each repository built above, so it has to come after all of them.
        this.presenterFactory = InfoPresenterFactory.create(this.application, this.repository, this.userRepository,
                this.mineSourceProviderFactory, this.currencyDataSourceModule, this.userInfoRepository,
                this.authDataSource, this.albumRepository, this.chatDataSource, this.chatRepository);
        // The view comes from the module given to the builder; InfoActivity builds that module
        // around its container fragment, which is how the presenter gets that fragment as its
        // view.
        this.providerInfoContainerViewProvider = InfoViewFactory.create(builder.infoContainerModule);
        // The presenter provider is passed through DoubleCheck.provider before being shared with the activity
        // injector.
        this.presenter = DoubleCheck.provider(InfoPresenterProvider.create(this.presenterFactory, this.providerInfoContainerViewProvider));
        // DoubleCheck keeps the first presenter it creates, so every injection through this
        // component instance reuses one presenter rather than building a new one.
        this.injector = InfoActivityMembersInjector.create(this.presenter);
    }

    /**
     * Typed form of inject; initialize has already run by now because the constructor calls it.
     */
    public void injectActivity(InfoActivity activity) {
        this.injector.injectMembers(activity);
    }
    /**
     * Both setters reject null at once through checkNotNull and may be called in either order.
     * build then throws IllegalStateException for a missing value, checking infoContainerModule
     * first, so with neither set the message names InfoContainerModule.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private InfoContainerModule infoContainerModule;

        private Builder() {
        }

        public InfoContainerComponent build() {
            if (this.infoContainerModule == null) {
                throw new IllegalStateException(InfoContainerModule.class.getCanonicalName() + " must be set");
            }

            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The builder itself is passed in; initialize reads appComponent when creating the two
            // anonymous factories and reads infoContainerModule for the view provider.
            return new InfoContainerComponentImpl(this);
        }

        public Builder infoContainerModule(InfoContainerModule infoContainerModule) {
            this.infoContainerModule = Preconditions.checkNotNull(infoContainerModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
