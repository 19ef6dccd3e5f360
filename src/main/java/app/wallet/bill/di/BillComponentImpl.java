/*
 * Builds the object graph for the bill screen and injects it into a BillActivity. A Builder must
 * be given an AppComponent and a BillPresenterModule, and build() then runs initialize once.
 * initialize wires providers in dependency order: the Application and RemoteServiceManager come
 * from the AppComponent through anonymous factories, and the DAO factories each take the
 * Application provider. Repositories are layered on the service manager and those DAOs, and they
 * feed the presenter's members injector. The presenter provider joins that injector with the view
 * from BillViewModule, and inject() hands the result to the activity through the last injector
 * built.
 */
package app.wallet.bill.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.wallet.bill.BillActivity;
import com.evratix.thinksnsplus.modules.wallet.bill.BillComponent;
import com.evratix.thinksnsplus.modules.wallet.bill.BillContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AccountDao;
import app.di.dao.AccountDao_Factory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.BillBeanDao;
import app.di.dao.BillBeanDao_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.ContextDao;
import app.di.dao.ContextDao_Factory;
import app.di.dao.ConverterDao;
import app.di.dao.ConverterDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.LoaderDao;
import app.di.dao.LoaderDao_Factory;
import app.di.dao.MapperDao;
import app.di.dao.MapperDao_Factory;
import app.di.dao.MessageDao;
import app.di.dao.MessageDao_Factory;
import app.di.dao.OrderDao;
import app.di.dao.OrderDao_Factory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDao_Factory;
import app.di.dao.TransactionDao;
import app.di.dao.TransactionDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.WalletRepositoryDao;
import app.di.dao.WalletRepositoryDao_Factory;
import app.di.dao.WalletServiceDao;
import app.di.dao.WalletServiceDao_Factory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BillDaoProvider;
import app.di.factory.BillRepository;
import app.di.factory.BillRepositoryFactory;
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
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

/**
 * Every field is assigned once, during construction, and no method reassigns it; the constructor
 * is private, so instances come only from Builder.build().
 */
public final class BillComponentImpl implements BillComponent {
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AuthRepository2> authRepositoryProvider;
    private Provider<ApiServiceProvider> dataSourceProvider;
    private MembersInjector<UserInfoRepository2> walletMembersInjector;
    private Provider<UserInfoRepository2> walletProvider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private MembersInjector<BillRepository> billRepositoryMembersInjector;
    private Provider<BillRepository> billRepositoryProvider;
    private MembersInjector<BillPresenter> presenterMembersInjector;
    private Provider<BillContract.View> billContractViewProvider;
    private Provider<BillPresenter> presenterProvider;
    private MembersInjector<BillActivity> billActivityMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<DynamicBeanGreenDao> userInfoBeanProvider;
    private Provider<DynamicDetailBeanV2GreenDao> commentProvider;
    private Provider<MessageDao> messageProvider;
    private Provider<TransactionDao> transactionProvider;
    private Provider<DynamicToolBeanGreenDao> rechargeProvider;
    private Provider<OrderDao> orderProvider;
    private Provider<AccountDao> accountProvider;
    private Provider<CommentedBeanGreenDao> billProvider;
    private Provider<WalletRepositoryDao> walletRepositoryProvider;
    private Provider<WalletServiceDao> walletServiceProvider;
    private Provider<RechargeSuccessBeanGreenDao> rechargeSuccessBeanProvider;
    private Provider<BillBeanDao> billBeanProvider;
    private Provider<UserInfoBeanGreenDao> walletBeanProvider;
    private Provider<ContextDao> contextProvider;
    private Provider<AnswerDraftBeanGreenDao> settingsProvider;
    private Provider<UserTagBeanGreenDao> cacheProvider;
    private Provider<CirclePostListBeanGreenDao> dataFactoryProvider;
    /**
     * CirclePostListBeanGreenDao is the only DAO here whose factory receives a real members
     * injector rather than MembersInjectors.noOp().
     */
    private MembersInjector<CirclePostListBeanGreenDao> dataMembersInjector;
    private Provider<CirclePostCommentBeanGreenDao> dataProvider;
    private Provider<CircleInfoGreenDao> repositoryProvider;
    private Provider<MapperDao> mapperProvider;
    private Provider<LoaderDao> loaderProvider;
    private Provider<ConverterDao> converterProvider;
    /**
     * Members injector for AuthRepository2 that receives the Application provider and all 22 DAO
     * providers; AuthRepositoryFactory consumes it.
     */
    private MembersInjector<AuthRepository2> presenterFactoryMembersInjector;

