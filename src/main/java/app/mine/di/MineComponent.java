/*
 * Builds the object graph behind MineFragment. A Builder collects a MineModule and an
 * AppComponent, build checks that both are present, and the constructor runs initialize once to
 * wire the provider fields. Application and RemoteServiceManager are read from the AppComponent on
 * demand, every dao provider is built on the Application provider, and the repositories are
 * assembled from those daos and the service manager. All of it feeds one cached MineDataManager,
 * which inject writes into the fragment's presenter field. Order inside initialize matters,
 * because each create call takes the current value of the fields assigned above it.
 */
package app.mine.di;

import android.app.Application;

import app.di.DraftBoxFragment;
import app.di.RemoteRepository;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.dao.AccountBeanGreenDao;
import app.di.local.AccountBeanGreenDao_Factory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.local.CommentDao;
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
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.UserCertificationInfoDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.home.mine.MineContract;
import com.evratix.thinksnsplus.modules.home.mine.MineFragment;
import com.evratix.thinksnsplus.modules.home.mine.MinePresenterComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDaoFactory;

/**
 * All state lives in the provider fields, which only initialize assigns, and initialize runs once
 * from the private constructor, so the wiring never changes after build.
 */
public final class MineComponent implements MinePresenterComponent {
    /**
     * Reads appComponent.serviceManager() on each get and is shared by the auth, api, user info,
     * comment, system and remote repository providers.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AuthRepository2> authRepository2Provider;
    private Provider<ApiServiceProvider> apiServiceProviderProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;
    private Provider<UserInfoRepository2> userInfoRepository2Provider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private Provider<RemoteRepository> remoteRepositoryProvider;
    private MembersInjector<MineDataManager> mineDataManagerMembersInjector;
    /**
     * Supplies the MineContract.View from the MineModule given to the Builder; it is used only as
     * an input to MineDataManager_Factory.
     */
    private Provider<MineContract.View> viewProvider;
    private Provider<AccountBeanGreenDao> accountBeanGreenDaoProvider;
    private Provider<UserCertificationInfoDao> userCertificationInfoDaoProvider;
    /**
     * Wrapped in DoubleCheck, so the first get builds a MineDataManager and every later get on
     * this component returns that same instance; no other field here is wrapped that way.
     */
    private Provider<MineDataManager> mineDataManagerProvider;
    /**
     * The only field inject uses; it writes the cached MineDataManager into
     * MineFragment.presenter.
     */
    private MembersInjector<MineFragment> mineFragmentMembersInjector;
    /**
     * Calls appComponent.Application() on each get; every dao provider and several repository
     * injectors are built on top of it.
     */
    private Provider<Application> applicationProvider;
    /**
     * The dao providers declared from here down, apart from the CirclePostListBeanGreenDao
     * injector, are all passed to DynamicBeanMembersInjector to build
     * authRepository2MembersInjector.
     */
    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    private Provider<TopDynamicBeanGreenDao> topDynamicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanGreenDao> dynamicCommentBeanGreenDaoProvider;
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
    private Provider<DynamicCommentBeanGreenDao> dynamicToolBeanGreenDaoProvider;
    private Provider<DigedBeanGreenDao> digBeanGreenDaoProvider;
    private Provider<CommentedBeanGreenDao> configFactoryProvider;
    private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;
    private Provider<GroupInfoBeanGreenDao> infoListBeanGreenDaoProvider;
    private Provider<RechargeSuccessBeanGreenDao> questionBeanGreenDaoProvider;
    private Provider<InfoListDataBeanGreenDao> messageItemBeanGreenDaoProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<QAPublishBeanGreenDao> rechargeBeanGreenDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;
    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<MusicAlbumListBeanGreenDao> postDraftBeanGreenDaoProvider;
    private Provider<PostDraftBeanGreenDao> qaListInfoBeanGreenDaoProvider;
    private Provider<InfoDraftBeanGreenDao> followFansBeanGreenDaoProvider;
    /**
     * Built from applicationProvider plus 22 dao providers and used by AuthRepositoryFactory, so
     * it reaches every AuthRepository2 that authRepository2Provider yields.
     */
    private MembersInjector<AuthRepository2> authRepository2MembersInjector;

