/*
 * Builds the dependency graph for the reward screen. Builder2 collects a RewardModule and an
 * AppComponent, and build() checks that both are set before constructing Builder. Builder's
 * initialize chains providers in this order: from the component's Application and service manager,
 * through local data sources and repositories, to a presenter provider and finally a members
 * injector for RewardActivity. inject or injectRewardActivity hands an activity to that injector,
 * which sets its presenter. Every provider is assigned in the constructor, so injection is only
 * possible after build() has returned a component.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.PermissionRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provider and injector fields are the only instance state. Each one is assigned once in
 * initialize, then read by later create calls and by injectRewardActivity.
 */
public final class Builder implements RewardComponent {
    private Provider<RemoteServiceManager> remoteServiceManager;
    private Provider<AppRepository> appRepository;
    private Provider<CoverRepository> coverRepository;
    /**
     * Each MembersInjector field is paired with the Provider field after it. The matching Factory
     * create call receives both the injector and that type's constructor arguments.
     */
    private MembersInjector<UserRepository2> userRepository2Injector;
    private Provider<UserRepository2> userRepository2;
    private MembersInjector<UserRepository> userRepositoryInjector;
    private Provider<UserRepository> userRepository;
    private Provider<UserDataSource> userDataSource;
    private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
    private Provider<UserInfoRepository> userInfoRepository;
    private Provider<PermissionRepository> permissionRepository;
    private MembersInjector<RankTypeListActivityPresenter_MembersInjector> rankTypeListActivityPresenterInjector;
    /**
     * This is the only provider built from the RewardModule; every other provider here traces back
     * to the AppComponent.
     */
    private Provider<RewardContract.View> rewardView;
    private Provider<RankTypeListActivityPresenter_MembersInjector> rankTypeListActivityPresenter;
    private MembersInjector<RewardActivity> rewardActivityInjector;
    /**
     * Most of the create calls in initialize take this provider, so it must be assigned before any
     * of them.
     */
    private Provider<Application> application;
    private Provider<AccountSourceFactory> accountSourceFactory;
    private Provider<LocalDataSource> localDataSource;
    private Provider<ChatDataSource> chatDataSource;
    private Provider<CacheDataSource> cacheDataSource;
    private Provider<FileDataSourceModule> fileDataSourceModule;
    private Provider<CommentDataSource2> commentDataSource2;
    private Provider<ChannelDataSource> channelDataSource;
    private Provider<ChatRemoteSource> chatRemoteSource;
    private Provider<AccountDataSourceModule> accountDataSourceModule;
    private Provider<BadgeLocalSource> badgeLocalSource;
    private Provider<DeviceDataSourceModule> deviceDataSourceModule;
    private Provider<FavoriteLocalSource> favoriteLocalSource;
    private Provider<LocalDataSource2> localDataSource2;
    private Provider<AlbumRepoProvider> albumRepoProvider;
    private Provider<BaseRepoModule> baseRepoModule;
    private Provider<CurrencyDataSourceModule> currencyDataSourceModule;
    private Provider<CacheModule> cacheModule;
    private MembersInjector<ApiServiceModule> apiServiceModuleInjector;
    private Provider<ApiServiceModule> apiServiceModule;
    private Provider<CircleMemberDataSource> circleMemberDataSource;
    private Provider<BadgeLocalFactory> badgeLocalFactory;
    private Provider<CommentRepoProvider> commentRepoProvider;
    private Provider<ConfigLocalFactory> configLocalFactory;
    private MembersInjector<AppRepository> appRepositoryInjector;
    /**
     * The static block fixes this to true, so the null check in the private constructor never
     * runs.
     */
    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }

    /**
     * The argument is cast to RewardActivity, so passing any other object throws
     * ClassCastException before anything is injected.
     */
    @Override
    public void inject(Object activity) {
        injectRewardActivity((RewardActivity) activity);
    }

    /**
     * Only Builder2.build calls this, after it has checked that both inputs are set. Running
     * initialize here means every provider exists before inject can be called.
     */
    private Builder(Builder2 builder) {
        if (!assertionsDisabled) {
            if (builder == null) {
                throw new AssertionError();
            }
        }
        this.initialize(builder);
    }

    /**
     * Callers chain rewardModule(...) and appComponent(...) on the returned Builder2, then call
     * build(); the two setters can be called in either order.
     */
    public static Builder2 builder() {
        return new Builder2();
    }

    /**
     * Field order matters: each create call captures the current value of the fields passed to it.
     * If a line is moved above the assignment of a field it uses, that provider is captured as
     * null.
     */
    private void initialize(final Builder2 builder) {
        // The AppComponent is captured when this anonymous provider is created. Each get() asks
        // the component again and throws NullPointerException with the given message if it returns
        // null, so no Application is fetched until a downstream provider calls get().
        this.application = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Data-source providers like this one get a no-op members injector, so nothing is injected
        // after construction, and the application provider is their only input.
        this.accountSourceFactory = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.application);
        this.localDataSource = DigLocalFactory.create(MembersInjectors.noOp(), this.application);
        this.chatDataSource = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.cacheDataSource = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.fileDataSourceModule = ImageDataSourceModule.create(MembersInjectors.noOp(), this.application);
        this.commentDataSource2 = com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.application);
        this.channelDataSource = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.chatRemoteSource = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.application);
        this.accountDataSourceModule = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
        this.badgeLocalSource = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.deviceDataSourceModule = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
        this.favoriteLocalSource = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.localDataSource2 = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.application);
        this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);
        this.baseRepoModule = ApiDataSource.create(MembersInjectors.noOp(), this.application);
        this.currencyDataSourceModule = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
        this.cacheModule = ApiClientModule.create(MembersInjectors.noOp(), this.application);
        // This wraps cacheModule in the members injector for the api service module. So
        // cacheModule must already be assigned here, and this injector must be assigned before
        // AuthRepoProvider.create on the next line.
        this.apiServiceModuleInjector = AuthRemoteSource.create(this.cacheModule);
        this.apiServiceModule = AuthRepoProvider.create(this.apiServiceModuleInjector, this.application);
        this.circleMemberDataSource = DetailDataSource.create(MembersInjectors.noOp(), this.application);
        this.badgeLocalFactory = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);
        this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);
        this.configLocalFactory = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);
        // Takes more than twenty providers by position, so the argument order must match what
        // AppRepository_MembersInjector.create expects.
        this.appRepositoryInjector = AppRepository_MembersInjector.create(this.application, this.accountSourceFactory, this.localDataSource, this.chatDataSource, this.cacheDataSource, this.fileDataSourceModule, this.commentDataSource2, this.channelDataSource, this.chatRemoteSource, this.accountDataSourceModule, this.badgeLocalSource, this.deviceDataSourceModule, this.favoriteLocalSource, this.localDataSource2, this.albumRepoProvider, this.baseRepoModule, this.currencyDataSourceModule, this.apiServiceModule, this.cacheModule, this.circleMemberDataSource, this.badgeLocalFactory, this.commentRepoProvider, this.configLocalFactory);
        // Works like the Application provider, but it asks the component for its service manager.
        // It is assigned after appRepositoryInjector, which does not use it, and before
        // AppRepository_Factory, which does.
        this.remoteServiceManager = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // AppRepository gets its fields from appRepositoryInjector and takes the service manager
        // as its construction input. It then feeds both the UserRepository2 injector and the
        // presenter injector.
        this.appRepository = AppRepository_Factory.create(this.appRepositoryInjector, this.remoteServiceManager);
        this.coverRepository = CoverRepository_Factory.create(this.remoteServiceManager);
        // This starts the user chain, where each step needs the field set on the line before: this
        // injector, then userRepository2, then userRepositoryInjector, then userRepository.
        this.userRepository2Injector = UserRepository2_MembersInjector.create(this.localDataSource2, this.accountSourceFactory, this.appRepository, this.application, this.coverRepository);
        this.userRepository2 = UserRepository2_Factory.create(this.userRepository2Injector, this.remoteServiceManager);
        this.userRepositoryInjector = UserRepository_MembersInjector.create(this.userRepository2);
        this.userRepository = UserRepository_Factory.create(this.userRepositoryInjector, this.remoteServiceManager);
        this.userDataSource = UserDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(this.localDataSource2, this.accountDataSourceModule);
        // UserInfoRepository is the only repository here that takes both the service manager and
        // the application as construction inputs.
        this.userInfoRepository = UserInfoRepository_Factory.create(this.userInfoRepositoryInjector, this.remoteServiceManager, this.application);
        this.permissionRepository = WalletRepository.create(this.remoteServiceManager);
        // Seven providers are passed by position: application, appRepository, userRepository,
        // localDataSource2, userDataSource, userInfoRepository, permissionRepository. The result
        // is the members injector that CertificateRequestModel combines with the view provider.
        this.rankTypeListActivityPresenterInjector = CertificateModel.create(this.application, this.appRepository, this.userRepository, this.localDataSource2, this.userDataSource, this.userInfoRepository, this.permissionRepository);
        // This is the only read of builder.rewardModule; build() has already made sure it is
        // non-null.
        this.rewardView = FcaFrame.create(builder.rewardModule);
        this.rankTypeListActivityPresenter = CertificateRequestModel.create(this.rankTypeListActivityPresenterInjector, this.rewardView);
        // This is the last link in the chain. injectRewardActivity uses only this field, so the
        // whole graph is reached through it.
        this.rewardActivityInjector = MusicCommentActivityMembersInjector.create(this.rankTypeListActivityPresenter);
    }

    /**
     * Delegates to rewardActivityInjector, which sets the activity's presenter from the
     * rankTypeListActivityPresenter provider.
     */
    public void injectRewardActivity(RewardActivity rewardActivity) {
        this.rewardActivityInjector.injectMembers(rewardActivity);
    }

    /**
     * Holds the two required inputs until build(). The private constructor means the only way to
     * get one is Builder.builder().
     */
    public static final class Builder2 {
        private RewardModule rewardModule;
        private AppComponent appComponent;

        private Builder2() {
        }

        /**
         * rewardModule is checked first, so when both inputs are missing the message names
         * RewardModule. Each successful call constructs a new Builder with its own set of
         * providers.
         */
        public RewardComponent build() {
            if (this.rewardModule == null) {
                throw new IllegalStateException(RewardModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new Builder(this);
            }
        }

        /**
         * A null module is rejected at once by checkNotNull with NullPointerException, not later
         * in build(). A second call replaces the earlier module.
         */
        public Builder2 rewardModule(RewardModule module) {
            this.rewardModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same rule as rewardModule: null throws immediately, and the last non-null component set
         * is the one build() uses.
         */
        public Builder2 appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
