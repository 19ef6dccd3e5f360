/*
 * Builds every provider needed to give a ManuscriptListFragment its presenter, from the
 * AppComponent and ManuscriptListModule held by its Builder. Builder.build requires both and then
 * calls the constructor, which runs initialize. Initialize creates providers in dependency order:
 * first the Application-backed data sources, then the repositories, then the view and the
 * presenter factory, and last the fragment injector. A presenter is only built when a fragment is
 * injected. At that point injectFragment hands the fragment to FragmentMembersInjector, which asks
 * PresenterFactory for a new presenter.
 */
package com.evratix.thinksnsplus.modules.information.my_info;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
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

import javax.inject.Provider;

/**
 * Component implementation wiring the manuscript list screen.
 */
public final class ManuscriptListComponentImpl implements ManuscriptListComponent {
    /**
     * Reads the Application from AppComponent. It is the only input of every data source built
     * with MembersInjectors.noOp() below, and it is also passed to several repositories and the
     * presenter injector.
     */
    private Provider<Application> application;
    private Provider<AccountSourceFactory> accountSourceFactoryProvider;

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
     * Built from cacheModuleProvider and then used to build apiServiceModuleProvider, so the three
     * fields must be set in that order.
     */
    private MembersInjector<ApiServiceModule> apiServiceModuleInjector;

    private Provider<ApiServiceModule> apiServiceModuleProvider;

    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

    private Provider<CommentRepoProvider> commentRepoProvider;

    private Provider<ConfigLocalFactory> configLocalFactoryProvider;

    /**
     * Holds the twenty-three providers listed in initialize. AppRepository_Factory applies it to
     * each AppRepository it creates.
     */
    private MembersInjector<AppRepository> appRepositoryInjector;

    /**
     * Wraps AppComponent.serviceManager(). It is passed to the factory of every repository built
     * here.
     */
    private Provider<RemoteServiceManager> remoteServiceProvider;

    private Provider<AppRepository> appRepositoryProvider;

    private Provider<CoverRepository> coverRepositoryProvider;

    /**
     * The UserRepository2 pair feeds userRepositoryInjector and chatRepositoryInjector, so both
     * chains depend on it being set first.
     */
    private MembersInjector<UserRepository2> userRepository2Injector;
    private Provider<UserRepository2> userRepository2Provider;

    private MembersInjector<UserRepository> userRepositoryInjector;
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserDataSource> userDataSourceProvider;

    private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    /**
     * Fills the members of each presenter after PresenterFactory has constructed it.
     */
    private MembersInjector<ManuscriptListPresenter> presenterInjector;
    private Provider<ManuscriptListContract.View> viewProvider;
    private MembersInjector<ChatRepository> chatRepositoryInjector;
    private Provider<ChatRepository> chatRepositoryProvider;
    /**
     * The only input of fragmentInjector, and the last provider that initialize builds.
     */
    private Provider<ManuscriptListPresenter> presenterProvider;

    private MembersInjector<ManuscriptListFragment> fragmentInjector;

    /**
     * The argument is cast without a check, so passing anything other than a
     * ManuscriptListFragment throws ClassCastException.
     */
    @Override
    public void inject(Object into) {
        injectFragment((ManuscriptListFragment) into);
    }

    /**
     * The constructor is private, so instances come only from Builder.build, which has already
     * checked that both builder fields are set. The assert only runs when Java assertions are
     * enabled.
     */
    private ManuscriptListComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call takes the current value of the fields passed to it. A provider must
     * therefore be assigned before any line that passes it on; if a line moves above its inputs, a
     * null gets captured and the failure only shows later.
     */
    private void initialize(final Builder builder) {

        // The anonymous factory takes appComponent from the builder once. Each get then calls
        // appComponent.Application() again, and if that returns null, checkNotNull throws
        // NullPointerException with the given message instead of passing null on.
        this.application =
                new Factory<Application>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return application();
                    }

                    public Application application() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // MembersInjectors.noOp() injects nothing, so each of these sources is built from the
        // Application provider alone.
        this.accountSourceFactoryProvider =
                AccountSourceFactory_Factory.create(MembersInjectors.noOp(), application);

