/*
 * Builds the object graph that supplies a RankListPresenter to MusicCommentActivityMembersInjector
 * instances. It takes the application and service manager from an AppComponent and the view from a
 * RankListModule. Builder2 collects those two inputs, and build() refuses to proceed until both
 * are set; it then calls the private constructor, which runs initialize exactly once. initialize
 * assigns providers in dependency order: application-backed data sources first, then the
 * AppRepository injector and the repositories that also need the service manager, and last the
 * presenter factory wrapped in DoubleCheck. inject passes each target to a members injector that
 * reads that memoized presenter provider, so every target injected through one component receives
 * the same presenter.
 */
package com.evratix.thinksnsplus.modules.rank.main.list;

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
import com.evratix.thinksnsplus.data.source.local.DraftLocalSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory;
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
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.LocalRepo;
import com.evratix.thinksnsplus.data.source.repository.RemoteRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.LocalRepoFactory;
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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Builder implements RankListComponent {
    /**
     * Set to true in the static block at the end of the class. That makes every `!assertionsOff &&
     * ...` test false, so the null checks guarded by it never throw AssertionError.
     */
    private static final boolean assertionsOff;
    /**
     * Each provider field below is assigned only inside initialize and never reassigned
     * afterwards. A field read there before its own assignment would be passed on as null.
     */
    private Provider<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager> remoteServiceManagerProvider;
    private Provider<AppRepository> appRepositoryProvider;
    private Provider<CoverRepository> coverRepositoryProvider;
    private MembersInjector<UserRepository2> userRepository2Injector;
    private Provider<UserRepository2> userRepository2Provider;
    private MembersInjector<UserRepository> userRepositoryInjector;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private MembersInjector<RankListPresenter> rankListPresenterInjector;
    private Provider<RankListContract.View> viewProvider;
    private Provider<DraftLocalSource> draftLocalSourceProvider;
    private MembersInjector<LocalRepo> localRepoInjector;
    private Provider<LocalRepo> localRepoProvider;
    private Provider<RankListPresenter> rankListPresenterProvider;
    private MembersInjector<MusicCommentActivityMembersInjector> membersInjector;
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
    private MembersInjector<ApiServiceModule> apiServiceModuleInjector;
    private Provider<ApiServiceModule> apiServiceModuleProvider;
    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;
    private Provider<CommentRepoProvider> commentRepoProvider;
    private Provider<ConfigLocalFactory> configLocalFactoryProvider;
    private MembersInjector<AppRepository> appRepositoryInjector;

    /**
     * Reached only through Builder2.build, which has already rejected a missing module or
     * component, so builder is non-null here even though the assertion is inactive.
     */
    private Builder(Builder2 builder) {
        if(!assertionsOff&&builder==null){
            throw new AssertionError();
        }else{
            this.initialize(builder);
        }
    }

    /**
     * Returns a Builder2 with both inputs unset; callers must supply rankListModule and
     * appComponent before build, or build throws IllegalStateException.
     */
    public static Builder2 builder() {
        return new Builder2();
    }

    /**
     * Statement order matters here. Each create call receives the current value of the fields it
     * is given, not the field itself, so a provider must be assigned before any statement that
     * passes it on. For example, the AppRepository members injector reads twenty-three fields, and
     * all of them are set on the statements before it.
     */
    private void initialize(final Builder2 builder) {
        // Exposes the application of the parent component
        this.applicationProvider = new Factory() {
            // The component reference is copied from Builder2 when initialize runs, so this
            // factory keeps working from that captured component.
            private final AppComponent component = builder.appComponent;

            @Override
            public Object get() {
                return getApplication();
            }

            public Application getApplication() {
                // Asks the component for the application on every get call rather than caching it.
                // A null result makes checkNotNull throw NullPointerException with the given
                // message.
                return Preconditions.checkNotNull(this.component.Application(),"Cannot return null from a non-@Nullable component method");
            }
        };
        // These data-source providers are created with MembersInjectors.noOp(), so nothing is
        // field-injected into their instances; the application provider is their only input.
        this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), this.applicationProvider);
        this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), this.applicationProvider);
        // The ApiServiceModule injector depends on cacheModuleProvider, so the ApiClientModule
        // assignment above must stay before it. cacheModuleProvider is also passed straight to the
        // AppRepository injector below.
        this.apiServiceModuleInjector = AuthRemoteSource.create(this.cacheModuleProvider);
        this.apiServiceModuleProvider = AuthRepoProvider.create(this.apiServiceModuleInjector, this.applicationProvider);
        this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), this.applicationProvider);
        this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Bundles twenty-three providers, starting with the application provider, into the
        // injector that fills AppRepository's fields; the AppRepository factory below consumes it.
        this.appRepositoryInjector = AppRepository_MembersInjector.create(this.applicationProvider, this.accountSourceFactoryProvider, this.localDataSourceProvider, this.chatDataSourceProvider, this.cacheDataSourceProvider, this.fileDataSourceModuleProvider, this.commentDataSource2Provider, this.channelDataSourceProvider, this.chatRemoteSourceProvider, this.accountDataSourceModuleProvider, this.badgeLocalSourceProvider, this.deviceDataSourceModuleProvider, this.favoriteLocalSourceProvider, this.localDataSource2Provider, this.albumRepoProvider, this.baseRepoModuleProvider, this.currencyDataSourceModuleProvider, this.apiServiceModuleProvider, this.cacheModuleProvider, this.circleMemberDataSourceProvider, this.badgeLocalFactoryProvider, this.commentRepoProvider, this.configLocalFactoryProvider);
        // Exposes the service manager of the parent component
        this.remoteServiceManagerProvider = new Factory() {
            private final AppComponent component = builder.appComponent;

            @Override
            public Object get() {
                return getServiceManager();
            }

            public com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager getServiceManager() {
                // Like the application factory, this reads serviceManager() from the component on
                // each get and throws NullPointerException if it returns null.
                return Preconditions.checkNotNull(this.component.serviceManager(),"Cannot return null from a non-@Nullable component method");
            }
        };
        // Unlike the presenter provider, this is not wrapped in DoubleCheck, so this component
        // applies no caching of its own to repositories.
        this.appRepositoryProvider = AppRepository_Factory.create(this.appRepositoryInjector, this.remoteServiceManagerProvider);
        // CoverRepository needs only the service manager, but it must exist before the
        // UserRepository2 injector that takes it.
        this.coverRepositoryProvider = CoverRepository_Factory.create(this.remoteServiceManagerProvider);
        // The user repository chain is ordered by dependency. UserRepository2's injector needs
        // AppRepository and CoverRepository, its factory feeds UserRepository's injector, and that
        // injector feeds UserRepository's factory. Reordering these four statements would hand a
        // null provider down the chain.
        this.userRepository2Injector = UserRepository2_MembersInjector.create(this.localDataSource2Provider, this.accountSourceFactoryProvider, this.appRepositoryProvider, this.applicationProvider, this.coverRepositoryProvider);
        this.userRepository2Provider = UserRepository2_Factory.create(this.userRepository2Injector, this.remoteServiceManagerProvider);
        this.userRepositoryInjector = UserRepository_MembersInjector.create(this.userRepository2Provider);
        this.userRepositoryProvider = UserRepository_Factory.create(this.userRepositoryInjector, this.remoteServiceManagerProvider);
        this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // UserInfoRepository's injector reuses the same localDataSource2 and
        // accountDataSourceModule providers that were given to the AppRepository injector.
        this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(this.localDataSource2Provider, this.accountDataSourceModuleProvider);
        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryInjector, this.remoteServiceManagerProvider, this.applicationProvider);
        // Collects the application, AppRepository, UserRepository, LocalDataSource2,
        // UserDataSource and UserInfoRepository providers. The result is not used directly; it is
        // handed as the first argument to the module's presenter factory below.
        this.rankListPresenterInjector = RankListPresenter_Factory.create(this.applicationProvider, this.appRepositoryProvider, this.userRepositoryProvider, this.localDataSource2Provider, this.userDataSourceProvider, this.userInfoRepositoryProvider);
        // Takes the view from the RankListModule stored in Builder2, which build() guarantees is
        // non-null.
        this.viewProvider = RankListModule_ProvideViewFactory.create(builder.rankListModule);
        this.draftLocalSourceProvider = DraftLocalFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The LocalRepo injector depends only on the application; the next statement combines it
        // with the service manager into the LocalRepo provider.
        this.localRepoInjector = LocalRepoFactory.create(this.applicationProvider);
        this.localRepoProvider = RemoteRepoFactory.create(this.localRepoInjector, this.remoteServiceManagerProvider);
        // DoubleCheck.provider memoizes: the first get builds the presenter through the module
        // factory, and every later get returns that same instance. Double-checked locking guards
        // that first creation across threads.
        this.rankListPresenterProvider = DoubleCheck.provider(RankListModule_ProvidePresenterFactory.create(this.rankListPresenterInjector, this.viewProvider, this.draftLocalSourceProvider, this.localRepoProvider));
        // Assigned last because it reads rankListPresenterProvider, which must already be set.
        this.membersInjector = MusicCommentActivity_MembersInjector.create(this.rankListPresenterProvider);
    }

    @Override
    public void inject(MusicCommentActivityMembersInjector instance) {
        this.membersInjector.injectMembers(instance);
    }

    static {
        assertionsOff = true;
    }

    /**
     * Fluent builder: each setter stores its argument and returns this, so calls can be chained.
     * Calling a setter twice keeps the last value. A null argument throws NullPointerException
     * from checkNotNull immediately rather than at build time.
     */
    public static final class Builder2 {
        private RankListModule rankListModule;
        private AppComponent appComponent;

        private Builder2() {
        }

        /**
         * Checks the module before the component, so when neither was set the exception names
         * RankListModule. Builder is constructed only when both are present, and its initialize
         * then wires every provider.
         */
        public RankListComponent build() {
            if(this.rankListModule==null)
                throw new IllegalStateException(RankListModule.class.getCanonicalName() + " must be set");

            if(this.appComponent==null)
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            else
                return new Builder(this);
        }

        public Builder2 rankListModule(RankListModule module) {
            this.rankListModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder2 appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
