/*
 * Assembles the object graph for the friends-list screen. The Builder collects a
 * MyFriendsListModule and an AppComponent, and build() verifies both are present. initialize()
 * then wires a chain of providers: from the Application and RemoteServiceManager exposed by
 * AppComponent, through data sources and repositories, up to the presenter and the activity's
 * members injector. Providers are created once, but only the presenter provider is wrapped in
 * DoubleCheck, so one component hands out a single presenter. inject() is the entry point from
 * outside; each provider must be assigned before a later factory receives it.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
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
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.cache.UnitSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ThemeRepository;
import com.evratix.thinksnsplus.data.source.repository.ThemeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ThemeRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerMyFriendsListComponent implements MyFriendsListComponent {
    /**
     * The static block sets this to true, so the constructor's builder check can never throw.
     */
    private static final boolean assertionsDisabled;
    /**
     * Every provider and injector field below is assigned exactly once in initialize() and only
     * read afterwards. They cannot be final because the assignments happen in a helper method
     * rather than directly in the constructor body.
     */
    private Provider<RemoteServiceManager> remoteServiceManager;
    private Provider<AppRepository> appRepository;
    private Provider<CoverRepository> coverRepository;
    private MembersInjector<UserRepository2> userRepository2MembersInjector;
    private Provider<UserRepository2> userRepository2;
    private MembersInjector<UserRepository> userRepositoryMembersInjector;
    private Provider<UserRepository> userRepository;
    private Provider<UserDataSource> userDataSource;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepository;
    private Provider<ThemeSource> themeSource;
    private MembersInjector<ThemeRepository> themeRepositoryMembersInjector;
    private Provider<ThemeRepository> themeRepository;
    private MembersInjector<MyFriendsListPresenter> myFriendsListPresenterMembersInjector;
    private Provider<MyFriendsListContract.View> view;
    private Provider<MyFriendsListPresenter> presenter;
    private MembersInjector<MyFriendsListActivity> activityMembersInjector;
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
    private Provider<BaseRepoModule> apiLocalDataSource;
    private Provider<CurrencyDataSourceModule> currencyDataSourceModule;
    private Provider<CacheModule> cacheModule;
    private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;
    private Provider<ApiServiceModule> apiServiceModule;
    private Provider<CircleMemberDataSource> circleMemberDataSource;
    private Provider<BadgeLocalFactory> badgeLocalFactory;
    private Provider<CommentRepoProvider> commentRepoProvider;
    private Provider<ConfigLocalFactory> configLocalFactory;
    private MembersInjector<AppRepository> appRepositoryMembersInjector;

    static {
        assertionsDisabled = true;
    }

    /**
     * The cast throws ClassCastException for any object that is not a MyFriendsListActivity. A
     * null passes the cast but then reaches MyFriendsListActivity_MembersInjector, which throws
     * NullPointerException.
     */
    @Override
    public void inject(Object activity) {
        injectActivity((MyFriendsListActivity) activity);
    }

    /**
     * Private so that components are only created through Builder.build(), which has already
     * confirmed that the module and AppComponent are non-null before initialize() reads them.
     */
    private DaggerMyFriendsListComponent(Builder builder) {
        if (!(DaggerMyFriendsListComponent.assertionsDisabled || builder != null)) {
            throw new AssertionError();
        } else {
            this.initialize(builder);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters. The application provider comes first because almost every
     * factory takes it, and remoteServiceManager must exist before the repositories. Moving a line
     * above the provider it uses would capture a null field.
     */
    private void initialize(final Builder builder) {
        // This anonymous factory captures builder.appComponent once, when initialize() runs, so
        // later setter calls on the same builder do not affect this component. It asks
        // AppComponent for the Application on every get().
        application = new Factory<Application>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public Application get() {
                return provideApplication();
            }

            public Application provideApplication() {
                // checkNotNull turns a null Application from AppComponent into a
                // NullPointerException with this message. The failure happens on the first get(),
                // not inside build().
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each of these sources is paired with MembersInjectors.noOp(), which performs no field
        // injection, and receives only the application provider.
        this.accountSourceFactory = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), application);
        this.localDataSource = DigLocalFactory.create(MembersInjectors.noOp(), application);
        this.chatDataSource = ChatDataSource_Factory.create(MembersInjectors.noOp(), application);
        this.cacheDataSource = CacheDataSource_Factory.create(MembersInjectors.noOp(), application);
        this.fileDataSourceModule = ImageDataSourceModule.create(MembersInjectors.noOp(), application);
        this.commentDataSource2 = CommentDataSource2_Factory.create(MembersInjectors.noOp(), application);
        this.channelDataSource = ChannelDataSource_Factory.create(MembersInjectors.noOp(), application);
        this.chatRemoteSource = ChatRepositoryFactory.create(MembersInjectors.noOp(), application);
        this.accountDataSourceModule = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
        this.badgeLocalSource = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), application);
        this.deviceDataSourceModule = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
        this.favoriteLocalSource = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), application);
        this.localDataSource2 = LocalDataSource2_Factory.create(MembersInjectors.noOp(), application);
        this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), application);
        this.apiLocalDataSource = ApiDataSource.create(MembersInjectors.noOp(), application);
        this.currencyDataSourceModule = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
        this.cacheModule = ApiClientModule.create(MembersInjectors.noOp(), application);
        // cacheModule must be assigned before this line, because its provider feeds the members
        // injector that apiServiceModule uses next. That makes apiServiceModule the one source
        // here with a non-empty injector.
        this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModule);
        this.apiServiceModule = AuthRepoProvider.create(apiServiceModuleMembersInjector, application);
        this.circleMemberDataSource = DetailDataSource.create(MembersInjectors.noOp(), application);
        this.badgeLocalFactory = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), application);
        this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), application);
        this.configLocalFactory = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), application);
        // The long argument list has to match AppRepository_MembersInjector.create's parameter
        // order exactly. Every provider it names is assigned above, so none of them is still null
        // when captured.
        this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(application, accountSourceFactory, localDataSource, chatDataSource, cacheDataSource, fileDataSourceModule, commentDataSource2, channelDataSource, chatRemoteSource, accountDataSourceModule, badgeLocalSource, deviceDataSourceModule, favoriteLocalSource, localDataSource2, albumRepoProvider, apiLocalDataSource, currencyDataSourceModule, apiServiceModule, cacheModule, circleMemberDataSource, badgeLocalFactory, commentRepoProvider, configLocalFactory);
        // A second AppComponent-backed factory, assigned after the data sources because only the
        // repositories below depend on it. Like the application factory, it calls checkNotNull on
        // every get().
        this.remoteServiceManager = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            public RemoteServiceManager provideRemoteServiceManager() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public RemoteServiceManager get() {
                return provideRemoteServiceManager();
            }
        };
        // appRepository pairs the injector built above with remoteServiceManager. It is reused
        // both by userRepository2's injector and by the presenter's injector.
        this.appRepository = AppRepository_Factory.create(appRepositoryMembersInjector, remoteServiceManager);
        this.coverRepository = CoverRepository_Factory.create(remoteServiceManager);
        // This is a strict dependency chain: userRepository2 needs appRepository and
        // coverRepository, and userRepository's injector needs userRepository2. These lines
        // therefore have to stay in this order.
        this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(localDataSource2, accountSourceFactory, appRepository, application, coverRepository);
        this.userRepository2 = UserRepository2_Factory.create(userRepository2MembersInjector, remoteServiceManager);
        this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2);
        this.userRepository = UserRepository_Factory.create(userRepositoryMembersInjector, remoteServiceManager);
        this.userDataSource = UserDataSource_Factory.create(MembersInjectors.noOp(), application);
        // The injector for userInfoRepository uses only localDataSource2 and
        // accountDataSourceModule. The factory on the next line additionally receives
        // remoteServiceManager and application as construction arguments.
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(localDataSource2, accountDataSourceModule);
        this.userInfoRepository = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, remoteServiceManager, application);
        this.themeSource = UnitSource.create(MembersInjectors.noOp(), application);
        this.themeRepositoryMembersInjector = ThemeRepository_MembersInjector.create(coverRepository, localDataSource2, themeSource);
        this.themeRepository = ThemeRepository_Factory.create(themeRepositoryMembersInjector, remoteServiceManager);
        this.myFriendsListPresenterMembersInjector = MyFriendsListPresenter_MembersInjector.create(application, appRepository, userRepository, localDataSource2, userDataSource, userInfoRepository, themeRepository, userRepository2);
        // The view provider reads from the module instance held by the builder. build() refuses a
        // missing module, so a null module never reaches this line.
        this.view = MyFriendsListModule_ProvideViewFactory.create(builder.module);
        // DoubleCheck.provider builds the presenter on the first get() and returns that same
        // instance on every later call, synchronising the first creation. As a result, all
        // injections through this component share one MyFriendsListPresenter.
        this.presenter = DoubleCheck.provider(MyFriendsListModule_ProvidePresenterFactory.create(myFriendsListPresenterMembersInjector, view));
        // The activity injector keeps the memoized presenter provider, so two activities injected
        // through the same component receive the same presenter object.
        this.activityMembersInjector = MyFriendsListActivity_MembersInjector.create(presenter);
    }

    /**
     * Typed entry point that inject(Object) forwards to after its cast. It delegates entirely to
     * the activity members injector built in initialize().
     */
    public void injectActivity(MyFriendsListActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    /**
     * Both setters reject null immediately through checkNotNull. build() only has to detect a
     * setter that was never called, and it returns the result typed as the MyFriendsListComponent
     * interface.
     */
    public static final class Builder {
        private MyFriendsListModule module;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * A missing dependency throws IllegalStateException with the class's canonical name
         * followed by "must be set". Calling build() twice yields two independent components, each
         * with its own presenter.
         */
        public MyFriendsListComponent build() {
            if (module == null) {
                throw new IllegalStateException(MyFriendsListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyFriendsListComponent(this);
        }

        public Builder myFriendsListModule(MyFriendsListModule module) {
            // The method returns this so that calls can be chained, for example
            // builder().myFriendsListModule(m).appComponent(c).build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
