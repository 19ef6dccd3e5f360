/*
 * Assembles the object graph for the question detail screen and injects it into
 * QuestionDetailActivity. The builder must receive a ShareModule, a presenter module and the
 * parent AppComponent. The private constructor then runs initialize, which builds an application
 * provider, DAO providers from it, a RemoteServiceManager provider from the parent, repository
 * injectors and providers on top of those, a SharePolicy provider from the ShareModule, and
 * finally the presenter and activity injectors. Every field is assigned once inside initialize,
 * and afterwards inject only reads the activity injector. The presenter sits behind DoubleCheck,
 * so one component yields one presenter.
 */
package qa.questiondetail.di;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.q_a.detail.question.QuestionDetailActivity;
import com.evratix.thinksnsplus.modules.q_a.detail.question.QuestionDetailComponent;
import com.evratix.thinksnsplus.modules.q_a.detail.question.QuestionDetailContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.AnswerInfoListBeanGreenDao;
import app.di.dao.AnswerInfoListBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.QAListInfoBeanGreenDao;
import app.di.dao.QAListInfoBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BaseQaRepository;
import app.di.factory.BaseQaRepositoryFactory;
import app.di.factory.BaseQaRepositoryMembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

/**
 * Fields are declared both above and below initialize. Java lets the method assign fields declared
 * later, so only the statement order inside initialize matters, not where the fields are declared.
 */
public final class QuestionDetailDaggerComponent implements QuestionDetailComponent {
    private Provider<AuthRepository2> authRepositoryProvider;
    private Provider<UserInfoBeanGreenDao> userInfoDaoProvider;
    private Provider<DynamicBeanGreenDao> userDaoProvider;
    private Provider<QAListInfoBeanGreenDao> qaListDaoProvider;
    private Provider<QAPublishBeanGreenDao> qaDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoProvider;
    private Provider<SystemConversationBeanGreenDao> systemDaoProvider;
    private Provider<RechargeSuccessBeanGreenDao> conversationDaoProvider;
    private Provider<QuestionDetailPresenter> questionDetailPresenterProvider;
    private MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector;
    private Provider<QuestionDetailContract.View> provideViewProvider;
    private Provider<Application> applicationProvider;
    private Provider<InfoDraftBeanGreenDao> groupDaoProvider;
    private Provider<PostDraftBeanGreenDao> rankDaoProvider;
    private Provider<MusicAlbumListBeanGreenDao> feedDaoProvider;
    private Provider<CirclePostListBeanGreenDao> noticeListDaoProvider;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<WalletBeanGreenDao> walletDaoProvider;
    private Provider<AnswerInfoListBeanGreenDao> answerInfoDaoProvider;
    private Provider<BaseQaRepository> provideBaseQaRepoProvider;
    private Provider<CommentedBeanGreenDao> circleDigListBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailDaoProvider;
    private Provider<TopDynamicBeanGreenDao> answerDaoProvider;
    private Provider<DynamicDetailBeanGreenDao> circlePostCommentDaoProvider;
    private Provider<DynamicToolBeanGreenDao> answerCommentDaoProvider;
    private Provider<DynamicCommentBeanGreenDao> circleFollowDaoProvider;
    private Provider<DigedBeanGreenDao> provideDaoProvider;
    private Provider<GroupInfoBeanGreenDao> messageDaoProvider;
    private Provider<InfoListDataBeanGreenDao> digDaoProvider;
    private Provider<UserTagBeanGreenDao> topicDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> noticeDaoProvider;
    private MembersInjector<CirclePostListBeanGreenDao> noticeListDaoInjector;
    private Provider<CircleInfoGreenDao> circleInfoDaoProvider;
    private MembersInjector<BaseQaRepository> baseQaRepoInjector;
    /**
     * Starts an empty builder; validation happens only in build.
     */
    public static QuestionDetailComponentBuilder builder() {

        return new QuestionDetailComponentBuilder();
    }

    /**
     * Private, so it is reachable only through QuestionDetailComponentBuilder.build after that
     * method checks all three inputs.
     */
    private QuestionDetailDaggerComponent(QuestionDetailComponentBuilder builder) {

        initialize(builder);
    }

