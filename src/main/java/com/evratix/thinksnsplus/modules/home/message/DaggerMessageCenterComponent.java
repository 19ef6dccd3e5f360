/*
 * Builds the dependency graph for the message center screen and injects it into a
 * MessageCenterFragment. A Builder collects a MessageModule, which supplies the view, and an
 * AppComponent, which supplies the Application and the RemoteServiceManager. build() refuses to go
 * on without both. The private constructor runs initialize once, wiring providers bottom-up: local
 * data sources from the Application, then repositories that combine those sources with the service
 * manager, then the presenter, and last the fragment injector. Each inject call only replays the
 * fragment injector over the stored providers, so no wiring is redone per fragment.
 */
package com.evratix.thinksnsplus.modules.home.message;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.MessageDataRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageDataRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageDataRepository_MembersInjector;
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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements MessageComponent through inject(MessageCenterFragment). Instances come only from
 * Builder.build(), since the constructor is private.
 */
public final class DaggerMessageCenterComponent implements MessageComponent {
    /**
     * Every field below is assigned only in initialize, which runs once from the constructor. The
     * fields hold providers and injectors rather than built objects.
     */
    private Provider<Application> applicationProvider;
    private Provider<AccountSourceFactory> userInfoLocalSourceProvider;
    private Provider<LocalDataSource> followFansLocalSourceProvider;
    private Provider<ChatDataSource> dynamicLocalSourceProvider;
    private Provider<CacheDataSource> dynamicDetailLocalSourceProvider;
    private Provider<FileDataSourceModule> dynamicCommentLocalSourceProvider;
    private Provider<CommentDataSource2> diggLocalSourceProvider;
    private Provider<ChannelDataSource> dynamicToolLocalSourceProvider;
    private Provider<ChatRemoteSource> channelInfoLocalSourceProvider;
    private Provider<AccountDataSourceModule> groupLocalSourceProvider;
    private Provider<BadgeLocalSource> infoListLocalSourceProvider;
    private Provider<DeviceDataSourceModule> musicLocalSourceProvider;
    private Provider<FavoriteLocalSource> newsCommentLocalSourceProvider;
    private Provider<LocalDataSource2> localDataSource2Provider;
    private Provider<AlbumRepoProvider> questionLocalSourceProvider;
    private Provider<BaseRepoModule> answerLocalSourceProvider;
    private Provider<CurrencyDataSourceModule> topicLocalSourceProvider;
    private Provider<CacheModule> systemConfigLocalSourceProvider;
    private MembersInjector<ApiServiceModule> rewardLocalSourceMembersInjector;
    private Provider<ApiServiceModule> rewardLocalSourceProvider;
    private Provider<CircleMemberDataSource> circleLocalSourceProvider;
    private Provider<BadgeLocalFactory> postLocalSourceProvider;
    private Provider<CommentRepoProvider> postCommentLocalSourceProvider;
    private Provider<ConfigLocalFactory> searchHistoryLocalSourceProvider;
    private MembersInjector<AppRepository> appRepositoryMembersInjector;
    /**
     * Assigned after appRepositoryMembersInjector but before every provider that takes it as an
     * argument.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AppRepository> appRepositoryProvider;
    private Provider<CoverRepository> accountRepositoryProvider;
    private MembersInjector<UserRepository2> userRepository2MembersInjector;
    private Provider<UserRepository2> userRepository2Provider;
    private MembersInjector<UserRepository> userRepositoryMembersInjector;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserDataSource> userDataSourceProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private MembersInjector<MessageDataRepository> messageDataRepositoryMembersInjector;
    private Provider<MessageDataRepository> messageDataRepositoryProvider;
    private MembersInjector<MessagePresenter> messagePresenterMembersInjector;
    /**
     * Filled from the builder's MessageModule, which build() has already checked for null.
     */
    private Provider<MessageContract.View> provideViewProvider;
    private Provider<MessagePresenter> messagePresenterProvider;
    private MembersInjector<MessageCenterFragment> messageCenterFragmentMembersInjector;

