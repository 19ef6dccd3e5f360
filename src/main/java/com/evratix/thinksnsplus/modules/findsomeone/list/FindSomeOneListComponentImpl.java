/*
 * Builds the object graph for the find-people list screen. Builder.build requires both a
 * FindSomeOneListModule and an AppComponent, and the constructor then runs initialize once to fill
 * the Provider and MembersInjector fields. Application and RemoteServiceManager come from the
 * AppComponent through anonymous factories that reject null. The local data sources are built from
 * the application provider and feed AppRepository, then UserRepository2, UserRepository and
 * UserInfoRepository, all of which reach the presenter's members injector. The presenter provider
 * is wrapped in DoubleCheck so that one presenter per component is reused, and inject hands it to
 * the fragment.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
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
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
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

public final class FindSomeOneListComponentImpl implements FindSomeOneListPresenterComponent {

    /**
     * Every field below is assigned only in initialize. fragmentMembersInjector is the only one
     * read afterwards, by inject. Each field's declared type, not the class name of the factory
     * that fills it, tells what it provides.
     */
    private Provider<AccountSourceFactory> accountSourceFactoryProvider;
    /**
     * Backed by the AppComponent and passed to nearly every other provider, so it must be set
     * first.
     */
    private Provider<Application> applicationProvider;
    /**
     * Also backed by the AppComponent. It is assigned after the AppRepository injector, which does
     * not take it, and before every repository factory that does.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;

    /**
     * Receives 23 providers: the application plus 22 data-source providers.
     */
    private MembersInjector<AppRepository>
            appRepositoryMembersInjector;

    /**
     * Shared by UserRepository2's injector and by the presenter's injector.
     */
    private Provider<AppRepository> repositoryProvider;

    /**
     * Built only from the service manager, and needed by UserRepository2's injector.
     */
    private Provider<CoverRepository> coverRepositoryProvider;

    /**
     * Its only consumer is the presenter's injector.
     */
    private Provider<UserDataSource> userDataSourceProvider;

    private MembersInjector<UserRepository2>
            userRepository2MembersInjector;

    /**
     * Used twice: by UserRepository's injector, and as a constructor argument of the presenter.
     */
    private Provider<UserRepository2> userRepository2Provider;

    private MembersInjector<UserRepository>
            userRepositoryMembersInjector;

    /**
     * Reaches the presenter only through its members injector, which stores it in the presenter's
     * user repository.
     */
    private Provider<UserRepository> userRepositoryProvider;

    private MembersInjector<UserInfoRepository>
            userInfoRepositoryMembersInjector;

    /**
     * Built from its injector plus the service manager and the application.
     */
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

    /**
     * Shared by the AppRepository, UserRepository2 and UserInfoRepository injectors, and by the
     * presenter's injector.
     */
    private Provider<LocalDataSource2> localDataSource2Provider;

    private Provider<AlbumRepoProvider> albumRepoProvider;

    private Provider<BaseRepoModule> baseRepoModuleProvider;

    private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

    private Provider<CacheModule> cacheModuleProvider;

    /**
     * Unlike its neighbours, the only data-source injector that is not a no-op. It is built from
     * cacheModuleProvider alone.
     */
    private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

    private Provider<ApiServiceModule> apiServiceModuleProvider;

    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

    private Provider<CommentRepoProvider> commentRepoProvider;

    private Provider<ConfigLocalFactory> configLocalFactoryProvider;
    private MembersInjector<FindSomeOneListPresenter>
            presenterMembersInjector;

    /**
     * Comes from builder.module, which build has already checked is set.
     */
    private Provider<FindSomeOneListContract.View> viewProvider;

    /**
     * Memoized by DoubleCheck: the first get constructs and injects the presenter, and later calls
     * return that same instance.
     */
    private Provider<FindSomeOneListPresenter> presenterProvider;
    /**
     * The only field read outside initialize.
     */
    private MembersInjector<FindSomeOneListFragment>
            fragmentMembersInjector;

    /**
     * Reachable only through Builder.build, which has already rejected missing inputs. The assert
     * fires only when JVM assertions are enabled.
     */
    private FindSomeOneListComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns a new, empty builder, and each component it builds has its own presenter.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each create() call receives the current value of the provider fields passed
     * to it, so a field must be assigned before any line that passes it. For example,
     * cacheModuleProvider is set before AuthRemoteSource.create uses it, and
     * serviceManagerProvider before AppRepository_Factory.create. Moving an assignment below its
     * first use passes null.
     */
    private void initialize(final Builder builder) {

        // Captures the builder's appComponent once. Every get calls Application() again and throws
        // NullPointerException with this message when the result is null.
        this.applicationProvider =
                new Factory<Application>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // This block and the ones down to configLocalFactoryProvider take only a no-op injector
        // and applicationProvider, so their order among themselves does not matter, except the
        // cacheModule and apiServiceModule pair. All of them must precede the AppRepository
        // injector.
        this.accountSourceFactoryProvider =
                AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // DigLocalFactory fills a LocalDataSource provider, and this field is passed to the
        // AppRepository injector.
        this.localDataSourceProvider =
                DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.chatDataSourceProvider =
                ChatDataSource_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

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

        // ApiDataSource.create supplies the BaseRepoModule provider.
        this.baseRepoModuleProvider =
                ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.currencyDataSourceModuleProvider =
                CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // ApiClientModule.create supplies the CacheModule provider. It feeds both the
        // ApiServiceModule injector below and the AppRepository injector directly.
        this.cacheModuleProvider =
                ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

        // AuthRemoteSource.create returns a MembersInjector for ApiServiceModule here, not a
        // provider.
        this.apiServiceModuleMembersInjector =
                AuthRemoteSource.create(cacheModuleProvider);

        // The only provider in this block built with a real injector instead of
        // MembersInjectors.noOp.
        this.apiServiceModuleProvider =
                AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);

        // DetailDataSource.create supplies the CircleMemberDataSource provider.
        this.circleMemberDataSourceProvider =
                DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

        this.badgeLocalFactoryProvider =
                BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.commentRepoProvider =
                CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.configLocalFactoryProvider =
                ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Argument order must match AppRepository_MembersInjector.create. Several arguments share
        // the Provider type shape, so a wrong slot is caught only where the generic types differ.
        this.appRepositoryMembersInjector =
                com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector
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

        // Like applicationProvider, each get calls serviceManager() on the AppComponent and
        // rejects null. Besides AppRepository, the CoverRepository, UserRepository2,
        // UserRepository and UserInfoRepository factories below also take it.
        this.serviceManagerProvider =
                new Factory<RemoteServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RemoteServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Combines the 23-provider injector with the service manager.
        this.repositoryProvider =
                AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

        this.coverRepositoryProvider =
                CoverRepository_Factory.create(serviceManagerProvider);

        // Needs repositoryProvider and coverRepositoryProvider, so both are set just above. The
        // chain is fixed: this injector, then the UserRepository2 provider, then UserRepository's
        // injector, then its provider.
        this.userRepository2MembersInjector =
                UserRepository2_MembersInjector.create(
                        localDataSource2Provider,
                        accountSourceFactoryProvider,
                        repositoryProvider,
                        applicationProvider,
                        coverRepositoryProvider);

        this.userRepository2Provider =
                UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);

        // UserRepository's only injected dependency is UserRepository2.
        this.userRepositoryMembersInjector =
                UserRepository_MembersInjector.create(userRepository2Provider);

        this.userRepositoryProvider =
                UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

        // It has no dependants before the presenter injector, so it only needs to precede that.
        this.userDataSourceProvider =
                UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Uses localDataSource2Provider and accountDataSourceModuleProvider, both set in the
        // data-source block.
        this.userInfoRepositoryMembersInjector =
                UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

        this.userInfoRepositoryProvider =
                com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory.create(
                        userInfoRepositoryMembersInjector,
                        serviceManagerProvider,
                        applicationProvider);

        // All six providers must already be set. The view and UserRepository2 are not passed here,
        // because they go to the presenter's constructor instead.
        this.presenterMembersInjector =
                FindSomeOneListPresenterMembersInjector.create(
                        applicationProvider,
                        repositoryProvider,
                        userRepositoryProvider,
                        localDataSource2Provider,
                        userDataSourceProvider,
                        userInfoRepositoryProvider);

        // Reads builder.module directly, so build's null check is what makes this non-null.
        this.viewProvider = FindSomeOneListModuleViewFactory.create(builder.module);

        // FindSomeOneListPresenterFactory builds a new presenter on each get. DoubleCheck makes
        // this component reuse the first one, so injecting the fragment again gives it the same
        // presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        FindSomeOneListPresenterFactory.create(
                                presenterMembersInjector, viewProvider, userRepository2Provider));

        // The last step, because it needs presenterProvider.
        this.fragmentMembersInjector =
                FindSomeOneListFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(FindSomeOneListFragment findSomeOneListFragment) {
        fragmentMembersInjector.injectMembers(findSomeOneListFragment);
    }

    /**
     * Both setters reject null at once through checkNotNull. They can be called in any order, and
     * a repeated call replaces the earlier value.
     */
    public static final class Builder {
        private FindSomeOneListModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * An unset input throws IllegalStateException naming the missing class. Each successful
         * call creates a separate component.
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
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
