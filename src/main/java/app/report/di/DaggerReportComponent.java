/*
 * Builds the object graph for the report screen and injects it into a ReportActivity. The Builder
 * takes a ReportPresenterModule, which supplies the view, and an AppComponent, which supplies the
 * Application and the RemoteServiceManager; build() refuses to run if either is missing and passes
 * itself to the private constructor. initialize then creates the providers in dependency order:
 * DAO providers built from the Application, then repository providers built from the service
 * manager plus members injectors over those DAOs, then the presenter's members injector over all
 * of them, and last the activity's members injector over the presenter provider. A caller uses
 * inject after build().
 */
package app.report.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportComponent;
import com.evratix.thinksnsplus.modules.report.ReportContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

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
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.ReportRepository;
import app.di.factory.ReportRepositoryFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider or members injector per dependency, and none is created lazily: initialize
 * assigns every field while the constructor runs.
 */
public final class DaggerReportComponent implements ReportComponent {
    private Provider<Application> applicationProvider;
    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    private Provider<TopDynamicBeanGreenDao> messageCacheDaoProvider;
    private Provider<DynamicDetailBeanGreenDao> commentCacheDaoProvider;
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
    private Provider<DynamicCommentBeanGreenDao> digCacheDaoProvider;
    private Provider<DigedBeanGreenDao> chatCacheDaoProvider;
    private Provider<CommentedBeanGreenDao> configFactoryProvider;
    private Provider<SystemConversationBeanGreenDao> systemCacheDaoProvider;
    private Provider<GroupInfoBeanGreenDao> followCacheDaoProvider;
    private Provider<RechargeSuccessBeanGreenDao> noticeCacheDaoProvider;
    private Provider<InfoListDataBeanGreenDao> groupCacheDaoProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<QAPublishBeanGreenDao> questionCacheDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;
    private Provider<UserTagBeanGreenDao> tagCacheDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    /**
     * Read only when circlePostListBeanGreenDaoProvider is built, so that post list DAOs get their
     * fields filled after construction.
     */
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<MusicAlbumListBeanGreenDao> draftCacheDaoProvider;
    private Provider<PostDraftBeanGreenDao> mediaCacheDaoProvider;
    private Provider<InfoDraftBeanGreenDao> infoCacheDaoProvider;
    /**
     * Built by DynamicBeanMembersInjector.create from the Application provider and twenty-two DAO
     * providers, then handed to AuthRepositoryFactory together with the service manager provider.
     */
    private MembersInjector<AuthRepository2> authRepositoryMembersInjector;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AuthRepository2> authRepositoryProvider;
    private Provider<ApiServiceProvider> serviceRepositoryProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private Provider<ReportRepository> reportRepositoryProvider;
    private MembersInjector<ReportPresenter> reportPresenterMembersInjector;
    /**
     * Yields the view held by the ReportPresenterModule that was given to the Builder.
     */
    private Provider<ReportContract.View> reportViewProvider;
    private Provider<ReportPresenter> reportPresenterProvider;
    private MembersInjector<ReportActivity> reportActivityMembersInjector;


    /**
     * Private, so instances come only from Builder.build(), which has already checked that both
     * inputs are set.
     */
    private DaggerReportComponent(Builder builder) {

        initialize(builder);

    }


