/*
 * Wires the object graph for the my-code screen. A Builder collects a share module, a presenter
 * module and the parent AppComponent, build checks all three, and the constructor runs initialize
 * once. initialize chains providers from the leaves up: the Application and RemoteServiceManager
 * come from the parent component, the DAO providers are built from the Application, repositories
 * take DAOs and the service manager, and the presenter takes the repositories, share policy and
 * view. inject then hands an activity to the resulting activity injector, which supplies the one
 * presenter this component memoizes.
 */
package app.mycode.di;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeActivity;
import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeComponent;
import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.AnswerInfoBeanGreenDao;
import app.di.dao.AnswerInfoBeanGreenDaoFactory;
import app.di.dao.ChatMessageGreenDao;
import app.di.dao.ChatMessageGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CircleTypeBeanGreenDao;
import app.di.dao.CircleTypeBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicDraftBeanGreenDao;
import app.di.dao.DynamicDraftBeanGreenDaoFactory;
import app.di.dao.FlushMessageBeanGreenDao;
import app.di.dao.FlushMessageBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.QaListInfoBeanGreenDao;
import app.di.dao.QaListInfoBeanGreenDaoFactory;
import app.di.dao.QaTopicBeanGreenDao;
import app.di.dao.QaTopicBeanGreenDaoFactory;
import app.di.dao.SystemConfigGreenDao;
import app.di.dao.SystemConfigGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.factory.ApiServiceRepository;
import app.di.factory.ApiServiceRepositoryFactory;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.AuthRepositoryMembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepositoryMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryMembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

public final class MyCodeComponentImpl implements MyCodeComponent {
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AuthRepository2> authRepositoryProvider;
    private Provider<ApiServiceRepository> apiServiceRepositoryProvider;
    /**
     * Each MembersInjector field is passed to the matching factory together with that factory's
     * constructor inputs, as MyCodePresenterFactory shows for the presenter, so it must be
     * assigned before the factory is created.
     */
    private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private Provider<SharePolicy> sharePolicyProvider;
    private MembersInjector<MyCodePresenter> myCodePresenterMembersInjector;
    private Provider<MyCodeContract.View> viewProvider;
    /**
     * Assigned through DoubleCheck in initialize, so every activity injected by this component
     * receives the same presenter instance.
     */
    private Provider<MyCodePresenter> myCodePresenterProvider;
    private MembersInjector<MyCodeActivity> myCodeActivityMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    private Provider<TopDynamicBeanGreenDao> topDynamicBeanGreenDaoProvider;
    private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;
    private Provider<DigedBeanGreenDao> digedBeanGreenDaoProvider;
    private Provider<CommentedBeanGreenDao> commentedBeanGreenDaoProvider;
    private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;
    private Provider<FlushMessageBeanGreenDao> flushMessageBeanGreenDaoProvider;
    private Provider<SystemConfigGreenDao> systemConfigGreenDaoProvider;
    private Provider<InfoListDataBeanGreenDao> infoListDataBeanGreenDaoProvider;
    private Provider<QaListInfoBeanGreenDao> qaListInfoBeanGreenDaoProvider;
    private Provider<AnswerInfoBeanGreenDao> answerInfoBeanGreenDaoProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<CircleTypeBeanGreenDao> circleTypeBeanGreenDaoProvider;
    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDraftBeanGreenDaoProvider;
    private Provider<QaTopicBeanGreenDao> qaTopicBeanGreenDaoProvider;
    private Provider<DynamicDraftBeanGreenDao> dynamicDraftBeanGreenDaoProvider;
    private Provider<ChatMessageGreenDao> chatMessageGreenDaoProvider;
    /**
     * Declared last but assigned before authRepositoryProvider in initialize, because the auth
     * repository factory captures it.
     */
    private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