    /**
     * Only Builder.build() calls this, and only after checking that both required inputs are set.
     */
    private BillComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call captures the current value of the fields passed to it, so
     * every provider must be assigned before a later line hands it on. Moving a line above the one
     * that fills its argument would give that factory a null provider. The chain runs from
     * Application and RemoteServiceManager to the DAOs, the repositories, the presenter and
     * finally the activity injector.
     */
    private void initialize(final Builder builder) {
        // Adapts AppComponent.Application() into a Provider; appComponent is copied from the
        // builder when this factory is created, so later changes to the builder do not reach it.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // checkNotNull throws NullPointerException with this message if the app component
                // returns null, instead of letting null flow into every DAO factory.
                return Preconditions
                    .checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // MembersInjectors.noOp() injects nothing, so these DAOs get no field injection; each
        // factory is handed the same Application provider.
        this.userInfoBeanProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.<DynamicBeanGreenDao>noOp(),
            applicationProvider);
        this.commentProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.<DynamicDetailBeanV2GreenDao>noOp(),
            applicationProvider);
        this.messageProvider = MessageDao_Factory.create(MembersInjectors.<MessageDao>noOp(),
            applicationProvider);
        this.transactionProvider = TransactionDao_Factory.create(MembersInjectors.<TransactionDao>noOp(),
            applicationProvider);
        this.rechargeProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.<DynamicToolBeanGreenDao>noOp(),
            applicationProvider);
        this.orderProvider = OrderDao_Factory.create(MembersInjectors.<OrderDao>noOp(), applicationProvider);
        this.accountProvider = AccountDao_Factory.create(MembersInjectors.<AccountDao>noOp(), applicationProvider);
        this.billProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.<CommentedBeanGreenDao>noOp(), applicationProvider);
        this.walletRepositoryProvider = WalletRepositoryDao_Factory.create(MembersInjectors.<WalletRepositoryDao>noOp(),
            applicationProvider);
        this.walletServiceProvider = WalletServiceDao_Factory.create(MembersInjectors.<WalletServiceDao>noOp(),
            applicationProvider);
        this.rechargeSuccessBeanProvider = RechargeSuccessBeanGreenDao_Factory.create(MembersInjectors
            .<RechargeSuccessBeanGreenDao>noOp(), applicationProvider);
        this.billBeanProvider = BillBeanDao_Factory.create(MembersInjectors.<BillBeanDao>noOp(),
            applicationProvider);
        this.walletBeanProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors
            .<UserInfoBeanGreenDao>noOp(), applicationProvider);
        this.contextProvider = ContextDao_Factory.create(MembersInjectors.<ContextDao>noOp(),
            applicationProvider);
        this.settingsProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors
            .<AnswerDraftBeanGreenDao>noOp(), applicationProvider);
        this.cacheProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors
            .<UserTagBeanGreenDao>noOp(), applicationProvider);
        // dataProvider must exist before the injector on the next line, and that injector before
        // dataFactoryProvider, because each is passed into the next create call.
        this.dataProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors
            .<CirclePostCommentBeanGreenDao>noOp(), applicationProvider);
        this.dataMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(dataProvider);
        this.dataFactoryProvider = CirclePostListBeanGreenDaoFactory.create(dataMembersInjector,
            applicationProvider);
        this.repositoryProvider = CircleInfoGreenDaoFactory.create(MembersInjectors
            .<CircleInfoGreenDao>noOp(), applicationProvider);
        this.mapperProvider = MapperDao_Factory.create(MembersInjectors.<MapperDao>noOp(),
            applicationProvider);
        this.loaderProvider = LoaderDao_Factory.create(MembersInjectors.<LoaderDao>noOp(),
            applicationProvider);
        this.converterProvider = ConverterDao_Factory.create(MembersInjectors
            .<ConverterDao>noOp(), applicationProvider);
        // The 23 arguments are positional: the Application provider first, then the 22 DAO
        // providers in the order the injector's create method expects.
        this.presenterFactoryMembersInjector = DynamicBeanMembersInjector
            .create(applicationProvider, userInfoBeanProvider, commentProvider,
                messageProvider, transactionProvider, rechargeProvider, orderProvider,
                accountProvider, billProvider, walletRepositoryProvider, walletServiceProvider,
                rechargeSuccessBeanProvider, billBeanProvider, walletBeanProvider, contextProvider,
                settingsProvider, cacheProvider, dataFactoryProvider, dataProvider, repositoryProvider,
                mapperProvider, loaderProvider, converterProvider);
        // Same pattern as the Application factory, applied to serviceManager(); it is assigned
        // after the DAOs because only the repository factories below use it.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions
                    .checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // authRepositoryProvider then feeds both CertificationDetailHolder and the presenter's
        // members injector.
        this.authRepositoryProvider = AuthRepositoryFactory
            .create(presenterFactoryMembersInjector, serviceManagerProvider);
        this.dataSourceProvider = ApiServiceFactory.create(serviceManagerProvider);
        // The UserInfoRepository2 injector combines the UserInfoBeanGreenDao, DynamicBeanGreenDao,
        // auth repository, Application and ApiServiceProvider providers; walletProvider, built
        // next, is shared by the comment and bill repository injectors.
        this.walletMembersInjector = CertificationDetailHolder
            .create(walletBeanProvider, userInfoBeanProvider, authRepositoryProvider,
                applicationProvider, dataSourceProvider);
        this.walletProvider = UserInfoRepositoryFactory
            .create(walletMembersInjector, serviceManagerProvider);
        this.commentRepositoryMembersInjector = CacheRepositoryMembers
            .create(walletProvider);
        this.commentRepositoryProvider = CommentRepositoryFactory
            .create(commentRepositoryMembersInjector, serviceManagerProvider);
        // This WalletBeanGreenDao provider is used only by the presenter's members injector
        // further down.
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(
            MembersInjectors.<WalletBeanGreenDao>noOp(), applicationProvider);
        // Unlike the other repository factories, which take only an injector and the service
        // manager, SystemRepositoryFactory also receives the Application provider.
        this.systemRepositoryMembersInjector = SystemRepositoryFactory2
            .create(walletBeanProvider, walletRepositoryProvider);
        this.systemRepositoryProvider = SystemRepositoryFactory
            .create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
        this.billRepositoryMembersInjector = BillDaoProvider
            .create(walletProvider);
        this.billRepositoryProvider = BillRepositoryFactory
            .create(billRepositoryMembersInjector, serviceManagerProvider);
        // Arguments map positionally onto the injector's eight slots: walletBeanProvider fills the
        // UserInfoBeanGreenDao slot and walletBeanGreenDaoProvider fills the WalletBeanGreenDao
        // slot.
        this.presenterMembersInjector = BillPresenterMembersInjector
            .create(applicationProvider, authRepositoryProvider, commentRepositoryProvider,
                walletBeanProvider, walletBeanGreenDaoProvider, systemRepositoryProvider,
                rechargeSuccessBeanProvider, billRepositoryProvider);
        // The view provider comes from the module given to the builder, which is why build()
        // refuses to run without billPresenterModule.
        this.billContractViewProvider = BillViewModule
            .create(builder.billPresenterModule);
        this.presenterProvider = DynamicCommentTopPresenter
            .create(presenterMembersInjector, billContractViewProvider);
        // Built last because it depends on presenterProvider; it is the only injector inject()
        // uses.
        this.billActivityMembersInjector = DraftBoxPresenter
            .create(presenterProvider);
    }

    /**
     * Everything the activity receives comes through the provider chain assembled in initialize.
     */
    @Override
    public void inject(BillActivity injectData) {
        billActivityMembersInjector.injectMembers(injectData);
    }

    /**
     * Both setters must be called before build(); a second call to either one replaces the earlier
     * value.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private BillPresenterModule billPresenterModule;

        private Builder() {
        }

        /**
         * billPresenterModule is checked first, so when both inputs are missing the exception
         * names BillPresenterModule.
         */
        public BillComponent build() {
            if (billPresenterModule == null) {
                throw new IllegalStateException(BillPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BillComponentImpl(this);
        }

        /**
         * checkNotNull rejects null right away with a NullPointerException, so a bad argument is
         * reported here rather than in build().
         */
        public Builder billPresenterModule(BillPresenterModule billPresenterModule) {
            this.billPresenterModule = Preconditions.checkNotNull(billPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