    /**
     * Callers set presenterModule and appComponent on the returned Builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates every provider in dependency order. Each create call receives the field values as
     * they are at that moment, so a field read before its own assignment would pass null into that
     * factory. When moving lines, keep each provider above every line that uses it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {


        // Connects the parent AppComponent to this graph. Each get() calls
        // appComponent.Application() again and turns a null result into a NullPointerException
        // with the given message, so the factories below never receive a null Application.
        this.applicationProvider = new Factory<Application>() {
            // Read once when this factory is created, so only the AppComponent set on the Builder
            // before build() is used.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each DAO factory gets a no-op members injector, so nothing is injected beyond the
        // constructor, and shares the one Application provider.
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.messageCacheDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentCacheDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.digCacheDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.chatCacheDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.systemCacheDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.followCacheDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.noticeCacheDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.groupCacheDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.questionCacheDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.tagCacheDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

        // the post list DAO receives the comment DAO through its own members injector
        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
        // Must come after the members injector line above; if it ran earlier, the factory would
        // capture a null injector.
        this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, this.applicationProvider);

        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.draftCacheDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.mediaCacheDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.infoCacheDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

        // Argument order must match the parameter order of DynamicBeanMembersInjector.create,
        // since several parameters share the Provider type and a swap would still compile.
        this.authRepositoryMembersInjector =
                DynamicBeanMembersInjector.create(
                        this.applicationProvider,
                        dynamicBeanGreenDaoProvider,
                        dynamicDetailBeanV2GreenDaoProvider,
                        messageCacheDaoProvider,
                        commentCacheDaoProvider,
                        executorFactoryProvider,
                        digCacheDaoProvider,
                        chatCacheDaoProvider,
                        configFactoryProvider,
                        systemCacheDaoProvider,
                        followCacheDaoProvider,
                        noticeCacheDaoProvider,
                        groupCacheDaoProvider,
                        userInfoBeanGreenDaoProvider,
                        questionCacheDaoProvider,
                        answerDigDaoFactoryProvider,
                        tagCacheDaoProvider,
                        circlePostListBeanGreenDaoProvider,
                        circlePostCommentBeanGreenDaoProvider,
                        circleInfoGreenDaoProvider,
                        draftCacheDaoProvider,
                        mediaCacheDaoProvider,
                        infoCacheDaoProvider);

        // Does the same job as the Application factory, for the RemoteServiceManager that each
        // repository factory below receives.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs authRepositoryMembersInjector and serviceManagerProvider, both assigned above.
        this.authRepositoryProvider = AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
        this.serviceRepositoryProvider = ApiServiceFactory.create(serviceManagerProvider);
        // Takes authRepositoryProvider, so the user info repository pair must come after the auth
        // repository line.
        this.userInfoRepositoryMembersInjector = UserInfoRepository2_MembersInjector.create(
                userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider,
                this.applicationProvider, serviceRepositoryProvider);
        this.userInfoRepositoryProvider = UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
        // Comment repositories take a user info repository provider, which is why this pair must
        // stay below the user info pair.
        this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
        this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
        // The wallet DAO is read only by the presenter's members injector, so it can be created
        // this late, but it must still come before that injector.
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // System repositories get the user info DAO and the system conversation DAO through
        // members injection, and the service manager and Application through the factory.
        this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, systemCacheDaoProvider);
        this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, this.applicationProvider);
        // The report repository needs only the service manager, so it has no members injector.
        this.reportRepositoryProvider = ReportRepositoryFactory.create(serviceManagerProvider);

        // Arguments follow the parameter order of ReportPresenter_MembersInjector.create: the user
        // info DAO and the wallet DAO come before the system repository, and the user info
        // repository comes last.
        this.reportPresenterMembersInjector =
                ReportPresenter_MembersInjector.create(
                        this.applicationProvider,
                        authRepositoryProvider,
                        commentRepositoryProvider,
                        userInfoBeanGreenDaoProvider,
                        walletBeanGreenDaoProvider,
                        systemRepositoryProvider,
                        reportRepositoryProvider,
                        userInfoRepositoryProvider);

        // Reads the module from the Builder at this point. build() has already made sure it is
        // non-null, and ReportViewFactory checks the view it returns for null on each get().
        this.reportViewProvider = ReportViewFactory.create(builder.presenterModule);

        // Each get() on this provider builds a new ReportPresenter around the view and then fills
        // its fields.
        this.reportPresenterProvider =
                ReportPresenterFactory.create(reportPresenterMembersInjector, reportViewProvider);

        this.reportActivityMembersInjector = ReportActivity_MembersInjector.create(reportPresenterProvider);


    }


    /**
     * Fills the activity's presenter. A null activity makes the injector throw
     * NullPointerException. Each call passes the presenter provider to the base activity
     * injection.
     */
    @Override
    public void inject(ReportActivity activity) {
        reportActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once, and build() rejects a
     * setter that was never called.
     */
    public static final class Builder {
        private ReportPresenterModule presenterModule;
        private AppComponent appComponent;

        private Builder() {
        }


        /**
         * Example: builder().appComponent(c).build() throws IllegalStateException with the message
         * "app.report.di.ReportPresenterModule must be set", because the module check runs first.
         * With both inputs set, each call returns a new component.
         */
        public ReportComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(
                        ReportPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerReportComponent(this);
        }

        public Builder presenterModule(ReportPresenterModule presenterModule) {
            // Preconditions.checkNotNull throws NullPointerException for a null module, so a null
            // value never reaches build().
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent is rejected here with NullPointerException, before build() runs.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
