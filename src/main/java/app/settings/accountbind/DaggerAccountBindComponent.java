/*
 * Builds the dependency graph for the account-binding screen and injects it into the activity. The
 * Builder collects a presenter module and an app-wide component, and both are required. Build then
 * calls initialize, which creates each provider once, from the providers it depends on, ending at
 * the activity's members injector. The application and the remote service manager come from the
 * app component. From them come the DAO factories, the auth, user-info and password repositories,
 * and an application-level component object, which is joined with the view from the presenter
 * module. inject just runs that last injector on the activity.
 */
package app.settings.accountbind;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.settings.bind.AccountBindActivity;
import com.evratix.thinksnsplus.modules.settings.bind.AccountBindComponent;
import com.evratix.thinksnsplus.modules.settings.bind.AccountBindContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.PasswordRepository2;
import app.di.factory.PasswordRepository2Factory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.ServiceManagerHolder;
import app.di.factory.ServiceManagerHolderFactory;

import javax.inject.Provider;

public final class DaggerAccountBindComponent implements AccountBindComponent {
    /**
     * Every provider and injector field below is assigned exactly once, in initialize, during
     * construction; when tracing which DAO a field supplies, go by its declared type.
     */
    private Provider<InfoDraftBeanGreenDao> searchBeanGreenDaoProvider;
    private MembersInjector<AuthRepository2> authRepository2MembersInjector;
    private Provider<AuthRepository2> authRepository2Provider;
    private Provider<ApiServiceProvider> apiServiceProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;
    private Provider<UserInfoRepository2> userInfoRepository2Provider;
    private Provider<PasswordRepository2> passwordRepository2Provider;
    private MembersInjector<ApplicationComponent> applicationComponentMembersInjector;
    private Provider<AccountBindContract.View> viewProvider;
    private Provider<ApplicationComponent> applicationComponentProvider;
    private MembersInjector<AccountBindActivity> accountBindActivityMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<ServiceManagerHolder> serviceManagerHolderProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    private Provider<TopDynamicBeanGreenDao> messageBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanGreenDao> noticeBeanGreenDaoProvider;
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
    private Provider<DynamicCommentBeanGreenDao> commentBeanGreenDaoProvider;
    private Provider<DigedBeanGreenDao> likeBeanGreenDaoProvider;
    private Provider<CommentedBeanGreenDao> configFactoryProvider;
    private Provider<SystemConversationBeanGreenDao> conversationBeanGreenDaoProvider;
    private Provider<GroupInfoBeanGreenDao> followBeanGreenDaoProvider;
    private Provider<RechargeSuccessBeanGreenDao> tagBeanGreenDaoProvider;
    private Provider<InfoListDataBeanGreenDao> draftBeanGreenDaoProvider;
    private Provider<QAPublishBeanGreenDao> feedBeanGreenDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;
    private Provider<UserTagBeanGreenDao> historyBeanGreenDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<MusicAlbumListBeanGreenDao> groupBeanGreenDaoProvider;
    private Provider<PostDraftBeanGreenDao> mediaBeanGreenDaoProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that both the
     * presenter module and the app component are set.
     */
    private DaggerAccountBindComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments is required: each create call receives the current value of the
     * fields passed to it. A provider must therefore be assigned before any line that passes it
     * on, or the later factory would hold null.
     */
    private void initialize(final Builder builder) {
        // Reads the Application from the app component on every get instead of caching it; the
        // component reference is copied from the builder when this factory is created.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // A null from the app component fails here with a NullPointerException rather than
                // reaching the DAO factories.
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Same pattern as the application factory, for the remote service manager used by the
        // holder, the API service and all three repositories.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.serviceManagerHolderProvider = ServiceManagerHolderFactory.create(serviceManagerProvider);
        // Each DAO factory here takes a no-op members injector and the application provider; the
        // circle post list DAO below is the one that gets a real injector.
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.messageBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.noticeBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.commentBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.likeBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.conversationBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.followBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.tagBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.draftBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.feedBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.historyBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // The circle post list DAO needs the circle post comment DAO injected into it, which is
        // why the comment provider is created first, on the line above.
        this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
        this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, applicationProvider);
        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.groupBeanGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.mediaBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.searchBeanGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Collects the application provider and all DAO providers built above into the injector
        // for the auth repository. The arguments are positional and follow the create method's
        // parameter list, not the order the providers were created in; the user-info DAO, for
        // example, goes in fourteenth.
        this.authRepository2MembersInjector = DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, messageBeanGreenDaoProvider, noticeBeanGreenDaoProvider, executorFactoryProvider, commentBeanGreenDaoProvider, likeBeanGreenDaoProvider, configFactoryProvider, conversationBeanGreenDaoProvider, followBeanGreenDaoProvider, tagBeanGreenDaoProvider, draftBeanGreenDaoProvider, userInfoBeanGreenDaoProvider, feedBeanGreenDaoProvider, answerDigDaoFactoryProvider, historyBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, groupBeanGreenDaoProvider, mediaBeanGreenDaoProvider, searchBeanGreenDaoProvider);
        // The auth repository depends on the DAO injector above and on the service manager; it
        // must exist before the user-info repository injector, which takes it.
        this.authRepository2Provider = AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
        // Derived only from the service manager; the user-info repository injector consumes it.
        this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
        // Injects the user-info repository with the user-info and dynamic DAOs, the auth
        // repository, the application and the API service, so all five providers must already be
        // assigned.
        this.userInfoRepository2MembersInjector =
                UserInfoRepository2_MembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepository2Provider, applicationProvider, apiServiceProvider);
        // Pairs that injector with the service manager to build user-info repositories.
        this.userInfoRepository2Provider =
                UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);
        // The password repository needs nothing injected, hence the no-op injector.
        this.passwordRepository2Provider =
                PasswordRepository2Factory.create(MembersInjectors.noOp(), serviceManagerProvider);
        // Gathers the application, the service-manager holder, the user-info and password
        // repositories and the user-info DAO into the injector for the application-level component
        // object.
        this.applicationComponentMembersInjector =
                ApplicationComponentMembersInjector.create(
                        applicationProvider,
                        serviceManagerHolderProvider,
                        userInfoRepository2Provider,
                        passwordRepository2Provider,
                        userInfoBeanGreenDaoProvider);
        // The view is the one supplied through the presenter module given to the builder.
        this.viewProvider = AccountBindPresenterModule_ProvideViewFactory.create(builder.presenterModule);
        // Combines the injector above with the view provider to supply the application-level
        // component object, the only dependency handed to the activity injector.
        this.applicationComponentProvider = ServiceModule.create(
                        applicationComponentMembersInjector, viewProvider);
        // Last in the chain: through its inputs, its single argument, the component provider,
        // reaches every other provider built in this method.
        this.accountBindActivityMembersInjector =
                AccountBindActivityMembersInjector.create(
                        applicationComponentProvider);
    }

    /**
     * 注入操作
     *
     * @param accountBindActivity
     */
    @Override
    public void inject(AccountBindActivity accountBindActivity) {
        // Delegates entirely to the injector built last in initialize; no graph work happens here,
        // since all providers already exist.
        accountBindActivityMembersInjector.injectMembers(accountBindActivity);
    }

    /**
     * 构建组件参数
     */
    public static final class Builder {
        /**
         * Both fields stay null until their setter is called, and build refuses to continue while
         * either is null.
         */
        private AccountBindPresenterModule presenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null immediately with a NullPointerException, so a null module is caught at the
         * call that passes it rather than later in build.
         */
        public Builder accountBindPresenterModule(AccountBindPresenterModule accountBindPresenterModule) {
            this.presenterModule = Preconditions.checkNotNull(accountBindPresenterModule);
            return this;
        }

        /**
         * Same null check as the presenter module setter; the application and service-manager
         * factories read the app component for the component's whole life.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Setters may be called in any order and more than once, with the last value winning;
         * build only checks that both were called.
         */
        public AccountBindComponent build() {
            // A missing module throws IllegalStateException naming the module's class, for example
            // when builder().appComponent(c).build() is called without the presenter module.
            if (presenterModule == null) {
                throw new IllegalStateException(AccountBindPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself, so initialize reads its fields directly.
            return new DaggerAccountBindComponent(this);
        }
    }
}
