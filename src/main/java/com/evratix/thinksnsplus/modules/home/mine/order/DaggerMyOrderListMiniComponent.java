/*
 * Builds the object graph that fills a MyOrderListMiniFragment's fields, using Dagger providers
 * and members injectors. The Builder collects a MyOrderListMiniModule and an AppComponent, and the
 * private constructor runs initialize once. initialize wires the providers in dependency order:
 * first the Application and RemoteServiceManager taken from AppComponent, then the data sources
 * and repositories, then the presenter provider, and last the fragment's members injector. After
 * construction, inject is the only entry point, and it hands the fragment to that last injector.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.api2.RemoteRepositoryFactory;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.OrderRepositoryFactory;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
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
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances can only come from builder().build(), because the constructor is private and takes the
 * Builder.
 */
public final class DaggerMyOrderListMiniComponent implements MyOrderListMiniComponent {
    /**
     * Delegates to AppComponent.Application(), and most data source factories below receive this
     * same provider, so it is the root of most chains.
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
     * Unlike the fields around it, this is an injector rather than a provider; it is built from
     * cacheModuleProvider and then handed to the factory behind apiServiceModuleProvider.
     */
    private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;
    private Provider<ApiServiceModule> apiServiceModuleProvider;
    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;
    private Provider<CommentRepoProvider> commentRepoProvider;
    private Provider<ConfigLocalFactory> configLocalFactoryProvider;
    private MembersInjector<AppRepository> appRepositoryMembersInjector;
    /**
     * Delegates to AppComponent.serviceManager(); the repository factories, the pay repository and
     * the remote repository all receive this one provider.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AppRepository> appRepositoryProvider;
    private Provider<CoverRepository> coverRepositoryProvider;
    private MembersInjector<UserRepository2> userRepository2MembersInjector;
    private Provider<UserRepository2> userRepository2Provider;
    private MembersInjector<UserRepository> userRepositoryMembersInjector;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private Provider<PayRepository> payRepositoryProvider;
    private MembersInjector<MyOrderListMiniPresenter> myOrderListMiniPresenterMembersInjector;
    /**
     * Supplies the fragment's view from the MyOrderListMiniModule given to the Builder, which is
     * why build refuses to run without that module.
     */
    private Provider<MyOrderListMiniContract.View> viewProvider;
    private Provider<MyOrderListMiniPresenter> myOrderListMiniPresenterProvider;
    private Provider<RemoteRepository> remoteRepositoryProvider;
    /**
     * Top of the graph and the field inject uses; it holds the presenter, remote repository and
     * pay repository providers wired in initialize.
     */
    private MembersInjector<MyOrderListMiniFragment> presenterInjector;
    /**
     * Set to true in the static block and never changed, so every "!assertionsOff && ..." test in
     * this class is false and its AssertionError branch does not run.
     */
    private static final boolean assertionsOff;


