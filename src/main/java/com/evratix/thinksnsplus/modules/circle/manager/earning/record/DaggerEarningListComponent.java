package com.evratix.thinksnsplus.modules.circle.manager.earning.record;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.AlbumDataSource;
import com.evratix.thinksnsplus.data.source.cache.AlbumDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSourceMembersInjector;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.BadgeDataSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ConfigDataSource;
import com.evratix.thinksnsplus.data.source.cache.ConfigDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSource;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSource;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.DiggDataSource;
import com.evratix.thinksnsplus.data.source.cache.DiggDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.DraftCache;
import com.evratix.thinksnsplus.data.source.cache.DraftCacheFactory;
import com.evratix.thinksnsplus.data.source.cache.FavoriteDataSource;
import com.evratix.thinksnsplus.data.source.cache.FavoriteDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.GiftDataSource;
import com.evratix.thinksnsplus.data.source.cache.GiftDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSource;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.KeyDataSource;
import com.evratix.thinksnsplus.data.source.cache.KeyDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.cache.CommentRepositoryFactory;
import app.di.factory.CommentRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects the earning list presenter into EarningListActivity. All providers are built once, in
 * the constructor. Both EarningListModule and AppComponent must be supplied through Builder.
 */
public final class DaggerEarningListComponent implements EarningListComponent {
    /**
     * Set to true in the static block, so every "!$assertionsOff && ..." guard in this class is
     * false and never throws.
     */
    private static final boolean $assertionsOff;
    private Provider<RemoteServiceManager> remoteServiceManagerProvider;
    private Provider<AppRepository> appRepositoryProvider;
    private Provider<ChatRepository> chatRepositoryProvider;
    private MembersInjector<UserRepository> userRepositoryMembersInjector;
    private Provider<UserRepository> userRepositoryProvider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private Provider<DetailDataSource> detailDataSourceProvider;
    private MembersInjector<BaseCircleRepository> circleRepositoryMembersInjector;
    private Provider<BaseCircleRepository> circleRepositoryProvider;
    private MembersInjector<EarningListPresenter> presenterMembersInjector;
    private Provider<EarningListContract.View> viewProvider;
    private Provider<EarningListPresenter> presenterProvider;
    private MembersInjector<EarningListActivity> activityMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<AccountDataSource> accountDataSourceProvider;
    private Provider<AddressDataSource> addressDataSourceProvider;
    private Provider<AuthDataSource> authDataSourceProvider;
    private Provider<BadgeDataSource> badgeDataSourceProvider;
    private Provider<CategoryDataSource> categoryDataSourceProvider;
    private Provider<ChannelDataSource> channelDataSourceProvider;
    private Provider<ChatDataSource> chatDataSourceProvider;
    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
    private Provider<DraftCache> draftCacheProvider;
    private Provider<CommentDataSource> commentDataSourceProvider;
    private Provider<ConfigDataSource> configDataSourceProvider;
    private Provider<CurrencyDataSource> currencyDataSourceProvider;
    private Provider<AlbumDataSource> albumDataSourceProvider;
    private Provider<DeviceDataSource> deviceDataSourceProvider;
    private Provider<DiggDataSource> diggDataSourceProvider;
    private Provider<FavoriteDataSource> favoriteDataSourceProvider;
    private Provider<CacheDataSource> cacheDataSourceProvider;
    private MembersInjector<ApiDataSource> apiDataSourceMembersInjector;
    private Provider<ApiDataSource> apiDataSourceProvider;
    private Provider<ImageDataSource> imageDataSourceProvider;
    private Provider<KeyDataSource> keyDataSourceProvider;
    private Provider<FileDataSource> fileDataSourceProvider;
    private Provider<GiftDataSource> giftDataSourceProvider;
    private MembersInjector<AppRepository> appRepositoryMembersInjector;

    static {
        $assertionsOff = true;
    }

    /**
     * Accepts any Object but casts it unconditionally. A target that is not an EarningListActivity
     * throws ClassCastException here.
     */
    @Override
    public void inject(Object target) {
        this.injectActivity((EarningListActivity) target);
    }

    /**
     * Only Builder.build() calls this, after checking both dependencies, so builder is never null
     * here.
     */
    private DaggerEarningListComponent(Builder builder) {
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        this.initialize(builder);
    }

    public static DaggerEarningListComponent.Builder builder() {
        return new DaggerEarningListComponent.Builder();
    }

