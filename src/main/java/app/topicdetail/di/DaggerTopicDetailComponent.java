/*
 * Assembles the dependency graph for the topic detail screen and puts its presenter into a
 * TopicDetailActivity. The Builder collects an AppComponent, a ShareModule and a
 * TopicDetailPresenterModule. The private constructor then wires, in one pass, providers for the
 * application, the service manager, a set of GreenDao DAOs, the auth, user info, comment, system
 * and QA repositories, and finally the presenter. Callers must call newBuilder(), set all three
 * inputs, call build() and then inject(). inject hands the activity to a members injector that
 * supplies the one presenter this component memoizes.
 */
package app.topicdetail.di;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.q_a.detail.topic.TopicDetailActivity;
import com.evratix.thinksnsplus.modules.q_a.detail.topic.TopicDetailComponent;
import com.evratix.thinksnsplus.modules.q_a.detail.topic.TopicDetailContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.ChannelBeanGreenDao;
import app.di.dao.ChannelBeanGreenDao_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigBeanGreenDao;
import app.di.dao.DigBeanGreenDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao_Factory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FeedTypeGreenDao;
import app.di.dao.FeedTypeGreenDao_Factory;
import app.di.dao.FollowFansBeanGreenDao;
import app.di.dao.FollowFansBeanGreenDao_Factory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao_Factory;
import app.di.dao.InfoListBeanGreenDao;
import app.di.dao.InfoListBeanGreenDao_Factory;
import app.di.dao.MusicAlbumBeanGreenDao;
import app.di.dao.MusicAlbumBeanGreenDao_Factory;
import app.di.dao.QaListInfoBeanGreenDao;
import app.di.dao.QaListInfoBeanGreenDao_Factory;
import app.di.dao.QaTopicBeanGreenDao;
import app.di.dao.QaTopicBeanGreenDao_Factory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao_Factory;
import app.di.dao.TopicListBeanGreenDao;
import app.di.dao.TopicListBeanGreenDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BaseQaRepository;
import app.di.factory.BaseQaRepositoryBinder;
import app.di.factory.BaseQaRepositoryFactory;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepositoryMembersInjector;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

/**
 * Every provider field is assigned once, inside initialize, and is only read after that. Only
 * presenterProvider is wrapped in DoubleCheck here, so every other get() goes straight to its
 * underlying factory.
 */