    private DaggerMyOrderListMiniComponent(Builder builder) {
        // The builder null test never fires; a null builder would instead fail inside initialize
        // when the first anonymous factory reads builder.appComponent.
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        } else {
            this.initialize(builder);

        }
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Order matters here: each create call stores the current value of the fields passed to it, so
     * a provider must be assigned before any line that passes it on; for example, moving the
     * cacheModuleProvider line below the AuthRemoteSource.create call would hand that call null.
     */
    private void initialize(final Builder builder) {
        // Wraps AppComponent.Application() as a provider; each get() asks the parent component
        // again, and Preconditions.checkNotNull turns a null result into a NullPointerException
        // carrying the given message.
        this.application = new Factory() {
            // The component reference is copied into the factory when it is created, so the
            // provider keeps using the AppComponent that was set when build ran.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object get() {
                return this.application();
            }

            public Application application() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each of these data source factories gets MembersInjectors.noOp(), an injector that does
        // nothing, so nothing beyond the Application provider is supplied to them here.
        this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.application);
        this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), this.application);
        this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), this.application);
        this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.application);
        this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.application);
        this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
        this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
        this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.application);
        this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.application);
        this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);
        this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), this.application);
        this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
        this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), this.application);
        // Needs cacheModuleProvider from the line above, and the injector it returns feeds
        // AuthRepoProvider.create on the next line; this is the one data source chain that is not
        // a plain noOp-plus-Application pair.
        this.apiServiceModuleMembersInjector = AuthRemoteSource.create(this.cacheModuleProvider);
        this.apiServiceModuleProvider = AuthRepoProvider.create(this.apiServiceModuleMembersInjector, this.application);
        this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), this.application);
        this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);
        this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);
        this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);
        // Arguments are positional. Their order must match AppRepository_MembersInjector.create exactly,
        // since swapping two providers of compatible type would not be caught here.
        this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(this.application,
                this.accountSourceFactoryProvider, this.localDataSourceProvider, this.chatDataSourceProvider,
                this.cacheDataSourceProvider, this.fileDataSourceModuleProvider, this.commentDataSource2Provider,
                this.channelDataSourceProvider, this.chatRemoteSourceProvider, this.accountDataSourceModuleProvider,
                this.badgeLocalSourceProvider, this.deviceDataSourceModuleProvider, this.favoriteLocalSourceProvider,
                this.localDataSource2Provider, this.albumRepoProvider, this.baseRepoModuleProvider,
                this.currencyDataSourceModuleProvider, this.apiServiceModuleProvider, this.cacheModuleProvider,
                this.circleMemberDataSourceProvider, this.badgeLocalFactoryProvider, this.commentRepoProvider,
                this.configLocalFactoryProvider);
        // Same pattern as the Application factory: a null from AppComponent.serviceManager()
        // raises a NullPointerException on each get() rather than being passed on.
        this.serviceManagerProvider = new Factory() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object get() {
                return this.serviceManager();
            }

            public RemoteServiceManager serviceManager() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // From here the repositories are layered: AppRepository needs the injector built above
        // plus serviceManagerProvider, and UserRepository2's injector then takes
        // appRepositoryProvider and coverRepositoryProvider, so none of these lines can move above
        // its inputs.
        this.appRepositoryProvider = AppRepository_Factory.create(this.appRepositoryMembersInjector, this.serviceManagerProvider);
        this.coverRepositoryProvider = CoverRepository_Factory.create(this.serviceManagerProvider);
        this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(this.localDataSource2Provider,
                this.accountSourceFactoryProvider, this.appRepositoryProvider, this.application, this.coverRepositoryProvider);
        this.userRepository2Provider = UserRepository2_Factory.create(this.userRepository2MembersInjector, this.serviceManagerProvider);
        // UserRepository's injector is built only from userRepository2Provider, so UserRepository
        // depends on the whole UserRepository2 and AppRepository chain wired above.
        this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(this.userRepository2Provider);
        this.userRepositoryProvider = UserRepository_Factory.create(this.userRepositoryMembersInjector, this.serviceManagerProvider);
        this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), this.application);
        // Reuses the same localDataSource2Provider and accountDataSourceModuleProvider instances
        // given to AppRepository's injector, so both repositories draw from identical providers.
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.localDataSource2Provider, this.accountDataSourceModuleProvider);
        this.userInfoRepositoryProvider = com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector, this.serviceManagerProvider, this.application);

        // A single pay repository provider is shared by the presenter injector and the fragment
        // injector below.
        this.payRepositoryProvider = OrderRepositoryFactory.create(this.serviceManagerProvider);
        // Assembles the presenter's dependencies: the Application, four repository providers and
        // two data source providers, all of them already built above.
        this.myOrderListMiniPresenterMembersInjector = MyOrderListMiniPresenterMembersInjector.create(this.application,
                this.appRepositoryProvider, this.userRepositoryProvider, this.localDataSource2Provider,
                this.userDataSourceProvider, this.userInfoRepositoryProvider, this.payRepositoryProvider);
        this.viewProvider = MyOrderListMiniModuleProvideViewFactory.create(builder.appModule);
        // Combines that injector with the module's view; the fragment injector receives this
        // provider rather than a finished presenter.
        this.myOrderListMiniPresenterProvider = MyOrderListMiniPresenterFactory.create(this.myOrderListMiniPresenterMembersInjector, this.viewProvider);
        // Built from serviceManagerProvider like the repositories above, and consumed only by the
        // fragment injector on the next line.
        this.remoteRepositoryProvider = RemoteRepositoryFactory.create(this.serviceManagerProvider);
        // Must stay the final assignment because it consumes the presenter, remote repository and
        // pay repository providers created above.
        this.presenterInjector = MyOrderListMiniFragmentMembersInjector.create(this.myOrderListMiniPresenterProvider, this.remoteRepositoryProvider, this.payRepositoryProvider);
    }


    static {
        // Runs once when the class loads, before any constructor call, so the assertion checks are
        // already disabled for the first build.
        assertionsOff = true;
    }

    @Override
    public void inject(MyOrderListMiniFragment audioPlayFragment) {
        this.injectMembersImpl(audioPlayFragment);
    }

    /**
     * Hands the whole job to presenterInjector, so the fragment's fields are set by
     * MyOrderListMiniFragmentMembersInjector with the providers wired in initialize.
     */
    public void injectMembersImpl(MyOrderListMiniFragment instance) {
        this.presenterInjector.injectMembers(instance);
    }


    /**
     * Collects the two required inputs; both setters reject null immediately and return the
     * Builder so calls can be chained.
     */
    public static final class Builder {
        private MyOrderListMiniModule appModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first and then the component, so when both are missing the error names
         * MyOrderListMiniModule; the component is constructed only after both checks pass.
         */
        public MyOrderListMiniComponent build() {
            if (this.appModule == null) {
                throw new IllegalStateException(MyOrderListMiniModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerMyOrderListMiniComponent(this);
            }
        }

        public Builder appModule(MyOrderListMiniModule appModule) {
            // Preconditions.checkNotNull throws a NullPointerException here for a null module, so
            // build's own null test only catches a setter that was never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
