/*
 * Wires up the objects behind the integration recharge screen. initialize builds a chain of
 * providers in one pass. The Application and RemoteServiceManager come from the parent
 * AppComponent and feed the DAO factories. Those feed the repository factories, the repositories
 * feed the presenter's members injector, and the presenter provider feeds the activity injector.
 * Builder must be given both an AppComponent and an IntegrationRechargeModule; its build checks
 * both and calls the private constructor. Each inject call then runs the activity injector, which
 * reaches back through the chain for a presenter. None of the providers is wrapped for scoping
 * here, so any reuse of instances is up to each factory's own get.
 */
package app.wallet.recharge.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeComponent;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.client.core.data.source.local.AccountDao;
import app.client.core.data.source.local.AccountDao_Factory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.client.core.data.source.local.BillDao;
import app.client.core.data.source.local.BillDao_Factory;
import app.client.core.data.source.local.BillListDao;
import app.client.core.data.source.local.BillListDao_Factory;
import app.client.core.data.source.local.CacheDao;
import app.client.core.data.source.local.CacheDao_Factory;
import app.client.core.data.source.local.CacheListDao;
import app.client.core.data.source.local.CacheListDao_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.client.core.data.source.local.CommentDao;
import app.client.core.data.source.local.CommentDao_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.client.core.data.source.local.LogDao;
import app.client.core.data.source.local.LogDao_Factory;
import app.client.core.data.source.local.OrderDao;
import app.client.core.data.source.local.OrderDao_Factory;
import app.client.core.data.source.local.PaymentDao;
import app.client.core.data.source.local.PaymentDao_Factory;
import app.client.core.data.source.local.SystemDao;
import app.client.core.data.source.local.SystemDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.client.core.data.source.local.WalletBeanDao;
import app.client.core.data.source.local.WalletBeanDao_Factory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.client.core.data.source.local.WalletDao;
import app.client.core.data.source.local.WalletDao_Factory;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.BillRepository;
import app.di.factory.BillRepositoryFactory;
import app.di.factory.BillDaoProvider;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.CertificationDetailHolder;

import javax.inject.Provider;

public final class DaggerIntegrationRechargeComponent implements IntegrationRechargeComponent {
    /**
     * Root of the graph: every DAO factory and several repository factories take this provider,
     * and it reads the Application from the AppComponent on each get.
     */
    private Provider<Application> applicationProvider;

    private Provider<DynamicDetailBeanV2GreenDao> walletDaoProvider;

    private Provider<BillDao> billDaoProvider;

    /**
     * Filled with presenterProvider, so it can only be created after that field is set.
     */
    private MembersInjector<CirclePostListBeanGreenDao> presenterMembersInjector;

    private Provider<CacheListDao> cacheRepositoryProvider;

    private MembersInjector<IntegrationRechargePresenter> presenterMembersHolder;

    private Provider<SystemDao> systemRepositoryProvider;

    private Provider<CirclePostCommentBeanGreenDao> presenterProvider;

    private Provider<OrderDao> orderProvider;

    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private Provider<CommentDao> commentRepositoryProvider;

    private Provider<CommentedBeanGreenDao> networkProvider;

    private Provider<IntegrationRechargePresenter> presenterHolder;

    private Provider<IntegrationRechargeContract.View> rootViewProvider;

    private Provider<CirclePostListBeanGreenDao> presenterFactoryProvider;

    private Provider<WalletDao> walletRepositoryProvider;

    private Provider<UserTagBeanGreenDao> rechargeRepositoryProvider;

    private Provider<CircleInfoGreenDao> viewProvider;

    private MembersInjector<UserInfoRepository2> userInfoRepositoryMembers;

    private Provider<AuthRepository2> authRepositoryHolder;

    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<WalletBeanDao> walletBeanProvider;

    private Provider<AnswerDraftBeanGreenDao> authRepositoryProvider;

