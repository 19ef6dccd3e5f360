/*
 * Wires the dependency graph that gives DynamicCommentTollActivity its presenter. The Builder
 * collects a DynamicCommentTollModule and an AppComponent, and build() refuses to go on without
 * both. The private constructor then runs initialize once. That method turns the AppComponent's
 * Application and RemoteServiceManager into providers, derives data-source providers from the
 * Application, stacks repository injectors and providers on top of them, and ends with a presenter
 * provider built from the module's view. inject and injectActivity only forward to the activity
 * members injector, so every provider must already be assigned by initialize before either of them
 * is called.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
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
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDynamicCommentTollComponent implements DynamicCommentTollComponent {
    /**
     * Root provider of the graph: most factories below take it, and several repository injectors
     * use it directly.
     */
    private Provider<Application> applicationProvider;

    private Provider<AccountSourceFactory> activityProvider;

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

    /**
     * Built from cacheModuleProvider and passed to AuthRepoProvider.create; it is the only
     * data-source dependency here that receives a members injector other than
     * MembersInjectors.noOp().
     */
    private MembersInjector<ApiServiceModule> apiServiceModuleFactory;
    private Provider<ApiServiceModule> apiServiceModuleProvider;

    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

    private Provider<CommentRepoProvider> commentRepoProvider;

    private Provider<ConfigLocalFactory> configLocalFactoryProvider;

    /**
     * Field injector for AppRepository; appRepositoryProvider combines it with
     * remoteServiceManager.
     */
    private MembersInjector<AppRepository> repositoryFactory;
    private Provider<AppRepository> appRepositoryProvider;

    /**
     * One shared provider passed to the AppRepository, CoverRepository, UserRepository2,
     * UserRepository, UserInfoRepository and BaseDynamicRepository factories.
     */
    private Provider<RemoteServiceManager> remoteServiceManager;
    private Provider<CoverRepository> coverRepositoryProvider;

    private MembersInjector<UserRepository2> userRepository2Factory;
    private Provider<UserRepository2> userRepository2Provider;

    private MembersInjector<UserRepository> userRepositoryFactory;
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserDataSource> userDataSourceProvider;

    private MembersInjector<UserInfoRepository> userInfoRepositoryFactory;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private MembersInjector<BaseDynamicRepository> dynamicRepositoryFactory;
    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    /**
     * Injects the presenter's fields, among them the dynamicRepository the presenter calls;
     * presenterProvider applies it to every new presenter.
     */
    private MembersInjector<DynamicCommentTollPresenter> presenterFactory;
    private Provider<DynamicCommentTollContract.View> viewProvider;

    private Provider<DynamicCommentTollPresenter> presenterProvider;

    private MembersInjector<DynamicCommentTollActivity> activityMembersInjector;

    /**
     * Any argument that is not a DynamicCommentTollActivity fails the cast with ClassCastException
     * before injection starts; a null passes the cast and is rejected later by the activity
     * injector.
     */
    @Override
    public void inject(Object arg0) {
        injectActivity((DynamicCommentTollActivity) arg0);
    }

    /**
     * Reached only through Builder.build, which has already checked that module and appComponent
     * are set, so initialize can read both without null checks.
     */
    private DaggerDynamicCommentTollComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order follows dependency order. Each create call receives the current value of
     * the fields it names, so reading a field before the line that assigns it would hand null to
     * that factory. For example, cacheModuleProvider is set before apiServiceModuleFactory, and
     * appRepositoryProvider and coverRepositoryProvider are set before userRepository2Factory.
     */
    private void initialize(final Builder builder) {

        // Captures builder.appComponent once. Each get() then asks the AppComponent again without
        // caching, and checkNotNull turns a null Application into a NullPointerException carrying
        // the message below.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return provideApplication();
            }

            private Application provideApplication() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The data-source factories in this run each receive MembersInjectors.noOp() plus the
        // Application provider, so they get no field injection. The one exception is
        // apiServiceModuleProvider, which receives apiServiceModuleFactory instead.
        this.activityProvider =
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
        this.cacheModuleProvider =
                ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
        // Needs cacheModuleProvider, which is assigned just above; moving this line earlier would
        // pass null.
        this.apiServiceModuleFactory = AuthRemoteSource.create(cacheModuleProvider);
        this.apiServiceModuleProvider =
                AuthRepoProvider.create(apiServiceModuleFactory, applicationProvider);
        this.circleMemberDataSourceProvider =
                DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
        this.badgeLocalFactoryProvider =
                BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.commentRepoProvider =
                CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.configLocalFactoryProvider =
                ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // Takes 23 providers by position, so the argument order must match the parameter order of
        // AppRepository_MembersInjector.create. apiServiceModuleProvider and cacheModuleProvider
        // must be assigned before this line.
        this.repositoryFactory =
                AppRepository_MembersInjector.create(
                        applicationProvider,
                        activityProvider,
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
        // Same pattern as applicationProvider: it reads appComponent.serviceManager() on every
        // get() and rejects null with a NullPointerException.
        this.remoteServiceManager =
                new Factory<RemoteServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RemoteServiceManager get() {
                        return provideRemoteServiceManager();
                    }

                    private RemoteServiceManager provideRemoteServiceManager() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Combines the AppRepository injector with the service manager; it must exist before
        // userRepository2Factory, which takes it.
        this.appRepositoryProvider =
                AppRepository_Factory.create(repositoryFactory, remoteServiceManager);
        this.coverRepositoryProvider =
                CoverRepository_Factory.create(remoteServiceManager);
        // UserRepository2 depends on the AppRepository and CoverRepository providers. This gives
        // the chain AppRepository to UserRepository2 to UserRepository, and UserRepository2 to
        // BaseDynamicRepository.
        this.userRepository2Factory =
                UserRepository2_MembersInjector.create(
                        localDataSource2Provider,
                        activityProvider,
                        appRepositoryProvider,
                        applicationProvider,
                        coverRepositoryProvider);
        this.userRepository2Provider =
                UserRepository2_Factory.create(userRepository2Factory, remoteServiceManager);
        // UserRepository's only injected dependency here is userRepository2Provider, so it can
        // only be built after the line above.
        this.userRepositoryFactory =
                UserRepository_MembersInjector.create(userRepository2Provider);
        this.userRepositoryProvider =
                UserRepository_Factory.create(userRepositoryFactory, remoteServiceManager);
        this.userDataSourceProvider =
                UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // UserInfoRepository gets field injection from localDataSource2Provider and
        // accountDataSourceModuleProvider; its factory also takes applicationProvider.
        this.userInfoRepositoryFactory =
                UserInfoRepository_MembersInjector.create(localDataSource2Provider,
                        accountDataSourceModuleProvider);
        this.userInfoRepositoryProvider =
                UserInfoRepository_Factory.create(
                        userInfoRepositoryFactory, remoteServiceManager, applicationProvider);
        // Needs userRepository2Provider, so the user repository chain above must be complete
        // first.
        this.dynamicRepositoryFactory =
                BaseDynamicRepository_MembersInjector.create(
                        userRepository2Provider,
                        applicationProvider,
                        commentDataSource2Provider,
                        localDataSourceProvider,
                        chatDataSourceProvider);
        this.dynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(dynamicRepositoryFactory, remoteServiceManager);
        // Seven providers feed the presenter's members injector. The last one,
        // dynamicRepositoryProvider, is why the whole repository chain is built before this line.
        this.presenterFactory =
                TollCommentPresenter_MembersInjector.create(
                        applicationProvider,
                        appRepositoryProvider,
                        userRepositoryProvider,
                        localDataSource2Provider,
                        userDataSourceProvider,
                        userInfoRepositoryProvider,
                        dynamicRepositoryProvider);
        // Reads builder.module, which build() has checked is non-null; the view comes from
        // module.provideView() on each get().
        this.viewProvider =
                DynamicCommentTollViewFactory.create(builder.module);
        // DynamicCommentTollPresenterFactory makes a new presenter on each get(), so every
        // injection of the activity receives a fresh, unshared presenter.
        this.presenterProvider =
                DynamicCommentTollPresenterFactory.create(presenterFactory, viewProvider);
        // Last step, because the activity injector needs presenterProvider, the end of the chain.
        this.activityMembersInjector =
                DynamicCommentTollActivity_MembersInjector.create(presenterProvider);
    }

    /**
     * Sets the activity's presenter through activityMembersInjector; a null activity raises
     * NullPointerException there.
     */
    public void injectActivity(DynamicCommentTollActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the component's two inputs; the setters can be called in any order, and a repeated
     * call replaces the earlier value.
     */
    public static final class Builder {
        private DynamicCommentTollModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks module first, then appComponent. A missing value throws IllegalStateException
         * naming the class, for example AppComponent's canonical name followed by " must be set".
         */
        public DynamicCommentTollComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        DynamicCommentTollModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDynamicCommentTollComponent(this);
        }

        /**
         * checkNotNull rejects null immediately, so build() can only fail for a setter that was
         * never called.
         */
        public Builder dynamicCommentTollModule(DynamicCommentTollModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
