/*
 * Wires the create-topic screen's object graph by hand, in Dagger's generated style. The Builder
 * collects the app component and the presenter module, and build checks both. The private
 * constructor then runs initialize once, which creates every provider and injector in dependency
 * order: bridges to the app component's Application and service manager, then the GreenDao
 * providers, then the repositories built on them, then the presenter, and last the activity
 * injector. inject only delegates to that activity injector, so nothing is resolved until some
 * provider's get is called during injection.
 */
package app.createtopic.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.q_a.publish.create_topic.CreateTopicActivity;
import com.evratix.thinksnsplus.modules.q_a.publish.create_topic.CreateTopicComponent;
import com.evratix.thinksnsplus.modules.q_a.publish.create_topic.CreateTopicContract;

import dagger.internal.MembersInjectors;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.BaseQaRepository;
import app.di.factory.BaseQaRepositoryFactory;
import app.di.factory.BaseQaRepositoryBinder;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;

/**
 * CreateTopicComponent 的 dagger2 实现类
 *
 */
public final class DaggerCreateTopicComponent implements CreateTopicComponent {

    /**
     * Bridge to the app component's Application; every DAO factory and several repositories take
     * it.
     */
    private Provider<Application> applicationProvider;

    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

    /**
     * Typed for TopDynamicBeanGreenDao. Several fields here carry names of other types, so the
     * wiring below relies on the declared type, not the name.
     */
    private Provider<TopDynamicBeanGreenDao> messageItemBeanGreenDaoProvider;

    private Provider<DynamicDetailBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

    private Provider<DynamicCommentBeanGreenDao> dynamicToolBeanGreenDaoProvider;

    private Provider<DigedBeanGreenDao> digedBeanGreenDaoProvider;

    private Provider<CommentedBeanGreenDao> configFactoryProvider;

    private Provider<SystemConversationBeanGreenDao> systemConfigBeanGreenDaoProvider;

    private Provider<GroupInfoBeanGreenDao> followFansBeanGreenDaoProvider;

    private Provider<RechargeSuccessBeanGreenDao> topicBeanGreenDaoProvider;

    private Provider<InfoListDataBeanGreenDao> groupInfoBeanGreenDaoProvider;

    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProviderWrapped;

    private Provider<QAPublishBeanGreenDao> qaListInfoBeanGreenDaoProvider;

    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

    /**
     * Injector that gives the post-list DAO its post-comment DAO; only the post-list DAO factory
     * receives it.
     */
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

    private Provider<MusicAlbumListBeanGreenDao> circleMemberBeanGreenDaoProvider;

    private Provider<PostDraftBeanGreenDao> circleTypeBeanGreenDaoProvider;

    private Provider<InfoDraftBeanGreenDao> circleSearchBeanGreenDaoProvider;

    /**
     * Injector for AuthRepository2 that carries the application and DAO providers. It is passed to
     * AuthRepositoryFactory together with the service manager provider.
     */
    private MembersInjector<AuthRepository2> authMembersInjector;

    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<AuthRepository2> authRepositoryProviderWrapped;

    private Provider<ApiServiceProvider> systemServiceProvider;

    /**
     * Injector for UserInfoRepository2. The comment and QA repository injectors both take the
     * provider built from it.
     */
    private MembersInjector<UserInfoRepository2> presenterSourceMembersInjector;

    private Provider<UserInfoRepository2> presenterSourceProvider;

    private MembersInjector<CommentRepository> commentMembersInjector;

    private Provider<CommentRepository> commentRepositoryProviderWrapped;

    private Provider<WalletBeanGreenDao> walletMembersProvider;

    private MembersInjector<SystemRepository> systemMembersInjector;

    private Provider<SystemRepository> systemRepositoryProviderWrapped;

    private MembersInjector<BaseQaRepository> qaMembersInjector;

    private Provider<BaseQaRepository> qaRepositoryProvider;

    private MembersInjector<CreateTopicPresenter> presenterMembersInjector;

    /**
     * Supplies the view to the presenter's constructor.
     */
    private Provider<CreateTopicContract.View> viewProvider;

    /**
     * Presenter provider given to the activity injector. Per CreateTopicPresenter_Factory, each
     * get builds and injects a new presenter.
     */
    private Provider<CreateTopicPresenter> presenterProvider;

    private MembersInjector<CreateTopicActivity> activityMembersInjector;

    /**
     * Private, so instances come only from Builder.build after both required parts have been
     * checked.
     */
    private DaggerCreateTopicComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of statements matters. Each create call captures the provider fields as they stand
     * at that point, so a field read before it is assigned would be passed in as null and only
     * fail later, when get runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Anonymous factory that copies builder.appComponent once at construction and asks it for
        // the Application on every get. It throws a NullPointerException if the app component
        // returns null.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent;
            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // DAO factories get a no-op members injector, so nothing is injected into a DAO after its
        // factory creates it; each one depends only on the application provider.
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.messageItemBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicCommentBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicToolBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.digedBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.systemConfigBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.followFansBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.topicBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.groupInfoBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userInfoBeanGreenDaoProviderWrapped = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.qaListInfoBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

        // 帖子列表 dao 需要注入评论 dao
        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(this.circlePostCommentBeanGreenDaoProvider);
        // This is the only DAO factory here that gets a real injector instead of noOp, so the
        // comment DAO provider has to exist before this line.
        this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(this.circlePostListBeanGreenDaoMembersInjector, this.applicationProvider);

        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circleMemberBeanGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circleTypeBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circleSearchBeanGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

