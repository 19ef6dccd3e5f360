/*
 * Assembles the object graph for the integration screen's activity. A Builder collects an
 * AppComponent and a MineIntegrationModule, and build() rejects the component if either is
 * missing. The constructor then runs initialize(), which wires every provider. The Application and
 * RemoteServiceManager come from the AppComponent through anonymous factories that reject null
 * returns. Local data sources are built from the application provider and combined with the remote
 * service into repository providers. Those repositories and the module's view feed the presenter
 * factory, whose provider goes to the activity's members injector, so inject(activity) ends by
 * setting the activity's presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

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
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory;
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
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ListenerDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider or members injector per dependency. Each field is assigned exactly once,
 * inside initialize(), and afterwards the fields are only read through the chain that ends at
 * activityMembersInjector.
 */
public final class DaggerMineIntegrationComponent implements MineIntegrationComponent {
    /**
     * Set to true in the static block, which makes every !$assertionsOff guard in this class
     * evaluate to false, so those guards never throw.
     */
    private static final boolean $assertionsOff;
    private Provider<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager> remoteServiceProvider;
    private Provider<AppRepository> repositoryProvider;
    private Provider<CoverRepository> walletRepositoryProvider;
    private MembersInjector<UserRepository2> userRepository2Injector;
    private Provider<UserRepository2> userRepository2Provider;
    private MembersInjector<UserRepository> userRepositoryInjector;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private MembersInjector<FeeRepository> feeRepositoryInjector;
    private Provider<FeeRepository> feeRepositoryProvider;
    private Provider<DraftLocalFactory> cacheDataSourceModuleProvider;
    private MembersInjector<ConfigLocalSource> configLocalSourceInjector;
    private Provider<ConfigLocalSource> configLocalSourceProvider;
    private MembersInjector<MineIntegrationPresenter> presenterInjector;
    private Provider<Application> applicationProvider;
    private Provider<AccountSourceFactory> accountProvider;
    private Provider<LocalDataSource> localDataSourceProvider;
    private Provider<ChatDataSource> addressDataSourceProvider;
    private Provider<CacheDataSource> cacheDataSourceProvider;
    private Provider<FileDataSourceModule> fileDataSourceModuleProvider;
    private Provider<CommentDataSource2> commentDataSource2Provider;
    private Provider<ChannelDataSource> channelDataSourceProvider;
    private Provider<ChatRemoteSource> chatRemoteSourceProvider;
    private Provider<AccountDataSourceModule> localAccountFactoryProvider;
    private Provider<BadgeLocalSource> badgeLocalSourceProvider;
    private Provider<DeviceDataSourceModule> liveDataSourceProvider;
    private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;
    private Provider<LocalDataSource2> localDataSource2Provider;
    private Provider<AlbumRepoProvider> keyLocalSourceProvider;
    private Provider<BaseRepoModule> baseRepoModuleProvider;
    private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;
    private Provider<CacheModule> cacheModuleProvider;
    private MembersInjector<ApiServiceModule> apiServiceModuleInjector;
    private Provider<ApiServiceModule> apiServiceModuleProvider;
    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
    private Provider<BadgeLocalFactory> badgeDataSourceProvider;
    private Provider<CommentRepoProvider> channelDataSourceModuleProvider;
    private Provider<ConfigLocalFactory> configLocalFactoryProvider;
    private MembersInjector<AppRepository> appRepositoryInjector;
    private Provider<MineIntegrationContract.View> viewProvider;
    private Provider<MineIntegrationPresenter> presenterProvider;
    private MembersInjector<MineIntegrationActivity> activityMembersInjector;

    static {
        $assertionsOff = true;
    }

    /**
     * Delegates to injectActivity. Each call asks presenterProvider for a presenter, and that
     * factory builds a new MineIntegrationPresenter on every get(), so injecting two activities
     * gives them two separate presenters.
     */
    @Override
    public void inject(MineIntegrationActivity o) {
        injectActivity(o);

    }