    /**
     * Shared widely: passed to CertificationDetailHolder, to SystemRepositoryFactory2 and straight
     * into the presenter injector as its UserInfoBeanGreenDao source.
     */
    private Provider<UserInfoBeanGreenDao> userInfoRepositoryProvider;

    /**
     * Central repository provider: the comment repository injector, the BillDaoProvider injector
     * and the presenter injector all depend on it.
     */
    private Provider<UserInfoRepository2> userInfoRepositoryHolder;

    private Provider<DynamicBeanGreenDao> userInfoDaoProvider;

    private MembersInjector<BillRepository> billRepositoryFactory;

    private Provider<BillRepository> billRepositoryProviderHolder;

    private Provider<CommentRepository> commentRepositoryHolder;

    private Provider<PaymentDao> paymentProvider;

    private Provider<BillListDao> billRepositoryProvider;

    private MembersInjector<IntegrationRechargeActivity> activityMembersInjector;

    private MembersInjector<CommentRepository> commentRepositoryMembers;

    private MembersInjector<SystemRepository> billRepositoryMembers;

    private Provider<ApiServiceProvider> systemRepositoryHolder;

    private Provider<SystemRepository> billRepositoryHolder;

    private Provider<LogDao> loggerProvider;

    private Provider<DynamicToolBeanGreenDao> userBeanProvider;

    private Provider<AccountDao> accountProvider;

    private MembersInjector<AuthRepository2> authRepositoryFactory;

    private Provider<CacheDao> cacheProvider;

