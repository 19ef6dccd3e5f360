package com.evratix.thinksnsplus.modules.findsomeone.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.cache.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.cache.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalSourceFactory;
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
import com.evratix.thinksnsplus.data.source.cache.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.cache.UserDataSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryB;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryC;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the find-someone list. It wires the presenter, its view and its data
 * sources, and injects FindSomeOneListFragment. Instances come only from builder(), which requires
 * both the module and the AppComponent.
 */
public final class FindSomeOneListComponentImpl implements FindSomeOneListPresenterComponent {

    private Provider<AccountSourceFactory> accountSourceFactoryProvider;
    private Provider<Application> applicationProvider;
    private Provider<RemoteServiceManager> serviceManagerProvider;

    private MembersInjector<AppRepository>
            appRepositoryMembersInjector;

    private Provider<AppRepository> repositoryProvider;

    private Provider<CoverRepository> coverRepositoryProvider;

    private Provider<UserDataSource> userDataSourceProvider;

    private MembersInjector<UserRepository2>
            userRepository2MembersInjector;

    private Provider<UserRepository2> userRepository2Provider;

    private MembersInjector<UserRepository>
            userRepositoryMembersInjector;

    private Provider<UserRepository> userRepositoryProvider;

    private MembersInjector<UserInfoRepository>
            userInfoRepositoryMembersInjector;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private Provider<LocalDataSource> localDataSourceProvider;

    private Provider<ChatDataSource> chatDataSourceProvider;

    private Provider<CacheDataSource> cacheDataSourceProvider;

    private Provider<FileDataSourceModule> fileDataSourceModuleProvider;

    private Provider<CommentDataSource2> commentDataSource2Provider;

    private Provider<ChannelDataSource> channelDataSourceProvider;

    private Provider<ChatRemoteSource> chatRemoteSourceProvider;

    private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;

    private Provider<BadgeLocalSource> badgeLocalSourceProvider;

    private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;

    private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

    private Provider<LocalDataSource2> localDataSource2Provider;

    private Provider<AlbumRepoProvider> albumRepoProvider;

    private Provider<BaseRepoModule> baseRepoModuleProvider;

    private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

    private Provider<CacheModule> cacheModuleProvider;

    private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

    private Provider<ApiServiceModule> apiServiceModuleProvider;

    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

    private Provider<CommentRepoProvider> commentRepoProvider;

    private Provider<ConfigLocalFactory> configLocalFactoryProvider;
    private MembersInjector<FindSomeOneListPresenter>
            presenterMembersInjector;

    private Provider<FindSomeOneListContract.View> viewProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so one component hands out a single presenter
     * instance. Every other provider here builds a new object on each get().
     */
    private Provider<FindSomeOneListPresenter> presenterProvider;
    private MembersInjector<FindSomeOneListFragment>
            fragmentMembersInjector;

