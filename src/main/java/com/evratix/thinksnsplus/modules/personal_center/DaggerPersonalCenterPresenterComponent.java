package com.evratix.thinksnsplus.modules.personal_center;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.BlacklistFactory;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource;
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
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSourceModule;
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
import com.evratix.thinksnsplus.data.source.cache.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.cache.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.cache.LocalUploadFactory;
import com.evratix.thinksnsplus.data.source.cache.RecommendFactory;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.FeedRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2InjectorFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Object graph for the personal-center screen. Every provider field is assigned exactly once, in
 * initialize(). The only entry point is inject(), which feeds the activity.
 */
public final class DaggerPersonalCenterPresenterComponent implements PersonalCenterPresenterComponent {

    private MembersInjector<PersonalCenterActivity>
            personalCenterActivityMembersInjector;
    private Provider<PersonalCenterContract.View> viewProvider;
    private MembersInjector<PersonalCenterPresenter>
            personalCenterPresenterMembersInjector;
    private Provider<SharePolicy> sharePolicyProvider;
    private Provider<PersonalCenterPresenter> personalCenterPresenterProvider;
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
    private MembersInjector<ApiServiceModule>
            apiServiceModuleMembersInjector;
    private Provider<ApiServiceModule> apiServiceModuleProvider;
    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;
    private Provider<CommentRepoProvider> commentRepoProvider;
    private Provider<ConfigLocalFactory> configLocalFactoryProvider;
    private MembersInjector<AppRepository>
            appRepositoryMembersInjector;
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
     * build() has already checked that all three modules are set; this assert only runs when
     * assertions are enabled.
     */
    private DaggerPersonalCenterPresenterComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignment order is a dependency order. Each create() call receives the current value of
     * the fields passed to it, so a field used before its own assignment is passed as null.
     * Example chain: cacheModuleProvider, then apiServiceModuleMembersInjector, then
     * apiServiceModuleProvider, then appRepositoryMembersInjector.
     */
    private void initialize(final Builder builder) {
        // The Application comes from the parent AppComponent on each get(). A null from there
        // throws NullPointerException instead of being injected.
        this.applicationProvider =
                new Factory<Application>() {
                    // Captures builder.appComponent when the provider is created, so later changes
                    // to the builder never reach it.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The sources built with MembersInjectors.noOp() receive no field injection;
        // applicationProvider is their only input.
        this.accountSourceFactoryProvider =
                AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.localDataSourceProvider =
                DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.chatDataSourceProvider =
                CategoryDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.cacheDataSourceProvider =
                AuthDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

        this.fileDataSourceModuleProvider =
                ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

        this.commentDataSource2Provider =
                CommentRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.channelDataSourceProvider =
                CommentDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.chatRemoteSourceProvider =
                ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.accountDataSourceModuleProvider =
                AddressDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.badgeLocalSourceProvider =
                ChannelLocalSource.create(MembersInjectors.noOp(), applicationProvider);

        this.deviceDataSourceModuleProvider =
                LocalAccountFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.favoriteLocalSourceProvider =
                GiftLocalSource.create(MembersInjectors.noOp(), applicationProvider);

        this.localDataSource2Provider =
                LocalAlbumFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.albumRepoProvider =
                CacheDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

        this.baseRepoModuleProvider =
                ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.currencyDataSourceModuleProvider =
                BadgeRepoProvider.create(MembersInjectors.noOp(), applicationProvider);

        // Must stay above the assignments at 582 and 600, which both take cacheModuleProvider.
        this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

        this.apiServiceModuleMembersInjector =
                AuthRemoteSource.create(cacheModuleProvider);

        // Takes the injector built just above, so those two assignments must keep this order.
        this.apiServiceModuleProvider =
                AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);

        this.circleMemberDataSourceProvider =
                DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.badgeLocalFactoryProvider =
                ChannelDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

        this.commentRepoProvider =
                KeyLocalSource.create(MembersInjectors.noOp(), applicationProvider);

        this.configLocalFactoryProvider =
                AuthDataSource.create(MembersInjectors.noOp(), applicationProvider);

        // Takes 23 providers by position, and every one must already be assigned above. Any
        // reordering must match the create() signature exactly.
        this.appRepositoryMembersInjector =
                ApplicationRepository.create(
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

        // A second provider backed by the AppComponent. Like applicationProvider, it asks the
        // component on each get() and rejects null.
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

        // Must come before 644, which passes appRepositoryProvider into the UserRepository2
        // injector.
        this.appRepositoryProvider =
                AppRepositoryFactory.create(appRepositoryMembersInjector, remoteServiceManagerProvider);

        // Uses only the service manager, and must stay above both 644 and 692, which take
        // coverRepositoryProvider.
        this.coverRepositoryProvider =
                ChatRepository2.create(remoteServiceManagerProvider);

        this.userRepository2MembersInjector =
                UserRepository2InjectorFactory.create(
                        localDataSource2Provider,
                        accountSourceFactoryProvider,
                        appRepositoryProvider,
                        applicationProvider,
                        coverRepositoryProvider);

        // userRepository2Provider feeds the assignments at 655, 677 and 692. Moving this line
        // below any of them passes null there.
        this.userRepository2Provider =
                UserRepository2Factory.create(userRepository2MembersInjector, remoteServiceManagerProvider);

        this.userRepositoryMembersInjector =
                AlbumDataRepoFactory.create(userRepository2Provider);

        this.userRepositoryProvider =
                CommentRepository2.create(userRepositoryMembersInjector, remoteServiceManagerProvider);

        this.userDataSourceProvider =
                LocalRecordFactory.create(MembersInjectors.noOp(), applicationProvider);

        // Reuses the same localDataSource2Provider and accountDataSourceModuleProvider instances
        // as AppRepository, so a change to either affects both repositories.
        this.userInfoRepositoryMembersInjector =
                CommentDataRepoFactory.create(localDataSource2Provider, accountDataSourceModuleProvider);

        this.userInfoRepositoryProvider =
                UserInfoRepositoryFactory.create(
                        userInfoRepositoryMembersInjector, remoteServiceManagerProvider, applicationProvider);

        this.localDownloadFactoryProvider =
                LocalUploadFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.blacklistFactoryProvider =
                RecommendFactory.create(MembersInjectors.noOp(), applicationProvider);

        // Needs userRepository2Provider, commentDataSource2Provider, localDataSourceProvider and
        // chatDataSourceProvider, all assigned above.
        this.baseDynamicRepositoryMembersInjector =
                FeedRepository.create(
                        userRepository2Provider,
                        applicationProvider,
                        commentDataSource2Provider,
                        localDataSourceProvider,
                        chatDataSourceProvider);

        this.baseDynamicRepositoryProvider =
                CommentRepository.create(
                        baseDynamicRepositoryMembersInjector, remoteServiceManagerProvider);

        // Reads builder.shareModule, which build() guarantees is non-null.
        this.sharePolicyProvider =
                ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

        // Takes 17 providers by position, most of them shared with the repositories above.
        // Changing one of those providers changes what both the presenter and the repositories
        // receive.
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

        // The view comes from the module built around the activity's fragment in
        // componentInject().
        this.viewProvider = PersonalCenterViewFactory.create(builder.personalCenterModule);

        // The presenter factory is wrapped by DoubleCheck.provider, and the activity injector below receives that
        // wrapped provider rather than the bare factory.
        this.personalCenterPresenterProvider =
                DoubleCheck.provider(PersonalCenterPresenterFactory.create(personalCenterPresenterMembersInjector, viewProvider));

        // Must be the last assignment, since it needs personalCenterPresenterProvider, which in
        // turn needs viewProvider and the presenter injector.
        this.personalCenterActivityMembersInjector =
                PersonalCenterActivityMembersInjector.create(personalCenterPresenterProvider);
    }

    /**
     * Every call goes through the same provider objects wired in initialize().
     */
    @Override
    public void inject(PersonalCenterActivity activity) {
        personalCenterActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private PersonalCenterModule personalCenterModule;

        private ShareModule shareModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * All three modules are required. The checks run in the order share, personal-center, app
         * component, so the exception names the first one missing in that order.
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
            return new DaggerPersonalCenterPresenterComponent(this);
        }

        /**
         * Each setter rejects null at once with NullPointerException, so build() only fails for a
         * setter that was never called.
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
