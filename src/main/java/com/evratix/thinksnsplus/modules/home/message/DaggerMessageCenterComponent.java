package com.evratix.thinksnsplus.modules.home.message;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChannelInfoLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChannelInfoLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleLocalSource;
import com.evratix.thinksnsplus.data.source.local.CircleLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DiggLocalSource;
import com.evratix.thinksnsplus.data.source.local.DiggLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicToolLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicToolLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.FollowFansLocalSource;
import com.evratix.thinksnsplus.data.source.local.FollowFansLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.InfoListLocalSource;
import com.evratix.thinksnsplus.data.source.local.InfoListLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.MusicLocalSource;
import com.evratix.thinksnsplus.data.source.local.MusicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.NewsCommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.NewsCommentLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.PostCommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.PostCommentLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.PostLocalSource;
import com.evratix.thinksnsplus.data.source.local.PostLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.QuestionLocalSource;
import com.evratix.thinksnsplus.data.source.local.QuestionLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AnswerLocalSource;
import com.evratix.thinksnsplus.data.source.local.AnswerLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.RewardLocalSource;
import com.evratix.thinksnsplus.data.source.local.RewardLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.RewardLocalSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryLocalSource;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.SystemConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.SystemConfigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository_Factory;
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
 * Wires the message center screen. Within this component only the presenter provider is wrapped in
 * DoubleCheck. Every local source and repository factory here builds a new object on each get();
 * the Application and RemoteServiceManager come from the app component.
 */