    /**
     * Private, so callers must go through Builder.build(), which has already rejected a missing
     * module or AppComponent.
     */
    private FindSomeOneListComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each create() call receives the current value of the provider fields passed
     * to it, so a field must be assigned before any line that passes it. For example,
     * cacheModuleProvider is set before AuthRemoteSource.create uses it, and
     * serviceManagerProvider before AppRepositoryFactory.create. Moving an assignment below its
     * first use passes null.
     */
    private void initialize(final Builder builder) {

        // Must come first, since almost every provider below takes applicationProvider.
        this.applicationProvider =
                new Factory<Application>() {
                    // The AppComponent is read from the builder once, when this factory is
                    // created; later changes to the builder do not reach it.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        // Asks the AppComponent on every get(). A null result throws
                        // NullPointerException with this message instead of passing null into the
                        // data sources.
                        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.accountSourceFactoryProvider =
                AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.localDataSourceProvider =
                DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.chatDataSourceProvider =
                ChatDataSourceFactory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.cacheDataSourceProvider =
                AuthDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.fileDataSourceModuleProvider =
                ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

        this.commentDataSource2Provider =
                CommentRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.channelDataSourceProvider =
                CommentDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.chatRemoteSourceProvider =
                ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.accountDataSourceModuleProvider =
                CategoryDataSource.create(MembersInjectors.noOp(), applicationProvider);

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

        this.cacheModuleProvider =
                ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

        // This members injector goes to AuthRepoProvider on the next step, so cacheModuleProvider
        // must be ready before both.
        this.apiServiceModuleMembersInjector =
                AuthRemoteSource.create(cacheModuleProvider);

        this.apiServiceModuleProvider =
                AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);

        this.circleMemberDataSourceProvider =
                DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.badgeLocalFactoryProvider =
                AuthDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

        this.commentRepoProvider =
                KeyLocalSource.create(MembersInjectors.noOp(), applicationProvider);

        this.configLocalFactoryProvider =
                ConfigLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

        // Uses 23 providers, and all of them must already be assigned above; that is why the
        // data-source providers are created first.
        this.appRepositoryMembersInjector =
                com.evratix.thinksnsplus.data.source.repository.ApplicationRepository
                        .create(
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

        // Same pattern as applicationProvider: a null RemoteServiceManager from the AppComponent
        // fails at get(). It must be assigned before the repository providers that take it.
        this.serviceManagerProvider =
                new Factory<RemoteServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RemoteServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Combines appRepositoryMembersInjector with serviceManagerProvider, so both must be set
        // above.
        this.repositoryProvider =
                AppRepositoryFactory.create(appRepositoryMembersInjector, serviceManagerProvider);

        this.coverRepositoryProvider =
                ChatRepository2.create(serviceManagerProvider);

        // Depends on repositoryProvider and coverRepositoryProvider, so it cannot move above them.
        this.userRepository2MembersInjector =
                AlbumRepoFactoryC.create(
                        localDataSource2Provider,
                        accountSourceFactoryProvider,
                        repositoryProvider,
                        applicationProvider,
                        coverRepositoryProvider);

        this.userRepository2Provider =
                AlbumRepoFactoryB.create(userRepository2MembersInjector, serviceManagerProvider);

        // Chain: userRepository2Provider feeds this injector, which feeds userRepositoryProvider.
        // Keep the three in this order.
        this.userRepositoryMembersInjector =
                AlbumDataRepoFactory.create(userRepository2Provider);

        this.userRepositoryProvider =
                CommentRepository2.create(userRepositoryMembersInjector, serviceManagerProvider);

        this.userDataSourceProvider =
                UserDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.userInfoRepositoryMembersInjector =
                CommentDataRepoFactory.create(localDataSource2Provider, accountDataSourceModuleProvider);

        this.userInfoRepositoryProvider =
                com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory.create(
                        userInfoRepositoryMembersInjector,
                        serviceManagerProvider,
                        applicationProvider);

        // The presenter's members injection uses these six providers, and all must be set before
        // the presenter factory is built below.
        this.presenterMembersInjector =
                FindSomeOneListPresenterMembersInjector.create(
                        applicationProvider,
                        repositoryProvider,
                        userRepositoryProvider,
                        localDataSource2Provider,
                        userDataSourceProvider,
                        userInfoRepositoryProvider);

        // builder.module was checked non-null in build(); the view itself is fetched from the
        // module on each get().
        this.viewProvider = FindSomeOneListModuleViewFactory.create(builder.module);

        // DoubleCheck caches the first presenter it creates, so repeated fragment injections from
        // this component share it. userRepository2Provider goes to the constructor, and the rest
        // arrive through presenterMembersInjector.
        this.presenterProvider =
                DoubleCheck.provider(
                        FindSomeOneListPresenterFactory.create(
                                presenterMembersInjector, viewProvider, userRepository2Provider));

        // Last step, because it needs presenterProvider.
        this.fragmentMembersInjector =
                FindSomeOneListFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(FindSomeOneListFragment findSomeOneListFragment) {
        // Sets the fragment's presenter field; a null fragment throws NullPointerException.
        fragmentMembersInjector.injectMembers(findSomeOneListFragment);
    }

    public static final class Builder {
        private FindSomeOneListModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required. A missing one throws IllegalStateException naming its
         * class, before any provider is created.
         */
        public FindSomeOneListPresenterComponent build() {
            if (module == null) {
                throw new IllegalStateException(FindSomeOneListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FindSomeOneListComponentImpl(this);
        }

        public Builder module(FindSomeOneListModule module) {
            // Rejects null at once with NullPointerException, so build() can only fail for a value
            // that was never set.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
