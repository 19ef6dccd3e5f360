/*
 * Wires SnListFragment for injection. The fragment's injector receives a provider of
 * SnListPresenter and the CloudRepository provider. The Builder needs two inputs: an SnListModule,
 * which supplies the presenter's view through ProvideRootViewFactory, and an AppComponent, whose
 * Application and RemoteServiceManager are the roots of every other provider. initialize assigns
 * fields in dependency order: the Application and DAO providers; then the auth, user-info, comment
 * and system repositories; then pay and cloud; then the presenter; and last the fragment injector.
 * After build() returns, inject is the only entry point.
 */
package app.devicelist;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import diagnose.cloud.CloudRepository;
import diagnose.cloud.CloudRepositoryFactory;

import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.OrderRepositoryFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;

/**
 * The constructor is private, so instances come only from Builder.build. initialize is the only
 * place that assigns these fields.
 */
public final class SnListInjectorComponent implements SnListComponent {
    /**
     * The single injector used by inject; it is built last because it needs the presenter
     * provider.
     */
    private MembersInjector<SnListFragment> snListFragmentInjector;

    /**
     * Combines snListPresenterInjector with the View2 from the module.
     */
    private Provider<SnListPresenter> snListPresenterProvider;

    private MembersInjector<SnListPresenter> snListPresenterInjector;

    /**
     * Built from two DAO providers plus the service manager and Application; the presenter
     * injector reads it.
     */
    private Provider<SystemRepository> systemRepositoryProvider;

    private MembersInjector<SystemRepository> systemRepositoryInjector;

    private Provider<PayRepository> payRepositoryProvider;

    private Provider<CloudRepository> cloudRepositoryProvider;

    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<ApiServiceProvider> apiServiceProvider;

    private Provider<AuthRepository2> authRepository2Provider;

    private MembersInjector<AuthRepository2> authRepository2Injector;

    /**
     * Not part of the DynamicBeanMembersInjector list; its only consumer is the presenter
     * injector.
     */
    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private Provider<UserInfoRepository2> userInfoRepository2Provider;

    private MembersInjector<UserInfoRepository2> userInfoRepository2Injector;

    /**
     * Depends on userInfoRepository2Provider, so it comes after the whole user-info chain.
     */
    private Provider<CommentRepository> commentRepositoryProvider;

    private MembersInjector<CommentRepository> commentRepositoryInjector;

    private Provider<Application> application;

    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

    private Provider<TopDynamicBeanGreenDao> topicBeanGreenDaoProvider;

    private Provider<DynamicDetailBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

    private Provider<DynamicCommentBeanGreenDao> digBeanGreenDaoProvider;

    private Provider<DigedBeanGreenDao> commentedBeanGreenDaoProvider;

    private Provider<CommentedBeanGreenDao> configFactoryProvider;

    private Provider<SystemConversationBeanGreenDao> systemMessageGreenDaoProvider;

    private Provider<GroupInfoBeanGreenDao> flushMessageGreenDaoProvider;

    private Provider<RechargeSuccessBeanGreenDao> conversationGreenDaoProvider;

    private Provider<InfoListDataBeanGreenDao> groupInfoGreenDaoProvider;

    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private Provider<QAPublishBeanGreenDao> questionBeanGreenDaoProvider;

    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

    private Provider<UserTagBeanGreenDao> answerDraftGreenDaoProvider;

    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoInjector;

    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

    private Provider<MusicAlbumListBeanGreenDao> noticeGreenDaoProvider;

    private Provider<PostDraftBeanGreenDao> rewardGreenDaoProvider;

    private Provider<InfoDraftBeanGreenDao> draftGreenDaoProvider;

    /**
     * Produced from the SnListModule held by the builder, not from the AppComponent.
     */
    private Provider<SnListContract.View2> view2Provider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. Each create call takes a field's current value, so a
     * provider assigned below its first use would be passed as null. The service manager comes
     * after the DAO block, which works because no DAO factory takes it, but it must still precede
     * authRepository2Provider.
     */
    private void initialize(final Builder builder) {
        // Each get() calls AppComponent.Application() again. A null result throws
        // NullPointerException with the message below.
        this.application = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Twenty-two DAO providers follow, each from its factory with a noOp injector and the
        // Application provider. The exception is CirclePostList, whose injector reads the
        // CirclePostComment provider.
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.<DynamicBeanGreenDao>noOp(), application);

