/*
 * Wires the order-detail screen's object graph by hand, in the Dagger style. initialize builds a
 * chain of Provider and MembersInjector objects in a fixed order: the data sources, then the
 * repositories, then the presenter, and last the activity injector that inject uses. The Builder
 * supplies two inputs. An AppComponent provides the Application and the RemoteServiceManager, and
 * a module value provides the view. Each factory receives provider objects that were already
 * assigned above it, so the fields must be filled in dependency order. inject works only on an
 * instance produced by Builder.build.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.PayRepository_Factory;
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
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider or injector per dependency. Nothing here wraps a provider in a caching layer,
 * so whether repeated get calls return the same object is left to each factory.
 */
public final class DaggerMyOrderDetailComponent implements MyOrderDetailComponent {

    /**
     * Read only by the constructor's check on the builder argument.
     */
    private static final boolean $assertionsOff;

    static {
        // Because this is set to true, the constructor's null test on builder short-circuits and
        // never throws. A missing builder input is caught earlier, by Builder.build.
        $assertionsOff = true;
    }

    /**
     * Private, so the only way in is Builder.build, which has already checked both inputs before
     * initialize runs.
     */
    private DaggerMyOrderDetailComponent(Builder builder) {
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    /**
     * Callers set module and appComponent on the returned Builder, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shared root of the graph. Most of the data-source factories below take this provider, so it
     * has to be assigned first in initialize.
     */
    private Provider<Application> applicationProvider;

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
     * Fills ApiServiceModule's members from cacheModuleProvider before apiServiceModuleProvider
     * hands the instance out.
     */
    private MembersInjector<ApiServiceModule> apiServiceModuleInjector;

    private Provider<ApiServiceModule> apiServiceModuleProvider;

    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

    private Provider<CommentRepoProvider> commentRepoProvider;

    private Provider<ConfigLocalFactory> configLocalFactoryProvider;

    private MembersInjector<AppRepository> appRepositoryInjector;

    private Provider<AppRepository> appRepositoryProvider;

    /**
     * Second value read from the AppComponent. Every repository factory from appRepositoryProvider
     * down to payRepositoryProvider takes it.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<CoverRepository> coverRepositoryProvider;

    private MembersInjector<UserRepository2> userRepository2Injector;

    private Provider<UserRepository2> userRepository2Provider;

    private MembersInjector<UserRepository> userRepositoryInjector;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserDataSource> userDataSourceProvider;

    private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private Provider<PayRepository> payRepositoryProvider;

    /**
     * Receives seven providers, from the application down to payments, that feed the presenter's
     * injected members.
     */
    private MembersInjector<MyOrderDetailPresenter> myOrderDetailPresenterInjector;

    /**
     * Comes from the Builder's module value, so the presenter is tied to the view that module
     * holds.
     */
    private Provider<MyOrderDetailContract.View> viewProvider;

    private Provider<MyOrderDetailPresenter> presenterProvider;

    /**
     * The only field that inject uses.
     */
    private MembersInjector<MyOrderDetailActivity> activityInjector;

    /**
     * Order matters here. Each assignment passes the current value of earlier fields, so moving a
     * line above a field it reads would hand the factory null. For example, appRepositoryProvider
     * needs serviceManagerProvider, which is assigned just before it. Likewise,
     * userRepository2Injector needs both appRepositoryProvider and coverRepositoryProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.applicationProvider =
                new Factory<Application>() {
                    // Captured from the builder once, when this provider is created, and kept from
                    // then on.
                    private final AppComponent appComponent = builder.appComponentValue;
                    @Override
                    public Application get() {
                        // Calls the AppComponent on every get, so nothing is cached here. A null
                        // Application fails at once with a NullPointerException carrying this
                        // message, instead of reaching a data source.
                        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Sets the pattern for the data-source factories that follow. MembersInjectors.noOp()
        // performs no field injection, and the Application provider is the only provider each of
        // them is given.
        this.accountSourceFactoryProvider =
                AccountSourceFactory_Factory
                        .create(MembersInjectors.noOp(), this.applicationProvider);

        this.localDataSourceProvider =
                DigLocalFactory
                        .create(MembersInjectors.noOp(), this.applicationProvider);

        this.chatDataSourceProvider =
                ChatDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

        this.cacheDataSourceProvider =
                CacheDataSource_Factory
                        .create(MembersInjectors.noOp(), this.applicationProvider);

        this.fileDataSourceModuleProvider =
                ImageDataSourceModule.create(MembersInjectors.noOp(), this.applicationProvider);

        this.commentDataSource2Provider =
                CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

        this.channelDataSourceProvider =
                ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

        this.chatRemoteSourceProvider =
                ChatRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);

        this.accountDataSourceModuleProvider =
                AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

        this.badgeLocalSourceProvider =
                BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

        this.deviceDataSourceModuleProvider =
                DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

        this.favoriteLocalSourceProvider =
                FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

        this.localDataSource2Provider =
                LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

        this.albumRepoProvider =
                AlbumRepoProvider_Factory
                        .create(MembersInjectors.noOp(), this.applicationProvider);

        this.baseRepoModuleProvider =
                ApiDataSource.create(MembersInjectors.noOp(), this.applicationProvider);

        this.currencyDataSourceModuleProvider =
                CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

        this.cacheModuleProvider =
                ApiClientModule.create(MembersInjectors.noOp(), this.applicationProvider);

        // Depends on cacheModuleProvider, so it must come after that assignment. The next step
        // passes the resulting injector to apiServiceModuleProvider.
        this.apiServiceModuleInjector =
                AuthRemoteSource.create(cacheModuleProvider);

        this.apiServiceModuleProvider =
                AuthRepoProvider
                        .create(apiServiceModuleInjector, this.applicationProvider);

        this.circleMemberDataSourceProvider =
                DetailDataSource.create(MembersInjectors.noOp(), this.applicationProvider);

        this.badgeLocalFactoryProvider =
                BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

        this.commentRepoProvider =
                CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

        this.configLocalFactoryProvider =
                ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

        // Injects the application repository's members; the order of these providers must match
        // the parameters of AppRepository_MembersInjector.create.
        this.appRepositoryInjector =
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

        // Same capture-and-check pattern as applicationProvider, but for the RemoteServiceManager.
        // It is needed from appRepositoryProvider onward, which is why it is assigned here.
        this.serviceManagerProvider =
                new Factory<RemoteServiceManager>() {
                    private final AppComponent appComponent = builder.appComponentValue;
                    @Override
                    public RemoteServiceManager get() {
                        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };


        // Combines the field injector built above with the service manager.
        // userRepository2Injector and the presenter injector both reuse this provider.
        this.appRepositoryProvider =
                AppRepository_Factory
                        .create(appRepositoryInjector, this.serviceManagerProvider);

        // Needs only the service manager. It must exist before userRepository2Injector, which
        // takes it.
        this.coverRepositoryProvider =
                CoverRepository_Factory.create(this.serviceManagerProvider);

        // The chain continues here. UserRepository2's members come from the second local source,
        // the account factory, the app repository, the application and the cover repository. Its
        // provider then feeds UserRepository's injector.
        this.userRepository2Injector =
                UserRepository2_MembersInjector
                        .create(
                                localDataSource2Provider,
                                accountSourceFactoryProvider,
                                appRepositoryProvider,
                                applicationProvider,
                                coverRepositoryProvider);

        this.userRepository2Provider =
                UserRepository2_Factory
                        .create(userRepository2Injector, this.serviceManagerProvider);

        // UserRepository's only source of injected members is the UserRepository2 provider.
        this.userRepositoryInjector =
                UserRepository_MembersInjector
                        .create(userRepository2Provider);

        this.userRepositoryProvider =
                UserRepository_Factory
                        .create(userRepositoryInjector, this.serviceManagerProvider);

        this.userDataSourceProvider =
                UserDataSource_Factory
                        .create(MembersInjectors.noOp(), this.applicationProvider);

        // Takes localDataSource2Provider and accountDataSourceModuleProvider, both assigned near
        // the start of initialize.
        this.userInfoRepositoryInjector =
                UserInfoRepository_MembersInjector
                        .create(localDataSource2Provider, accountDataSourceModuleProvider);

        // Unlike the other repository factories, this one also receives the Application provider.
        this.userInfoRepositoryProvider =
                com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory
                        .create(
                                userInfoRepositoryInjector,
                                this.serviceManagerProvider,
                                this.applicationProvider);

        this.payRepositoryProvider =
                PayRepository_Factory
                        .create(this.serviceManagerProvider);

        // Seven providers, all assigned above, supply the presenter's injected members. The view
        // is not among them; it reaches the presenter through the factory instead.
        this.myOrderDetailPresenterInjector =
                MyOrderDetailPresenter_MembersInjector
                        .create(
                                this.applicationProvider,
                                this.appRepositoryProvider,
                                this.userRepositoryProvider,
                                this.localDataSource2Provider,
                                this.userDataSourceProvider,
                                this.userInfoRepositoryProvider,
                                this.payRepositoryProvider);

        // builder.moduleValue is non-null here, because build checks it before the constructor
        // runs.
        this.viewProvider =
                MyOrderDetailModule_ProvideViewFactory
                        .create(builder.moduleValue);

        // Pairs the presenter's member injector with the view provider.
        this.presenterProvider =
                MyOrderDetailPresenter_Factory
                        .create(this.myOrderDetailPresenterInjector, this.viewProvider);

        // Hands presenterProvider to the activity's injector. As a result, the presenter graph is
        // resolved when inject runs, not during initialize.
        this.activityInjector =
                MyOrderDetailActivity_MembersInjector
                        .create(presenterProvider);
    }

    /**
     * Each call runs the activity injector again, so injecting a second time goes through
     * presenterProvider again.
     */
    @Override
    public void inject(MyOrderDetailActivity activity) {
        this.activityInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs. Both setters return this, so calls can be chained.
     */
    public static final class Builder {
        private CertificateModel moduleValue;
        private AppComponent appComponentValue;
        private Builder() {}
        /**
         * The module is checked first. With neither value set, the exception names
         * CertificateModel; with only the module set, it names AppComponent.
         */
        public MyOrderDetailComponent build() {
            if (moduleValue == null) {
                throw new IllegalStateException(CertificateModel.class.getCanonicalName() + " must be set");
            }
            if (appComponentValue == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyOrderDetailComponent(this);
        }

        /**
         * Rejects null immediately through Preconditions.checkNotNull. build's own null test
         * therefore only catches a setter that was never called.
         */
        public Builder module(CertificateModel module){
            this.moduleValue = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same immediate null rejection as module; the value is later read by the two anonymous
         * providers in initialize.
         */
        public Builder appComponent(AppComponent appComponent){
            this.appComponentValue = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