    /**
     * Private, so instances come only from Builder.build, which has already checked that
     * mineModule and appComponent are set before initialize reads them.
     */
    private MineComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh Builder; both appComponent and mineModule must be set on it before build
     * succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Wires the local daos, repositories and presenter that the mine screen needs.
    private void initialize(final Builder builder) {
        // builder.appComponent is captured into a final field when this factory is created, so the
        // component keeps that AppComponent even if the Builder is later given another; a null
        // Application from it fails with NullPointerException carrying the given message.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each dao provider below takes applicationProvider, which must already be assigned here;
        // moving these lines above it would hand every factory null.
        dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        topDynamicBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        dynamicCommentBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        dynamicToolBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        digBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        systemConversationBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        infoListBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        questionBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        messageItemBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        rechargeBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Evaluated inside out: circlePostCommentBeanGreenDaoProvider is assigned first, wrapped
        // into the CirclePostListBeanGreenDao injector, and only then is the list provider
        // created, so all three fields are set before DynamicBeanMembersInjector.create below
        // reads them.
        circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider)), applicationProvider);
        circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        postDraftBeanGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        qaListInfoBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        followFansBeanGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Takes the current value of each dao field, so every dao assignment above must stay ahead
        // of this call.
        authRepository2MembersInjector = DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, topDynamicBeanGreenDaoProvider, dynamicCommentBeanGreenDaoProvider, executorFactoryProvider, dynamicToolBeanGreenDaoProvider, digBeanGreenDaoProvider, configFactoryProvider, systemConversationBeanGreenDaoProvider, infoListBeanGreenDaoProvider, questionBeanGreenDaoProvider, messageItemBeanGreenDaoProvider, userInfoBeanGreenDaoProvider, rechargeBeanGreenDaoProvider, answerDigDaoFactoryProvider, userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, postDraftBeanGreenDaoProvider, qaListInfoBeanGreenDaoProvider, followFansBeanGreenDaoProvider);
        // Like applicationProvider, it defers to the AppComponent on each get and throws
        // NullPointerException if serviceManager() returns null; it has to be assigned before the
        // repository factories that follow take it.
        serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Joins the dao-laden injector with the service manager; this provider then feeds both the
        // UserInfoRepository2 injector and the MineDataManager injector, so it must exist before
        // either is built.
        authRepository2Provider = AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
        apiServiceProviderProvider = ApiServiceFactory.create(serviceManagerProvider);
        // Inside out again: the UserInfoRepository2 injector is built from the user info, dynamic,
        // auth, application and api providers, UserInfoRepositoryFactory wraps it into
        // userInfoRepository2Provider, and that provider is the sole input of the
        // CommentRepository injector. userInfoRepository2Provider is reused later by
        // MineDataManager_Factory, so this line must run first.
        commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepository2Provider = UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector = UserInfoRepository2_MembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepository2Provider, applicationProvider, apiServiceProviderProvider), serviceManagerProvider)), serviceManagerProvider);
        walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // SystemRepository instances are injected with the user info and system conversation daos
        // and built from the service manager and application providers.
        systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider), serviceManagerProvider, applicationProvider);
        remoteRepositoryProvider = DraftBoxFragment.create(serviceManagerProvider);
        // Gathers the seven providers that MineDataManager_MembersInjector takes; the injector is
        // handed to MineDataManager_Factory rather than used on its own.
        mineDataManagerMembersInjector = MineDataManager_MembersInjector.create(applicationProvider, authRepository2Provider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, remoteRepositoryProvider);
        // Reads builder.mineModule, which build guarantees is non-null.
        viewProvider = MineModule_ProvideViewFactory.create(builder.mineModule);
        // The account and certification dao providers are used only as MineDataManager_Factory
        // inputs below.
        accountBeanGreenDaoProvider = AccountBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        userCertificationInfoDaoProvider = CommentDao.create(MembersInjectors.noOp(), applicationProvider);
        // DoubleCheck.provider caches the first MineDataManager, so the factory behind it runs
        // only on the first get, and repeated inject calls on this component share one instance.
        mineFragmentMembersInjector = MineFragment_MembersInjector.create(mineDataManagerProvider = DoubleCheck.provider(MineDataManager_Factory.create(mineDataManagerMembersInjector, viewProvider, accountBeanGreenDaoProvider, userInfoRepository2Provider, userCertificationInfoDaoProvider)));
    }

    /**
     * Delegates to the MineFragment injector, which throws NullPointerException for a null
     * fragment and otherwise overwrites its presenter field.
     */
    @Override
    public void inject(MineFragment injectData) {
        mineFragmentMembersInjector.injectMembers(injectData);
    }

    /**
     * Setters return this for chaining and reject a null argument at once through
     * Preconditions.checkNotNull, throwing NullPointerException there rather than at build.
     */
    public static final class Builder {
        private MineModule mineModule;
        private AppComponent appComponent;

        private Builder() {}

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * mineModule is checked before appComponent, so a builder given only appComponent fails
         * with "app.mine.di.MineModule must be set", and one given neither reports MineModule as
         * well.
         */
        public MinePresenterComponent build() {
            if (mineModule == null) {
                throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MineComponent(this);
        }

        public Builder mineModule(MineModule minePresenterModule) {
            this.mineModule = Preconditions.checkNotNull(minePresenterModule);
            return this;
        }
    }
}