    /**
     * Private, so instances come only from Builder.build, which has already confirmed that all
     * three inputs are set.
     */
    private MyCodeComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each create call captures the provider references passed to it. A
     * field used as an argument before its own assignment would be passed as null. For example,
     * authRepositoryProvider needs authRepositoryMembersInjector and serviceManagerProvider, and
     * both are assigned above it.
     */
    private void initialize(final Builder builder) {
        // Application taken from the parent AppComponent
        this.applicationProvider = new Factory<Application>() {
            // Copies builder.appComponent into the anonymous factory, so the factory keeps the
            // parent component after initialize returns.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // No caching here: every get asks the parent component again, and a null result
                // throws NullPointerException with this message.
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Most DAO factories receive a no-op members injector, so the Application is their only
        // real input. The circle post list DAO is the exception.
        dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        topDynamicBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        dynamicCommentBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        digedBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        commentedBeanGreenDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        systemConversationBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        flushMessageBeanGreenDaoProvider = FlushMessageBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        systemConfigGreenDaoProvider = SystemConfigGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        infoListDataBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        qaListInfoBeanGreenDaoProvider = QaListInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        answerInfoBeanGreenDaoProvider = AnswerInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        circleTypeBeanGreenDaoProvider = CircleTypeBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The circle post list DAO gets a real members injector fed by the circle post comment DAO
        // provider, so that provider has to be assigned on the line before.
        circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
        circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, this.applicationProvider);
        answerDraftBeanGreenDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        qaTopicBeanGreenDaoProvider = QaTopicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        dynamicDraftBeanGreenDaoProvider = DynamicDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        chatMessageGreenDaoProvider = ChatMessageGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The auth repository injector takes the Application and 22 DAO providers, which is why
        // every DAO provider above is built first. The wallet DAO is not among them and is built
        // later because only the presenter injector uses it.
        authRepositoryMembersInjector = AuthRepositoryMembersInjector.create(this.applicationProvider,
                dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, topDynamicBeanGreenDaoProvider,
                dynamicCommentBeanGreenDaoProvider, digedBeanGreenDaoProvider, commentedBeanGreenDaoProvider,
                systemConversationBeanGreenDaoProvider, flushMessageBeanGreenDaoProvider, systemConfigGreenDaoProvider,
                infoListDataBeanGreenDaoProvider, qaListInfoBeanGreenDaoProvider, answerInfoBeanGreenDaoProvider,
                userInfoBeanGreenDaoProvider, circleInfoGreenDaoProvider, circleTypeBeanGreenDaoProvider,
                userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider,
                answerDraftBeanGreenDaoProvider, qaTopicBeanGreenDaoProvider, dynamicDraftBeanGreenDaoProvider,
                chatMessageGreenDaoProvider);
        // RemoteServiceManager taken from the parent AppComponent
        serviceManagerProvider = new Factory<RemoteServiceManager>() {
            // Same pattern as the Application factory: the parent component is queried on every
            // get, and a null service manager is rejected.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The auth repository provider combines the injector built from the DAOs with the service
        // manager. The user info repository injector below depends on it.
        authRepositoryProvider = AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
        apiServiceRepositoryProvider = ApiServiceRepositoryFactory.create(serviceManagerProvider);
        // The user info repository injector needs the auth and API service repository providers.
        // The comment repository injector after it needs the user info repository provider, giving
        // the chain auth, then user info, then comment, which must be kept in that order.
        userInfoRepositoryMembersInjector = UserInfoRepositoryMembersInjector.create(userInfoBeanGreenDaoProvider,
                dynamicBeanGreenDaoProvider, authRepositoryProvider, this.applicationProvider, apiServiceRepositoryProvider);
        userInfoRepositoryProvider = UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
        commentRepositoryMembersInjector = CommentRepositoryMembersInjector.create(userInfoRepositoryProvider);
        commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
        walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The system repository draws on just the user info and system config DAOs, plus the
        // service manager and Application passed to its factory.
        systemRepositoryMembersInjector = SystemRepositoryMembersInjector.create(userInfoBeanGreenDaoProvider, systemConfigGreenDaoProvider);
        systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, this.applicationProvider);
        // The share policy comes from the ShareModule set on the builder. build rejects a missing
        // module, so builder.shareModule is non-null here.
        sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
        myCodePresenterMembersInjector = MyCodePresenterMembersInjector.create(this.applicationProvider, authRepositoryProvider,
                commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider,
                systemRepositoryProvider, sharePolicyProvider);
        // The view comes from the presenter module given to the builder. MyCodeViewFactory checks
        // for null on each get.
        viewProvider = MyCodeViewFactory.create(builder.myCodePresenterModule);
        // DoubleCheck memoizes the factory: the first get constructs and injects the presenter,
        // and later gets return that same object. Without it, each injection would build a new
        // presenter with a freshly fetched view and freshly injected repositories.
        myCodePresenterProvider = DoubleCheck.provider(MyCodePresenterFactory.create(myCodePresenterMembersInjector, viewProvider));
        // Built last because it captures the memoized presenter provider assigned just above.
        myCodeActivityMembersInjector = MyCodeActivityMembersInjector.create(myCodePresenterProvider);
    }

    @Override
    public void inject(MyCodeActivity injectData) {
        // Delegates to the activity injector built in initialize. A null activity throws from that
        // injector's null check.
        myCodeActivityMembersInjector.injectMembers(injectData);
    }

    /**
     * Each setter rejects null immediately, and calling a setter again replaces the earlier value.
     * build rejects any input left unset, checking in this order: share module, presenter module,
     * app component.
     */
    public static final class Builder {
        private ShareModule shareModule;
        private MyCodePresenterModule myCodePresenterModule;
        private AppComponent appComponent;

        private Builder() {}

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException on a null argument, so a null component
            // never reaches build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Example: with only appComponent and shareModule set, the first check passes and the
         * second throws IllegalStateException naming MyCodePresenterModule. The component is
         * constructed only after all three checks pass.
         */
        public MyCodeComponent build() {
            if (shareModule == null) {
                throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
            }
            if (myCodePresenterModule == null) {
                throw new IllegalStateException(MyCodePresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MyCodeComponentImpl(this);
        }

        public Builder myCodePresenterModule(MyCodePresenterModule myCodePresenterModule) {
            this.myCodePresenterModule = Preconditions.checkNotNull(myCodePresenterModule);
            return this;
        }

        public Builder shareModule(ShareModule shareModule) {
            this.shareModule = Preconditions.checkNotNull(shareModule);
            return this;
        }
    }
}
