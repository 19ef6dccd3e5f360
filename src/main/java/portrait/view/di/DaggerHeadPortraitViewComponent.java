/*
 * Builds the object graph for the avatar-viewing screen and uses it to put a presenter into a
 * HeadPortraitViewActivity. The Builder must be given both an AppComponent and a
 * HeadPortraitViewPresenterModule before build(). The private constructor then runs initialize
 * once, which wires each provider to the providers it depends on. DAO providers sit at the bottom
 * and need only the Application. Repository providers are stacked on the DAOs and the service
 * manager, and the presenter provider sits on top. Callers reach the graph only through inject(),
 * which fills the activity's presenter field from that top provider.
 */
package portrait.view.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewActivity;
import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewComponent;
import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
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
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao_Factory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FlushMessageBeanGreenDao;
import app.di.dao.FlushMessageBeanGreenDao_Factory;
import app.di.dao.InfoListBeanGreenDao;
import app.di.dao.InfoListBeanGreenDao_Factory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDao_Factory;
import app.di.dao.QAListInfoBeanGreenDao;
import app.di.dao.QAListInfoBeanGreenDao_Factory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao_Factory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDao_Factory;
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
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

public final class DaggerHeadPortraitViewComponent implements HeadPortraitViewComponent {
    /**
     * Comes from the AppComponent rather than from a module. Every DAO factory in initialize and
     * several repository injectors take it, so it must be assigned first.
     */
    private Provider<Application> applicationProvider;

    private Provider<DynamicBeanGreenDao> dynamicBeanDaoProvider;

    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2DaoProvider;

    private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

    private Provider<DynamicToolBeanGreenDao> dynamicToolBeanGreenDaoProvider;

    /**
     * Has the same type as dynamicToolBeanGreenDaoProvider and is built by the same
     * DynamicToolBeanGreenDaoFactory.create call. The two are kept as separate fields and passed
     * at separate argument positions.
     */
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

    private Provider<TopDynamicBeanGreenDao> topDynamicBeanGreenDaoProvider;

    private Provider<DigedBeanGreenDao> digedBeanGreenDaoProvider;

    /**
     * Has the same type and factory call as commentedBeanGreenDaoProvider. Only its argument
     * position in DynamicBeanMembersInjector.create tells them apart.
     */
    private Provider<CommentedBeanGreenDao> configFactoryProvider;

    private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;

    private Provider<CommentedBeanGreenDao> commentedBeanGreenDaoProvider;

    private Provider<FlushMessageBeanGreenDao> flushMessageBeanGreenDaoProvider;

    private Provider<DigBeanGreenDao> digBeanGreenDaoProvider;

    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private Provider<AnswerDraftBeanGreenDao> answerDraftBeanGreenDaoProvider;

    /**
     * Has the same type and factory call as answerDraftBeanGreenDaoProvider. It is passed right
     * after it in the auth repository injector's argument list.
     */
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

    /**
     * The only DAO here built with a real members injector instead of MembersInjectors.noOp(). It
     * fills the list DAO from circlePostCommentBeanGreenDaoProvider.
     */
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

    private Provider<QAListInfoBeanGreenDao> qaListInfoBeanGreenDaoProvider;

    private Provider<InfoListBeanGreenDao> infoListBeanGreenDaoProvider;

    private Provider<MusicAlbumListBeanGreenDao> musicAlbumListBeanGreenDaoProvider;

    /**
     * Built from the Application and the whole set of DAO providers. It is then handed to
     * AuthRepositoryFactory, so every DAO provider must already be assigned when it is created.
     */
    private MembersInjector<AuthRepository2> authRepository2MembersInjector;

    /**
     * Built from AppComponent.serviceManager(). Each repository factory and the api service
     * factory take it.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<AuthRepository2> authRepository2Provider;

    private Provider<ApiServiceProvider> apiServiceProvider;

    private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

    private Provider<UserInfoRepository2> userInfoRepository2Provider;

    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

    private Provider<SystemRepository> systemRepositoryProvider;

    /**
     * Hands out the view object that was passed into HeadPortraitViewPresenterModule. The
     * presenter factory passes it to the presenter constructor.
     */
    private Provider<HeadPortraitViewContract.View> viewProvider;

    private MembersInjector<HeadPortraitViewPresenter> headPortraitViewPresenterMembersInjector;

