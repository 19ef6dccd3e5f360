/*
 * Wires every dependency needed to inject a DynamicCommentTopActivity. The Application and
 * RemoteServiceManager come from a parent AppComponent, and the view comes from a
 * DynamicCommentTopModule. The Builder collects both, and build() refuses to go on unless each is
 * set. The private constructor then runs initialize once, which creates every provider and
 * injector up front without asking any of them for a value. Providers are chained: local data
 * sources feed repository injectors, repositories feed the presenter injector, and the presenter
 * provider feeds the activity injector, so objects are only produced when inject pulls values
 * through this chain.
 */
package com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDynamicCommentTopComponent
        implements DynamicCommentTopComponent {
    /**
     * Field names here do not always match what the fields hold, so go by the declared type. For
     * example, likeSourceProvider supplies a FileDataSourceModule and configSourceProvider
     * supplies a CacheModule.
     */
    private Provider<Application> contextProvider;
    private Provider<AccountSourceFactory> localSourceProvider;
    private Provider<LocalDataSource> userSourceProvider;
    private Provider<ChatDataSource> feedSourceProvider;
    private Provider<CacheDataSource> commentSourceProvider;
    private Provider<FileDataSourceModule> likeSourceProvider;
    private Provider<CommentDataSource2> topicSourceProvider;
    private Provider<ChannelDataSource> groupSourceProvider;
    private Provider<ChatRemoteSource> photoSourceProvider;
    private Provider<AccountDataSourceModule> videoSourceProvider;
    private Provider<BadgeLocalSource> walletSourceProvider;
    private Provider<DeviceDataSourceModule> rewardSourceProvider;
    private Provider<FavoriteLocalSource> noticeSourceProvider;
    private Provider<LocalDataSource2> dynamicSourceProvider;
    private Provider<AlbumRepoProvider> dynamicListProvider;
    private Provider<BaseRepoModule> cacheSourceProvider;
    private Provider<CurrencyDataSourceModule> tagSourceProvider;
    private Provider<CacheModule> configSourceProvider;
    private MembersInjector<ApiServiceModule> configMembersInjector;
    private Provider<ApiServiceModule> configProvider;
    private Provider<CircleMemberDataSource> userInfoSourceProvider;
    private Provider<BadgeLocalFactory> shareSourceProvider;
    private Provider<CommentRepoProvider> searchSourceProvider;
    private Provider<ConfigLocalFactory> messageSourceProvider;
    /**
     * Although named like a factory, this holds the AppRepository members injector, which
     * AppRepository_Factory receives below.
     */
    private MembersInjector<AppRepository> repositoryFactory;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AppRepository> repositoryProvider;
    private Provider<CoverRepository> coverRepositoryProvider;
    private MembersInjector<UserRepository2> userRepository2MembersInjector;
    private Provider<UserRepository2> userRepository2Provider;
    private MembersInjector<UserRepository> userRepositoryMembersInjector;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private MembersInjector<DynamicCommentTopPresenter> presenterMembersInjector;
    private Provider<DynamicCommentTopContract.View> viewProvider;
    private Provider<DynamicCommentTopPresenter> presenterProvider;
    private MembersInjector<DynamicCommentTopActivity> activityMembersInjector;
    /**
     * The static block sets this to true at class load, so the builder null check in the
     * constructor never fires. build() guards its own inputs instead.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    /**
     * Private, so instances come only from Builder.build(), which has already confirmed that
     * module and appComponent are non-null.
     */
    private DaggerDynamicCommentTopComponent(Builder builder) {
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        } else {
            this.initialize(builder);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    // Builds the provider graph: local data sources, then repositories, then presenter and activity injectors.
    private void initialize(final Builder builder) {
        // Wraps the parent component as a provider. appComponent is copied from the builder when
        // this anonymous class is created, and every get() asks the parent again and throws if it
        // returns null.
        this.contextProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return this.provideApplication();
            }

            public Application provideApplication() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each of these local sources gets MembersInjectors.noOp(), which performs no field
        // injection, plus the context provider. create receives the field's current value, so
        // every provider must be assigned before any line that passes it on, or null would be
        // captured.
        this.localSourceProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.userSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), this.contextProvider);
        this.feedSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.commentSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.likeSourceProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), this.contextProvider);
        this.topicSourceProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.groupSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.photoSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.contextProvider);
        this.videoSourceProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.walletSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.rewardSourceProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.noticeSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.dynamicSourceProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.dynamicListProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.cacheSourceProvider = ApiDataSource.create(MembersInjectors.noOp(), this.contextProvider);
        this.tagSourceProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.configSourceProvider = ApiClientModule.create(MembersInjectors.noOp(), this.contextProvider);
        // configSourceProvider must already be assigned here, and configMembersInjector must exist
        // before configProvider on the next line. Among the local sources, only configProvider is
        // built with a real members injector instead of noOp.
        this.configMembersInjector = AuthRemoteSource.create(this.configSourceProvider);
        this.configProvider = AuthRepoProvider.create(this.configMembersInjector, this.contextProvider);
        this.userInfoSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), this.contextProvider);
        this.shareSourceProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.searchSourceProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        this.messageSourceProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        // Takes 23 providers by position, and both configProvider and configSourceProvider appear
        // in the list. Any reordering must follow the create signature position by position.
        this.repositoryFactory = AppRepository_MembersInjector.create(this.contextProvider, this.localSourceProvider, this.userSourceProvider, this.feedSourceProvider, this.commentSourceProvider, this.likeSourceProvider, this.topicSourceProvider, this.groupSourceProvider, this.photoSourceProvider, this.videoSourceProvider, this.walletSourceProvider, this.rewardSourceProvider, this.noticeSourceProvider, this.dynamicSourceProvider, this.dynamicListProvider, this.cacheSourceProvider, this.tagSourceProvider, this.configProvider, this.configSourceProvider, this.userInfoSourceProvider, this.shareSourceProvider, this.searchSourceProvider, this.messageSourceProvider);
        // A second bridge to the parent component, built the same way as contextProvider. Every
        // repository factory below takes it.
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
        // Combines the AppRepository members injector with the service manager. It must exist
        // before the UserRepository2 injector, which consumes it.
        this.repositoryProvider = AppRepository_Factory.create(this.repositoryFactory, this.serviceManagerProvider);
        this.coverRepositoryProvider = CoverRepository_Factory.create(this.serviceManagerProvider);
        // UserRepository2 needs both AppRepository and CoverRepository, so both are built above
        // it. UserRepository in turn depends only on userRepository2Provider.
        this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(this.dynamicSourceProvider, this.localSourceProvider, this.repositoryProvider, this.contextProvider, this.coverRepositoryProvider);
        this.userRepository2Provider = UserRepository2_Factory.create(this.userRepository2MembersInjector, this.serviceManagerProvider);
        this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(this.userRepository2Provider);
        this.userRepositoryProvider = UserRepository_Factory.create(this.userRepositoryMembersInjector, this.serviceManagerProvider);
        this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), this.contextProvider);
        // UserInfoRepository is injected from LocalDataSource2 and AccountDataSourceModule, and
        // its factory also takes the context provider in addition to the service manager.
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.dynamicSourceProvider, this.videoSourceProvider);
        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector, this.serviceManagerProvider, this.contextProvider);
        // Reuses the same provider objects already built above (userRepository2Provider and three
        // local sources) rather than creating new ones.
        this.baseDynamicRepositoryMembersInjector = BaseDynamicRepository_MembersInjector.create(this.userRepository2Provider, this.contextProvider, this.topicSourceProvider, this.userSourceProvider, this.feedSourceProvider);
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(this.baseDynamicRepositoryMembersInjector, this.serviceManagerProvider);
        // Takes seven providers in this order: context, AppRepository, UserRepository,
        // LocalDataSource2, UserDataSource, UserInfoRepository, BaseDynamicRepository.
        this.presenterMembersInjector = DynamicCommentTopPresenter_MembersInjector.create(this.contextProvider, this.repositoryProvider, this.userRepositoryProvider, this.dynamicSourceProvider, this.userDataSourceProvider, this.userInfoRepositoryProvider, this.baseDynamicRepositoryProvider);
        // The view comes from the module instance set on the builder, which is why build()
        // requires the module.
        this.viewProvider = DynamicCommentTopModule_ProvideViewFactory.create(builder.module);
        // Combines the presenter members injector with the view provider through the module's
        // presenter factory.
        this.presenterProvider = DynamicCommentTopModule_ProvidePresenterFactory.create(this.presenterMembersInjector, this.viewProvider);
        // The last link in the chain: the activity injector pulls a presenter only when
        // injectMembers runs.
        this.activityMembersInjector = DynamicCommentTopActivity_MembersInjector.create(this.presenterProvider);
    }

    public void injectActivity(DynamicCommentTopActivity activity) {
        this.activityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(Object activity) {
        this.injectActivity((DynamicCommentTopActivity) activity);
    }

    /**
     * Both setters must be called before build(), because neither field has a default.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private DynamicCommentTopModule module;

        private Builder() {
        }

        public DynamicCommentTopComponent build() {
            // module is checked before appComponent, so when both are missing the message names
            // the module.
            if (this.module == null) {
                throw new IllegalStateException(DynamicCommentTopModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerDynamicCommentTopComponent(this);
            }
        }

        public Builder module(DynamicCommentTopModule module) {
            // checkNotNull throws at once on null, so an unset field can only come from skipping
            // this call, which build() then reports.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
