/*
 * Builds the object graph that gives an EarningListActivity its presenter. A Builder collects an
 * EarningListModule and an AppComponent, and the private constructor runs initialize once to wire
 * a chain of Provider and MembersInjector objects. The application and service manager come from
 * the AppComponent, and many data source providers are built on the application. Repositories are
 * built on those data sources, and the presenter is built from the repositories plus the view the
 * module supplies. Every wiring step happens in that one pass, so each provider must be assigned
 * before a later step reads it. Injection is a single delegation from inject or injectActivity to
 * the activity injector built last.
 */
package com.evratix.thinksnsplus.modules.circle.manager.earning.record;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.local.LocalStore_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is assigned once in initialize and read only there, except
 * activityMembersInjector, which injectActivity also reads.
 */
public final class DaggerEarningListComponent implements EarningListComponent {
    /**
     * Set to true in the static block and never changed, so each !$assertionsOff && ... guard in
     * this class evaluates to false and its AssertionError is never thrown.
     */
    private static final boolean $assertionsOff;
    private Provider<RemoteServiceManager> remoteServiceManagerProvider;
    private Provider<AppRepository> appRepositoryProvider;
    /**
     * Holds a CoverRepository provider built from the service manager alone; only the
     * UserRepository2 injector reads it.
     */
    private Provider<CoverRepository> chatRepositoryProvider;
    private MembersInjector<UserRepository2> userRepositoryMembersInjector;
    private Provider<UserRepository2> userRepositoryProvider;
    private MembersInjector<UserRepository> commentRepositoryMembersInjector;
    private Provider<UserRepository> commentRepositoryProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    /**
     * Holds the LocalStore provider; only the circle repository injector reads it.
     */
    private Provider<LocalStore> detailDataSourceProvider;
    private MembersInjector<BaseCircleRepository> circleRepositoryMembersInjector;
    private Provider<BaseCircleRepository> circleRepositoryProvider;
    private MembersInjector<EarningListPresenter> presenterMembersInjector;
    private Provider<EarningListContract.View> viewProvider;
    private Provider<EarningListPresenter> presenterProvider;
    private MembersInjector<EarningListActivity> activityMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<AccountSourceFactory> accountDataSourceProvider;
    private Provider<LocalDataSource> addressDataSourceProvider;
    private Provider<ChatDataSource> authDataSourceProvider;
    private Provider<CacheDataSource> badgeDataSourceProvider;
    private Provider<FileDataSourceModule> categoryDataSourceProvider;
    private Provider<CommentDataSource2> channelDataSourceProvider;
    private Provider<ChannelDataSource> chatDataSourceProvider;
    private Provider<ChatRemoteSource> circleMemberDataSourceProvider;
    private Provider<AccountDataSourceModule> draftCacheProvider;
    private Provider<BadgeLocalSource> commentDataSourceProvider;
    private Provider<DeviceDataSourceModule> configDataSourceProvider;
    private Provider<FavoriteLocalSource> currencyDataSourceProvider;
    private Provider<LocalDataSource2> albumDataSourceProvider;
    private Provider<AlbumRepoProvider> deviceDataSourceProvider;
    private Provider<BaseRepoModule> diggDataSourceProvider;
    private Provider<CurrencyDataSourceModule> favoriteDataSourceProvider;
    private Provider<CacheModule> cacheDataSourceProvider;
    /**
     * Built from cacheDataSourceProvider; only apiDataSourceProvider reads it.
     */
    private MembersInjector<ApiServiceModule> apiDataSourceMembersInjector;
    private Provider<ApiServiceModule> apiDataSourceProvider;
    private Provider<CircleMemberDataSource> imageDataSourceProvider;
    private Provider<BadgeLocalFactory> keyDataSourceProvider;
    private Provider<CommentRepoProvider> fileDataSourceProvider;
    private Provider<ConfigLocalFactory> giftDataSourceProvider;
    private MembersInjector<AppRepository> appRepositoryMembersInjector;

    static {
        $assertionsOff = true;
    }