public final class DaggerMessageCenterComponent implements MessageCenterComponent {
    private Provider<Application> applicationProvider;
    private Provider<UserInfoLocalSource> userInfoLocalSourceProvider;
    private Provider<FollowFansLocalSource> followFansLocalSourceProvider;
    private Provider<DynamicLocalSource> dynamicLocalSourceProvider;
    private Provider<DynamicDetailLocalSource> dynamicDetailLocalSourceProvider;
    private Provider<DynamicCommentLocalSource> dynamicCommentLocalSourceProvider;
    private Provider<DiggLocalSource> diggLocalSourceProvider;
    private Provider<DynamicToolLocalSource> dynamicToolLocalSourceProvider;
    private Provider<ChannelInfoLocalSource> channelInfoLocalSourceProvider;
    private Provider<GroupLocalSource> groupLocalSourceProvider;
    private Provider<InfoListLocalSource> infoListLocalSourceProvider;
    private Provider<MusicLocalSource> musicLocalSourceProvider;
    private Provider<NewsCommentLocalSource> newsCommentLocalSourceProvider;
    private Provider<LocalDataSource2> localDataSource2Provider;
    private Provider<QuestionLocalSource> questionLocalSourceProvider;
    private Provider<AnswerLocalSource> answerLocalSourceProvider;
    private Provider<TopicLocalSource> topicLocalSourceProvider;
    private Provider<SystemConfigLocalSource> systemConfigLocalSourceProvider;
    private MembersInjector<RewardLocalSource> rewardLocalSourceMembersInjector;
    private Provider<RewardLocalSource> rewardLocalSourceProvider;
    private Provider<CircleLocalSource> circleLocalSourceProvider;
    private Provider<PostLocalSource> postLocalSourceProvider;
    private Provider<PostCommentLocalSource> postCommentLocalSourceProvider;
    private Provider<SearchHistoryLocalSource> searchHistoryLocalSourceProvider;
    private MembersInjector<AppRepository> appRepositoryMembersInjector;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AppRepository> appRepositoryProvider;
    private Provider<AccountRepository> accountRepositoryProvider;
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
    private Provider<MessageContract.View> provideViewProvider;
    private Provider<MessagePresenter> messagePresenterProvider;
    private MembersInjector<MessageCenterFragment> messageCenterFragmentMembersInjector;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected a missing
     * module or app component. The assert is checked only when assertions are enabled.
     */
    private DaggerMessageCenterComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create() stores the provider reference held at that moment, so every
     * provider must be assigned before a later factory captures it. Moving a line below its first
     * use passes null into that factory.
     */
    private void initialize(final Builder builder) {
        // The field captures builder.appComponent at initialization, so later changes to the
        // builder do not affect this component. Every get() asks the app component again.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // A null Application from the app component throws NullPointerException here
                // instead of reaching the local sources.
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Local sources need only the Application. The no-op members injector means nothing is
        // field-injected after construction.
        this.userInfoLocalSourceProvider = UserInfoLocalSource_Factory.create(
                MembersInjectors.<UserInfoLocalSource>noOp(), applicationProvider);
        this.followFansLocalSourceProvider = FollowFansLocalSource_Factory.create(
                MembersInjectors.<FollowFansLocalSource>noOp(), applicationProvider);
        this.dynamicLocalSourceProvider = DynamicLocalSource_Factory.create(
                MembersInjectors.<DynamicLocalSource>noOp(), applicationProvider);
        this.dynamicDetailLocalSourceProvider = DynamicDetailLocalSource_Factory.create(
                MembersInjectors.<DynamicDetailLocalSource>noOp(), applicationProvider);
        this.dynamicCommentLocalSourceProvider = DynamicCommentLocalSource_Factory.create(
                MembersInjectors.<DynamicCommentLocalSource>noOp(), applicationProvider);
        this.diggLocalSourceProvider = DiggLocalSource_Factory.create(
                MembersInjectors.<DiggLocalSource>noOp(), applicationProvider);
        this.dynamicToolLocalSourceProvider = DynamicToolLocalSource_Factory.create(
                MembersInjectors.<DynamicToolLocalSource>noOp(), applicationProvider);
        this.channelInfoLocalSourceProvider = ChannelInfoLocalSource_Factory.create(
                MembersInjectors.<ChannelInfoLocalSource>noOp(), applicationProvider);
        this.groupLocalSourceProvider = GroupLocalSource_Factory.create(
                MembersInjectors.<GroupLocalSource>noOp(), applicationProvider);
        this.infoListLocalSourceProvider = InfoListLocalSource_Factory.create(
                MembersInjectors.<InfoListLocalSource>noOp(), applicationProvider);
        this.musicLocalSourceProvider = MusicLocalSource_Factory.create(
                MembersInjectors.<MusicLocalSource>noOp(), applicationProvider);
        this.newsCommentLocalSourceProvider = NewsCommentLocalSource_Factory.create(
                MembersInjectors.<NewsCommentLocalSource>noOp(), applicationProvider);
        this.localDataSource2Provider = LocalDataSource2_Factory.create(
                MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);
        this.questionLocalSourceProvider = QuestionLocalSource_Factory.create(
                MembersInjectors.<QuestionLocalSource>noOp(), applicationProvider);
        this.answerLocalSourceProvider = AnswerLocalSource_Factory.create(
                MembersInjectors.<AnswerLocalSource>noOp(), applicationProvider);
        this.topicLocalSourceProvider = TopicLocalSource_Factory.create(
                MembersInjectors.<TopicLocalSource>noOp(), applicationProvider);
        this.systemConfigLocalSourceProvider = SystemConfigLocalSource_Factory.create(
                MembersInjectors.<SystemConfigLocalSource>noOp(), applicationProvider);
        // RewardLocalSource is the one local source with field injection: it receives the system
        // config source, so systemConfigLocalSourceProvider must be assigned first.
        this.rewardLocalSourceMembersInjector = RewardLocalSource_MembersInjector.create(systemConfigLocalSourceProvider);
        this.rewardLocalSourceProvider = RewardLocalSource_Factory.create(rewardLocalSourceMembersInjector,
                applicationProvider);
        this.circleLocalSourceProvider = CircleLocalSource_Factory.create(
                MembersInjectors.<CircleLocalSource>noOp(), applicationProvider);
        this.postLocalSourceProvider = PostLocalSource_Factory.create(
                MembersInjectors.<PostLocalSource>noOp(), applicationProvider);
        this.postCommentLocalSourceProvider = PostCommentLocalSource_Factory.create(
                MembersInjectors.<PostCommentLocalSource>noOp(), applicationProvider);
        this.searchHistoryLocalSourceProvider = SearchHistoryLocalSource_Factory.create(
                MembersInjectors.<SearchHistoryLocalSource>noOp(), applicationProvider);
        // AppRepository gets the Application and all local sources through field injection; its
        // constructor takes only the service manager. This injector captures only local providers,
        // so it can be built before serviceManagerProvider exists.
        this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(applicationProvider,
                userInfoLocalSourceProvider, followFansLocalSourceProvider, dynamicLocalSourceProvider,
                dynamicDetailLocalSourceProvider, dynamicCommentLocalSourceProvider, diggLocalSourceProvider,
                dynamicToolLocalSourceProvider, channelInfoLocalSourceProvider, groupLocalSourceProvider,
                infoListLocalSourceProvider, musicLocalSourceProvider, newsCommentLocalSourceProvider,
                localDataSource2Provider, questionLocalSourceProvider, answerLocalSourceProvider,
                topicLocalSourceProvider, rewardLocalSourceProvider, systemConfigLocalSourceProvider,
                circleLocalSourceProvider, postLocalSourceProvider, postCommentLocalSourceProvider,
                searchHistoryLocalSourceProvider);
        // Same pattern as applicationProvider: each get() asks the app component again and rejects
        // a null result.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Needs both the injector above and the service manager, so both must already be assigned.
        this.appRepositoryProvider = AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);
        this.accountRepositoryProvider = AccountRepository_Factory.create(serviceManagerProvider);
        // UserRepository2 depends on AppRepository and AccountRepository. Neither is scoped here,
        // so each UserRepository2 gets its own fresh copies.
        this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(localDataSource2Provider,
                userInfoLocalSourceProvider, appRepositoryProvider, applicationProvider, accountRepositoryProvider);
        this.userRepository2Provider = UserRepository2_Factory.create(userRepository2MembersInjector,
                serviceManagerProvider);
        // UserRepository takes a UserRepository2 field. The chain AppRepository, then
        // UserRepository2, then UserRepository fixes the order of these lines.
        this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2Provider);
        this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryMembersInjector,
                serviceManagerProvider);
        this.userDataSourceProvider = UserDataSource_Factory.create(
                MembersInjectors.<UserDataSource>noOp(), applicationProvider);
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(localDataSource2Provider,
                groupLocalSourceProvider);
        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector,
                serviceManagerProvider, applicationProvider);
        // MessageDataRepository needs UserInfoRepository and UserRepository2, so it must come
        // after both.
        this.messageDataRepositoryMembersInjector = MessageDataRepository_MembersInjector.create(applicationProvider,
                userRepository2Provider, localDataSource2Provider, userInfoRepositoryProvider);
        this.messageDataRepositoryProvider = MessageDataRepository_Factory.create(
                messageDataRepositoryMembersInjector, serviceManagerProvider);
        this.messagePresenterMembersInjector = MessagePresenter_MembersInjector.create(applicationProvider,
                appRepositoryProvider, userRepositoryProvider, localDataSource2Provider, userDataSourceProvider,
                userInfoRepositoryProvider, messageDataRepositoryProvider, userRepository2Provider);
        // The view comes from the module given to the builder. build() guarantees the module is
        // set, but a null view inside it fails only when get() is called.
        this.provideViewProvider = MessageModule_ProvideViewFactory.create(builder.messageModule);
        // DoubleCheck gives one MessagePresenter per component instance. It is created lazily on
        // the first get() and reused afterwards, including when the same fragment is injected
        // again.
        this.messagePresenterProvider = DoubleCheck.provider(
                MessagePresenter_Factory.create(messagePresenterMembersInjector, provideViewProvider));
        // The fragment receives the shared presenter plus its own UserRepository2 and
        // LocalDataSource2. Those are separate instances from the ones injected into the
        // presenter, since both providers are unscoped.
        this.messageCenterFragmentMembersInjector = MessageCenterFragment_MembersInjector.create(
                messagePresenterProvider, userRepository2Provider, localDataSource2Provider);
    }

    @Override
    public void inject(MessageCenterFragment fragment) {
        messageCenterFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private MessageModule messageModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both the module and the app component are required. The module is checked first, and the
         * IllegalStateException names whichever is missing.
         */
        public MessageCenterComponent build() {
            if (messageModule == null) {
                throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageCenterComponent(this);
        }

        public Builder messageModule(MessageModule messageModule) {
            // A null argument throws NullPointerException here, not later in build().
            this.messageModule = Preconditions.checkNotNull(messageModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