        this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), application);

        this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), application);

        this.cacheDataSourceProvider =
                CacheDataSource_Factory.create(MembersInjectors.noOp(), application);

        this.fileDataSourceModuleProvider =
                ImageDataSourceModule.create(MembersInjectors.noOp(), application);

        this.commentDataSource2Provider =
                CommentDataSource2_Factory.create(MembersInjectors.noOp(), application);

        this.channelDataSourceProvider =
                ChannelDataSource_Factory.create(MembersInjectors.noOp(), application);

        this.chatRemoteSourceProvider =
                ChatRepositoryFactory.create(MembersInjectors.noOp(), application);

        this.accountDataSourceModuleProvider =
                AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

        this.badgeLocalSourceProvider =
                BadgeLocalSource_Factory.create(MembersInjectors.noOp(), application);

        this.deviceDataSourceModuleProvider =
                DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

        this.favoriteLocalSourceProvider =
                FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), application);

        this.localDataSource2Provider =
                LocalDataSource2_Factory.create(MembersInjectors.noOp(), application);

        this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), application);

        this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), application);

        this.currencyDataSourceModuleProvider =
                CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

        this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), application);

        // The AuthRemoteSource injector is built from cacheModuleProvider and then handed to
        // AuthRepoProvider together with the Application. This is why cacheModuleProvider is
        // assigned just above.
        this.apiServiceModuleInjector = AuthRemoteSource.create(cacheModuleProvider);
        this.apiServiceModuleProvider =
                AuthRepoProvider.create(apiServiceModuleInjector, application);

        this.circleMemberDataSourceProvider =
                DetailDataSource.create(MembersInjectors.noOp(), application);

        this.badgeLocalFactoryProvider =
                BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), application);

        this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), application);

        this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), application);

        // The arguments are matched by position, so this order must follow the parameter order of
        // AppRepository_MembersInjector.create. All twenty-three fields must be assigned above
        // this line.
        this.appRepositoryInjector =
                AppRepository_MembersInjector.create(
                        application,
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

        // Follows the same pattern as the Application factory, but for serviceManager(). Nothing
        // before this point needs it, and everything from appRepositoryProvider onward takes it.
        this.remoteServiceProvider =
                new Factory<RemoteServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RemoteServiceManager get() {
                        return remoteServiceManager();
                    }

                    public RemoteServiceManager remoteServiceManager() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Used by userRepository2Injector and presenterInjector, so it must come before both.
        this.appRepositoryProvider =
                AppRepository_Factory.create(appRepositoryInjector, remoteServiceProvider);

        // CoverRepository takes only the service manager and no injector.
        this.coverRepositoryProvider = CoverRepository_Factory.create(remoteServiceProvider);

        // UserRepository2 draws on the AppRepository and CoverRepository providers. Both must
        // exist before this injector is created.
        this.userRepository2Injector =
                UserRepository2_MembersInjector.create(
                        localDataSource2Provider,
                        accountSourceFactoryProvider,
                        appRepositoryProvider,
                        application,
                        coverRepositoryProvider);

        this.userRepository2Provider =
                UserRepository2_Factory.create(
                        userRepository2Injector, remoteServiceProvider);

        // The only member dependency of UserRepository is the UserRepository2 provider built just
        // above.
        this.userRepositoryInjector =
                UserRepository_MembersInjector.create(userRepository2Provider);

        this.userRepositoryProvider =
                UserRepository_Factory.create(
                        userRepositoryInjector, remoteServiceProvider);

        // Set here because presenterInjector is its first user.
        this.userDataSourceProvider =
                UserDataSource_Factory.create(MembersInjectors.noOp(), application);

        // Takes only two of the data sources: localDataSource2Provider and
        // accountDataSourceModuleProvider.
        this.userInfoRepositoryInjector =
                UserInfoRepository_MembersInjector.create(
                        localDataSource2Provider, accountDataSourceModuleProvider);

        // Unlike the other repository factories, this one also takes the Application provider
        // directly.
        this.userInfoRepositoryProvider =
                UserInfoRepository_Factory.create(
                        userInfoRepositoryInjector, remoteServiceProvider, application);

        // Six providers go to the presenter's member injection. They are applied after
        // construction, so the presenter's constructor cannot use them.
        this.presenterInjector =
                MyInfoPresenter_MembersInjector.create(
                        application,
                        appRepositoryProvider,
                        userRepositoryProvider,
                        localDataSource2Provider,
                        userDataSourceProvider,
                        userInfoRepositoryProvider);
        // builder.module cannot be null here because build() checks it before calling the
        // constructor.
        this.viewProvider = ProvideViewFactory.create(builder.module);

        // Reuses userRepository2Provider and localDataSource2Provider, which the user repositories
        // already use.
        this.chatRepositoryInjector =
                ChatRepository_MembersInjector.create(
                        userRepository2Provider, localDataSource2Provider, application);

        this.chatRepositoryProvider =
                ChatRepository_Factory.create(chatRepositoryInjector, remoteServiceProvider);

        // Combines the member injector, the view and the chat repository. Every get on it produces
        // a new presenter.
        this.presenterProvider =
                PresenterFactory.create(
                        presenterInjector, viewProvider, chatRepositoryProvider);

        // FragmentMembersInjector's constructor asserts a non-null provider, which holds because
        // presenterProvider is set just above.
        this.fragmentInjector =
                FragmentMembersInjector.create(presenterProvider);
    }

    /**
     * Both this public method and inject(Object) end here. Each call asks presenterProvider for a
     * new presenter.
     */
    public void injectFragment(ManuscriptListFragment manuscriptListFragment) {
        fragmentInjector.injectMembers(manuscriptListFragment);
    }

    /**
     * Collects the module and the AppComponent. Each setter returns the builder, so calls can be
     * chained before build.
     */
    public static final class Builder {

        private ManuscriptListModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both fields are checked in order. For example, builder().setModule(m).build() without
         * setAppComponent throws IllegalStateException, and the message starts with AppComponent's
         * canonical name.
         */
        public ManuscriptListComponent build() {
            if (module == null) {
                throw new IllegalStateException(ManuscriptListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ManuscriptListComponentImpl(this);
        }

        public Builder setModule(ManuscriptListModule module) {
            // A null argument throws NullPointerException right away. The IllegalStateException in
            // build is therefore thrown only when a setter was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