        // Twenty-three providers, passed by position: the application first, then twenty-two DAO
        // providers in this exact sequence. The sequence differs from the field order (post-list
        // comes before post-comment), and the wallet DAO is not among them.
        this.authMembersInjector = DynamicBeanMembersInjector.create(
                this.applicationProvider,
                this.dynamicBeanGreenDaoProvider,
                this.dynamicDetailBeanV2GreenDaoProvider,
                this.messageItemBeanGreenDaoProvider,
                this.dynamicCommentBeanGreenDaoProvider,
                this.executorFactoryProvider,
                this.dynamicToolBeanGreenDaoProvider,
                this.digedBeanGreenDaoProvider,
                this.configFactoryProvider,
                this.systemConfigBeanGreenDaoProvider,
                this.followFansBeanGreenDaoProvider,
                this.topicBeanGreenDaoProvider,
                this.groupInfoBeanGreenDaoProvider,
                this.userInfoBeanGreenDaoProviderWrapped,
                this.qaListInfoBeanGreenDaoProvider,
                this.answerDigDaoFactoryProvider,
                this.userTagBeanGreenDaoProvider,
                this.circlePostListBeanGreenDaoProvider,
                this.circlePostCommentBeanGreenDaoProvider,
                this.circleInfoGreenDaoProvider,
                this.circleMemberBeanGreenDaoProvider,
                this.circleTypeBeanGreenDaoProvider,
                this.circleSearchBeanGreenDaoProvider
        );

        // Same bridge pattern as the application provider, but for the service manager. The auth,
        // API service, user-info, comment, system and QA repository factories all take it.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent;
            {
                this.appComponent = builder.appComponent;
            }
            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The auth repository provider must exist before the user-info injector, because that
        // injector takes it.
        this.authRepositoryProviderWrapped = AuthRepositoryFactory.create(authMembersInjector, serviceManagerProvider);

        this.systemServiceProvider = ApiServiceFactory.create(serviceManagerProvider);

        // Argument order: user-info DAO, dynamic DAO, auth repository, application, API service.
        this.presenterSourceMembersInjector = UserInfoRepository2_MembersInjector.create(
                userInfoBeanGreenDaoProviderWrapped,
                dynamicBeanGreenDaoProvider,
                authRepositoryProviderWrapped,
                applicationProvider,
                systemServiceProvider);
        this.presenterSourceProvider = UserInfoRepositoryFactory.create(presenterSourceMembersInjector, serviceManagerProvider);

        // Comment repository injection takes just the user-info repository provider, so it has to
        // follow the line that builds that provider.
        this.commentMembersInjector = CommentRepository_MembersInjector.create(presenterSourceProvider);
        this.commentRepositoryProviderWrapped = CommentRepositoryFactory.create(commentMembersInjector, serviceManagerProvider);

        // The wallet DAO is created here, apart from the other DAOs, and only the presenter
        // injector below uses it.
        this.walletMembersProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

        // System repository injection takes the user-info DAO and the
        // SystemConversationBeanGreenDao provider held in systemConfigBeanGreenDaoProvider. Its
        // factory also takes the service manager and the application.
        this.systemMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProviderWrapped, systemConfigBeanGreenDaoProvider);
        systemRepositoryProviderWrapped = SystemRepositoryFactory.create(systemMembersInjector, serviceManagerProvider, applicationProvider);

        // QA repository injection reuses the QA-publish and answer-draft DAO providers and the
        // user-info repository provider. The provider built from it fills the presenter's
        // qaRepository field.
        this.qaMembersInjector =
                BaseQaRepositoryBinder.create(
                        applicationProvider,
                        qaListInfoBeanGreenDaoProvider,
                        answerDigDaoFactoryProvider,
                        this.presenterSourceProvider);

        this.qaRepositoryProvider =
                BaseQaRepositoryFactory.create(qaMembersInjector, serviceManagerProvider);

        // Presenter injection draws on the application plus the repository and DAO providers built
        // above, so it has to come after all of them.
        this.presenterMembersInjector =
                CreateTopicPresenter_MembersInjector.create(
                        applicationProvider, authRepositoryProviderWrapped, this.commentRepositoryProviderWrapped, this.userInfoBeanGreenDaoProviderWrapped, this.walletMembersProvider, this.systemRepositoryProviderWrapped, this.qaRepositoryProvider);

        // The view comes from the module given to the builder, and the factory reads the module's
        // view again on each get.
        this.viewProvider = CreateTopicPresenterModule_ProvideViewFactory.create(builder.presenterModule);
        this.presenterProvider = CreateTopicPresenter_Factory.create(this.presenterMembersInjector, this.viewProvider);

        // Last step: the activity injector wraps the presenter provider, and inject hands each
        // activity to it.
        this.activityMembersInjector = CreateTopicActivity_MembersInjector.create(this.presenterProvider);
    }

    @Override
    public void inject(CreateTopicActivity injectData) {
        this.activityMembersInjector.injectMembers(injectData);
    }

    /**
     * Collects the two required parts. Each setter rejects null at once with a
     * NullPointerException and returns the builder for chaining; calling a setter twice keeps the
     * last value.
     */
    public static final class Builder {
        private CreateTopicPresenterModule presenterModule;
        private AppComponent appComponent;

        private Builder() {
        }
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The presenter module is checked before the app component, so when both are missing the
         * error names the module.
         */
        public CreateTopicComponent build() {
            if (this.presenterModule == null) {
                throw new IllegalStateException(
                        CreateTopicPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Builder fields are read once during initialize, so later setter calls on the same
            // builder do not change a component that is already built.
            return new DaggerCreateTopicComponent(this);
        }

        public Builder presenterModule(CreateTopicPresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }
    }
}