    /**
     * Wrapped in DoubleCheck, so this component instance builds at most one presenter and returns
     * that same object on every later get().
     */
    private Provider<HeadPortraitViewPresenter> headPortraitViewPresenterProvider;

    private MembersInjector<HeadPortraitViewActivity> headPortraitViewActivityMembersInjector;

    /**
     * Reached only from Builder.build(), after both Builder inputs have been checked for null. All
     * provider fields are set here and are not reassigned afterwards.
     */
    private DaggerHeadPortraitViewComponent(
            Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments run bottom-up: each create call receives fields assigned above it. Moving an
     * assignment above the fields it uses would pass null into that factory. In this file nothing
     * reads those fields again until a get() or injectMembers call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Copies builder.appComponent into its own final field when the factory is created. Each
        // get() asks the AppComponent again, and a null result throws NullPointerException with
        // the message below rather than spreading into a DAO.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Plain DAO providers get MembersInjectors.noOp(), so nothing is injected into them after
        // construction; the Application is their only input.
        this.dynamicBeanDaoProvider =
                DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicDetailBeanV2DaoProvider =
                DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicCommentBeanGreenDaoProvider =
                DynamicCommentBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicToolBeanGreenDaoProvider =
                DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.executorFactoryProvider =
                DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.topDynamicBeanGreenDaoProvider =
                TopDynamicBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.digedBeanGreenDaoProvider =
                DigedBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.configFactoryProvider =
                CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.systemConversationBeanGreenDaoProvider =
                SystemConversationBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.commentedBeanGreenDaoProvider =
                CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.flushMessageBeanGreenDaoProvider =
                FlushMessageBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.digBeanGreenDaoProvider =
                DigBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.userInfoBeanGreenDaoProvider =
                UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.answerDraftBeanGreenDaoProvider =
                AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.answerDigDaoFactoryProvider =
                AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.userTagBeanGreenDaoProvider =
                UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.circlePostCommentBeanGreenDaoProvider =
                CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Must come after circlePostCommentBeanGreenDaoProvider, which it takes, and before
        // circlePostListBeanGreenDaoProvider, which takes it.
        this.circlePostListBeanGreenDaoMembersInjector =
                CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
        this.circlePostListBeanGreenDaoProvider =
                CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, applicationProvider);
        this.circleInfoGreenDaoProvider =
                CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.qaListInfoBeanGreenDaoProvider =
                QAListInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.infoListBeanGreenDaoProvider =
                InfoListBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.musicAlbumListBeanGreenDaoProvider =
                MusicAlbumListBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // Passes the Application and then 22 DAO providers strictly by position. Several arguments
        // share a type: two DynamicToolBeanGreenDao, two CommentedBeanGreenDao and two
        // AnswerDraftBeanGreenDao. Swapping those would still compile but would route a different
        // provider into each slot, so keep this order in step with
        // DynamicBeanMembersInjector.create.
        this.authRepository2MembersInjector =
                DynamicBeanMembersInjector.create(
                        applicationProvider,
                        dynamicBeanDaoProvider,
                        dynamicDetailBeanV2DaoProvider,
                        dynamicCommentBeanGreenDaoProvider,
                        dynamicToolBeanGreenDaoProvider,
                        executorFactoryProvider,
                        topDynamicBeanGreenDaoProvider,
                        digedBeanGreenDaoProvider,
                        configFactoryProvider,
                        systemConversationBeanGreenDaoProvider,
                        commentedBeanGreenDaoProvider,
                        flushMessageBeanGreenDaoProvider,
                        digBeanGreenDaoProvider,
                        userInfoBeanGreenDaoProvider,
                        answerDraftBeanGreenDaoProvider,
                        answerDigDaoFactoryProvider,
                        userTagBeanGreenDaoProvider,
                        circlePostListBeanGreenDaoProvider,
                        circlePostCommentBeanGreenDaoProvider,
                        circleInfoGreenDaoProvider,
                        qaListInfoBeanGreenDaoProvider,
                        infoListBeanGreenDaoProvider,
                        musicAlbumListBeanGreenDaoProvider);
        // Follows the same pattern as applicationProvider: the AppComponent is captured once, and
        // a null serviceManager() throws on each get() instead of being returned.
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
        // The first repository in the chain. Its members come from the injector built above, and
        // its constructor input is the service manager.
        this.authRepository2Provider =
                AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
        // Depends only on the service manager, so it may sit anywhere after
        // serviceManagerProvider. It must come before the user-info repository injector that takes
        // it.
        this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
        // Needs authRepository2Provider, which makes the user-info repository depend on the auth
        // repository. The chain runs DAOs, then auth, then user info, then comment repository.
        this.userInfoRepository2MembersInjector =
                CertificationDetailHolder.create(
                        userInfoBeanGreenDaoProvider,
                        dynamicBeanDaoProvider,
                        authRepository2Provider,
                        applicationProvider,
                        apiServiceProvider);
        this.userInfoRepository2Provider =
                UserInfoRepositoryFactory.create(
                        userInfoRepository2MembersInjector, serviceManagerProvider);
        // Needs userInfoRepository2Provider, so the assignment above must come first.
        this.commentRepositoryMembersInjector =
                CacheRepositoryMembers.create(userInfoRepository2Provider);
        this.commentRepositoryProvider =
                CommentRepositoryFactory.create(
                        commentRepositoryMembersInjector, serviceManagerProvider);
        // Used only by the presenter's injector below; no repository here takes it.
        this.walletBeanGreenDaoProvider =
                WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // The systemRepositoryMembersInjector field is assigned inside the argument list. Java
        // evaluates arguments left to right, so the field is set before
        // SystemRepositoryFactory.create runs. That injector uses only the user-info and
        // system-conversation DAOs.
        this.systemRepositoryProvider =
                SystemRepositoryFactory.create(
                        systemRepositoryMembersInjector =
                                SystemRepositoryFactory2.create(
                                        userInfoBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider),
                        serviceManagerProvider,
                        applicationProvider);
        // build() has already rejected a missing module, so the module reference passed here is
        // never null. The view it holds is checked only later, in the view factory's get().
        this.viewProvider = HeadPortraitViewProvideViewFactory.create(builder.headPortraitViewPresenterModule);
        // The seven providers go in the same order as the
        // HeadPortraitViewPresenter_MembersInjector constructor parameters: Application, auth
        // repository, comment repository, user-info DAO, wallet DAO, system repository, user-info
        // repository.
        this.headPortraitViewPresenterMembersInjector =
                HeadPortraitViewPresenter_MembersInjector.create(
                        applicationProvider,
                        authRepository2Provider,
                        commentRepositoryProvider,
                        userInfoBeanGreenDaoProvider,
                        walletBeanGreenDaoProvider,
                        systemRepositoryProvider,
                        userInfoRepository2Provider);
        // The plain factory would construct and inject a new presenter on each get(). DoubleCheck
        // keeps the first one, so each inject call on this component receives the same presenter.
        this.headPortraitViewPresenterProvider =
                DoubleCheck.provider(
                        HeadPortraitViewPresenter_Factory.create(
                                headPortraitViewPresenterMembersInjector, viewProvider));
        // Last in the chain, because it takes the cached presenter provider built just above.
        this.headPortraitViewActivityMembersInjector =
                HeadPortraitViewActivity_MembersInjector.create(headPortraitViewPresenterProvider);
    }

    @Override
    public void inject(HeadPortraitViewActivity headPortraitViewActivity) {
        // Delegates to the activity injector, which passes the DoubleCheck provider to the base
        // activity's presenter setter.
        headPortraitViewActivityMembersInjector.injectMembers(headPortraitViewActivity);
    }

    /**
     * Collects the two required inputs. The setters may be called in any order, and calling one
     * again replaces the earlier value.
     */
    public static final class Builder {
        private HeadPortraitViewPresenterModule headPortraitViewPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public HeadPortraitViewComponent build() {
            // Example: builder().appComponent(c).build() without a module throws
            // IllegalStateException with "portrait.view.di.HeadPortraitViewPresenterModule must be
            // set". The module is checked first, so when both are missing only the module is
            // named.
            if (headPortraitViewPresenterModule == null) {
                throw new IllegalStateException(
                        HeadPortraitViewPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHeadPortraitViewComponent(this);
        }

        public Builder headPortraitViewPresenterModule(
                HeadPortraitViewPresenterModule headPortraitViewPresenterModule) {
            // A null argument throws NullPointerException here, at the call site. So a non-null
            // field in build() always means a value was actually supplied.
            this.headPortraitViewPresenterModule = Preconditions.checkNotNull(headPortraitViewPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