    /**
     * Statement order carries the dependency rules. Each create call receives provider references
     * as they are at that moment, so a field used before it is assigned would be passed as null,
     * and the compiler does not flag it.
     */
    private void initialize(final QuestionDetailComponentBuilder builder) {
        // Created first because nearly every factory takes it. Each get() queries the parent
        // AppComponent again and turns a null Application into a NullPointerException with the
        // message below.
        this.applicationProvider =
                new Factory<Application>() {
                    // Taken from the builder once, when this factory is built.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Each DAO provider gets a no-op members injector and the application provider, with no
        // DoubleCheck wrapper, so nothing is cached at this level.
        this.userDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.circleDigListBeanGreenDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
        this.userInfoDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.qaDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.answerDigDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.systemDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.conversationDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.groupDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.rankDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.feedDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Evaluated inside out. The CirclePostCommentBeanGreenDao provider is stored in
        // noticeDaoProvider and wrapped by the CirclePostListBeanGreenDao injector, which is
        // stored in noticeListDaoInjector; both then go into the CirclePostListBeanGreenDao
        // factory. The auth injector below takes noticeListDaoProvider and noticeDaoProvider, so
        // this must come before it.
        this.noticeListDaoProvider =
                CirclePostListBeanGreenDaoFactory.create(
                        this.noticeListDaoInjector = CirclePostListBeanGreenDao_MembersInjector.create(
                                this.noticeDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider)),
                        applicationProvider);
        this.dynamicDetailDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.answerDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.circlePostCommentDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.answerCommentDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.circleFollowDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.provideDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.messageDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.digDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.topicDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.circleInfoDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // The argument order must match DynamicBeanMembersInjector.create. Many parameters
        // share the Provider type, so a wrong order still compiles.
        this.authRepoInjector =
                DynamicBeanMembersInjector.create(applicationProvider,
                        userDaoProvider,
                        dynamicDetailDaoProvider,
                        answerDaoProvider,
                        circlePostCommentDaoProvider,
                        answerCommentDaoProvider,
                        circleFollowDaoProvider,
                        provideDaoProvider,
                        circleDigListBeanGreenDaoProvider,
                        systemDaoProvider,
                        messageDaoProvider,
                        conversationDaoProvider,
                        digDaoProvider,
                        userInfoDaoProvider,
                        qaDaoProvider,
                        answerDigDaoProvider,
                        topicDaoProvider,
                        noticeListDaoProvider,
                        noticeDaoProvider,
                        circleInfoDaoProvider,
                        feedDaoProvider,
                        rankDaoProvider,
                        groupDaoProvider);
        // Built as a local that hides the field of the same name. It reads the parent's
        // RemoteServiceManager on every get() and rejects null in the same way as the application
        // factory.
        Provider<RemoteServiceManager> serviceManagerProvider =
                new Factory<RemoteServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RemoteServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Copies the local into the field. Later statements in initialize that say
        // serviceManagerProvider read the local, which is the same object.
        this.serviceManagerProvider = serviceManagerProvider;
        // Must follow the auth injector and the RemoteServiceManager provider, because both are passed
        // in here.
        this.authRepositoryProvider =
                AuthRepositoryFactory.create(authRepoInjector, serviceManagerProvider);
        // Stored as a field; its only consumer is the user-info injector in the next statement.
        this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
        // Takes authRepositoryProvider, so it must follow the statement that creates that
        // provider.
        this.userInfoRepoInjector = UserInfoRepository2_MembersInjector.create(userInfoDaoProvider,
                userDaoProvider,
                authRepositoryProvider,
                applicationProvider,
                apiServiceProvider);
        // This provider feeds both the comment injector and the base-QA injector further down, and
        // those statements rely on it being set here.
        this.userInfoRepoProvider = UserInfoRepositoryFactory.create(userInfoRepoInjector, serviceManagerProvider);
        this.commentRepoInjector = CommentRepository_MembersInjector.create(userInfoRepoProvider);
        this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepoInjector,serviceManagerProvider);
        this.walletDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // The system repository injector needs the user-info and system-conversation DAO
        // providers; the factory after it adds the RemoteServiceManager and the application.
        this.systemRepoInjector = SystemRepository_MembersInjector.create(userInfoDaoProvider, systemDaoProvider);
        this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepoInjector, serviceManagerProvider, applicationProvider);
        // shareModule is non-null because build checks it. The presenter injector is the only
        // consumer of this provider.
        this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
        this.answerInfoDaoProvider = AnswerInfoListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.qaListDaoProvider = QAListInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Must follow the userInfoRepoProvider statement, since that provider is one of its
        // arguments.
        this.baseQaRepoInjector = BaseQaRepositoryMembersInjector.create(applicationProvider, qaDaoProvider, answerDigDaoProvider, userInfoRepoProvider);
        this.provideBaseQaRepoProvider = BaseQaRepositoryFactory.create(baseQaRepoInjector, serviceManagerProvider);
        // The arguments follow create's parameter order: application, auth repository, comment
        // repository, user-info DAO, wallet DAO, system repository, SharePolicy, answer-info DAO,
        // QA-list DAO, base-QA repository. Because it needs all of these, it is the last injector
        // built before the presenter.
        this.questionDetailPresenterMembersInjector =
                QuestionDetailPresenterMembersInjector.create(
                        applicationProvider,
                        authRepositoryProvider,
                        commentRepositoryProvider,
                        userInfoDaoProvider,
                        walletDaoProvider,
                        systemRepositoryProvider,
                        sharePolicyProvider,
                        answerInfoDaoProvider,
                        qaListDaoProvider,
                        provideBaseQaRepoProvider);
        // presenterModule was checked as non-null in build.
        this.provideViewProvider =
                QuestionDetailModuleProvideViewFactory.create(
                        builder.presenterModule);
        // one presenter instance per component
        this.questionDetailPresenterProvider =
                DoubleCheck.provider(
                        QuestionDetailPresenterFactory.create(
                                questionDetailPresenterMembersInjector, provideViewProvider));
        // Built last, from the memoized presenter provider; inject uses only this field.
        this.questionDetailActivityMembersInjector =
                QuestionDetailActivityMembersInjector.create(questionDetailPresenterProvider);
    }

    private MembersInjector<QuestionDetailActivity> questionDetailActivityMembersInjector;
    private MembersInjector<UserInfoRepository2> userInfoRepoInjector;
    private Provider<ApiServiceProvider> apiServiceProvider;
    private Provider<UserInfoRepository2> userInfoRepoProvider;
    private MembersInjector<CommentRepository> commentRepoInjector;
    private Provider<CommentRepository> commentRepositoryProvider;

    private MembersInjector<SystemRepository> systemRepoInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private Provider<SharePolicy> sharePolicyProvider;

    private MembersInjector<AuthRepository2> authRepoInjector;
    /**
     * Delegates to the activity injector. Any presenter that injector obtains comes from the
     * DoubleCheck provider, so activities injected through one component share one presenter.
     */
    @Override
    public void inject(QuestionDetailActivity injectData) {

        questionDetailActivityMembersInjector.injectMembers(injectData);
    }

    /**
     * Holds the three required inputs. Each build call makes a separate component with its own
     * presenter, sharing the same module and parent objects.
     */
    public static final class QuestionDetailComponentBuilder {
        private QuestionDetailModule presenterModule;

        private AppComponent appComponent;

        private ShareModule shareModule;

        private QuestionDetailComponentBuilder() {
        }

        /**
         * Checks shareModule, then presenterModule, then appComponent. It reports only the first
         * one that is missing, by canonical class name, in an IllegalStateException.
         */
        public  QuestionDetailComponent build() {
            if (shareModule == null) {
                throw new IllegalStateException(
                        ShareModule.class.getCanonicalName() + " must be set");
            }
            if (presenterModule == null) {
                throw new IllegalStateException(
                        QuestionDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new QuestionDetailDaggerComponent(this);
        }
        /**
         * Rejects null at once with a NullPointerException; a repeated call overwrites the earlier
         * module.
         */
        public QuestionDetailComponentBuilder presenterModule(
                QuestionDetailModule questionDetailPresenterModule) {
            this.presenterModule = Preconditions.checkNotNull(questionDetailPresenterModule);
            return this;
        }

        /**
         * Same null rule as the other setters; it returns this for chaining.
         */
        public QuestionDetailComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Same null rule; the module is read only when initialize builds the SharePolicy provider.
         */
        public QuestionDetailComponentBuilder shareModule(ShareModule shareModule) {
            this.shareModule = Preconditions.checkNotNull(shareModule);
            return this;
        }
    }
}