    /**
     * Private, so instances come only from Builder.build(), which has already checked that both
     * builder fields are set.
     */
    private DaggerMineIntegrationComponent(Builder builder) {
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    /**
     * Entry point for callers: module(...) and appComponent(...) must both be called on the
     * returned Builder before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters: each create call receives the current field values, so a
     * provider read before it is assigned would be passed in as null. For example,
     * appRepositoryInjector needs cacheModuleProvider and apiServiceModuleProvider above it, and
     * repositoryProvider needs both appRepositoryInjector and remoteServiceProvider.
     */
    private void initialize(final Builder builder) {

        // Captures builder.appComponent when the factory is created. Every get() then calls
        // Application() again and throws NullPointerException with the given message if that call
        // returns null.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each source provider from here to configLocalFactoryProvider gets a no-op members
        // injector plus the application provider, so its instance is built from the Application
        // alone, with no field injection. The one exception is apiServiceModuleProvider below.
        this.accountProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.addressDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

        this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.localAccountFactoryProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.liveDataSourceProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.keyLocalSourceProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

        // Built from cacheModuleProvider, which must therefore already be assigned. The next line
        // uses this injector instead of a no-op one, so ApiServiceModule instances get fields
        // injected from the cache module provider.
        this.apiServiceModuleInjector = AuthRemoteSource.create(cacheModuleProvider);

        this.apiServiceModuleProvider = AuthRepoProvider.create(apiServiceModuleInjector, applicationProvider);

        this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.badgeDataSourceProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.channelDataSourceModuleProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // The app repository injector takes twenty-three providers positionally; the order must
        // match the parameter order of AppRepository_MembersInjector.create, since several share types
        // with their neighbours.
        this.appRepositoryInjector =
                AppRepository_MembersInjector.create(applicationProvider, accountProvider, localDataSourceProvider, addressDataSourceProvider, cacheDataSourceProvider, fileDataSourceModuleProvider, commentDataSource2Provider, channelDataSourceProvider, chatRemoteSourceProvider, localAccountFactoryProvider, badgeLocalSourceProvider, liveDataSourceProvider, favoriteLocalSourceProvider, localDataSource2Provider, keyLocalSourceProvider, baseRepoModuleProvider, currencyDataSourceModuleProvider, apiServiceModuleProvider, cacheModuleProvider, circleMemberDataSourceProvider, badgeDataSourceProvider, channelDataSourceModuleProvider, configLocalFactoryProvider);

        // Same pattern as applicationProvider, but for serviceManager(). This provider is the
        // shared remote dependency passed to every repository factory below.
        this.remoteServiceProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Combines the twenty-three-source injector with the remote service, so each AppRepository
        // obtained here has all those source fields filled.
        this.repositoryProvider = AppRepository_Factory.create(appRepositoryInjector, remoteServiceProvider);

        // CoverRepository depends only on the remote service. It must be assigned before the next
        // line, which passes it into the UserRepository2 injector.
        this.walletRepositoryProvider = CoverRepository_Factory.create(remoteServiceProvider);

        // UserRepository2's fields draw on the AppRepository provider as well as local sources and
        // the cover repository, so this line must come after repositoryProvider.
        this.userRepository2Injector = UserRepository2_MembersInjector.create(localDataSource2Provider, accountProvider, repositoryProvider, applicationProvider, walletRepositoryProvider);

        this.userRepository2Provider = UserRepository2_Factory.create(userRepository2Injector, remoteServiceProvider);

        // UserRepository's only injected field source is userRepository2Provider; FeeRepository at
        // feeRepositoryInjector uses the same one, so both chain through UserRepository2.
        this.userRepositoryInjector = UserRepository_MembersInjector.create(userRepository2Provider);

        this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryInjector, remoteServiceProvider);

        this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // UserInfoRepository's field injection uses the LocalDataSource2 and
        // AccountDataSourceModule providers created earlier; its factory additionally takes the
        // remote service and the application.
        this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(localDataSource2Provider, localAccountFactoryProvider);

        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryInjector, remoteServiceProvider, applicationProvider);

        this.feeRepositoryInjector = FeeRepository_MembersInjector.create(userRepository2Provider);

        this.feeRepositoryProvider = FeeRepository_Factory.create(feeRepositoryInjector, remoteServiceProvider);

        // Assigned here rather than with the other sources because only the ConfigLocalSource
        // chain just below uses it.
        this.cacheDataSourceModuleProvider = DraftLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Unlike most sources, ConfigLocalSource gets a real members injector, fed by the
        // DraftLocalFactory provider above, before its factory adds the application provider.
        this.configLocalSourceInjector = ListenerDataSource.create(cacheDataSourceModuleProvider);

        this.configLocalSourceProvider = ConfigLocalSource_Factory.create(configLocalSourceInjector, applicationProvider);

        // The nine providers go in the parameter order of PresenterMembersInjector.create. Every
        // position has a distinct type, so a swap fails to compile instead of silently injecting
        // the wrong object.
        this.presenterInjector =
                PresenterMembersInjector.create(
                        applicationProvider,
                        repositoryProvider,
                        userRepositoryProvider,
                        localDataSource2Provider,
                        userDataSourceProvider,
                        userInfoRepositoryProvider,
                        userRepository2Provider,
                        feeRepositoryProvider,
                        configLocalSourceProvider);

        // Reads builder.module, which build() has already guaranteed to be non-null. Each get() on
        // this provider asks the module for the view again.
        this.viewProvider = MineIntegrationModule_ProvideViewFactory.create(builder.module);

        // The last links in the chain: the view and presenter providers feed the presenter
        // factory, and that factory feeds the activity injector that injectActivity uses.
        this.presenterProvider = MineIntegrationPresenterFactory.create(presenterInjector, viewProvider);

        this.activityMembersInjector = MineIntegrationActivity_MembersInjector.create(presenterProvider);
    }

    /**
     * Public counterpart of inject(). It sets the activity's presenter via
     * activityMembersInjector, which throws NullPointerException if activity is null.
     */
    public void injectActivity(MineIntegrationActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    /**
     * Mutable holder for the two inputs. The setters can be called in any order, and calling one
     * again replaces the earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private MineIntegrationModule module;

        private Builder() {
        }

        /**
         * The module is checked first, so if neither value was set, the IllegalStateException
         * names MineIntegrationModule.
         */
        public MineIntegrationComponent build() {
            if (module == null) {
                throw new IllegalStateException(MineIntegrationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMineIntegrationComponent(this);
        }

        public Builder module(MineIntegrationModule module) {
            // checkNotNull throws NullPointerException right away on null, so the null check in
            // build() only catches a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Same rule as module(): a null argument fails here, not in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