public final class DaggerTopicDetailComponent implements TopicDetailComponent {
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AuthRepository2> authRepositoryProvider;
    /**
     * Built by ApiServiceFactory over the service manager provider. Its only reader in this class
     * is the user info members injector built in initialize.
     */
    private Provider<ApiServiceProvider> commentRepositoryProviderHolder;
    private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<WalletBeanGreenDao> walletBeanProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private Provider<QaTopicBeanGreenDao> qaTopicBeanProvider;
    private Provider<SharePolicy> sharePolicyProvider;
    private MembersInjector<BaseQaRepository> baseQARepositoryMembersInjector;
    private Provider<BaseQaRepository> baseQARepositoryProvider;
    private MembersInjector<TopicDetailPresenter> topicDetailPresenterMembersInjector;
    private Provider<TopicDetailContract.View> rootViewProvider;
    private Provider<TopicDetailPresenter> presenterProvider;
    private MembersInjector<TopicDetailActivity> topicDetailActivityMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<DynamicBeanGreenDao> topicDetailBeanProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2Provider;
    private Provider<TopicListBeanGreenDao> topicListBeanProvider;
    private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanProvider;
    /**
     * Built by the same DynamicToolBeanGreenDaoFactory.create call as dynamicToolBeanProvider, but
     * as a separate provider object. Both are passed, side by side, to the members injector stored
     * in authRepositoryMembersInjector.
     */
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
    private Provider<DynamicToolBeanGreenDao> dynamicToolBeanProvider;
    private Provider<DigBeanGreenDao> digBeanProvider;
    private Provider<CommentedBeanGreenDao> configFactoryProvider;
    private Provider<SystemConversationBeanGreenDao> systemConversationBeanProvider;
    private Provider<FollowFansBeanGreenDao> followFansBeanProvider;
    private Provider<InfoListBeanGreenDao> infoListBeanProvider;
    private Provider<GroupInfoBeanGreenDao> groupInfoBeanProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanProvider;
    private Provider<QaListInfoBeanGreenDao> qaListInfoBeanProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;
    private Provider<UserTagBeanGreenDao> userTagBeanProvider;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanProvider;
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanMembersInjector;
    private Provider<CircleInfoGreenDao> circleInfoProvider;
    private Provider<MusicAlbumBeanGreenDao> musicAlbumBeanProvider;
    private Provider<ChannelBeanGreenDao> channelBeanProvider;
    private Provider<FeedTypeGreenDao> feedTypeProvider;
    /**
     * Built by DynamicBeanMembersInjector from the application provider and every DAO provider. It
     * is then given to AuthRepositoryFactory together with the service manager provider.
     */
    private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that all
     * three inputs are set.
     */
    private DaggerTopicDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call receives the current value of the fields passed to it,
     * so a provider must be assigned before any line that passes it on. Moving a line above its
     * inputs would hand a null provider in. The anonymous factories and DoubleCheck only do their
     * work when get() is called later.
     */
    private void initialize(final Builder builder) {
        this.applicationProvider =
                new Factory<Application>() {
                    // Captures the AppComponent when this provider is built. Each get() then asks
                    // it for the Application again and throws NullPointerException with the
                    // message below if the result is null.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Every DAO provider in this block gets a no-op members injector plus the application
        // provider, so it injects no fields of its own. The circle post list DAO is the one
        // exception.
        this.topicDetailBeanProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicDetailBeanV2Provider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.topicListBeanProvider = TopicListBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicCommentBeanProvider = DynamicCommentBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicToolBeanProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.digBeanProvider = DigBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.systemConversationBeanProvider = SystemConversationBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.followFansBeanProvider = FollowFansBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.infoListBeanProvider = InfoListBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.groupInfoBeanProvider = GroupInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.userInfoBeanProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.qaListInfoBeanProvider = QaListInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.userTagBeanProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.circlePostCommentBeanProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Must come after circlePostCommentBeanProvider is assigned, because this injector keeps
        // the provider it is given. The list DAO on the next line is then built with this injector
        // instead of a no-op one.
        this.circlePostListBeanMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanProvider);
        this.circlePostListBeanProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanMembersInjector, applicationProvider);
        this.circleInfoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.musicAlbumBeanProvider = MusicAlbumBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.channelBeanProvider = ChannelBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.feedTypeProvider = FeedTypeGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // Passes the application provider and all twenty-two DAO providers by position. The order
        // must match the create method's parameters. The two DynamicToolBeanGreenDao providers
        // share a type, so swapping them would still type-check.
        this.authRepositoryMembersInjector =
                DynamicBeanMembersInjector.create(
                        applicationProvider,
                        topicDetailBeanProvider,
                        dynamicDetailBeanV2Provider,
                        topicListBeanProvider,
                        dynamicCommentBeanProvider,
                        executorFactoryProvider,
                        dynamicToolBeanProvider,
                        digBeanProvider,
                        configFactoryProvider,
                        systemConversationBeanProvider,
                        followFansBeanProvider,
                        infoListBeanProvider,
                        groupInfoBeanProvider,
                        userInfoBeanProvider,
                        qaListInfoBeanProvider,
                        answerDigDaoFactoryProvider,
                        userTagBeanProvider,
                        circlePostListBeanProvider,
                        circlePostCommentBeanProvider,
                        circleInfoProvider,
                        musicAlbumBeanProvider,
                        channelBeanProvider,
                        feedTypeProvider);
        // Follows the same pattern as applicationProvider. The service manager is requested from
        // the AppComponent on each get(), and a null result throws NullPointerException.
        this.serviceManagerProvider =
                new Factory<RemoteServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RemoteServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Reads both authRepositoryMembersInjector and serviceManagerProvider, so it has to follow
        // both assignments.
        this.authRepositoryProvider =
                AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
        this.commentRepositoryProviderHolder = ApiServiceFactory.create(serviceManagerProvider);
        // The user info repository's injector takes the auth repository provider, so the auth
        // chain has to be wired first. The user info provider in turn feeds the comment repository
        // and QA repository injectors below.
        this.userInfoRepositoryMembersInjector =
                CertificationDetailHolder.create(
                        userInfoBeanProvider,
                        topicDetailBeanProvider,
                        authRepositoryProvider,
                        applicationProvider,
                        commentRepositoryProviderHolder);
        this.userInfoRepositoryProvider =
                UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
        this.commentRepositoryMembersInjector = CommentRepositoryMembersInjector.create(userInfoRepositoryProvider);
        this.commentRepositoryProvider =
                CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
        // The wallet DAO's only consumer in this class is the presenter injector, so it can be
        // wired this late.
        this.walletBeanProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Reuses the user info and system conversation DAO providers from the block above rather
        // than building new ones.
        this.systemRepositoryMembersInjector =
                SystemRepositoryFactory2.create(userInfoBeanProvider, systemConversationBeanProvider);
        this.systemRepositoryProvider =
                SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
        this.qaTopicBeanProvider = QaTopicBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // Reads builder.shareModule, which build() has already checked is non-null. The module
        // reference is captured now, so later builder changes do not reach it.
        this.sharePolicyProvider =
                ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
        this.baseQARepositoryMembersInjector =
                BaseQaRepositoryBinder.create(
                        applicationProvider,
                        qaListInfoBeanProvider,
                        answerDigDaoFactoryProvider,
                        userInfoRepositoryProvider);
        this.baseQARepositoryProvider =
                BaseQaRepositoryFactory.create(baseQARepositoryMembersInjector, serviceManagerProvider);
        // Gathers the nine providers the presenter needs. The order must match the parameters of
        // TopicDetailPresenter_MembersInjector.create, which start with the application provider
        // and end with the QA repository provider.
        this.topicDetailPresenterMembersInjector =
                TopicDetailPresenter_MembersInjector.create(
                        applicationProvider,
                        authRepositoryProvider,
                        commentRepositoryProvider,
                        userInfoBeanProvider,
                        walletBeanProvider,
                        systemRepositoryProvider,
                        qaTopicBeanProvider,
                        sharePolicyProvider,
                        baseQARepositoryProvider);
        // Supplies the view held by the presenter module. Its get() rejects a null view.
        this.rootViewProvider =
                TopicDetailPresenterModule_ProvideRootViewFactory.create(builder.presenterModule);
        // DoubleCheck memoizes the factory, so the presenter is constructed and field-injected at
        // most once per component. Later get() calls, including those from repeated inject calls,
        // return that same presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        TopicDetailPresenter_Factory.create(topicDetailPresenterMembersInjector, rootViewProvider));
        this.topicDetailActivityMembersInjector =
                TopicDetailActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(TopicDetailActivity injectData) {
        topicDetailActivityMembersInjector.injectMembers(injectData);
    }

    /**
     * Collects the three inputs. Each setter replaces any earlier value and returns the builder
     * for chaining.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private ShareModule shareModule;
        private TopicDetailPresenterModule presenterModule;

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once with NullPointerException, so build() can only fail for an
            // input that was never set.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder shareModule(ShareModule shareModule) {
            this.shareModule = Preconditions.checkNotNull(shareModule);
            return this;
        }

        public Builder presenterModule(TopicDetailPresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        /**
         * Checks inputs in a fixed order: ShareModule first, then the presenter module, then the
         * AppComponent. With none set, the exception names ShareModule. The new component captures
         * the current field values, so changing the builder after build() does not affect it.
         */
        public TopicDetailComponent build() {
            if (shareModule == null) {
                throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
            }
            if (presenterModule == null) {
                throw new IllegalStateException(
                        TopicDetailPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTopicDetailComponent(this);
        }

        /**
         * Private, so newBuilder() is the only way to get a Builder.
         */
        private Builder() {}
    }
}
