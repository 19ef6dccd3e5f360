/*
 * Assembles the object graph that gives UploadCoverActivity its PublishInfoPresenter. The Builder
 * collects a PublishInfoModule and an AppComponent, build checks that both are present, and the
 * constructor runs initialize once to wire every provider field. The Application and
 * RemoteServiceManager come from the AppComponent through small anonymous factories. A long run of
 * data source providers is built on the Application provider and feeds the AppRepository injector,
 * then the user, cover, user info and chat repository providers, which all lead into the presenter
 * injector. inject and injectUploadCoverActivity hand an activity to the final injector.
 */
package com.evratix.thinksnsplus.modules.information.publish;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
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
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.modules.information.publish.uploadcover.UploadCoverActivity;
import com.evratix.thinksnsplus.modules.information.publish.uploadcover.UploadCoverActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishInfoComponentImpl implements PublishInfoComponent {

    /**
     * Constant true, so the builder null check in the constructor never throws.
     */
    private static final boolean $assertionsOff = true;
    /**
     * Every provider and injector field below is assigned once, in initialize, and each holds a
     * factory or injector that produces dependencies on demand rather than a built dependency.
     */
    private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;
    private Provider<AccountSourceFactory> accountSourceFactoryProvider;
    private Provider<AlbumRepoProvider> albumRepoProvider;
    private Provider<AppRepository> appRepositoryProvider;
    private MembersInjector<AppRepository> applicationRepository;
    private Provider<Application> applicationProvider;
    private MembersInjector<ApiServiceModule> apiServiceModuleInjector;
    private Provider<ApiServiceModule> apiServiceModuleProvider;
    private Provider<BadgeLocalSource> badgeLocalSourceProvider;
    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;
    private Provider<BaseRepoModule> baseRepoModuleProvider;
    private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;
    private Provider<CacheModule> cacheModuleProvider;
    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
    private Provider<CommentRepoProvider> commentRepoProvider;
    private Provider<ConfigLocalFactory> configLocalFactoryProvider;
    private MembersInjector<ChatRepository> chatRepositoryInjector;
    private Provider<ChatRepository> chatRepositoryProvider;
    private Provider<ChatRemoteSource> chatRemoteSourceProvider;
    private Provider<ChatDataSource> chatDataSourceProvider;
    private Provider<CacheDataSource> cacheDataSourceProvider;
    private Provider<ChannelDataSource> channelDataSourceProvider;
    private Provider<CommentDataSource2> commentDataSource2Provider;
    private Provider<CoverRepository> coverRepositoryProvider;
    private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;
    private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;
    private Provider<FileDataSourceModule> fileDataSourceModuleProvider;
    private Provider<LocalDataSource> localDataSourceProvider;
    private Provider<LocalDataSource2> localDataSource2Provider;
    private MembersInjector<PublishInfoPresenter> publishInfoPresenterInjector;
    private Provider<PublishInfoPresenter> publishInfoPresenterProvider;
    private Provider<RemoteServiceManager> remoteServiceManagerProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private MembersInjector<UserRepository> userRepositoryInjector;
    private Provider<UserRepository> userRepositoryProvider;
    private MembersInjector<UserRepository2> userRepository2Injector;
    private Provider<UserRepository2> userRepository2Provider;
    private MembersInjector<UploadCoverActivity> uploadCoverInjector;
    private Provider<PublishInfoContract.View> viewProvider;

    /**
     * Private, so instances only come from Builder.build, which has already rejected a missing
     * module or AppComponent before initialize reads them.
     */
    private PublishInfoComponentImpl(Builder builder) {
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        } else {
            initialize(builder);
        }
    }

    /**
     * Returns an empty builder; dataModule and appComponent must both be set before build
     * succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The AppComponent reference is copied from the builder when initialize runs, so later
        // setter calls on the same builder do not reach this factory; Application() is only called
        // inside get, and a null result throws NullPointerException with the message shown.
        this.applicationProvider =
            new Factory<Application>() {
                private final AppComponent appComponent = builder.appComponent;

                @Override
                public Application get() {
                    return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
                }
            };
        // Each factory here gets MembersInjectors.noOp(), so the object it builds receives nothing
        // beyond its Application provider; these lines depend only on applicationProvider,
        // assigned above, so their order among themselves does not matter apart from the two lines
        // after cacheModuleProvider.
        this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
        this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
        this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
        // This injector reads cacheModuleProvider and the next line reads this injector, so the
        // three assignments must keep this order; a field used before its assignment would be
        // passed to create as null.
        this.apiServiceModuleInjector = AuthRemoteSource.create(cacheModuleProvider);
        this.apiServiceModuleProvider = AuthRepoProvider.create(apiServiceModuleInjector, applicationProvider);
        this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
        this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // Argument order must match AppRepository_MembersInjector.create's parameter list exactly, since
        // many of these share similar types and a swap may still compile.
        this.applicationRepository =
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
        // Same pattern as the Application factory, for the RemoteServiceManager; every repository
        // factory below that takes remote access shares this one provider.
        this.remoteServiceManagerProvider =
            new Factory<RemoteServiceManager>() {
                private final AppComponent appComponent = builder.appComponent;

                @Override
                public RemoteServiceManager get() {
                    return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
                }
            };
        // From here each line consumes providers assigned above, in a chain: the AppRepository
        // injector feeds appRepositoryProvider, which together with the cover provider feeds the
        // UserRepository2 injector, then UserRepository2, then UserRepository; moving a line above
        // its inputs would pass null fields.
        this.appRepositoryProvider = AppRepository_Factory.create(applicationRepository, remoteServiceManagerProvider);
        this.coverRepositoryProvider = CoverRepository_Factory.create(remoteServiceManagerProvider);
        this.userRepository2Injector =
            UserRepository2_MembersInjector.create(localDataSource2Provider, accountSourceFactoryProvider, appRepositoryProvider, applicationProvider, coverRepositoryProvider);
        this.userRepository2Provider = UserRepository2_Factory.create(userRepository2Injector, remoteServiceManagerProvider);
        this.userRepositoryInjector = UserRepository_MembersInjector.create(userRepository2Provider);
        this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryInjector, remoteServiceManagerProvider);
        // Outside the repository chain; it depends only on the Application provider.
        this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // Uses the LocalDataSource2 and account data source providers from the first block, and
        // the factory on the next line adds the remote manager and Application.
        this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);
        this.userInfoRepositoryProvider =
            UserInfoRepository_Factory.create(userInfoRepositoryInjector, remoteServiceManagerProvider, applicationProvider);
        // The chat repository takes the UserRepository2 provider rather than UserRepository, so
        // this line must come after userRepository2Provider is assigned.
        this.chatRepositoryInjector = ChatRepository_MembersInjector.create(userRepository2Provider, localDataSource2Provider, applicationProvider);
        this.chatRepositoryProvider = ChatRepository_Factory.create(chatRepositoryInjector, remoteServiceManagerProvider);
        // The first six providers are the base presenter set that the MyInfoPresenter injector
        // also takes, and cover and chat are appended last; each Provider has a distinct type
        // argument, so a swap here would not compile.
        this.publishInfoPresenterInjector =
            PublishInfoPresenter_MembersInjector.create(
                applicationProvider,
                appRepositoryProvider,
                userRepositoryProvider,
                localDataSource2Provider,
                userDataSourceProvider,
                userInfoRepositoryProvider,
                coverRepositoryProvider,
                chatRepositoryProvider);
        // The view comes from the PublishInfoModule set on the builder and is read once here; each
        // presenter obtains its view by calling provideView through this factory.
        this.viewProvider = PublishInfoModule_ProvideViewFactory.create(builder.dataModule);
        // Combines the view provider and the presenter injector; each get on it builds a new,
        // fully injected presenter, and uploadCoverInjector on the next line holds it.
        this.publishInfoPresenterProvider = PublishInfoPresenter_Factory.create(publishInfoPresenterInjector, viewProvider);
        this.uploadCoverInjector = UploadCoverActivityMembersInjector.create(publishInfoPresenterProvider);
    }

    /**
     * Accepts any Object but casts it to UploadCoverActivity, so another type fails with
     * ClassCastException before any injection.
     */
    @Override
    public void inject(Object instance) {
        injectUploadCoverActivity((UploadCoverActivity) instance);
    }

    /**
     * Building the component calls no get on the anonymous factories; injecting an activity is
     * what first reaches into the provider chain wired in initialize.
     */
    public void injectUploadCoverActivity(UploadCoverActivity activity) {
        uploadCoverInjector.injectMembers(activity);
    }

    /**
     * Collects the two required parts; both setters return the builder, so calls can be chained
     * before build.
     */
    public static final class Builder {

        private PublishInfoModule dataModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so when both are missing the error names
         * PublishInfoModule; each successful build returns a new component wired from the
         * builder's current values.
         */
        public PublishInfoComponent build() {
            if (dataModule == null) {
                throw new IllegalStateException(PublishInfoModule.class.getCanonicalName() + " must be set");
            } else if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new PublishInfoComponentImpl(this);
            }
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null here, so build's
         * IllegalStateException only signals a setter that was never called.
         */
        public Builder dataModule(PublishInfoModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        /**
         * Same null rule as dataModule; the stored reference is what the anonymous factories in
         * initialize copy.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