    /**
     * Only reached from Builder.build, which has already refused a missing AppComponent or module,
     * so initialize can read both without null checks.
     */
    private DaggerIntegrationRechargeComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Despite its name this only returns an empty Builder; the component itself comes from
     * Builder.build after appComponent and presenterModule are set.
     */
    public static Builder build() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.applicationProvider = new Factory<Application>() {
            // The AppComponent is captured once, when initialize runs, but Application() is called
            // again on every get.
            private final AppComponent appComponent = Builder.appComponentOf(builder);

            @Override
            public Application get() {
                // A null Application throws NullPointerException with this message on the first
                // get, not when the component is built.
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The DAO factories get a no-op members injector, so each object is ready after
        // construction, plus the application provider.
        this.userInfoDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.walletDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.billDaoProvider = BillDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.walletBeanProvider = WalletBeanDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.userBeanProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.cacheProvider = CacheDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.loggerProvider = LogDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.networkProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.systemRepositoryProvider = SystemDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.commentRepositoryProvider = CommentDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.walletRepositoryProvider = WalletDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.billRepositoryProvider = BillListDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.userInfoRepositoryProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.cacheRepositoryProvider = CacheListDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.authRepositoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.rechargeRepositoryProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.presenterProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.presenterMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(presenterProvider);
        this.presenterFactoryProvider = CirclePostListBeanGreenDaoFactory.create(presenterMembersInjector, applicationProvider);
        this.viewProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.paymentProvider = PaymentDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.accountProvider = AccountDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.orderProvider = OrderDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // Injector for AuthRepository2 built from the application provider plus all 22 DAO
        // providers created above, which is why it sits after the last of them.
        this.authRepositoryFactory = DynamicBeanMembersInjector.create(applicationProvider, userInfoDaoProvider, walletDaoProvider, billDaoProvider, walletBeanProvider, userBeanProvider, cacheProvider, loggerProvider, networkProvider, systemRepositoryProvider, commentRepositoryProvider, walletRepositoryProvider, billRepositoryProvider, userInfoRepositoryProvider, cacheRepositoryProvider, authRepositoryProvider, rechargeRepositoryProvider, presenterFactoryProvider, presenterProvider, viewProvider, paymentProvider, accountProvider, orderProvider);
        // This works like applicationProvider. A null RemoteServiceManager from the app component fails
        // at get() time, not when the component is built.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = Builder.appComponentOf(builder);

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The AuthRepository2 provider pairs that injector with the service manager; it is used
        // twice, by CertificationDetailHolder and by the presenter injector.
        this.authRepositoryHolder = AuthRepositoryFactory.create(authRepositoryFactory, serviceManagerProvider);
        this.systemRepositoryHolder = ApiServiceFactory.create(serviceManagerProvider);
        // UserInfoRepository2's injector needs authRepositoryHolder and systemRepositoryHolder, so
        // both must exist first; the comment and bill repositories in turn depend on
        // userInfoRepositoryHolder.
        this.userInfoRepositoryMembers = CertificationDetailHolder.create(userInfoRepositoryProvider, userInfoDaoProvider, authRepositoryHolder, applicationProvider, systemRepositoryHolder);
        this.userInfoRepositoryHolder = UserInfoRepositoryFactory.create(userInfoRepositoryMembers, serviceManagerProvider);
        this.commentRepositoryMembers = CacheRepositoryMembers.create(userInfoRepositoryHolder);
        this.commentRepositoryHolder = CommentRepositoryFactory.create(commentRepositoryMembers, serviceManagerProvider);
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // A MembersInjector for SystemRepository, fed the UserInfoBeanGreenDao and SystemDao
        // providers; SystemRepositoryFactory on the next line also takes the application provider.
        this.billRepositoryMembers = SystemRepositoryFactory2.create(userInfoRepositoryProvider, systemRepositoryProvider);
        this.billRepositoryHolder = SystemRepositoryFactory.create(billRepositoryMembers, serviceManagerProvider, applicationProvider);
        this.billRepositoryFactory = BillDaoProvider.create(userInfoRepositoryHolder);
        this.billRepositoryProviderHolder = BillRepositoryFactory.create(billRepositoryFactory, serviceManagerProvider);
        // The eight providers go in the order of
        // IntegrationRechargePresenter_MembersInjector.create: application, auth, comment,
        // UserInfoBeanGreenDao, WalletBeanGreenDao, system, bill and user info repository.
        this.presenterMembersHolder = IntegrationRechargePresenter_MembersInjector.create(applicationProvider, authRepositoryHolder, commentRepositoryHolder, userInfoRepositoryProvider, walletBeanGreenDaoProvider, billRepositoryHolder, billRepositoryProviderHolder, userInfoRepositoryHolder);
        // Reads the module from the Builder here; build has already ensured it is non-null.
        this.rootViewProvider = IntegrationRechargeViewFactory.create(Builder.presenterModuleOf(builder));
        // The presenter is built last because it needs both the finished members injector and the
        // view provider.
        this.presenterHolder = IntegrationRechargePresenterFactory.create(presenterMembersHolder, rootViewProvider);
        this.activityMembersInjector = IntegrationRechargeActivity_MembersInjector.create(presenterHolder);
    }

    @Override
    public void inject(IntegrationRechargeActivity injectData) {
        activityMembersInjector.injectMembers(injectData);
    }

    /**
     * The setters reject null at once, and build then rejects any input that was never set, so a
     * component never exists with either one missing.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private IntegrationRechargeModule presenterModule;

        private Builder() {
        }

        /**
         * These static accessors let the anonymous factories in initialize read the Builder's
         * private fields.
         */
        public static AppComponent appComponentOf(Builder builder) {
            return builder.appComponent;
        }

        public static IntegrationRechargeModule presenterModuleOf(Builder builder) {
            return builder.presenterModule;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws NullPointerException on a null argument, so the
            // error surfaces here rather than in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public IntegrationRechargeComponent build() {
            // The module is checked first, so when both inputs are missing the exception names
            // IntegrationRechargeModule.
            if (presenterModule == null) {
                throw new IllegalStateException(IntegrationRechargeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new app.wallet.recharge.di.DaggerIntegrationRechargeComponent(this);
        }

        public Builder presenterModule(IntegrationRechargeModule integrationRechargePresenterModule) {
            this.presenterModule = Preconditions.checkNotNull(integrationRechargePresenterModule);
            return this;
        }
    }
}