    /**
     * Order matters here. Each create call keeps the provider objects it is given, so a field must
     * be assigned before any line that passes it on. Moving a line above its dependency would hand
     * over null, which fails only when get() later runs.
     */
    private void initialize(final Builder builder) {
        // Asks AppComponent for the application on every get(). This provider does not cache the
        // result. The appComponent reference is copied from the builder once, during
        // initialization.
        this.applicationProvider = new Factory() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object get() {
                return this.application();
            }

            public Application application() {
                // If AppComponent returns a null Application, this throws NullPointerException
                // with the message below, before any data source receives it.
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // These data sources get a no-op members injector. They need only the application passed
        // to their factory and have no field injection.
        this.accountDataSourceProvider = AccountDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.addressDataSourceProvider = AddressDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.authDataSourceProvider = AuthDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.badgeDataSourceProvider = BadgeDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.categoryDataSourceProvider = CategoryDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.channelDataSourceProvider = ChannelDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.chatDataSourceProvider = ChatDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circleMemberDataSourceProvider = CircleMemberDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.draftCacheProvider = DraftCacheFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentDataSourceProvider = CommentDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.configDataSourceProvider = ConfigDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.currencyDataSourceProvider = CurrencyDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.albumDataSourceProvider = AlbumDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.deviceDataSourceProvider = DeviceDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.diggDataSourceProvider = DiggDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.favoriteDataSourceProvider = FavoriteDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.cacheDataSourceProvider = CacheDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // ApiDataSource is the one data source with field injection. It needs
        // cacheDataSourceProvider, which is why that provider is created on the line above.
        this.apiDataSourceMembersInjector = ApiDataSourceMembersInjector.create(this.cacheDataSourceProvider);
        this.apiDataSourceProvider = ApiDataSourceFactory.create(this.apiDataSourceMembersInjector, this.applicationProvider);
        this.imageDataSourceProvider = ImageDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.keyDataSourceProvider = KeyDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.fileDataSourceProvider = FileDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.giftDataSourceProvider = GiftDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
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
        // Works the same way as applicationProvider: serviceManager() is called on each get(), and
        // a null result throws.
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
        // The app repository gets its data sources through the members injector and the service
        // manager through its factory.
        this.appRepositoryProvider = AppRepository_Factory.create(this.appRepositoryMembersInjector, this.remoteServiceManagerProvider);
        this.chatRepositoryProvider = ChatRepositoryFactory.create(this.remoteServiceManagerProvider);
        // UserRepository needs appRepositoryProvider and chatRepositoryProvider, so it must come
        // after them. CommentRepository and the circle repository both need
        // userRepositoryProvider, so they must come after this.
        this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(this.albumDataSourceProvider, this.accountDataSourceProvider,
                this.appRepositoryProvider, this.applicationProvider,
                this.chatRepositoryProvider);
        this.userRepositoryProvider = UserRepository_Factory.create(this.userRepositoryMembersInjector, this.remoteServiceManagerProvider);
        this.commentRepositoryMembersInjector = CommentRepositoryMembersInjector.create(this.userRepositoryProvider);
        this.commentRepositoryProvider = CommentRepositoryFactory.create(this.commentRepositoryMembersInjector, this.remoteServiceManagerProvider);
        this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.albumDataSourceProvider, this.draftCacheProvider);
        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector, this.remoteServiceManagerProvider,
                this.applicationProvider);
        this.detailDataSourceProvider = DetailDataSourceFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The circle repository gets application, userRepository, cache and detail data sources
        // through field injection, and the service manager through its factory.
        this.circleRepositoryMembersInjector = BaseCircleRepositoryMembersInjector.create(this.applicationProvider, this.userRepositoryProvider,
                this.cacheDataSourceProvider, this.detailDataSourceProvider);
        this.circleRepositoryProvider = CircleRepositoryFactory.create(this.circleRepositoryMembersInjector, this.remoteServiceManagerProvider);
        // The presenter gets its repositories and data sources through field injection. Only the
        // view is passed to its factory.
        this.presenterMembersInjector = EarningListPresenterMembersInjector.create(this.applicationProvider, this.appRepositoryProvider,
                this.commentRepositoryProvider, this.albumDataSourceProvider,
                this.userDataSourceProvider, this.userInfoRepositoryProvider,
                this.circleRepositoryProvider);
        // builder.earningListModule cannot be null here, because build() refuses to create the
        // component without a module.
        this.viewProvider = EarningListModule_ProvideViewFactory.create(builder.earningListModule);
        this.presenterProvider = EarningListPresenterFactory.create(this.presenterMembersInjector, this.viewProvider);
        // The activity injector keeps the presenter provider itself, not a presenter instance.
        this.activityMembersInjector = EarningListActivity_MembersInjector.create(this.presenterProvider);
    }

    /**
     * Each call runs the injector again on the activity passed in. This component does not track
     * which activities it has injected.
     */
    public void injectActivity(EarningListActivity activity) {
        this.activityMembersInjector.injectMembers(activity);
    }

    /**
     * Both setters must be called with non-null values before build(). A null argument fails
     * immediately with NullPointerException from checkNotNull.
     */
    public static final class Builder {
        private EarningListModule earningListModule;
        private AppComponent appComponent;

        /**
         * Private, so a builder can only be obtained through builder().
         */
        private Builder() {
        }

        public EarningListComponent build() {
            // The module is checked first, so when both dependencies are missing the exception
            // names EarningListModule.
            if (this.earningListModule == null) {
                throw new IllegalStateException(EarningListModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerEarningListComponent(this);
            }
        }

        public DaggerEarningListComponent.Builder earningListModule(EarningListModule earningListModule) {
            this.earningListModule = Preconditions.checkNotNull(earningListModule);
            return this;
        }

        public DaggerEarningListComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