        this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.<DynamicDetailBeanV2GreenDao>noOp(), application);

        this.topicBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.<TopDynamicBeanGreenDao>noOp(), application);


        this.dynamicCommentBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.<DynamicDetailBeanGreenDao>noOp(), application);

        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.<DynamicToolBeanGreenDao>noOp(), application);

        this.digBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.<DynamicCommentBeanGreenDao>noOp(), application);

        this.commentedBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.<DigedBeanGreenDao>noOp(), application);

        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.<CommentedBeanGreenDao>noOp(), application);

        this.systemMessageGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.<SystemConversationBeanGreenDao>noOp(), application);

        this.flushMessageGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.<GroupInfoBeanGreenDao>noOp(), application);

        this.conversationGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.<RechargeSuccessBeanGreenDao>noOp(), application);

        this.groupInfoGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.<InfoListDataBeanGreenDao>noOp(), application);

        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.<UserInfoBeanGreenDao>noOp(), application);

        this.questionBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.<QAPublishBeanGreenDao>noOp(), application);

        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.<AnswerDraftBeanGreenDao>noOp(), application);

        this.answerDraftGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.<UserTagBeanGreenDao>noOp(), application);

        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.<CirclePostCommentBeanGreenDao>noOp(), application);

        // Needs circlePostCommentBeanGreenDaoProvider from the line above, so these lines cannot
        // be swapped.
        this.circlePostListBeanGreenDaoInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
        this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoInjector, application);

        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.<CircleInfoGreenDao>noOp(), application);

        this.noticeGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.<MusicAlbumListBeanGreenDao>noOp(), application);

        this.rewardGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.<PostDraftBeanGreenDao>noOp(), application);

        this.draftGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.<InfoDraftBeanGreenDao>noOp(), application);

        // Same positional list of the Application and 22 DAO providers as the fragment component
        // uses. The field names differ from the DAO types, so go by the declared types when
        // editing.
        this.authRepository2Injector = DynamicBeanMembersInjector.create(application,
                dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, topicBeanGreenDaoProvider, dynamicCommentBeanGreenDaoProvider, executorFactoryProvider, digBeanGreenDaoProvider, commentedBeanGreenDaoProvider, configFactoryProvider, systemMessageGreenDaoProvider, flushMessageGreenDaoProvider, conversationGreenDaoProvider, groupInfoGreenDaoProvider, userInfoBeanGreenDaoProvider, questionBeanGreenDaoProvider, answerDigDaoFactoryProvider, answerDraftGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, noticeGreenDaoProvider, rewardGreenDaoProvider, draftGreenDaoProvider);

        // Assigned here and not first. Moving authRepository2Provider or any repository factory
        // above this statement would hand them null.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The auth repository joins the DAO-filled injector with the service manager, and feeds
        // both the user-info injector and the presenter injector.
        this.authRepository2Provider = AuthRepositoryFactory.create(
                authRepository2Injector, serviceManagerProvider);

        this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);

        // Takes the auth and API service providers just assigned, plus two DAO providers and the
        // Application.
        this.userInfoRepository2Injector = UserInfoRepository2_MembersInjector.create(
                userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepository2Provider, application, apiServiceProvider);

        this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(userInfoRepository2Injector, serviceManagerProvider);

        // CommentRepository is filled from the user-info repository provider, which adds one more
        // step to the chain.
        this.commentRepositoryInjector = CommentRepository_MembersInjector.create(
                userInfoRepository2Provider);

        this.commentRepositoryProvider = CommentRepositoryFactory.create(
                commentRepositoryInjector, serviceManagerProvider);

        // Created from noOp and the Application, like the other DAOs. It sits here because only
        // the presenter injector reads it.
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.<WalletBeanGreenDao>noOp(), application);

        // SystemRepository's members come from the user-info and system-conversation DAO
        // providers.
        this.systemRepositoryInjector = SystemRepository_MembersInjector.create(
                userInfoBeanGreenDaoProvider, systemMessageGreenDaoProvider);

        // The factory also takes the service manager and Application, so both roots must exist
        // before this point.
        this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryInjector,
                serviceManagerProvider, application);

        // The pay and cloud repositories need only the service manager.
        this.payRepositoryProvider = OrderRepositoryFactory.create(serviceManagerProvider);

        // Shared by the presenter injector and the fragment injector.
        this.cloudRepositoryProvider = CloudRepositoryFactory.create(serviceManagerProvider);

        // Receives eight providers: application, auth, comment, user-info DAO, wallet DAO, system,
        // pay and cloud. Every one must be assigned above this statement.
        this.snListPresenterInjector = SnListPresenter_MembersInjector.create(
                application,
                authRepository2Provider,
                commentRepositoryProvider,
                userInfoBeanGreenDaoProvider,
                walletBeanGreenDaoProvider,
                systemRepositoryProvider,
                payRepositoryProvider,
                cloudRepositoryProvider);

        // Reads builder.snListModule directly. build() has already rejected a missing module, so
        // the factory receives a non-null module.
        this.view2Provider = ProvideRootViewFactory.create(builder.snListModule);

        // The presenter is built from its injector and the View2 provider: the view comes from the
        // module, and the repositories come from the app graph.
        this.snListPresenterProvider = SnListPresenter_Factory.create(snListPresenterInjector,
                view2Provider);

        // The fragment gets a presenter provider rather than a presenter, plus the same cloud
        // provider the presenter injector uses.
        this.snListFragmentInjector = SnListFragmentMembersInjector.create(
                snListPresenterProvider, cloudRepositoryProvider);
    }

    /**
     * Only injection entry point; it forwards to snListFragmentInjector.
     */
    @Override
    public void inject(SnListFragment injectData) {
        snListFragmentInjector.injectMembers(injectData);
    }

    private SnListInjectorComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Both inputs must be set before build().
     */
    public static final class Builder {
        private SnListModule snListModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Null is rejected at once with NullPointerException. A second call replaces the module.
         */
        public Builder snListModule(SnListModule snListModule) {
            this.snListModule = Preconditions.checkNotNull(snListModule);
            return this;
        }

        /**
         * Null is rejected at once. A second call replaces the earlier AppComponent.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the module first, so with neither input set the IllegalStateException names
         * SnListModule. Only then is appComponent checked.
         */
        public SnListComponent build() {
            if (snListModule == null) {
                throw new IllegalStateException(SnListModule.class.getCanonicalName() +
                        " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() +
                        " must be set");
            }
            // Each call builds a separate component with its own provider graph.
            return new SnListInjectorComponent(this);
        }
    }
}
