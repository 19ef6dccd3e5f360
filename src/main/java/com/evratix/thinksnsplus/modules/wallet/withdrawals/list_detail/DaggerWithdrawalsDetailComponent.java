/*
 * Builds and holds the object graph for the withdrawals detail screen. Builder collects a
 * WithdrawalsDetailModule and an AppComponent, the private constructor runs initialize to wire
 * every provider, and inject gives a WithdrawalsDetailActivity its presenter. The Application and
 * RemoteServiceManager come from AppComponent through two anonymous factories, and local data
 * sources are built from the application. Repositories are layered on those, and the presenter
 * provider sits on top of the repositories and the module's view. Each field is assigned once in
 * initialize and read by later statements, so the order there follows the dependencies.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.WithdrawDetailDataSource;
import com.evratix.thinksnsplus.data.source.local.WithdrawDetailDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_MembersInjector;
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

import javax.inject.Provider;

public final class DaggerWithdrawalsDetailComponent implements WithdrawalsDetailComponent {
    /**
     * Set true by the static block, so the builder null check in the constructor never throws.
     */
    private static final boolean $assertionsOff;
    /**
     * Each field's declared type, not its name, shows what it supplies. For example,
     * digLocalSourceProvider holds a Provider<LocalDataSource> and fileLocalSourceProvider holds a
     * Provider<CacheModule>.
     */
    private Provider<Application> applicationProvider;
    private Provider<AccountSourceFactory> accountLocalSourceProvider;
    private Provider<LocalDataSource> digLocalSourceProvider;
    private Provider<ChatDataSource> categoryLocalSourceProvider;
    private Provider<CacheDataSource> authLocalSourceProvider;
    private Provider<FileDataSourceModule> imageLocalSourceProvider;
    private Provider<CommentDataSource2> commentLocalSourceProvider;
    private Provider<ChannelDataSource> chatLocalSourceProvider;
    private Provider<ChatRemoteSource> addressLocalSourceProvider;
    private Provider<AccountDataSourceModule> channelLocalSourceProvider;
    private Provider<BadgeLocalSource> giftLocalSourceProvider;
    private Provider<DeviceDataSourceModule> circleLocalSourceProvider;
    private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;
    private Provider<LocalDataSource2> localDataSource2Provider;
    private Provider<AlbumRepoProvider> badgeLocalSourceProvider;
    private Provider<BaseRepoModule> keyLocalSourceProvider;
    private Provider<CurrencyDataSourceModule> detailLocalSourceProvider;
    private Provider<CacheModule> fileLocalSourceProvider;
    /**
     * Built before deviceLocalSourceProvider, which receives it as its injector.
     */
    private MembersInjector<ApiServiceModule> deviceLocalSourceMembersInjector;
    private Provider<ApiServiceModule> deviceLocalSourceProvider;
    private Provider<CircleMemberDataSource> currencyLocalSourceProvider;
    private Provider<BadgeLocalFactory> albumLocalSourceProvider;
    private Provider<CommentRepoProvider> recordLocalSourceProvider;
    private Provider<ConfigLocalFactory> coverLocalSourceProvider;
    /**
     * Each MembersInjector field holds the field wiring for one type, and the matching Provider
     * field is created from it, so the injector must be assigned first.
     */
    private MembersInjector<AppRepository> appRepositoryMembersInjector;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AppRepository> appRepositoryProvider;
    private Provider<CoverRepository> chatRepository2Provider;
    private MembersInjector<UserRepository2> userRepository2MembersInjector;
    private Provider<UserRepository2> userRepository2Provider;
    private MembersInjector<UserRepository> userRepositoryMembersInjector;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private Provider<WithdrawDetailDataSource> withdrawDetailDataSourceProvider;
    private MembersInjector<FeeRepository> feeRepositoryMembersInjector;
    private Provider<FeeRepository> feeRepositoryProvider;
    private MembersInjector<WithdrawalsDetailPresenter> presenterMembersInjector;
    private Provider<WithdrawalsDetailConstract.View> viewProvider;
    /**
     * The activity injector reads this provider, and this provider in turn reads viewProvider and
     * presenterMembersInjector.
     */
    private Provider<WithdrawalsDetailPresenter> presenterProvider;
    private MembersInjector<WithdrawalsDetailActivity> activityMembersInjector;

    static {
        $assertionsOff = true;
    }

    /**
     * Reached only from Builder.build, which has already checked that both the module and the
     * AppComponent are set.
     */
    private DaggerWithdrawalsDetailComponent(Builder builder) {
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once from the constructor. Every statement reads fields set by earlier statements, so
     * moving a line above one of its inputs passes a null provider into a factory.
     */
    private void initialize(final Builder builder) {
        // Copies builder.appComponentField once in the instance initializer, so later setter calls
        // on the Builder do not affect it. Each get asks AppComponent for the Application again.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponentField;

            {
                this.appComponentField = builder.appComponentField;
            }

            @Override
            public Application get() {
                return provideApplication();
            }

            public Application provideApplication() {
                // A null Application from AppComponent raises NullPointerException with this
                // message instead of reaching the data sources.
                return Preconditions.checkNotNull(this.appComponentField.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each local source gets MembersInjectors.noOp(), so nothing is injected into it after
        // construction. These single-dependency lines read only applicationProvider, so they may
        // be reordered among themselves once it is set.
        this.accountLocalSourceProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.digLocalSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.categoryLocalSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.authLocalSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.imageLocalSourceProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentLocalSourceProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.chatLocalSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.addressLocalSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.channelLocalSourceProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.giftLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circleLocalSourceProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.badgeLocalSourceProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.keyLocalSourceProvider = ApiDataSource.create(MembersInjectors.noOp(), this.applicationProvider);
        this.detailLocalSourceProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.fileLocalSourceProvider = ApiClientModule.create(MembersInjectors.noOp(), this.applicationProvider);
        // ApiServiceModule is the one local source with an injected field. Its injector needs
        // fileLocalSourceProvider, so that provider must already be assigned on the line above.
        this.deviceLocalSourceMembersInjector = AuthRemoteSource.create(this.fileLocalSourceProvider);
        // Combines the AuthRemoteSource injector with the application provider. Both fields it
        // reads are already assigned.
        this.deviceLocalSourceProvider = AuthRepoProvider.create(this.deviceLocalSourceMembersInjector, this.applicationProvider);
        // These lines return to sources built from the application alone with a noOp injector.
        this.currencyLocalSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), this.applicationProvider);
        this.albumLocalSourceProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.recordLocalSourceProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.coverLocalSourceProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Passes the application and 22 local-source providers by position. The argument order is
        // fixed by AppRepository_MembersInjector.create and differs from the order in which the
        // fields were assigned: deviceLocalSourceProvider comes before fileLocalSourceProvider
        // here.
        this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(this.applicationProvider,
                this.accountLocalSourceProvider, this.digLocalSourceProvider, this.categoryLocalSourceProvider,
                this.authLocalSourceProvider, this.imageLocalSourceProvider, this.commentLocalSourceProvider,
                this.chatLocalSourceProvider, this.addressLocalSourceProvider, this.channelLocalSourceProvider,
                this.giftLocalSourceProvider, this.circleLocalSourceProvider, this.favoriteLocalSourceProvider,
                this.localDataSource2Provider, this.badgeLocalSourceProvider, this.keyLocalSourceProvider,
                this.detailLocalSourceProvider, this.deviceLocalSourceProvider, this.fileLocalSourceProvider,
                this.currencyLocalSourceProvider, this.albumLocalSourceProvider, this.recordLocalSourceProvider,
                this.coverLocalSourceProvider);
        // Follows the same pattern as applicationProvider. It fetches RemoteServiceManager from
        // AppComponent on every get and rejects null with NullPointerException.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponentField;

            {
                this.appComponentField = builder.appComponentField;
            }

            @Override
            public RemoteServiceManager get() {
                return provideServiceManager();
            }

            public RemoteServiceManager provideServiceManager() {
                return Preconditions.checkNotNull(this.appComponentField.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // AppRepository needs the service manager for construction and the injector for its local
        // sources. Reading either field before it is assigned would pass null into the factory.
        this.appRepositoryProvider = AppRepository_Factory.create(this.appRepositoryMembersInjector, this.serviceManagerProvider);
        // CoverRepository takes only the service manager and has no members injector.
        this.chatRepository2Provider = CoverRepository_Factory.create(this.serviceManagerProvider);
        // UserRepository2's injected fields come from LocalDataSource2, AccountSourceFactory,
        // AppRepository, the application and CoverRepository. appRepositoryProvider and
        // chatRepository2Provider must therefore exist before this line.
        this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(this.localDataSource2Provider,
                this.accountLocalSourceProvider, this.appRepositoryProvider, this.applicationProvider,
                this.chatRepository2Provider);
        this.userRepository2Provider = UserRepository2_Factory.create(this.userRepository2MembersInjector, this.serviceManagerProvider);
        // Both UserRepository and FeeRepository get a UserRepository2 provider injected, which is
        // why userRepository2Provider is built before either of them.
        this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(this.userRepository2Provider);
        this.userRepositoryProvider = UserRepository_Factory.create(this.userRepositoryMembersInjector, this.serviceManagerProvider);
        // Uses the same noOp pattern as the other local sources.
        this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // UserInfoRepository's injected fields come from LocalDataSource2 and the
        // AccountDataSourceModule provider. Its factory additionally takes the service manager and
        // the application.
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.localDataSource2Provider, this.channelLocalSourceProvider);
        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector, this.serviceManagerProvider, this.applicationProvider);
        // Built with a noOp injector like the other local sources. Within this component it is
        // read only by the presenter injector below.
        this.withdrawDetailDataSourceProvider = WithdrawDetailDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.feeRepositoryMembersInjector = FeeRepository_MembersInjector.create(this.userRepository2Provider);
        this.feeRepositoryProvider = FeeRepository_Factory.create(this.feeRepositoryMembersInjector, this.serviceManagerProvider);
        // Passes eight providers by position, in the same layout as
        // WithdrawPresenter_MembersInjector except for the seventh slot. The order is application,
        // AppRepository, UserRepository, LocalDataSource2, UserDataSource, UserInfoRepository,
        // WithdrawDetailDataSource, FeeRepository.
        this.presenterMembersInjector = WithdrawalsDetailPresenter_MembersInjector.create(this.applicationProvider,
                this.appRepositoryProvider, this.userRepositoryProvider, this.localDataSource2Provider,
                this.userDataSourceProvider, this.userInfoRepositoryProvider, this.withdrawDetailDataSourceProvider,
                this.feeRepositoryProvider);
        // Reads builder.module, which build has already verified is non-null.
        this.viewProvider = WithdrawalsDetailModule_ProvideViewFactory.create(builder.module);
        // The presenter provider needs the view provider and the presenter injector, and the
        // activity injector needs the presenter provider. These last three statements must stay in
        // this order.
        this.presenterProvider = WithdrawalsDetailPresenter_Factory.create(this.presenterMembersInjector, this.viewProvider);
        this.activityMembersInjector = WithdrawalsDetailActivity_MembersInjector.create(this.presenterProvider);
    }

    @Override
    public void inject(WithdrawalsDetailActivity withdrawalsDetailActivity) {
        // Delegates to activityMembersInjector. It rejects a null activity with
        // NullPointerException and otherwise passes presenterProvider to the activity's base
        // injector.
        this.activityMembersInjector.injectMembers(withdrawalsDetailActivity);
    }

    /**
     * Both setters must be called before build. Each rejects null at once through
     * Preconditions.checkNotNull, and calling one twice keeps the last value.
     */
    public static final class Builder {
        private WithdrawalsDetailModule module;
        private AppComponent appComponentField;

        private Builder() {
        }

        public WithdrawalsDetailComponent build() {
            // The module is checked first. With neither value set, the error names
            // WithdrawalsDetailModule; with only the module set, it names AppComponent.
            if (this.module == null) {
                throw new IllegalStateException(WithdrawalsDetailModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponentField != null) {
                return new DaggerWithdrawalsDetailComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        public Builder dataModule(WithdrawalsDetailModule withdrawalsDetailModule) {
            this.module = Preconditions.checkNotNull(withdrawalsDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponentField = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
