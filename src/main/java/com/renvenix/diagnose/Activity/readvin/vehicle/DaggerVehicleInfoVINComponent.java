/*
 * Assembles the provider graph behind VehicleInfoVINActivity and injects its ReadVinPresenter. The
 * Builder collects an AppComponent and a ReadVinModule; build() checks both, and the constructor
 * runs initialize once, wiring each provider in dependency order: data sources bound to the
 * Application first, then repositories built from them and the remote service manager, then the
 * presenter's members injector, view and factory, and last the activity injector. inject(activity)
 * hands the activity to that final injector.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.cache.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.cache.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.cache.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.cache.VinDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.FeedRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2Injector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVehicleInfoVINComponent implements VehicleInfoVINComponent {

    /**
     * Each field is assigned once in initialize; after construction only activityInjector is read,
     * the others serve as inputs while the graph is being wired.
     */
    private MembersInjector<VehicleInfoVINActivity> activityInjector;
    private Provider<AlbumRepoProvider> albumProvider;
    private Provider<Application> application;
    private Provider<ChatRemoteSource> accountProvider;
    private Provider<AccountSourceFactory> userInfoProvider;
    private Provider<AccountDataSourceModule> settingsProvider;
    private Provider<CacheModule> sessionProvider;
    private Provider<ApiServiceModule> sourceProvider;
    private Provider<BadgeLocalFactory> cacheProvider ;
    private Provider<CacheDataSource> messageProvider;
    private Provider<CircleMemberDataSource> vehicleProvider;
    private Provider<ConfigLocalFactory> remoteStoreProvider;
    private Provider<BadgeLocalSource> walletProvider;
    private Provider<CommentRepoProvider> localStoreProvider;
    private MembersInjector<AppRepository> repositoryInjector;
    private Provider<AppRepository> repositoryProvider;
    private Provider<LocalDataSource> feedProvider;
    private Provider<CurrencyDataSourceModule> reportProvider;
    private Provider<CommentDataSource2> groupProvider;
    private Provider<BaseRepoModule> deviceProvider;
    private Provider<FileDataSourceModule> followProvider;
    private Provider<ChatDataSource> commentProvider;
    private Provider<LocalDataSource2> diagnoseProvider;
    private MembersInjector<ApiServiceModule> sourceInjector;
    private Provider<DeviceDataSourceModule> orderProvider;
    private Provider<VinDataSource> vinProvider;
    private Provider<UserRepository2> vinInfoProvider;
    private Provider<FavoriteLocalSource> tagProvider;
    private Provider<ReadVinPresenter> presenterProvider;
    private Provider<CoverRepository> serviceProvider;
    private Provider<RemoteServiceManager> remoteServiceProvider;
    private MembersInjector<ReadVinPresenter> presenterInjector;
    private Provider<UserDataSource> vehicleRepositoryProvider;
    private MembersInjector<UserRepository> vinRepositoryInjector;
    private Provider<UserRepository> vinRepositoryProvider;
    private MembersInjector<UserRepository2> vinInfoMembersInjector;
    private MembersInjector<UserInfoRepository> dynamicRepositoryInjector;
    private Provider<BaseDynamicRepository> baseDynamicProvider;
    private Provider<UserInfoRepository> dynamicRepositoryProvider;
    private MembersInjector<BaseDynamicRepository> baseDynamicInjector;
    private Provider<VinInfoContract.VinInfoView> viewProvider;


    /**
     * Private so that components come only from Builder.build(), which has already validated the
     * builder; all wiring happens here, eagerly, before any injection.
     */
    private DaggerVehicleInfoVINComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Statement order matters: each create call reads the current field values, so a provider must
     * be assigned before any line that passes it on; moving a line earlier would hand a null
     * reference to the dependent factory.
     */
    private void initialize(final Builder builder) {
        // Copies builder.appComponent into a field when the anonymous class is created, so later
        // calls on the builder do not change this component; each get() calls Application() again
        // and throws NullPointerException if it returns null.
        this.application = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each of these data-source providers is built with a no-op members injector and the
        // application provider, so it depends on nothing but the Application taken from
        // appComponent.
        this.userInfoProvider = AccountDataSource.create(MembersInjectors.noOp(), this.application);
        this.feedProvider = DigLocalFactory.create(MembersInjectors.noOp(), this.application);
        this.commentProvider = CategoryDataSource.create(MembersInjectors.noOp(), this.application);
        this.messageProvider = AuthDataSourceModule.create(MembersInjectors.noOp(), this.application);
        this.followProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), this.application);
        this.groupProvider = CommentRepositoryFactory.create(MembersInjectors.noOp(), this.application);
        this.albumProvider = CommentDataSource.create(MembersInjectors.noOp(), this.application);
        this.accountProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.application);
        this.settingsProvider = AddressDataSource.create(MembersInjectors.noOp(), this.application);
        this.walletProvider = ChannelLocalSource.create(MembersInjectors.noOp(), this.application);
        this.orderProvider = LocalAccountFactory.create(MembersInjectors.noOp(), this.application);
        this.tagProvider = GiftLocalSource.create(MembersInjectors.noOp(), this.application);
        this.diagnoseProvider = LocalAlbumFactory.create(MembersInjectors.noOp(), this.application);
        this.vinProvider = CacheDataSourceModule.create(MembersInjectors.noOp(), this.application);
        this.deviceProvider = ApiDataSource.create(MembersInjectors.noOp(), this.application);
        this.reportProvider = BadgeRepoProvider.create(MembersInjectors.noOp(), this.application);
        this.sessionProvider = ApiClientModule.create(MembersInjectors.noOp(), this.application);
        // sessionProvider, assigned just above, feeds this injector, which in turn feeds
        // sourceProvider on the next line; among the data sources this is the only injector that
        // is not a no-op.
        this.sourceInjector = AuthRemoteSource.create(this.sessionProvider);
        this.sourceProvider = AuthRepoProvider.create(this.sourceInjector, this.application);
        this.vehicleProvider = DetailDataSource.create(MembersInjectors.noOp(), this.application);
        this.cacheProvider = ChannelDataSourceModule.create(MembersInjectors.noOp(), this.application);
        this.localStoreProvider = KeyLocalSource.create(MembersInjectors.noOp(), this.application);
        this.remoteStoreProvider = AuthDataSource.create(MembersInjectors.noOp(), this.application);
        // Takes the application plus the twenty-two data-source providers assigned above, so it
        // must come after all of them; sessionProvider reaches it both directly and, through
        // sourceInjector, inside sourceProvider.
        this.repositoryInjector = ApplicationRepository.create(this.application, this.userInfoProvider, this.feedProvider, this.commentProvider, this.messageProvider, this.followProvider, this.groupProvider, this.albumProvider, this.accountProvider, this.settingsProvider, this.walletProvider, this.orderProvider, this.tagProvider, this.diagnoseProvider, this.vinProvider, this.deviceProvider, this.reportProvider, this.sourceProvider, this.sessionProvider, this.vehicleProvider, this.cacheProvider, this.localStoreProvider, this.remoteStoreProvider);
        // Like the application factory, captures appComponent once and null-checks
        // serviceManager() on each get(); each repository factory below takes this provider.
        this.remoteServiceProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Combines the repository injector with the remote service manager; this provider is also
        // passed into UserRepository2Injector next, so it has to exist before the UserRepository2
        // wiring.
        this.repositoryProvider = AppRepositoryFactory.create(this.repositoryInjector, this.remoteServiceProvider);
        this.serviceProvider = ChatRepository2.create(this.remoteServiceProvider);
        // UserRepository2 wiring precedes the UserRepository and BaseDynamicRepository providers,
        // because both of their injectors take vinInfoProvider.
        this.vinInfoMembersInjector = UserRepository2Injector.create(this.diagnoseProvider, this.userInfoProvider, this.repositoryProvider, this.application, this.serviceProvider);
        this.vinInfoProvider = UserRepository2Factory.create(this.vinInfoMembersInjector, this.remoteServiceProvider);
        this.vinRepositoryInjector = AlbumDataRepoFactory.create(this.vinInfoProvider);
        this.vinRepositoryProvider = CommentRepository2.create(this.vinRepositoryInjector, this.remoteServiceProvider);
        // A plain data source built late; it only has to exist before presenterInjector, its sole
        // consumer here.
        this.vehicleRepositoryProvider = LocalRecordFactory.create(MembersInjectors.noOp(), this.application);
        // The UserInfoRepository injector needs only diagnoseProvider and settingsProvider; the
        // factory on the next line adds the remote service manager and the application.
        this.dynamicRepositoryInjector = CommentDataRepoFactory.create(this.diagnoseProvider, this.settingsProvider);
        this.dynamicRepositoryProvider = UserInfoRepositoryFactory.create(this.dynamicRepositoryInjector, this.remoteServiceProvider, this.application);
        this.baseDynamicInjector = FeedRepository.create(this.vinInfoProvider, this.application, this.groupProvider, this.feedProvider, this.commentProvider);
        this.baseDynamicProvider = CommentRepository.create(this.baseDynamicInjector, this.remoteServiceProvider);
        // Seven providers in the order ReadVinPresenter_MembersInjector.create expects; unlike the
        // purchase presenter's injector, there is no PayRepository argument.
        this.presenterInjector = ReadVinPresenter_MembersInjector.create(this.application, this.repositoryProvider, this.vinRepositoryProvider, this.diagnoseProvider, this.vehicleRepositoryProvider, this.dynamicRepositoryProvider, this.baseDynamicProvider);
        // Reads builder.vehicleInfoVINModule at this moment; the setter and build() have both
        // rejected a null module, so a non-null module is passed.
        this.viewProvider = ReadVinModule_ProvideViewFactory.create(builder.vehicleInfoVINModule);
        // The presenter provider needs both the members injector and the view provider, so it
        // comes after each of them; the activity injector on the next line is the last link.
        this.presenterProvider = ReadVinPresenter_Factory.create(this.presenterInjector, this.viewProvider);
        this.activityInjector = VehicleInfoVINActivity_MembersInjector.create(this.presenterProvider);
    }

    /**
     * The only method used after construction; a null activity makes injectActivity throw
     * NullPointerException before the presenter provider is touched.
     */
    @Override
    public void inject(VehicleInfoVINActivity activity) {
        this.activityInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs; each setter rejects null at once, and build() reports
     * whichever one is still unset.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private ReadVinModule vehicleInfoVINModule;

        private Builder() {
        }

        /**
         * Passing null throws NullPointerException here rather than later in build().
         */
        public Builder vehicleInfoVINModule(ReadVinModule vehicleInfoVINModule) {
            this.vehicleInfoVINModule = Preconditions.checkNotNull(vehicleInfoVINModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked before the AppComponent, so with neither set the exception names
         * ReadVinModule; a component is created only when both are present, and each call builds a
         * new one from the builder's current values.
         */
        public VehicleInfoVINComponent build() {
            if (this.vehicleInfoVINModule == null) {
                throw new IllegalStateException(ReadVinModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerVehicleInfoVINComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }
}