    /**
     * Accepts any object but casts it to EarningListActivity, so an object of another type throws
     * ClassCastException before anything is injected.
     */
    @Override
    public void inject(Object target) {
        this.injectActivity((EarningListActivity) target);
    }

    private DaggerEarningListComponent(Builder builder) {
        // The only caller, Builder.build, passes itself, so builder is never null here; the guard
        // is inert anyway because $assertionsOff is true.
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        this.initialize(builder);
    }

    /**
     * This is the only way to get a Builder, because its constructor is private; both setters must
     * be called before build.
     */
    public static DaggerEarningListComponent.Builder builder() {
        return new DaggerEarningListComponent.Builder();
    }

    /**
     * Each create call receives provider objects by reference as they are at that moment, so a
     * field read here before its assignment would be passed as null. For that reason the
     * statements follow dependency order: application, data sources, app repository, service
     * manager, the other repositories, presenter, and finally the activity injector.
     */
    private void initialize(final Builder builder) {
        // Adapts AppComponent.Application() to a Provider. The AppComponent is copied from the
        // builder when this adapter is created, and every get call queries it again, throwing
        // NullPointerException with the given message if it returns null.
        this.applicationProvider = new Factory() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object get() {
                return this.application();
            }

            public Application application() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each data source provider in this run pairs MembersInjectors.noOp() with the application
        // provider only, so their order among themselves is free, apart from the cache provider
        // ordering noted below. They must all follow applicationProvider and precede the
        // AppRepository injector.
        this.accountDataSourceProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.addressDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.authDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.badgeDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.categoryDataSourceProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), this.applicationProvider);
        this.channelDataSourceProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.chatDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circleMemberDataSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.draftCacheProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentDataSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.configDataSourceProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.currencyDataSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.albumDataSourceProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.deviceDataSourceProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.diggDataSourceProvider = ApiDataSource.create(MembersInjectors.noOp(), this.applicationProvider);
        this.favoriteDataSourceProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.cacheDataSourceProvider = ApiClientModule.create(MembersInjectors.noOp(), this.applicationProvider);
        // ApiServiceModule is the one data source with field injection. It needs
        // cacheDataSourceProvider, which is why that provider is created on the line above.
        this.apiDataSourceMembersInjector = AuthRemoteSource.create(this.cacheDataSourceProvider);
        this.apiDataSourceProvider = AuthRepoProvider.create(this.apiDataSourceMembersInjector, this.applicationProvider);
        this.imageDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), this.applicationProvider);
        this.keyDataSourceProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.fileDataSourceProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.giftDataSourceProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Arguments are positional and follow the parameter order of
        // AppRepository_MembersInjector.create. The application and all twenty-two data source
        // providers above must exist before this call.
        this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(this.applicationProvider, this.accountDataSourceProvider,
                this.addressDataSourceProvider, this.authDataSourceProvider,
                this.badgeDataSourceProvider, this.categoryDataSourceProvider,
                this.channelDataSourceProvider, this.chatDataSourceProvider,
                this.circleMemberDataSourceProvider, this.draftCacheProvider,
                this.commentDataSourceProvider, this.configDataSourceProvider,
                this.currencyDataSourceProvider, this.albumDataSourceProvider,
                this.deviceDataSourceProvider, this.diggDataSourceProvider,
                this.favoriteDataSourceProvider, this.apiDataSourceProvider,
                this.cacheDataSourceProvider, this.imageDataSourceProvider,
                this.keyDataSourceProvider, this.fileDataSourceProvider,
                this.giftDataSourceProvider);
        // Uses the same adapter pattern as applicationProvider, for AppComponent.serviceManager().
        // It is first needed by appRepositoryProvider, so it is built just before that.
        this.remoteServiceManagerProvider = new Factory() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object get() {
                return this.serviceManager();
            }

            public RemoteServiceManager serviceManager() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Receives the members injector built above plus the service manager provider, so both
        // must already be assigned; the UserRepository2 injector and the presenter injector both
        // read this provider.
        this.appRepositoryProvider = AppRepository_Factory.create(this.appRepositoryMembersInjector, this.remoteServiceManagerProvider);
        // Depends only on the service manager, so it can sit anywhere after that provider as long
        // as it precedes the UserRepository2 injector.
        this.chatRepositoryProvider = CoverRepository_Factory.create(this.remoteServiceManagerProvider);
        // UserRepository2 needs appRepositoryProvider and chatRepositoryProvider, so it must come
        // after them. UserRepository and the circle repository both need
        // userRepositoryProvider, so they must come after this.
        this.userRepositoryMembersInjector = UserRepository2_MembersInjector.create(this.albumDataSourceProvider, this.accountDataSourceProvider,
                this.appRepositoryProvider, this.applicationProvider,
                this.chatRepositoryProvider);
        // Like the other repository factories here, it pairs its injector with the service manager
        // provider.
        this.userRepositoryProvider = UserRepository2_Factory.create(this.userRepositoryMembersInjector, this.remoteServiceManagerProvider);
        // The injected members of UserRepository come only from the UserRepository2 provider.
        this.commentRepositoryMembersInjector = UserRepository_MembersInjector.create(this.userRepositoryProvider);
        this.commentRepositoryProvider = UserRepository_Factory.create(this.commentRepositoryMembersInjector, this.remoteServiceManagerProvider);
        // Only the presenter injector reads this provider, so it just has to precede that call.
        this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Reuses albumDataSourceProvider and draftCacheProvider, the same provider objects the
        // AppRepository injector received.
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.albumDataSourceProvider, this.draftCacheProvider);
        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector, this.remoteServiceManagerProvider,
                this.applicationProvider);
        this.detailDataSourceProvider = LocalStore_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Needs the application, UserRepository2, cache and LocalStore providers, all of which are
        // assigned above.
        this.circleRepositoryMembersInjector = BaseCircleRepositoryMembersInjector.create(this.applicationProvider, this.userRepositoryProvider,
                this.cacheDataSourceProvider, this.detailDataSourceProvider);
        this.circleRepositoryProvider = CircleRepositoryFactory.create(this.circleRepositoryMembersInjector, this.remoteServiceManagerProvider);
        // Gathers the seven providers that the presenter's injected members come from. The four
        // repository providers among them sit at the end of the chains built above, so this call
        // has to follow all of them.
        this.presenterMembersInjector = EarningListPresenterMembersInjector.create(this.applicationProvider, this.appRepositoryProvider,
                this.commentRepositoryProvider, this.albumDataSourceProvider,
                this.userDataSourceProvider, this.userInfoRepositoryProvider,
                this.circleRepositoryProvider);
        // The view comes from the EarningListModule given to the Builder, the only input to this
        // graph that does not come from the AppComponent.
        this.viewProvider = EarningListModule_ProvideViewFactory.create(builder.earningListModule);
        // Receives the view provider and presenterMembersInjector, so the presenter combines the
        // module's view with the repository providers gathered above.
        this.presenterProvider = EarningListPresenterFactory.create(this.presenterMembersInjector, this.viewProvider);
        // Built last because it needs presenterProvider, which is at the end of the chain.
        this.activityMembersInjector = EarningListActivity_MembersInjector.create(this.presenterProvider);
    }

    /**
     * Both public entry points end here. All wiring was done in initialize, so repeated calls
     * reuse the same injector, and a null activity is rejected by that injector with
     * NullPointerException.
     */
    public void injectActivity(EarningListActivity activity) {
        this.activityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs. The setters may be called in any order, and each call
     * replaces the earlier value.
     */
    public static final class Builder {
        private EarningListModule earningListModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, so when both inputs are missing the exception names
         * EarningListModule. Each successful call wires a new component that shares the same
         * module and AppComponent.
         */
        public EarningListComponent build() {
            if (this.earningListModule == null) {
                throw new IllegalStateException(EarningListModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerEarningListComponent(this);
            }
        }

        public DaggerEarningListComponent.Builder earningListModule(EarningListModule earningListModule) {
            // checkNotNull throws NullPointerException at once for null, so the checks in build
            // only catch a setter that was never called; the same holds for appComponent below.
            this.earningListModule = Preconditions.checkNotNull(earningListModule);
            return this;
        }

        public DaggerEarningListComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