    /**
     * The assert only checks when assertions are enabled. build() is the sole caller and always
     * passes itself, so the builder is non-null on that path.
     */
    private DaggerMessageCenterComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Callers chain messageModule(...) and appComponent(...) on the returned Builder, then call
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call reads a field's value at the moment it runs, so a
     * provider must be assigned before any line that passes it on, or null would be handed down.
     * For example, serviceManagerProvider is set before appRepositoryProvider, which takes it, and
     * the fragment injector comes last because it needs the presenter provider.
     */
    private void initialize(final Builder builder) {
        // The AppComponent is copied into a final field when this factory is created. Every get()
        // asks that component again and turns a null result into a NullPointerException carrying
        // the quoted message.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each local data source here is built with a no-op members injector, so these sources get
        // no field injection and are wired only to the Application.
        this.userInfoLocalSourceProvider = AccountSourceFactory_Factory.create(
                MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);
        this.followFansLocalSourceProvider = DigLocalFactory.create(
                MembersInjectors.<LocalDataSource>noOp(), applicationProvider);
        this.dynamicLocalSourceProvider = ChatDataSource_Factory.create(
                MembersInjectors.<ChatDataSource>noOp(), applicationProvider);
        this.dynamicDetailLocalSourceProvider = CacheDataSource_Factory.create(
                MembersInjectors.<CacheDataSource>noOp(), applicationProvider);
        this.dynamicCommentLocalSourceProvider = ImageDataSourceModule.create(
                MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);
        this.diggLocalSourceProvider = CommentDataSource2_Factory.create(
                MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);
        this.dynamicToolLocalSourceProvider = ChannelDataSource_Factory.create(
                MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);
        this.channelInfoLocalSourceProvider = ChatRepositoryFactory.create(
                MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);
        this.groupLocalSourceProvider = AccountDataSourceModule_Factory.create(
                MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);
        this.infoListLocalSourceProvider = BadgeLocalSource_Factory.create(
                MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);
        this.musicLocalSourceProvider = DeviceDataSourceModule_Factory.create(
                MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);
        this.newsCommentLocalSourceProvider = FavoriteLocalSource_Factory.create(
                MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);
        this.localDataSource2Provider = LocalDataSource2_Factory.create(
                MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);
        this.questionLocalSourceProvider = AlbumRepoProvider_Factory.create(
                MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);
        this.answerLocalSourceProvider = ApiDataSource.create(
                MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);
        this.topicLocalSourceProvider = CurrencyDataSourceModule_Factory.create(
                MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);
        this.systemConfigLocalSourceProvider = ApiClientModule.create(
                MembersInjectors.<CacheModule>noOp(), applicationProvider);
        // ApiServiceModule is the one local source with field injection: it receives the system
        // config source, so systemConfigLocalSourceProvider must be assigned first.
        this.rewardLocalSourceMembersInjector = AuthRemoteSource.create(systemConfigLocalSourceProvider);
        this.rewardLocalSourceProvider = AuthRepoProvider.create(rewardLocalSourceMembersInjector,
                applicationProvider);
        this.circleLocalSourceProvider = DetailDataSource.create(
                MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);
        this.postLocalSourceProvider = BadgeLocalFactory_Factory.create(
                MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);
        this.postCommentLocalSourceProvider = CommentRepoProvider_Factory.create(
                MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);
        this.searchHistoryLocalSourceProvider = ConfigLocalFactory_Factory.create(
                MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);
        // AppRepository gets field injection from the Application plus 22 local source providers.
        // The arguments are positional, so their order has to match
        // AppRepository_MembersInjector.create.
        this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(applicationProvider,
                userInfoLocalSourceProvider, followFansLocalSourceProvider, dynamicLocalSourceProvider,
                dynamicDetailLocalSourceProvider, dynamicCommentLocalSourceProvider, diggLocalSourceProvider,
                dynamicToolLocalSourceProvider, channelInfoLocalSourceProvider, groupLocalSourceProvider,
                infoListLocalSourceProvider, musicLocalSourceProvider, newsCommentLocalSourceProvider,
                localDataSource2Provider, questionLocalSourceProvider, answerLocalSourceProvider,
                topicLocalSourceProvider, rewardLocalSourceProvider, systemConfigLocalSourceProvider,
                circleLocalSourceProvider, postLocalSourceProvider, postCommentLocalSourceProvider,
                searchHistoryLocalSourceProvider);
        // Same pattern as applicationProvider, but for AppComponent.serviceManager(). A null
        // return fails when get() is called, not when the component is built.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // AppRepository takes the service manager in its constructor and the local sources through
        // the injector above, so both must already be assigned.
        this.appRepositoryProvider = AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);
        // CoverRepository needs only the service manager and is given no members injector.
        this.accountRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);
        // UserRepository2 depends on AppRepository and CoverRepository. Neither is scoped here,
        // so each UserRepository2 gets its own fresh copies.
        this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(localDataSource2Provider,
                userInfoLocalSourceProvider, appRepositoryProvider, applicationProvider, accountRepositoryProvider);
        // UserRepository2 is constructed with the service manager, and its injector then fills the
        // five providers listed above.
        this.userRepository2Provider = UserRepository2_Factory.create(userRepository2MembersInjector,
                serviceManagerProvider);
        // The UserRepository injector receives just the UserRepository2 provider, so this line has
        // to follow the userRepository2Provider assignment.
        this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2Provider);
        this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryMembersInjector,
                serviceManagerProvider);
        // Uses the same no-op local-source pattern. It is consumed only by the presenter injector
        // below.
        this.userDataSourceProvider = UserDataSource_Factory.create(
                MembersInjectors.<UserDataSource>noOp(), applicationProvider);
        // UserInfoRepository is injected with LocalDataSource2 and with the
        // AccountDataSourceModule provider held in groupLocalSourceProvider. It is constructed
        // with the service manager and the Application.
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(localDataSource2Provider,
                groupLocalSourceProvider);
        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector,
                serviceManagerProvider, applicationProvider);
        // Pulls in the UserRepository2 and UserInfoRepository providers, so both chains must be
        // complete before this line.
        this.messageDataRepositoryMembersInjector = MessageDataRepository_MembersInjector.create(applicationProvider,
                userRepository2Provider, localDataSource2Provider, userInfoRepositoryProvider);
        this.messageDataRepositoryProvider = MessageDataRepository_Factory.create(
                messageDataRepositoryMembersInjector, serviceManagerProvider);
        // Eight providers in the fixed order MessagePresenter_MembersInjector.create expects:
        // Application, AppRepository, UserRepository, LocalDataSource2, UserDataSource,
        // UserInfoRepository, MessageDataRepository, UserRepository2.
        this.messagePresenterMembersInjector = MessagePresenter_MembersInjector.create(applicationProvider,
                appRepositoryProvider, userRepositoryProvider, localDataSource2Provider, userDataSourceProvider,
                userInfoRepositoryProvider, messageDataRepositoryProvider, userRepository2Provider);
        this.provideViewProvider = MessageModule_ProvideViewFactory.create(builder.messageModule);
        // DoubleCheck.provider memoizes the result. The first get() builds and injects a
        // MessagePresenter, and every later get() on this component returns that same instance, so
        // two fragments injected through one component share one presenter. No other provider in
        // this class is wrapped this way.
        this.messagePresenterProvider = DoubleCheck.provider(
                MessagePresenter_Factory.create(messagePresenterMembersInjector, provideViewProvider));
        // Receives the memoized presenter provider plus the UserRepository2 and LocalDataSource2
        // providers.
        this.messageCenterFragmentMembersInjector = MessageCenterFragmentMembersInjector.create(
                messagePresenterProvider, userRepository2Provider, localDataSource2Provider);
    }

    /**
     * Does no wiring itself. The injector built in initialize sets the fragment's fields and takes
     * the presenter from the memoized provider.
     */
    @Override
    public void inject(MessageCenterFragment fragment) {
        messageCenterFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Setters reject a null argument at once with a NullPointerException. build() reports a value
     * that was never set with an IllegalStateException naming its class.
     */
    public static final class Builder {
        private MessageModule messageModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked first, so when both values are missing the message names
         * MessageModule.
         */
        public MessageComponent build() {
            if (messageModule == null) {
                throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageCenterComponent(this);
        }

        /**
         * Calling a setter twice keeps the last value. Each setter returns this so calls can be
         * chained.
         */
        public Builder messageModule(MessageModule messageModule) {
            this.messageModule = Preconditions.checkNotNull(messageModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
