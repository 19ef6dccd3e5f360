/*
 * Assembles the object graph for the personal center screen and uses it to inject
 * PersonalCenterActivity. The Builder collects three inputs: the app-wide AppComponent, a
 * ShareModule and a PersonalCenterModule. build() stops unless all three are set. The private
 * constructor runs initialize once, creating every provider in dependency order: Application and
 * RemoteServiceManager come from AppComponent, local sources and repositories are layered on them,
 * and the presenter provider joins the presenter's field injector with the view from
 * PersonalCenterModule. inject passes the activity to the injector built last, whose only input is
 * the cached presenter provider.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.BlacklistFactory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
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
import com.evratix.thinksnsplus.data.source.cache.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.LocalUploadFactory;
import com.evratix.thinksnsplus.data.source.cache.RecommendFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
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
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Every field below is assigned exactly once, inside initialize, which the constructor runs before
 * the component is returned, so inject never sees an unset provider.
 */
public final class DaggerPersonalCenterPresenterComponent implements PersonalCenterPresenterComponent {

    /**
     * Runs the activity's field injection; it is built last in initialize and used only by inject.
     */
    private MembersInjector<PersonalCenterActivity>
            personalCenterActivityMembersInjector;
    /**
     * Supplies the presenter's constructor argument from PersonalCenterModule, checked for null on
     * each get().
     */
    private Provider<PersonalCenterContract.View> viewProvider;
    private MembersInjector<PersonalCenterPresenter>
            personalCenterPresenterMembersInjector;
    /**
     * Comes from the builder's ShareModule and reaches the presenter only through the presenter's
     * members injector.
     */
    private Provider<SharePolicy> sharePolicyProvider;
    /**
     * Holds the DoubleCheck-wrapped presenter factory, so every get() through this component
     * returns the presenter built by the first get().
     */
    private Provider<PersonalCenterPresenter> personalCenterPresenterProvider;
    /**
     * Root provider for the graph: nearly every source factory in initialize takes it, as do the
     * injectors for AppRepository, UserRepository2 and BaseDynamicRepository.
     */
    private Provider<Application> applicationProvider;
    private Provider<AccountSourceFactory>
            accountSourceFactoryProvider;
    private Provider<LocalDataSource>
            localDataSourceProvider;
    private Provider<ChatDataSource> chatDataSourceProvider;
    private Provider<CacheDataSource>
            cacheDataSourceProvider;
    private Provider<FileDataSourceModule>
            fileDataSourceModuleProvider;
    private Provider<CommentDataSource2> commentDataSource2Provider;
    private Provider<ChannelDataSource>
            channelDataSourceProvider;
    private Provider<ChatRemoteSource>
            chatRemoteSourceProvider;
    private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;
    private Provider<BadgeLocalSource> badgeLocalSourceProvider;
    private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;
    private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;
    private Provider<LocalDataSource2> localDataSource2Provider;
    private Provider<AlbumRepoProvider>
            albumRepoProvider;
    private Provider<BaseRepoModule> baseRepoModuleProvider;
    private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;
    private Provider<CacheModule> cacheModuleProvider;
    /**
     * The MembersInjector fields hold field-injection steps that a factory runs after constructing
     * its object, the way PersonalCenterPresenterFactory does for the presenter.
     */
    private MembersInjector<ApiServiceModule>
            apiServiceModuleMembersInjector;
    private Provider<ApiServiceModule> apiServiceModuleProvider;
    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;
    private Provider<CommentRepoProvider> commentRepoProvider;
    private Provider<ConfigLocalFactory> configLocalFactoryProvider;
    private MembersInjector<AppRepository>
            appRepositoryMembersInjector;
    /**
     * The second value taken from AppComponent; the AppRepository, CoverRepository,
     * UserRepository2, UserRepository, UserInfoRepository and BaseDynamicRepository factories all
     * receive it.
     */
    private Provider<RemoteServiceManager> remoteServiceManagerProvider;
    private Provider<AppRepository> appRepositoryProvider;
    private Provider<CoverRepository> coverRepositoryProvider;
    private MembersInjector<UserRepository2> userRepository2MembersInjector;
    private Provider<UserRepository2> userRepository2Provider;
    private MembersInjector<UserRepository>
            userRepositoryMembersInjector;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private MembersInjector<UserInfoRepository>
            userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private Provider<LocalDownloadFactory> localDownloadFactoryProvider;
    private Provider<BlacklistFactory> blacklistFactoryProvider;
    private MembersInjector<BaseDynamicRepository>
            baseDynamicRepositoryMembersInjector;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    /**
     * Reachable only through Builder.build(), which has already checked all three inputs; the
     * assert adds a check only when assertions are enabled.
     */
    private DaggerPersonalCenterPresenterComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters throughout: each create() call receives the value its argument fields hold at
     * that moment, so moving a line above the assignment of a field it reads would pass null. The
     * steps therefore run outward from AppComponent: sources first, then repository injectors and
     * factories, then the presenter pieces, and finally the activity injector.
     */
    private void initialize(final Builder builder) {
        this.applicationProvider =
                new Factory<Application>() {
                    // Reads builder.appComponent once, when initialize runs, so changing the
                    // builder afterwards does not affect this component; get() asks AppComponent
                    // on every call and turns a null result into a NullPointerException with this
                    // message.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // This source and the similar ones below get MembersInjectors.noOp(), so nothing is
        // field-injected into them along this path; only the application provider is passed.
        this.accountSourceFactoryProvider =
                AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.localDataSourceProvider =
                DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.chatDataSourceProvider =
                ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.cacheDataSourceProvider =
                CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.fileDataSourceModuleProvider =
                ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

        this.commentDataSource2Provider =
                CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.channelDataSourceProvider =
                ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.chatRemoteSourceProvider =
                ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.accountDataSourceModuleProvider =
                AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.badgeLocalSourceProvider =
                BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.deviceDataSourceModuleProvider =
                DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.favoriteLocalSourceProvider =
                FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.localDataSource2Provider =
                LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.albumRepoProvider =
                AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.baseRepoModuleProvider =
                ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.currencyDataSourceModuleProvider =
                CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Must stay above the ApiServiceModule injector that takes it, and both must come before
        // the AppRepository injector that receives them.
        this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

        this.apiServiceModuleMembersInjector =
                AuthRemoteSource.create(cacheModuleProvider);

        // Unlike the sources above, ApiServiceModule gets a real members injector, the one built
        // in the previous statement, instead of a no-op one.
        this.apiServiceModuleProvider =
                AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);

        this.circleMemberDataSourceProvider =
                DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.badgeLocalFactoryProvider =
                BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.commentRepoProvider =
                CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.configLocalFactoryProvider =
                ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Takes twenty-three providers, all assigned above, so this statement has to follow every
        // source it lists.
        this.appRepositoryMembersInjector =
                AppRepository_MembersInjector.create(
                        applicationProvider,
                        accountSourceFactoryProvider,
                        localDataSourceProvider,
                        chatDataSourceProvider,
                        cacheDataSourceProvider,
                        fileDataSourceModuleProvider,
                        commentDataSource2Provider,
                        channelDataSourceProvider,
                        chatRemoteSourceProvider,
                        accountDataSourceModuleProvider,
                        badgeLocalSourceProvider,
                        deviceDataSourceModuleProvider,
                        favoriteLocalSourceProvider,
                        localDataSource2Provider,
                        albumRepoProvider,
                        baseRepoModuleProvider,
                        currencyDataSourceModuleProvider,
                        apiServiceModuleProvider,
                        cacheModuleProvider,
                        circleMemberDataSourceProvider,
                        badgeLocalFactoryProvider,
                        commentRepoProvider,
                        configLocalFactoryProvider);

        // Same pattern as applicationProvider: it captures the builder's AppComponent, calls
        // serviceManager() on each get() and rejects null.
        this.remoteServiceManagerProvider =
                new Factory<RemoteServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RemoteServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Not wrapped in DoubleCheck, so this component adds no caching here; whether successive
        // get() calls share one AppRepository is up to AppRepository_Factory.
        this.appRepositoryProvider =
                AppRepository_Factory.create(appRepositoryMembersInjector, remoteServiceManagerProvider);

        this.coverRepositoryProvider =
                CoverRepository_Factory.create(remoteServiceManagerProvider);

        // Depends on appRepositoryProvider and coverRepositoryProvider, so it has to come after
        // both.
        this.userRepository2MembersInjector =
                UserRepository2_MembersInjector.create(
                        localDataSource2Provider,
                        accountSourceFactoryProvider,
                        appRepositoryProvider,
                        applicationProvider,
                        coverRepositoryProvider);

        this.userRepository2Provider =
                UserRepository2_Factory.create(userRepository2MembersInjector, remoteServiceManagerProvider);

        // The chain runs from the UserRepository2 provider, to the UserRepository injector built
        // from it, to UserRepository itself; reordering these statements would pass a null
        // provider.
        this.userRepositoryMembersInjector =
                UserRepository_MembersInjector.create(userRepository2Provider);

        this.userRepositoryProvider =
                UserRepository_Factory.create(userRepositoryMembersInjector, remoteServiceManagerProvider);

        this.userDataSourceProvider =
                UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Takes only the two local sources; the service manager and application provider go to the
        // factory in the next statement.
        this.userInfoRepositoryMembersInjector =
                UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

        this.userInfoRepositoryProvider =
                UserInfoRepository_Factory.create(
                        userInfoRepositoryMembersInjector, remoteServiceManagerProvider, applicationProvider);

        this.localDownloadFactoryProvider =
                LocalUploadFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.blacklistFactoryProvider =
                RecommendFactory.create(MembersInjectors.noOp(), applicationProvider);

        // Reuses userRepository2Provider and three sources created earlier, so this block must
        // stay below them.
        this.baseDynamicRepositoryMembersInjector =
                BaseDynamicRepository_MembersInjector.create(
                        userRepository2Provider,
                        applicationProvider,
                        commentDataSource2Provider,
                        localDataSourceProvider,
                        chatDataSourceProvider);

        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(
                        baseDynamicRepositoryMembersInjector, remoteServiceManagerProvider);

        // The only read of builder.shareModule; build() has already guaranteed it is non-null.
        this.sharePolicyProvider =
                ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

        // Gathers seventeen providers for the presenter's fields, among them the share policy and
        // every repository built above; it must follow all of them and come before the presenter
        // factory that takes it.
        this.personalCenterPresenterMembersInjector =
                PersonalCenterPresenterMembersInjectorFactory.create(
                        applicationProvider,
                        appRepositoryProvider,
                        userRepositoryProvider,
                        localDataSource2Provider,
                        userDataSourceProvider,
                        userInfoRepositoryProvider,
                        accountSourceFactoryProvider,
                        localDataSourceProvider,
                        coverRepositoryProvider,
                        userRepository2Provider,
                        fileDataSourceModuleProvider,
                        commentDataSource2Provider,
                        cacheDataSourceProvider,
                        localDownloadFactoryProvider,
                        blacklistFactoryProvider,
                        baseDynamicRepositoryProvider,
                        sharePolicyProvider);

        // The builder's PersonalCenterModule is read only here; PersonalCenterViewFactory asks it
        // for the view on each get().
        this.viewProvider = PersonalCenterViewFactory.create(builder.personalCenterModule);

        // The presenter factory is wrapped by DoubleCheck.provider, and the activity injector below receives that
        // wrapped provider rather than the bare factory.
        this.personalCenterPresenterProvider =
                DoubleCheck.provider(PersonalCenterPresenterFactory.create(personalCenterPresenterMembersInjector, viewProvider));

        // Its only input is the cached presenter provider, which is why it is the last field
        // assigned.
        this.personalCenterActivityMembersInjector =
                PersonalCenterActivityMembersInjector.create(personalCenterPresenterProvider);
    }

    /**
     * Runs the activity injector; repeated calls on the same component use the same cached
     * presenter provider.
     */
    @Override
    public void inject(PersonalCenterActivity activity) {
        personalCenterActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Setters reject null at once and may be called in any order; a repeated call replaces the
     * earlier value.
     */
    public static final class Builder {
        private PersonalCenterModule personalCenterModule;

        private ShareModule shareModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks run in the order share module, personal center module, app component, so only the
         * first missing input is named; for example, a builder with only appComponent set fails
         * with the ShareModule message.
         */
        public PersonalCenterPresenterComponent build() {
            if (shareModule == null) {
                throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
            }
            if (personalCenterModule == null) {
                throw new IllegalStateException(
                        PersonalCenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each successful build() creates an independent component with its own presenter
            // cache, so two builds do not share a presenter.
            return new DaggerPersonalCenterPresenterComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException here, so a null argument is
         * reported at this call rather than at build().
         */
        public Builder personalCenterModule(PersonalCenterModule personalCenterModule) {
            this.personalCenterModule = Preconditions.checkNotNull(personalCenterModule);
            return this;
        }

        public Builder shareModule(ShareModule shareModule) {
            this.shareModule = Preconditions.checkNotNull(shareModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
