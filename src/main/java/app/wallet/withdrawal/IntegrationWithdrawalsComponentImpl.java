/*
 * Builds the object graph for the withdrawal screen. The Builder collects the parent AppComponent
 * and the module that supplies the View. initialize then wires providers in dependency order:
 * first the Application and RemoteServiceManager taken from the parent, then the DAO factories and
 * the repositories made from them, and last the presenter factory and the activity members
 * injector. Every field is assigned once, inside initialize, and inject hands the activity to that
 * last injector.
 */
package app.wallet.withdrawal;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsComponent;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BillDaoProvider;
import app.di.factory.BillRepository;
import app.di.factory.BillRepositoryFactory;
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
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

public final class IntegrationWithdrawalsComponentImpl implements IntegrationWithdrawalsComponent {
    /**
     * Passed to every DAO factory below and to several repositories; its get() queries the parent
     * AppComponent on each call, and nothing is cached here.
     */
    private Provider<Application> applicationProvider;

    /**
     * DynamicBeanGreenDao provider, shared by DynamicBeanMembersInjector and
     * UserInfoRepository2_MembersInjector.
     */
    private Provider<DynamicBeanGreenDao> contextMembersInjector;
    private Provider<DynamicDetailBeanV2GreenDao> wallet;

    private Provider<TopDynamicBeanGreenDao> userInfoDao;

    private Provider<DynamicDetailBeanGreenDao> walletDao;

    private Provider<DynamicToolBeanGreenDao> systemRepository;

    private Provider<DynamicCommentBeanGreenDao> contextFactory;

    private Provider<DigedBeanGreenDao> serviceFactory;

    private Provider<CommentedBeanGreenDao> billFactory;

    /**
     * SystemConversationBeanGreenDao provider, used by both the AuthRepository2 injector and the
     * SystemRepository injector.
     */
    private Provider<SystemConversationBeanGreenDao> walletFactory;

    private Provider<GroupInfoBeanGreenDao> commentFactory;

    private Provider<RechargeSuccessBeanGreenDao> apiFactory;

    private Provider<InfoListDataBeanGreenDao> apiServiceFactory;

    /**
     * UserInfoBeanGreenDao provider, the most shared DAO here: the AuthRepository2,
     * UserInfoRepository2 and SystemRepository injectors and the presenter injector all receive
     * it.
     */
    private Provider<UserInfoBeanGreenDao> walletDaoFactory;

    private Provider<QAPublishBeanGreenDao> repositoryProvider;

    private Provider<AnswerDraftBeanGreenDao> databaseProvider;

    private Provider<UserTagBeanGreenDao> userDaoFactory;

    /**
     * CirclePostCommentBeanGreenDao provider; passed both to the CirclePostListBeanGreenDao
     * injector and directly to DynamicBeanMembersInjector.
     */
    private Provider<CirclePostCommentBeanGreenDao> appCacheProvider;

    /**
     * The one real DAO members injector in this component; it feeds the
     * CirclePostCommentBeanGreenDao provider into CirclePostListBeanGreenDao instances.
     */
    private MembersInjector<CirclePostListBeanGreenDao> appCacheFactory;

    private Provider<CirclePostListBeanGreenDao> appCacheInjector;

    private Provider<CircleInfoGreenDao> serviceProvider;

    private Provider<MusicAlbumListBeanGreenDao> eventBusProvider;

    private Provider<PostDraftBeanGreenDao> applicationFactory;

    private Provider<InfoDraftBeanGreenDao> configProvider;

    /**
     * Injects AuthRepository2 instances; AuthRepositoryFactory pairs it with the
     * RemoteServiceManager provider.
     */
    private MembersInjector<AuthRepository2> walletRepositoryProvider;

    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<ApiServiceProvider> systemProvider;

    private Provider<AuthRepository2> authRepositoryProvider;

    private MembersInjector<UserInfoRepository2> contextRepositoryProvider;

    private Provider<UserInfoRepository2> contextProvider;

    private MembersInjector<CommentRepository> commentRepositoryProvider;

