/*
 * Assembles the object graph that ends in BlackBoxMainActivity injection. Builder collects a
 * BlackBoxMainModule and an AppComponent, and build() validates both. The private constructor then
 * runs initialize, which chains providers from the AppComponent's Application and
 * RemoteServiceManager through data sources and repositories up to the presenter and the
 * activity's members injector. Each provider is created once per component, but the objects it
 * yields are made only when get() is called. inject then hands an activity to the finished
 * injector.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiClientSource;
import com.evratix.thinksnsplus.data.source.local.ApiClientSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AuthLocalSource;
import com.evratix.thinksnsplus.data.source.local.AuthLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AuthRemoteSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AuthRemoteSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.BadgeDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DetailDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DigLocalSource;
import com.evratix.thinksnsplus.data.source.local.DigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ImageDataSource;
import com.evratix.thinksnsplus.data.source.local.ImageDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalAccountSource;
import com.evratix.thinksnsplus.data.source.local.LocalAccountSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalAlbumSource;
import com.evratix.thinksnsplus.data.source.local.LocalAlbumSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepository;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBlackBoxMainComponent implements BlackBoxMainComponent {
    /**
     * Always true, so the builder null check in the constructor never fires; build() passes
     * itself, so the builder is never null there anyway.
     */
    private static final boolean $assertionsOff = true;
    /**
     * Every provider and injector below is assigned once in initialize; afterwards only
     * activityMembersInjector is used directly, and the rest are reached through the objects that
     * captured them.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AppRepository> repositoryProvider;
    private Provider<ChatRepository> chatRepositoryProvider;
    private MembersInjector<AlbumRepository> albumRepositoryMembersInjector;
    private Provider<AlbumRepository> albumRepositoryProvider;
    private MembersInjector<UserRepository> userRepositoryMembersInjector;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private MembersInjector<BlackBoxMainPresenter> blackBoxMainPresenterMembersInjector;
    private Provider<BlackBoxMainContract.View> viewProvider;
    private Provider<BlackBoxMainPresenter> blackBoxMainPresenterProvider;
    private MembersInjector<BlackBoxMainActivity> activityMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<AccountDataSource> accountDataSourceProvider;
    private Provider<DigLocalSource> digLocalSourceProvider;
    private Provider<CategoryDataSource> categoryDataSourceProvider;
    private Provider<AuthLocalSource> authLocalSourceProvider;
    private Provider<ImageDataSource> imageDataSourceProvider;
    private Provider<CommentLocalSource> commentLocalSourceProvider;
    private Provider<CommentDataSource> commentDataSourceProvider;
    private Provider<ChatLocalSource> chatLocalSourceProvider;
    private Provider<AddressDataSource> addressDataSourceProvider;
    private Provider<ChannelLocalSource> channelLocalSourceProvider;
    private Provider<LocalAccountSource> localAccountSourceProvider;
    private Provider<GiftLocalSource> giftLocalSourceProvider;
    private Provider<LocalAlbumSource> localAlbumSourceProvider;
    private Provider<CacheDataSource> cacheDataSourceProvider;
    private Provider<ApiDataSource> apiDataSourceProvider;
    private Provider<BadgeDataSource> badgeDataSourceProvider;
    private Provider<ApiClientSource> apiClientSourceProvider;
    private MembersInjector<AuthRemoteSource> authRemoteSourceMembersInjector;
    private Provider<AuthRemoteSource> authRemoteSourceProvider;
    private Provider<DetailDataSource> detailDataSourceProvider;
    private Provider<ChannelDataSource> channelDataSourceProvider;
    private Provider<KeyLocalSource> keyLocalSourceProvider;
    private Provider<AuthDataSource> authDataSourceProvider;
    private MembersInjector<AppRepository> repositoryMembersInjector;

    private DaggerBlackBoxMainComponent(Builder builder) {
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    /**
     * This is the only way to obtain a component because the constructor is private; callers set
     * both dependencies on the returned Builder and then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here because each create call receives the current value of the fields it is
     * given. A provider must be assigned before anything that depends on it, otherwise the
     * dependent would capture null.
     */
    private void initialize(final Builder builder) {
        // Adapts the AppComponent to a Provider<Application>. The component reference is copied
        // from the builder once, and each get() asks it again for the application, throwing
        // NullPointerException with the given message if it returns null.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // These seventeen data sources have no injected fields, hence MembersInjectors.noOp(), and
        // each is built with only the application provider.
        this.accountDataSourceProvider = AccountDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.digLocalSourceProvider = DigLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.categoryDataSourceProvider = CategoryDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.authLocalSourceProvider = AuthLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.imageDataSourceProvider = ImageDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentLocalSourceProvider = CommentLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentDataSourceProvider = CommentDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.chatLocalSourceProvider = ChatLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.addressDataSourceProvider = AddressDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.channelLocalSourceProvider = ChannelLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.localAccountSourceProvider = LocalAccountSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.giftLocalSourceProvider = GiftLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.localAlbumSourceProvider = LocalAlbumSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.apiDataSourceProvider = ApiDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.badgeDataSourceProvider = BadgeDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.apiClientSourceProvider = ApiClientSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // AuthRemoteSource is the exception because it gets a real members injector, so
        // apiClientSourceProvider has to be assigned before this line.
        this.authRemoteSourceMembersInjector = AuthRemoteSource_MembersInjector.create(this.apiClientSourceProvider);
        this.authRemoteSourceProvider = AuthRemoteSource_Factory.create(this.authRemoteSourceMembersInjector, this.applicationProvider);
        // These four noOp data sources follow the auth source only by position; none of them
        // depends on it.
        this.detailDataSourceProvider = DetailDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.keyLocalSourceProvider = KeyLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.authDataSourceProvider = AuthDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // AppRepository's members injector takes the application plus every data-source provider
        // built above, twenty-two of them, so all must be assigned first. userDataSourceProvider
        // is built later and is not part of it.
        this.repositoryMembersInjector = AppRepository_MembersInjector.create(this.applicationProvider, this.accountDataSourceProvider, this.digLocalSourceProvider, this.categoryDataSourceProvider, this.authLocalSourceProvider, this.imageDataSourceProvider, this.commentLocalSourceProvider, this.commentDataSourceProvider, this.chatLocalSourceProvider, this.addressDataSourceProvider, this.channelLocalSourceProvider, this.localAccountSourceProvider, this.giftLocalSourceProvider, this.localAlbumSourceProvider, this.cacheDataSourceProvider, this.apiDataSourceProvider, this.badgeDataSourceProvider, this.authRemoteSourceProvider, this.apiClientSourceProvider, this.detailDataSourceProvider, this.channelDataSourceProvider, this.keyLocalSourceProvider, this.authDataSourceProvider);
        // Same adapter pattern as the application provider, this time for the AppComponent's
        // RemoteServiceManager; it is needed from the repository factories onward.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // AppRepository combines its field injector with the service manager, while
        // chatRepositoryProvider needs only the service manager.
        this.repositoryProvider = AppRepository_Factory.create(this.repositoryMembersInjector, this.serviceManagerProvider);
        this.chatRepositoryProvider = ChatRepository_Factory.create(this.serviceManagerProvider);
        // AlbumRepository's fields draw on the AppRepository and ChatRepository providers, so both
        // lines above must come first. UserRepository and BaseDynamicRepository in turn depend on
        // albumRepositoryProvider.
        this.albumRepositoryMembersInjector = AlbumRepository_MembersInjector.create(this.localAlbumSourceProvider, this.accountDataSourceProvider, this.repositoryProvider, this.applicationProvider, this.chatRepositoryProvider);
        this.albumRepositoryProvider = AlbumRepository_Factory.create(this.albumRepositoryMembersInjector, this.serviceManagerProvider);
        this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(this.albumRepositoryProvider);
        this.userRepositoryProvider = UserRepository_Factory.create(this.userRepositoryMembersInjector, this.serviceManagerProvider);
        // UserDataSource is wired only into the presenter injector, not into any repository.
        this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // UserInfoRepository takes the album and address sources as fields, and both the service
        // manager and the application as constructor inputs.
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.localAlbumSourceProvider, this.addressDataSourceProvider);
        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector, this.serviceManagerProvider, this.applicationProvider);
        // BaseDynamicRepository reuses albumRepositoryProvider along with the comment, dig and
        // category sources.
        this.baseDynamicRepositoryMembersInjector = BaseDynamicRepository_MembersInjector.create(this.albumRepositoryProvider, this.applicationProvider, this.commentLocalSourceProvider, this.digLocalSourceProvider, this.categoryDataSourceProvider);
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(this.baseDynamicRepositoryMembersInjector, this.serviceManagerProvider);
        // Arguments follow the create signature: application, AppRepository, UserRepository,
        // LocalAlbumSource, UserDataSource, UserInfoRepository, BaseDynamicRepository. Swapping
        // two would not compile, since each Provider has a distinct type argument.
        this.blackBoxMainPresenterMembersInjector = BlackBoxMainPresenter_MembersInjector.create(this.applicationProvider, this.repositoryProvider, this.userRepositoryProvider, this.localAlbumSourceProvider, this.userDataSourceProvider, this.userInfoRepositoryProvider, this.baseDynamicRepositoryProvider);
        // The view comes from the module set on the builder and is read once here, so calling the
        // builder's setter again after build() does not affect this component.
        this.viewProvider = BlackBoxMainModule_ProvideViewFactory.create(builder.blackBoxMainModule);
        // The presenter factory gets both the presenter's field injector and the view provider,
        // and creates a new presenter on each get().
        this.blackBoxMainPresenterProvider = BlackBoxMainPresenter_Factory.create(this.blackBoxMainPresenterMembersInjector, this.viewProvider);
        // Last step: the activity's members injector receives only the presenter provider, which
        // is why every other provider had to be built before it.
        this.activityMembersInjector = BlackBoxMainActivity_MembersInjector.create(this.blackBoxMainPresenterProvider);
    }

    /**
     * Delegates to the activity injector, which is always set because the constructor runs
     * initialize before the component is returned.
     */
    @Override
    public void inject(BlackBoxMainActivity activity) {
        this.activityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two required dependencies. Each setter rejects null at once and returns the
     * builder for chaining, and a later call replaces the earlier value.
     */
    public static final class Builder {
        private BlackBoxMainModule blackBoxMainModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module before the AppComponent, so when neither was set the exception names
         * BlackBoxMainModule. Since setters refuse null, these checks only catch a setter that was
         * never called.
         */
        public BlackBoxMainComponent build() {
            if (this.blackBoxMainModule == null) {
                throw new IllegalStateException(BlackBoxMainModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                // Reached only with both dependencies present, and the new component is fully
                // initialized before it is returned.
                return new DaggerBlackBoxMainComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        public Builder blackBoxMainModule(BlackBoxMainModule blackBoxMainModule) {
            this.blackBoxMainModule = Preconditions.checkNotNull(blackBoxMainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent is rejected here with NullPointerException rather than being
            // left for build() to report.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