    private Provider<CommentRepository> commentRepositoryFactory;

    private Provider<WalletBeanGreenDao> walletBeanProvider;

    private MembersInjector<SystemRepository> systemDaoProvider;

    private Provider<SystemRepository> systemRepositoryProvider;

    private MembersInjector<BillRepository> billDaoProvider;

    private Provider<BillRepository> billRepositoryProvider;

    private MembersInjector<IntegrationWithdrawalsPresenter> presenterProvider;

    /**
     * Built from the Builder's presenterModule, which build() guarantees is non-null.
     */
    private Provider<IntegrationWithdrawalsContract.View> viewProvider;

    private Provider<IntegrationWithdrawalsPresenter> presenterFactory;

    /**
     * The end of the chain; inject delegates to it.
     */
    private MembersInjector<IntegrationWithdrawalsActivity> activityMembersInjector;

    /**
     * Private, so instances come only from Builder.build(), after both required parts are checked.
     */
    private IntegrationWithdrawalsComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Statement order is dependency order, because each create call receives the current value of
     * the fields it names. Moving a step above one it depends on would pass null instead of a
     * provider. For example, appCacheFactory needs appCacheProvider, and appCacheInjector needs
     * appCacheFactory.
     */
    private void initialize(final Builder builder) {
        // Application is taken from the parent AppComponent
        this.applicationProvider = new Factory<Application>() {
            // Captures the parent component when initialize runs, so setting a different
            // AppComponent on the Builder afterwards does not reach this provider.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // Asked on every get(), with no caching; a null Application from the parent raises
                // a NullPointerException carrying this message.
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each of these DAO factories takes the Application provider and a no-op members injector,
        // so nothing is injected into the DAO after construction; CirclePostListBeanGreenDao is
        // the one exception.
        this.contextMembersInjector =
                DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.wallet =
                DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.userInfoDao =
                TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.walletDao =
                DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.systemRepository =
                DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.contextFactory =
                DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.serviceFactory =
                DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.billFactory =
                CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.walletFactory =
                SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.commentFactory =
                GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.apiFactory =
                RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactory =
                InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.walletDaoFactory =
                UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.repositoryProvider =
                QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.databaseProvider =
                AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.userDaoFactory =
                UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.appCacheProvider =
                CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Needs appCacheProvider from the line above; appCacheInjector then uses this injector
        // instead of noOp().
        this.appCacheFactory = CirclePostListBeanGreenDao_MembersInjector.create(appCacheProvider);
        this.appCacheInjector =
                CirclePostListBeanGreenDaoFactory.create(appCacheFactory, applicationProvider);
        this.serviceProvider =
                CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.eventBusProvider =
                MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.applicationFactory =
                PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.configProvider =
                InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Receives the Application provider and all twenty-two DAO providers assigned above,
        // including both appCacheInjector and appCacheProvider. walletBeanProvider is not among
        // them because it is created later.
        this.walletRepositoryProvider =
                DynamicBeanMembersInjector.create(
                        applicationProvider,
                        contextMembersInjector,
                        wallet,
                        userInfoDao,
                        walletDao,
                        systemRepository,
                        contextFactory,
                        serviceFactory,
                        billFactory,
                        walletFactory,
                        commentFactory,
                        apiFactory,
                        apiServiceFactory,
                        walletDaoFactory,
                        repositoryProvider,
                        databaseProvider,
                        userDaoFactory,
                        appCacheInjector,
                        appCacheProvider,
                        serviceProvider,
                        eventBusProvider,
                        applicationFactory,
                        configProvider);
        // RemoteServiceManager is taken from the parent AppComponent
        this.serviceManagerProvider =
                new Factory<RemoteServiceManager>() {
                    // Like the Application provider, it captures the parent component once and
                    // queries serviceManager() on every get(), failing with a NullPointerException
                    // if that returns null.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RemoteServiceManager get() {
                        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Every repository below is built from a members injector plus the RemoteServiceManager
        // provider. That is why serviceManagerProvider must exist before any of them.
        this.authRepositoryProvider =
                AuthRepositoryFactory.create(
                        walletRepositoryProvider, serviceManagerProvider);
        // Only the UserInfoRepository2 injector in the next step reads this, so it has to exist
        // before that injector is created.
        this.systemProvider = ApiServiceFactory.create(serviceManagerProvider);
        // Mixes DAO providers with two repository-level providers, so both authRepositoryProvider
        // and systemProvider must already be set.
        this.contextRepositoryProvider =
                UserInfoRepository2_MembersInjector.create(
                        walletDaoFactory,
                        contextMembersInjector,
                        authRepositoryProvider,
                        applicationProvider,
                        systemProvider);
        // The resulting UserInfoRepository2 provider is the input that both CommentRepository and
        // BillRepository depend on.
        this.contextProvider =
                UserInfoRepositoryFactory.create(
                        contextRepositoryProvider, serviceManagerProvider);
        // Its only input is the UserInfoRepository2 provider, which is why it follows
        // contextProvider.
        this.commentRepositoryProvider =
                CommentRepository_MembersInjector.create(contextProvider);
        this.commentRepositoryFactory =
                CommentRepositoryFactory.create(
                        commentRepositoryProvider, serviceManagerProvider);
        // Independent of the repositories; it sits here because nothing before the presenter
        // injector needs it.
        this.walletBeanProvider =
                WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Reuses the UserInfoBeanGreenDao and SystemConversationBeanGreenDao providers that the
        // AuthRepository2 injector also received.
        this.systemDaoProvider =
                SystemRepository_MembersInjector.create(
                        walletDaoFactory, walletFactory);
        // Unlike the other repository factories here, it also takes the Application provider.
        this.systemRepositoryProvider =
                SystemRepositoryFactory.create(
                        systemDaoProvider, serviceManagerProvider, applicationProvider);
        // BillDaoProvider.create returns the BillRepository members injector, built from the
        // UserInfoRepository2 provider.
        this.billDaoProvider =
                BillDaoProvider.create(contextProvider);
        this.billRepositoryProvider =
                BillRepositoryFactory.create(
                        billDaoProvider, serviceManagerProvider);
        // Seven inputs: the Application, four repository providers (auth, comment, system, bill)
        // and the UserInfoBeanGreenDao and WalletBeanGreenDao providers.
        this.presenterProvider =
                IntegrationWithdrawalsPresenterMembersInjector.create(
                        applicationProvider,
                        authRepositoryProvider,
                        commentRepositoryFactory,
                        walletDaoFactory,
                        walletBeanProvider,
                        systemRepositoryProvider,
                        billRepositoryProvider);
        // Reads builder.presenterModule at this moment, so the module in use is fixed once the
        // component is built.
        this.viewProvider =
                WithdrawalsViewFactory.create(builder.presenterModule);
        // The constructor input (the view) and the member input (the injector) meet here; each
        // get() yields a new presenter.
        this.presenterFactory =
                IntegrationWithdrawalsPresenterFactory.create(presenterProvider, viewProvider);
        // Takes the presenter factory rather than a built presenter, so no presenter exists yet
        // when the component is built.
        this.activityMembersInjector =
                IntegrationWithdrawalsActivityMembersInjector.create(presenterFactory);
    }

    @Override
    public void inject(IntegrationWithdrawalsActivity injectData) {
        // Callers must pass a non-null activity; a null one makes the activity injector throw a
        // NullPointerException.
        activityMembersInjector.injectMembers(injectData);
    }

    /**
     * Both parts are required. Each setter rejects null with a NullPointerException, calling one
     * twice keeps the last value, and build() reports the first missing part as an
     * IllegalStateException.
     */
    public static final class Builder {
        private WithdrawalsViewProvider presenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder presenterModule(WithdrawalsViewProvider presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks presenterModule before appComponent, so with neither set the message names
         * WithdrawalsViewProvider. Each call creates a separate component with its own providers.
         */
        public IntegrationWithdrawalsComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(
                        WithdrawalsViewProvider.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new IntegrationWithdrawalsComponentImpl(this);
        }
    }
}
